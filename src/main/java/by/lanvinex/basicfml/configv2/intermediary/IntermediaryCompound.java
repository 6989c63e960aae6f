/*
 * Holds a keyed tree of configuration nodes and converts it to and from plain Java maps. Entries
 * live in an insertion-ordered map whose values are compounds, arrays or primitives. The append
 * methods add or replace entries and return this compound, so calls can be chained. The typed
 * getters look up one key and fall back to a caller default. The static helpers walk the tree
 * recursively in both directions. getValue and iterator expose the backing map itself, so changes
 * made through them alter this compound.
 */
package by.lanvinex.basicfml.configv2.intermediary;

import by.lanvinex.basicfml.configv2.model.ConfigCompound;
import by.lanvinex.basicfml.configv2.model.ConfigWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IntermediaryCompound extends IntermediaryWrapper implements ConfigCompound<IntermediaryWrapper, IntermediaryWrapper>, Iterable<Map.Entry<String, IntermediaryWrapper>> {
    /**
     * LinkedHashMap keeps keys in first-insertion order for iteration; putting an existing key
     * again replaces the value but keeps its position. Values may be null, through appendEmpty or
     * append with a null node.
     */
    private Map<String, IntermediaryWrapper> map = new LinkedHashMap<>();

    public IntermediaryCompound() {
        super();
    }

    /**
     * Entries with a null key are skipped, and values that convertToWrapper cannot wrap are
     * dropped, so {"a": 1, "b": null} yields a compound holding only "a".
     */
    public IntermediaryCompound(Map<String, Object> map) {
        super();
        if (map != null) {
            for (Map.Entry<String, Object> e : map.entrySet()) {
                if (e.getKey() != null) {
                    IntermediaryWrapper w = convertToWrapper(e.getValue());
                    if (w != null) {
                        this.map.put(e.getKey(), w);
                    }
                }
            }
        }
    }

    @Override
    public boolean hasNode(String name) {
        // Also true for keys added with appendEmpty, whose getNode result is null, so hasNode, not
        // a null check on getNode, tells an empty entry from a missing one.
        return map.containsKey(name);
    }

    @Override
    public IntermediaryWrapper getNode(String name) {
        return map.get(name);
    }

    @Override
    public IntermediaryArray getArray(String name) {
        // Returns null both when the key is absent and when it holds a different kind of node;
        // getCompound and getPrimitive follow the same pattern.
        Object object = map.get(name);
        return object instanceof IntermediaryArray ? (IntermediaryArray) object : null;
    }

    @Override
    public IntermediaryCompound getCompound(String name) {
        Object object = map.get(name);
        return object instanceof IntermediaryCompound ? (IntermediaryCompound) object : null;
    }

    @Override
    public IntermediaryPrimitive getPrimitive(String name) {
        Object object = map.get(name);
        return object instanceof IntermediaryPrimitive ? (IntermediaryPrimitive) object : null;
    }

    @Override
    public IntermediaryCompound appendNode(String key, ConfigWrapper<IntermediaryWrapper> node) {
        // A null node also fails the instanceof test, so it is rejected with
        // IllegalArgumentException rather than stored.
        if (node instanceof IntermediaryWrapper) {
            map.put(key, (IntermediaryWrapper) node);
            return this;
        }
        throw new IllegalArgumentException("Only IntermediaryWrapper itself or it siblings could be provided as argument");
    }

    @Override
    public IntermediaryCompound appendNode(String key, ConfigWrapper<IntermediaryWrapper> node, String comment) {
        if (node instanceof IntermediaryWrapper) {
            // The stored value is whatever setComment returns.
            map.put(key, ((IntermediaryWrapper) node).setComment(comment));
            return this;
        }
        throw new IllegalArgumentException("Only IntermediaryWrapper itself or it siblings could be provided as argument");
    }

    @Override
    public IntermediaryCompound append(String key, IntermediaryWrapper node) {
        // Unlike appendNode, this does no type check, so a null node is stored as an empty entry.
        map.put(key, node);
        return this;
    }

    @Override
    public IntermediaryCompound append(String key, IntermediaryWrapper node, String comment) {
        // A null node throws NullPointerException here, because setComment is called on it before
        // anything is stored.
        map.put(key, node.setComment(comment));
        return this;
    }

    @Override
    public IntermediaryCompound append(String key, boolean value) {
        map.put(key, new IntermediaryPrimitiveBoolean(value));
        return this;
    }

    @Override
    public IntermediaryCompound append(String key, boolean value, String comment) {
        map.put(key, new IntermediaryPrimitiveBoolean(value).setComment(comment));
        return this;
    }

    @Override
    public IntermediaryCompound append(String key, Number value) {
        map.put(key, new IntermediaryPrimitiveNumber(value));
        return this;
    }

    @Override
    public IntermediaryCompound append(String key, Number value, String comment) {
        map.put(key, new IntermediaryPrimitiveNumber(value).setComment(comment));
        return this;
    }

    @Override
    public IntermediaryCompound append(String key, String value) {
        map.put(key, new IntermediaryPrimitiveString(value));
        return this;
    }

    @Override
    public IntermediaryCompound append(String key, String value, String comment) {
        map.put(key, new IntermediaryPrimitiveString(value).setComment(comment));
        return this;
    }

    @Override
    public IntermediaryCompound appendEmpty(String key) {
        // With a null value, hasNode returns true, the typed getters return their defaults, and
        // convertToMap maps this key to null.
        map.put(key, null);
        return this;
    }

    @Override
    public IntermediaryCompound remove(String key) {
        // Removing an absent key leaves the map unchanged.
        map.remove(key);
        return this;
    }

    @Override
    public boolean isBoolean(String key) {
        Object object = map.get(key);
        // False for missing, empty and non-primitive entries; otherwise the primitive decides, so
        // a number entry answers true only to isNumber.
        return object instanceof IntermediaryPrimitive && ((IntermediaryPrimitive) object).isBoolean();
    }

    @Override
    public boolean isNumber(String key) {
        Object object = map.get(key);
        return object instanceof IntermediaryPrimitive && ((IntermediaryPrimitive) object).isNumber();
    }

    @Override
    public boolean isLiteral(String key) {
        Object object = map.get(key);
        return object instanceof IntermediaryPrimitive && ((IntermediaryPrimitive) object).isLiteral();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // Each typed getter returns the default when the key is missing, empty or not a primitive,
        // and otherwise lets the primitive convert. The primitive may still return the default, as
        // a number entry does for getBoolean, getChar and getString.
        Object object = map.get(key);
        return object instanceof IntermediaryPrimitive ? ((IntermediaryPrimitive) object).getBoolean(defaultValue) : defaultValue;
    }

    @Override
    public Number getNumber(String key, Number defaultValue) {
        Object object = map.get(key);
        return object instanceof IntermediaryPrimitive ? ((IntermediaryPrimitive) object).getNumber(defaultValue) : defaultValue;
    }

    @Override
    public byte getByte(String key, byte defaultValue) {
        Object object = map.get(key);
        // For a number entry of 300, getByte(key, 0) narrows with byteValue and returns 44,
        // ignoring the default.
        return object instanceof IntermediaryPrimitive ? ((IntermediaryPrimitive) object).getByte(defaultValue) : defaultValue;
    }

    @Override
    public short getShort(String key, short defaultValue) {
        Object object = map.get(key);
        return object instanceof IntermediaryPrimitive ? ((IntermediaryPrimitive) object).getShort(defaultValue) : defaultValue;
    }

    @Override
    public int getInteger(String key, int defaultValue) {
        Object object = map.get(key);
        return object instanceof IntermediaryPrimitive ? ((IntermediaryPrimitive) object).getInteger(defaultValue) : defaultValue;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        Object object = map.get(key);
        return object instanceof IntermediaryPrimitive ? ((IntermediaryPrimitive) object).getLong(defaultValue) : defaultValue;
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        Object object = map.get(key);
        return object instanceof IntermediaryPrimitive ? ((IntermediaryPrimitive) object).getFloat(defaultValue) : defaultValue;
    }

    @Override
    public double getDouble(String key, double defaultValue) {
        Object object = map.get(key);
        return object instanceof IntermediaryPrimitive ? ((IntermediaryPrimitive) object).getDouble(defaultValue) : defaultValue;
    }

    @Override
    public char getChar(String key, char defaultValue) {
        Object object = map.get(key);
        return object instanceof IntermediaryPrimitive ? ((IntermediaryPrimitive) object).getChar(defaultValue) : defaultValue;
    }

    @Override
    public String getString(String key, String defaultValue) {
        Object object = map.get(key);
        return object instanceof IntermediaryPrimitive ? ((IntermediaryPrimitive) object).getString(defaultValue) : defaultValue;
    }

    @Override
    public Map<String, IntermediaryWrapper> getValue() {
        // Returns the backing map itself, so callers can add or remove entries without going
        // through the append methods.
        return this.map;
    }

    @Override
    public Iterator<Map.Entry<String, IntermediaryWrapper>> iterator() {
        // The entry-set iterator works on the backing map: its remove deletes from this compound,
        // and changing the compound in other ways during iteration makes the iterator fail on its
        // next step.
        return map.entrySet().iterator();
    }

    // Wraps plain maps, collections and primitives recursively; unsupported values yield null and are skipped
    private static IntermediaryWrapper convertToWrapper(Object o) {
        // Map is tested before Collection. Nested maps keep only entries whose key is a String,
        // and both branches drop children that convert to null, so the list [1, null, "a"] becomes
        // an array of two elements.
        if (o instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) o;
            IntermediaryCompound compound = new IntermediaryCompound();
            for (Map.Entry<?, ?> en : map.entrySet()) {
                if (en.getKey() instanceof String) {
                    IntermediaryWrapper w = convertToWrapper(en.getValue());
                    if (w != null) {
                        compound.append((String) en.getKey(), w);
                    }
                }
            }
            return compound;
        } else if (o instanceof Collection) {
            Collection<?> list = (Collection<?>) o;
            Iterator<?> iterator = list.iterator();
            IntermediaryArray array = new IntermediaryArray();
            while (iterator.hasNext()) {
                IntermediaryWrapper w = convertToWrapper(iterator.next());
                if (w != null) {
                    array.append(w);
                }
            }
            return array;
        } else if (o instanceof Boolean) {
            return new IntermediaryPrimitiveBoolean((Boolean) o);
        } else if (o instanceof Number) {
            return new IntermediaryPrimitiveNumber((Number) o);
        } else if (o instanceof String) {
            return new IntermediaryPrimitiveString((String) o);
        }
        // Reached for null and for any other type, such as Character; every caller treats null as
        // a value to skip.
        return null;
    }

    public static Map<String, Object> convertToMap(IntermediaryCompound compound) {
        // HashMap here and in reverseObject does not keep the compound's key order, and a null
        // compound throws NullPointerException on the field access.
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, IntermediaryWrapper> e : compound.map.entrySet()) {
            map.put(e.getKey(), reverseObject(e.getValue()));
        }
        return map;
    }

    // Unwraps compounds into maps, arrays into lists and primitives into their raw values
    private static Object reverseObject(IntermediaryWrapper wrapper) {
        if (wrapper instanceof IntermediaryCompound) {
            IntermediaryCompound compound = (IntermediaryCompound) wrapper;
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, IntermediaryWrapper> e : compound.map.entrySet()) {
                map.put(e.getKey(), reverseObject(e.getValue()));
            }
            return map;
        } else if (wrapper instanceof IntermediaryArray) {
            IntermediaryArray array = (IntermediaryArray) wrapper;
            List<Object> objects = new ArrayList<>();
            // Walks the array by index through size and getNodeAt, so the list keeps the array's
            // element order.
            for (int i = 0; i < array.size(); i++) {
                objects.add(reverseObject(array.getNodeAt(i)));
            }
            return objects;
        } else if (wrapper instanceof IntermediaryPrimitive) {
            // Primitives yield their raw value, such as the Number that an
            // IntermediaryPrimitiveNumber holds.
            return wrapper.getValue();
        }
        // Reached for null empty entries, which become null values in the result, and for any
        // other wrapper type, which is returned unchanged.
        return wrapper;
    }
}
