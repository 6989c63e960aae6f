/*
 * Common node contract of type, comment and kind flags; the kind checks default to false and
 * getValue to null until a subtype overrides them.
 */
package by.lanvinex.basicfml.configv2.model;

public interface ConfigWrapper<T>
{
	T getType();
	
	boolean hasComment();
	
	String getComment();
	
	ConfigWrapper<T> setComment(String comment);
	
	
	default boolean isCompound()
	{
		return false;
	}
	
	default boolean isArray()
	{
		return false;
	}
	
	default boolean isPrimitive()
	{
		return false;
	}
	
	default Object getValue()
	{
		return null;
	}
}
