// Stand-in for Forge 1.15's ModList: what the loader found scanning the mod files.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.forgespi.language.ModFileScanData;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final List<ModFileScanData> scanData = new ArrayList<>();

    public static ModList get() {
        return INSTANCE;
    }

    public List<ModFileScanData> getAllScanData() {
        return scanData;
    }
}
