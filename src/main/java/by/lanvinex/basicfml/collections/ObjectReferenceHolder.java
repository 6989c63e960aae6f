/*
 * Keeps a referent count per key in a HashMap and drops the key once its count falls below 1.
 * createReference sets or overwrites the count, claimReference raises it, and freeReference lowers
 * it.
 */
package by.lanvinex.basicfml.collections;

import java.util.HashMap;
import java.util.Map;

/**
 * This collection helps to remove objects when
 * all entries that references to it are removed.
 */
public class ObjectReferenceHolder<K, V> {

    protected Map<K, ObjectReference<V>> map = new HashMap<>();

    public ObjectReferenceHolder() {

    }

    public boolean hasReference(K key) {
        return this.map.containsKey(key);
    }

    public void createReference(K key, V value) {
        createReference(key, value, 1);
    }

    /**
     * Replaces any entry and count already stored for the key. A count of 0 or less stays until
     * the next freeReference removes it.
     */
    public void createReference(K key, V value, int referentsCount) {
        ObjectReference<V> reference = new ObjectReference<>();
        reference.objectReference = value;
        reference.referents = referentsCount;
        this.map.put(key, reference);
    }

    public V claimReference(K key) {
        ObjectReference<V> reference = this.map.get(key);

        if (reference != null) {
            reference.referents++;
            return reference.objectReference;
        }
        return null;
    }

    public void freeReference(K key) {
        ObjectReference<V> reference = this.map.get(key);

        if (reference != null) {
            reference.referents--;
            // Example: created with count 1 and claimed once gives 2, and two frees bring it to 0
            // and remove the key. Freeing an unknown key does nothing.
            if (reference.referents < 1) {
                this.map.remove(key);
            }
        }
    }

    /**
     * Data field for storing references.
     */
    protected class ObjectReference<T> {
        protected T objectReference;
        protected int referents;
    }

}
