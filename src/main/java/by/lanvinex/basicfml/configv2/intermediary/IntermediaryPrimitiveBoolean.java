/*
 * Holds one boolean fixed at construction and reports itself as a boolean node, neither a number
 * nor a literal.
 */
package by.lanvinex.basicfml.configv2.intermediary;

/**
 * Wraps a boolean. Every other read returns the caller's default.
 */
public final class IntermediaryPrimitiveBoolean extends IntermediaryPrimitive {
    private final boolean value;

    public IntermediaryPrimitiveBoolean(boolean value) {
        super();
        this.value = value;
    }

    @Override
    public boolean isBoolean() {
        return true;
    }

    @Override
    public boolean isNumber() {
        return false;
    }

    @Override
    public boolean isLiteral() {
        return false;
    }

    @Override
    public boolean getBoolean(boolean defaultValue) {
        // The caller's default is ignored here, so getBoolean(false) on a true node gives true.
        return value;
    }

    @Override
    public Number getNumber(Number defaultValue) {
        return defaultValue;
    }

    @Override
    public byte getByte(byte defaultValue) {
        return defaultValue;
    }

    @Override
    public short getShort(short defaultValue) {
        return defaultValue;
    }

    @Override
    public int getInteger(int defaultValue) {
        // No conversion is made: a true node does not read as 1, and getInteger(5) returns 5.
        return defaultValue;
    }

    @Override
    public long getLong(long defaultValue) {
        return defaultValue;
    }

    @Override
    public float getFloat(float defaultValue) {
        return defaultValue;
    }

    @Override
    public double getDouble(double defaultValue) {
        return defaultValue;
    }

    @Override
    public char getChar(char defaultValue) {
        return defaultValue;
    }

    @Override
    public String getString(String defaultValue) {
        // The value is not turned into text; getString("x") returns "x", not "true".
        return defaultValue;
    }

    @Override
    public Object getValue() {
        // Autoboxed to a Boolean.
        return this.value;
    }
}
