/*
 * Tests the intermediary tree built from plain maps and lists: which entries survive the
 * conversion, typed reads with defaults, and conversion back to a map. `map` builds a HashMap from
 * alternating key and value arguments.
 */
package by.lanvinex.basicfml.configv2.intermediary;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class IntermediaryCompoundTest {

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            // Arguments must come in pairs with a String at every even position, or the cast or
            // index fails.
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void treeFromMapReadsTypedAndConvertsBack() {
        Map<String, Object> inner = map("n", 3L, "gone", null);
        ((Map) inner).put(7, "non-string key");
        Map<String, Object> m = map("inner", inner, "list", Arrays.asList(1, "s", null, false),
                "flag", true, "num", 2.5, "str", "hi", "gone", null, "obj", new Object(), null, "x");
        // Building the tree drops null values, null or non-String keys and values of unsupported
        // type such as a plain Object. Of the eight entries, inner, list, flag, num and str
        // remain.
        IntermediaryCompound c = new IntermediaryCompound(m);

        assertEquals(3L, c.getCompound("inner").getLong("n", 0L));
        // Only "n" survives inside inner: "gone" has a null value and 7 is not a String key.
        assertEquals(1, c.getCompound("inner").getValue().size());
        IntermediaryArray list = c.getArray("list");
        // The list's null element is dropped, leaving 1, "s" and false.
        assertEquals(3, list.size());
        assertEquals(1, list.getPrimitiveAt(0).getInteger(9));
        assertEquals("s", list.getPrimitiveAt(1).getString());
        assertFalse(list.getPrimitiveAt(2).getBoolean(true));
        // Asking for a compound where a primitive sits gives null.
        assertNull(list.getCompoundAt(0));
        assertTrue(c.getBoolean("flag", false));
        assertEquals(2.5, c.getDouble("num", 0), 0);
        assertEquals("hi", c.getString("str"));
        assertEquals(5, c.getValue().size());

        // Converting back returns only the kept entries, with their original values such as 3L and
        // 2.5.
        assertEquals(map("inner", map("n", 3L), "list", Arrays.asList(1, "s", false),
                "flag", true, "num", 2.5, "str", "hi"), IntermediaryCompound.convertToMap(c));
    }

    @Test
    public void mistypedOrMissingNodeGivesDefault() {
        IntermediaryCompound c = new IntermediaryCompound().append("str", "hi").append("flag", true)
                .append("num", 4).append("arr", new IntermediaryArray());
        // A node of the wrong kind or a missing node gives the supplied default rather than a
        // conversion.
        assertEquals(8, c.getInteger("str", 8));
        assertEquals(8, c.getInteger("arr", 8));
        assertEquals(8, c.getInteger("none", 8));
        // Numbers and booleans are not turned into text; the default is returned instead.
        assertEquals("d", c.getString("num", "d"));
        assertEquals("d", c.getString("flag", "d"));
        assertTrue(c.getBoolean("str", true));
        // Without a default, a missing string reads as null.
        assertNull(c.getString("none"));
        assertNull(c.getCompound("arr"));
        assertNull(c.getArray("str"));
        assertNull(c.getPrimitive("arr"));
    }
}
