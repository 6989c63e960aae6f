// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package net.minecraft.item;

import net.minecraft.entity.Entity;
import net.minecraft.util.RegistryNamespaced;

public class Item {

    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();

    private int maxStackSize = 64;
    private boolean hasSubtypes;

    public Item() {
    }

    public Item setMaxStackSize(int size) {
        maxStackSize = size;
        return this;
    }

    public int getItemStackLimit() {
        return maxStackSize;
    }

    public Item setHasSubtypes(boolean subtypes) {
        hasSubtypes = subtypes;
        return this;
    }

    public boolean getHasSubtypes() {
        return hasSubtypes;
    }

    /**
     * Always false; Forge's accepts matching armor pieces, and pumpkins or skulls as helmets.
     */
    public boolean isValidArmor(ItemStack stack, int armorType, Entity entity) {
        return false;
    }
}
