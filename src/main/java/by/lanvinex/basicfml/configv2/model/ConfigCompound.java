package by.lanvinex.basicfml.configv2.model;

/**
 * Named-node node of the config tree. The typed getters never fail on a missing or mistyped name;
 * they return the given fallback instead.
 */
public interface ConfigCompound<T, ABS_TYPE> extends ConfigWrapper<T>
{
	@Override
	default boolean isCompound()
	{
		return true;
	}

	boolean hasNode(String name);
	
	/**
	 * Gets the node, array or compound.
	 */
	ConfigWrapper<?> getNode(String name);
	
	/**
	 * Gets the array node
	 */
	ConfigArray<?, ABS_TYPE> getArray(String name);
	
	/**
	 * Gets the object node
	 */
	ConfigCompound<T, ABS_TYPE> getCompound(String name);
	
	/**
	 * Gets the primitive node
	 */
	ConfigPrimitive<?> getPrimitive(String name);
	
	
	//Putters
	/**
	 * Appends node, compound or array
	 */
	ConfigCompound<T, ABS_TYPE> appendNode(String name, ConfigWrapper<ABS_TYPE> node);
	/**
	 * Appends node, compound or array
	 * with comment
	 */
	default ConfigCompound<T, ABS_TYPE> appendNode(String name, ConfigWrapper<ABS_TYPE> node, String comment)
	{
		// The default drops the comment, as do the other commented appends here, unless an
		// implementation overrides them.
		return appendNode(name, node);
	}
	
	/**
	 * Appends primitive AST type.<br>
	 * <b>I recommend to use it or {@link #append(String, boolean)}, {@link #append(String, String)}, {@link #append(String, Number)} instead</b>!
	 */
	ConfigCompound<T, ABS_TYPE> append(String name, ABS_TYPE value);
	/**
	 * Appends primitive AST type with comment.<br>
	 * <b>I recommend to use it or {@link #append(String, boolean, String)}, {@link #append(String, String, String)}, {@link #append(String, Number, String)} instead</b>!
	 */
	default ConfigCompound<T, ABS_TYPE> append(String name, ABS_TYPE value, String comment)
	{
		return append(name, value);
	}
	
	ConfigCompound<T, ABS_TYPE> append(String name, boolean bool);
	
	default ConfigCompound<T, ABS_TYPE> append(String name, boolean bool, String comment)
	{
		return append(name, bool);
	}
	
	ConfigCompound<T, ABS_TYPE> append(String name, Number number);
	
	default ConfigCompound<T, ABS_TYPE> append(String name, Number number, String comment)
	{
		return append(name, number);
	}
	
	ConfigCompound<T, ABS_TYPE> append(String name, String string);
	
	default ConfigCompound<T, ABS_TYPE> append(String name, String string, String comment)
	{
		return append(name, string);
	}

	ConfigCompound<T, ABS_TYPE> appendEmpty(String name);

	//Remover
	
	ConfigCompound<T, ABS_TYPE> remove(String name);

	
	//Boolean
	/**
	 * Is specified value a boolean
	 */
	boolean isBoolean(String name);

	/**
	 * Is specified value a number
	 */
	boolean isNumber(String name);

	/**
	 * Is specified value a string literal
	 */
	boolean isLiteral(String name);
	
	/**
	 * @see #getBoolean(String, boolean)
	 */
	default boolean getBoolean(String nodeName)
	{
		// A missing or non-boolean node reads as false, which cannot be told apart from a stored
		// false; check isBoolean first when that matters.
		return getBoolean(nodeName, false);
	}
	
	/**
	 * Gets boolean value from wrap, checks for type and returns {@code fallback} value if not matched
	 */
	boolean getBoolean(String nodeName, boolean fallback);
	
	//Number
	/**
	 * @see #getNumber(String, Number)
	 */
	default Number getNumber(String nodeName)
	{
		// The fallback 0 is boxed as an Integer, so a missing node yields an Integer rather than a
		// Long or Double.
		return getNumber(nodeName, 0);
	}
	
	/**
	 * Gets number value from wrap, checks for type and returns {@code fallback} value if not matched
	 */
	Number getNumber(String nodeName, Number fallback);
	
	/**
	 * @see #getByte(String, byte)
	 */
	default byte getByte(String nodeName)
	{
		// Each narrow getter without a fallback defaults to the zero of its own type.
		return getByte(nodeName, (byte) 0);
	}
	
	/**
	 * Gets number value from wrap, checks for type and returns {@code fallback} value if not matched
	 */
	byte getByte(String nodeName, byte fallback);
	
	/**
	 * @see #getShort(String, short)
	 */
	default short getShort(String nodeName)
	{
		return getShort(nodeName, (short) 0);
	}
	
	/**
	 * Gets number value from wrap, checks for type and returns {@code fallback} value if not matched
	 */
	short getShort(String nodeName, short fallback);
	
	/**
	 * @see #getInteger(String, int)
	 */
	default int getInteger(String nodeName)
	{
		return getInteger(nodeName, 0);
	}
	
	/**
	 * Gets number value from wrap, checks for type and returns {@code fallback} value if not matched
	 */
	int getInteger(String nodeName, int fallback);
	
	/**
	 * @see #getLong(String, long)
	 */
	default long getLong(String nodeName)
	{
		return getLong(nodeName, 0L);
	}
	
	/**
	 * Gets number value from wrap, checks for type and returns {@code fallback} value if not matched
	 */
	long getLong(String nodeName, long fallback);
	
	/**
	 * @see #getFloat(String, float)
	 */
	default float getFloat(String nodeName)
	{
		return getFloat(nodeName, 0.0f);
	}
	
	/**
	 * Gets number value from wrap, checks for type and returns {@code fallback} value if not matched
	 */
	float getFloat(String nodeName, float fallback);
	
	/**
	 * @see #getDouble(String, double)
	 */
	default double getDouble(String nodeName)
	{
		return getDouble(nodeName, 0.0d);
	}
	
	/**
	 * Gets number value from wrap, checks for type and returns {@code fallback} value if not matched
	 */
	double getDouble(String nodeName, double fallback);
	
	/**
	 * @see #getChar(String, char)
	 */
	default char getChar(String nodeName)
	{
		// (char) 0 is the NUL character, not the digit '0'.
		return getChar(nodeName, (char) 0);
	}

	/**
	 * Gets char value from wrap, checks for type and returns {@code fallback} value if not matched
	 */
	char getChar(String nodeName, char fallback);
	
	//String
	/**
	 * @see ConfigCompound#getString(String, String)
	 */
	default String getString(String nodeName)
	{
		// Unlike the numeric getters, a missing or non-string node yields null here, so callers
		// must null-check.
		return getString(nodeName, null);
	}
	/**
	 * Gets String value from wrap, checks for type and returns {@code fallback} value if not matched
	 */
	String getString(String nodeName, String fallback);
}
