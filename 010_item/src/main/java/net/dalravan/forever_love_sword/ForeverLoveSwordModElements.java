/*
 * Finds every class in the loaded mods' scan data that carries the ModElement.Tag annotation and
 * builds each one, passing this object to its constructor. It then sorts the elements by sortid
 * and calls initElements on each in that order. The items list is shared through this object, and
 * ForeverLoveSwordMod resolves and registers its contents on the item registry event.
 */
package net.dalravan.forever_love_sword;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.ModFileScanData;

import org.objectweb.asm.Type;

/**
 * The mod's elements: every class tagged with ModElement.Tag in the loader's scan of the mod file is
 * built with this instance and, in sort order, adds what it makes to the shared lists.
 */
public class ForeverLoveSwordModElements {
    /**
     * Holds suppliers, not items, so each Item is only built when registerItems calls get on it,
     * in list order.
     */
    public final List<Supplier<Item>> items = new ArrayList<>();
    private final List<ModElement> elements = new ArrayList<>();

    public ForeverLoveSwordModElements() {
        try {
            // Reads the scan data of every loaded mod file, not just this mod's, so only the
            // annotation type decides which classes are picked.
            for (ModFileScanData scan : ModList.get().getAllScanData()) {
                for (ModFileScanData.AnnotationData annotation : scan.getAnnotations()) {
                    if (annotation.getAnnotationType().equals(Type.getType(ModElement.Tag.class))) {
                        Class<?> element = Class.forName(annotation.getClassType().getClassName());
                        // Needs a public constructor taking exactly one
                        // ForeverLoveSwordModElements, since getConstructor finds only public
                        // ones. A tagged class that is not a ModElement fails the cast with a
                        // ClassCastException, which the catch below does not wrap.
                        elements.add((ModElement) element.getConstructor(ForeverLoveSwordModElements.class).newInstance(this));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // A missing class, a missing constructor, or a constructor that throws (wrapped in
            // InvocationTargetException) all stop construction here.
            throw new IllegalStateException(e);
        }
        Collections.sort(elements);
        // Collections.sort is stable, so sortids 2, 1, 1 run initElements for the two 1s in scan
        // order and then the 2.
        elements.forEach(ModElement::initElements);
    }

    public static class ModElement implements Comparable<ModElement> {
        public @interface Tag {
        }

        protected final ForeverLoveSwordModElements elements;
        protected final int sortid;

        public ModElement(ForeverLoveSwordModElements elements, int sortid) {
            this.elements = elements;
            this.sortid = sortid;
        }

        public void initElements() {
        }

        @Override
        public int compareTo(ModElement other) {
            return sortid - other.sortid;
        }
    }
}
