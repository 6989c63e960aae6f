/*
 * Converts an object to and from a value of type T.
 */
package by.lanvinex.basicfml.util;

public interface ISerializable<T> {
	
	T serialize();
	void deserialize(T data);
	
}
