/*
 * Tests a registry whose first and random return null while it is empty. It picks among its
 * entries at random, unregister reports whether the entry was there, and iteration covers only
 * what remains.
 */
package by.lanvinex.basicfml.collections;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class ObjectRegistryTest {

    @Test
    public void registersGivesFirstRandomAndIterates() {
        ObjectRegistry<String> r = new ObjectRegistry<>();
        assertNull(r.first());
        assertNull(r.random());
        assertTrue(r.register("a"));
        r.register("b");
        Set<String> seen = new HashSet<>();
        // With two entries, 200 random draws should return both of them at least once.
        for (int i = 0; i < 200; i++) {
            seen.add(r.random());
        }
        assertEquals(2, seen.size());
        assertTrue(r.unregister("a"));
        assertFalse(r.unregister("a"));
        assertEquals("b", r.first());
        for (String s : r) {
            assertEquals("b", s);
        }
    }
}
