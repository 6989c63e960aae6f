/*
 * Object saved to and loaded from an NBT compound.
 */
package by.lanvinex.basicfml.util;

import net.minecraft.nbt.NBTTagCompound;

public interface INBTSerializable {
	
	void writeToNBT(NBTTagCompound nbt);
	void readFromNBT(NBTTagCompound nbt);
	
    /**
     * Creates a fresh compound and fills it through writeToNBT.
     */
    default NBTTagCompound write() {
        NBTTagCompound tag = new NBTTagCompound();
        writeToNBT(tag);
        return tag;
    }
	
}
