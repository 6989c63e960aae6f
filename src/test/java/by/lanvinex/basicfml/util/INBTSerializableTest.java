/*
 * Checks that write() returns a compound filled by writeToNBT, with 3 stored under "v" and read
 * back. It also checks that each call returns a new compound, not a shared one.
 */
package by.lanvinex.basicfml.util;

import static org.junit.Assert.*;

import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

public class INBTSerializableTest {

    @Test
    public void writeGivesNewTagFilledByWriteToNBT() {
        INBTSerializable s = new INBTSerializable() {
            public void writeToNBT(NBTTagCompound nbt) {
                nbt.func_74768_a("v", 3);
            }

            public void readFromNBT(NBTTagCompound nbt) {
            }
        };
        NBTTagCompound tag = s.write();
        assertEquals(3, tag.func_74762_e("v"));
        assertNotSame(tag, s.write());
    }
}
