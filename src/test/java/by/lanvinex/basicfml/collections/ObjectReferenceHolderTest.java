/*
 * Tests that creating and claiming a reference each add a hold, that each free removes one, that
 * the entry disappears at zero, and that freeing an absent key does not throw.
 */
package by.lanvinex.basicfml.collections;

import static org.junit.Assert.*;

import org.junit.Test;

public class ObjectReferenceHolderTest {

    @Test
    public void claimsCountAndEntryDropsAtZero() {
        ObjectReferenceHolder<String, String> h = new ObjectReferenceHolder<>();
        h.createReference("k", "v");
        assertEquals("v", h.claimReference("k"));
        h.freeReference("k");
        assertTrue(h.hasReference("k"));
        h.freeReference("k");
        assertFalse(h.hasReference("k"));
        assertNull(h.claimReference("k"));
        h.freeReference("k");
    }
}
