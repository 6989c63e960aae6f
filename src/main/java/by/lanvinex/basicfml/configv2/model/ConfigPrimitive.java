/*
 * Read side of a single config value: three type checks plus typed getters. Each getter that takes
 * a fallback is implemented elsewhere; each no-argument default forwards a zero-like fallback
 * (false, 0, 0L, 0.0, char 0), or null for getString, so a missing or mismatched value reads as
 * that default. isPrimitive is overridden to report true.
 */
package by.lanvinex.basicfml.configv2.model;

public interface ConfigPrimitive<T> extends ConfigWrapper<T>
{
	@Override
	default boolean isPrimitive()
	{
		return true;
	}

	boolean isBoolean();

	boolean isNumber();

	boolean isLiteral();
	
	default boolean getBoolean()
	{
		return getBoolean(false);
	}
	
	boolean getBoolean(boolean fallback);
	
	default Number getNumber()
	{
		return getNumber(0);
	}
	
	Number getNumber(Number fallback);
	
	default byte getByte()
	{
		return getByte((byte) 0);
	}
	
	byte getByte(byte fallback);
	
	default short getShort()
	{
		return getShort((short) 0);
	}
	
	short getShort(short fallback);
	
	default int getInteger()
	{
		return getInteger(0);
	}
	
	int getInteger(int fallback);
	
	default long getLong()
	{
		return getLong(0L);
	}
	
	long getLong(long fallback);
	
	default float getFloat()
	{
		return getFloat(0.0F);
	}
	
	float getFloat(float fallback);
	
	default double getDouble()
	{
		return getDouble(0.0);
	}
	
	double getDouble(double fallback);
	
	default char getChar()
	{
		return getChar((char) 0);
	}
	
	char getChar(char fallback);
	
	default String getString()
	{
		return getString(null);
	}
	
	String getString(String fallback);
}
