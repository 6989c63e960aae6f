/*
 * Checks that TimeSince counts each increase, that isOver is strictly greater-than, and that
 * setZero resets the count.
 */
package by.lanvinex.basicfml.math;

import static org.junit.Assert.*;

import org.junit.Test;

public class TimeSinceTest {

    @Test
    public void countsAndIsOverIsStrict() {
        TimeSince t = new TimeSince();
        for (int i = 0; i < 5; i++) {
            t.increase();
        }
        assertEquals(5, t.get());
        // After 5 ticks, the count is over 4 but not over 5.
        assertTrue(t.isOver(4));
        assertFalse(t.isOver(5));
        t.setZero();
        assertEquals(0, t.get());
    }
}
