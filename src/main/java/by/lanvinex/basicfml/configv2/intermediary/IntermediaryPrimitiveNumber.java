/*
 * Wraps one Number as a configuration leaf that answers only numeric reads.
 */
package by.lanvinex.basicfml.configv2.intermediary;

public final class IntermediaryPrimitiveNumber extends IntermediaryPrimitive {
    /**
     * Not checked for null; a null here makes getByte through getDouble throw
     * NullPointerException.
     */
    private final Number number;

    public IntermediaryPrimitiveNumber(Number number) {
        super();
        this.number = number;
    }

    @Override
    public boolean isBoolean() {
        return false;
    }

    @Override
    public boolean isNumber() {
        return true;
    }

    @Override
    public boolean isLiteral() {
        return false;
    }

    @Override
    public boolean getBoolean(boolean defaultValue) {
        // Non-numeric reads, here and in getChar and getString, always return the caller's
        // default, so a number is never read as a boolean, char or string.
        return defaultValue;
    }

    @Override
    public Number getNumber(Number defaultValue) {
        // Numeric getters ignore their default and narrow the stored value, so 3.9 read with
        // getInteger gives 3 and 300 read with getByte gives 44.
        return number;
    }

    @Override
    public byte getByte(byte defaultValue) {
        return number.byteValue();
    }

    @Override
    public short getShort(short defaultValue) {
        return number.shortValue();
    }

    @Override
    public int getInteger(int defaultValue) {
        return number.intValue();
    }

    @Override
    public long getLong(long defaultValue) {
        return number.longValue();
    }

    @Override
    public float getFloat(float defaultValue) {
        return number.floatValue();
    }

    @Override
    public double getDouble(double defaultValue) {
        return number.doubleValue();
    }

    @Override
    public char getChar(char defaultValue) {
        return defaultValue;
    }

    @Override
    public String getString(String defaultValue) {
        return defaultValue;
    }

    @Override
    public Object getValue() {
        return this.number;
    }
}
