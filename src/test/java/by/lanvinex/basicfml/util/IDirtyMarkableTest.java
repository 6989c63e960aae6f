/*
 * Checks that setDirtyIf only ever sets the flag, on true. False leaves a clean flag clean and
 * does not clear a flag that is already set.
 */
package by.lanvinex.basicfml.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class IDirtyMarkableTest {

    boolean dirty;

    @Test
    public void setDirtyIfOnlySetsOnTrue() {
        IDirtyMarkable m = new IDirtyMarkable() {
            public boolean isDirty() {
                return dirty;
            }

            public void setDirty(boolean v) {
                dirty = v;
            }
        };
        m.setDirtyIf(false);
        assertFalse(dirty);
        m.setDirtyIf(true);
        m.setDirtyIf(false);
        assertTrue(dirty);
    }
}
