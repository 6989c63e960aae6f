package by.lanvinex.basicfml.util;

/**
 * Simple functional interface for equality checks
 */
@FunctionalInterface
public interface BooleanComparator<T> {
	
	/**
	 * Gives only equal or not equal, with no ordering.
	 */
	boolean isEqual(T first, T second);

}
