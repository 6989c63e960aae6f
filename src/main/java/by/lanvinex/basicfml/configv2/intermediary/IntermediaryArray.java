/*
 * Keeps child nodes in an ArrayList in insertion order; the append methods wrap booleans, numbers
 * and strings in primitive nodes, and every mutator returns this so calls can be chained. Typed
 * getters check the kind of the node at an index, while an index out of range still throws from
 * the list.
 */
package by.lanvinex.basicfml.configv2.intermediary;

import by.lanvinex.basicfml.configv2.model.ConfigArray;
import by.lanvinex.basicfml.configv2.model.ConfigWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ordered list of nodes.
 */
public final class IntermediaryArray extends IntermediaryWrapper implements ConfigArray<IntermediaryWrapper, IntermediaryWrapper>, Iterable<IntermediaryWrapper> {
    private List<IntermediaryWrapper> list = new ArrayList<>();

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public boolean containsArrays() {
        // Scans the elements, so it takes time in proportion to size.
        return list.stream().anyMatch(IntermediaryArray.class::isInstance);
    }

    @Override
    public boolean containsCompounds() {
        return list.stream().anyMatch(IntermediaryCompound.class::isInstance);
    }

    @Override
    public IntermediaryWrapper getNodeAt(int index) {
        return list.get(index);
    }

    @Override
    public IntermediaryArray getArrayAt(int index) {
        Object object = list.get(index);
        // Returns null when the node at the index is of a different kind.
        return object instanceof IntermediaryArray ? (IntermediaryArray) object : null;
    }

    @Override
    public IntermediaryCompound getCompoundAt(int index) {
        Object object = list.get(index);
        return object instanceof IntermediaryCompound ? (IntermediaryCompound) object : null;
    }

    @Override
    public IntermediaryPrimitive getPrimitiveAt(int index) {
        Object object = list.get(index);
        return object instanceof IntermediaryPrimitive ? (IntermediaryPrimitive) object : null;
    }

    /**
     * Anything that is not an IntermediaryWrapper, null included, fails the instanceof test and
     * throws IllegalArgumentException.
     */
    @Override
    public IntermediaryArray appendNode(ConfigWrapper<IntermediaryWrapper> node) {
        if (node instanceof IntermediaryWrapper) {
            list.add((IntermediaryWrapper) node);
            return this;
        }
        throw new IllegalArgumentException("Only IntermediaryWrapper itself or it siblings could be provided as argument");
    }

    /**
     * Added without a check, so a null value is stored as a null element.
     */
    @Override
    public IntermediaryArray append(IntermediaryWrapper value) {
        list.add(value);
        return this;
    }

    @Override
    public IntermediaryArray append(boolean value) {
        list.add(new IntermediaryPrimitiveBoolean(value));
        return this;
    }

    /**
     * The number is kept as given inside a new IntermediaryPrimitiveNumber.
     */
    @Override
    public IntermediaryArray append(Number value) {
        list.add(new IntermediaryPrimitiveNumber(value));
        return this;
    }

    @Override
    public IntermediaryArray append(String value) {
        list.add(new IntermediaryPrimitiveString(value));
        return this;
    }

    @Override
    public IntermediaryArray remove(int index) {
        list.remove(index);
        return this;
    }

    /**
     * Throws IndexOutOfBoundsException on an empty array.
     */
    @Override
    public IntermediaryArray removeFirst() {
        return remove(0);
    }

    @Override
    public IntermediaryArray removeLast() {
        // On an empty array the index is -1, which throws IndexOutOfBoundsException.
        return remove(list.size() - 1);
    }

    @Override
    public List<IntermediaryWrapper> getValue() {
        // This is the live backing list, so changes made through it alter this array.
        return this.list;
    }

    /**
     * Iterates the live list; appending or removing during iteration makes the next step throw
     * ConcurrentModificationException.
     */
    @Override
    public Iterator<IntermediaryWrapper> iterator() {
        return list.iterator();
    }
}
