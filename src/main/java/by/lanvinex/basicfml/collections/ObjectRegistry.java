package by.lanvinex.basicfml.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class simplifies storing of registrable
 * objects in collections.
 */
public class ObjectRegistry<T> implements Iterable<T> {

    /**
     * The list passed in is stored as given, so changes made through either reference are shared.
     */
    private List<T> registryStorage;

    public ObjectRegistry() {
        this(new ArrayList<>());
    }

    public ObjectRegistry(List<T> storage) {
        this.registryStorage = storage;
    }

    /**
     * Adds registrable object to storage.
     * @return true - if registrable is successfully registered.
     */
    public boolean register(T registrable) {
        // Duplicates are accepted with the default ArrayList. unregister removes only the first
        // matching occurrence.
        return this.registryStorage.add(registrable);
    }

    /**
     * Removes registrable object from storage
     * @return true - if registrable is successfully unregistered.
     */
    public boolean unregister(T registrable) {
        return this.registryStorage.remove(registrable);
    }

    /**
     * Returns first object in storage.
     */
    public T first() {
        return this.registryStorage.size() > 0 ? this.registryStorage.get(0) : null;
    }

    /**
     * Returns random object in storage.
     */
    public T random() {
        // Math.random() is below 1, so the index stays within 0 to size-1. For example, size 3
        // gives 0, 1 or 2. An empty storage gives null.
        return this.registryStorage.size() > 0 ? this.registryStorage.get((int) (Math.random() * this.registryStorage.size())) : null;
    }

    @Override
    public Iterator<T> iterator() {
        return this.registryStorage.iterator();
    }
}
