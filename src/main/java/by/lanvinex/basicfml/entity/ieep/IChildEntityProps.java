/*
 * Lets a child props object store itself as a nested compound under a key of a parent tag, and
 * copy state from another instance through cloneFrom.
 */
package by.lanvinex.basicfml.entity.ieep;

import by.lanvinex.basicfml.util.INBTSerializable;

import net.minecraft.nbt.NBTTagCompound;

public interface IChildEntityProps<T> extends INBTSerializable {

    default void loadNBTData(final NBTTagCompound nbt, final String key) {
        // Reads back what saveNBTData stored under the same key.
        this.readFromNBT( nbt.func_74775_l(key) );
    }

    default void saveNBTData(final NBTTagCompound nbt, final String key) {
        final NBTTagCompound tag = new NBTTagCompound();
        this.writeToNBT(tag);
        nbt.func_74782_a(key, tag);
    }

    void cloneFrom(final T anotherProp);
}
