package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;

// Stand-in for Minecraft's NonNullList: a list of fixed size filled with a default.
public class NonNullList<E> extends ArrayList<E> {
    public static <E> NonNullList<E> withSize(int size, E fill) {
        NonNullList<E> list = new NonNullList<>();
        list.addAll(Collections.nCopies(size, fill));
        return list;
    }
}
