package by.lanvinex.basicfml.configv2.model;

/**
 * Ordered list node of the config tree. Every append and remove returns a ConfigArray, so calls
 * can be chained.
 */
public interface ConfigArray<T, ABS_TYPE> extends ConfigWrapper<T>
{	
	@Override
	default boolean isArray()
	{
		return true;
	}
	
	int size();
	
	boolean containsArrays();
	
	boolean containsCompounds();
	
	
	//Get
	ConfigWrapper<?> getNodeAt(int index);
	
	ConfigArray<T, ABS_TYPE> getArrayAt(int index);
	
	ConfigCompound<?, ABS_TYPE> getCompoundAt(int index);
	
	ConfigPrimitive<?> getPrimitiveAt(int index);
	
	
	//Append
	/**
	 * Appends node, compound or array
	 */
	ConfigArray<T, ABS_TYPE> appendNode(ConfigWrapper<ABS_TYPE> node);
	/**
	 * Appends node, compound or array with comment
	 */
	default ConfigArray<T, ABS_TYPE> appendNode(ConfigWrapper<ABS_TYPE> node, String comment)
	{
		// The default drops the comment and appends the bare node. Only implementations that
		// override the commented overloads keep comments, and the same holds for every commented
		// append below.
		return appendNode(node);
	}
	/**
	 * Appends primitive AST type.<br>
	 * <b>I recommend to use it or {@link #append(boolean)}, {@link #append(String)}, {@link #append(Number)} instead</b>!
	 */
	ConfigArray<T, ABS_TYPE> append(ABS_TYPE value);
	/**
	 * Appends primitive AST type with comment.<br>
	 * <b>I recommend to use it or {@link #append(boolean, String)}, {@link #append(String, String)}, {@link #append(Number, String)} instead</b>!<br>
	 */
	default ConfigArray<T, ABS_TYPE> append(ABS_TYPE value, String comment)
	{
		return append(value);
	}
	
	ConfigArray<T, ABS_TYPE> append(boolean bool);
	
	default ConfigArray<T, ABS_TYPE> append(boolean bool, String comment)
	{
		return append(bool);
	}
	
	ConfigArray<T, ABS_TYPE> append(Number number);
	
	default ConfigArray<T, ABS_TYPE> append(Number number, String comment)
	{
		return append(number);
	}
	
	ConfigArray<T, ABS_TYPE> append(String string);
	
	default ConfigArray<T, ABS_TYPE> append(String string, String comment)
	{
		return append(string);
	}
	
	//Remove
	ConfigArray<T, ABS_TYPE> remove(int index);
	
	ConfigArray<T, ABS_TYPE> removeFirst();
	
	ConfigArray<T, ABS_TYPE> removeLast();
}
