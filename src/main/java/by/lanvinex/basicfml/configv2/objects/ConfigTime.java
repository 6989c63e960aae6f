/*
 * Stores a duration in milliseconds as a config string. serialize builds the text once and caches
 * it, either split into week, day, hour, minute, second and millisecond parts or, when wholeString
 * is false, as a single millisecond count. deserialize parses a string primitive through
 * BasicFML.parseTime, with the current value as its fallback. Ticks are converted at 50 ms each.
 */
package by.lanvinex.basicfml.configv2.objects;

import by.lanvinex.basicfml.BasicFML;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryPrimitive;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryPrimitiveString;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryWrapper;

public final class ConfigTime extends ConfigCompoundEntry
{
	private final boolean wholeString;
	private IntermediaryWrapper primitive;
	private long millis;
	
	public ConfigTime() {
		this(0L, true);
	}
	
	public ConfigTime(long milliseconds) {
		this(milliseconds, true);
	}
	
	public ConfigTime(boolean wholeString) {
		this(0L, wholeString);
	}
	
	public ConfigTime(String string) {
		this(BasicFML.parseTime(string, 0L), true);
	}
	
	public ConfigTime(String string, boolean wholeString) {
		this(BasicFML.parseTime(string, 0L), wholeString);
	}
	
	public ConfigTime(long milliseconds, boolean wholeString)
	{
		this.millis = milliseconds;
		this.wholeString = wholeString;
	}

	@Override
	public IntermediaryWrapper serialize()
	{
		if (primitive == null) {
			
			if (wholeString) {
				
				// Example: 3723004 ms gives 1 h (123004 left), then 2 m (3004 left), then 3 s and
				// 4 ms, written as "1h 2m 3s 4ms " with a trailing space. Zero or negative millis
				// writes an empty string, because no part is above zero.
				StringBuilder builder = new StringBuilder();
				long time = millis;
				long timeToWrite;
				
				// Writing weeks
				if ((timeToWrite = time / 604800000L) > 0L) {
					time -= timeToWrite * 604800000L;
					builder.append(timeToWrite).append("w ");
				}
				// Writing days
				if ((timeToWrite = time / 86400000L) > 0L) {
					time -= timeToWrite * 86400000L;
					builder.append(timeToWrite).append("d ");
				}
				// Writing hours
				if ((timeToWrite = time / 3600000L) > 0L) {
					time -= timeToWrite * 3600000L;
					builder.append(timeToWrite).append("h ");
				}
				// Writing minutes
				if ((timeToWrite = time / 60000L) > 0L) {
					time -= timeToWrite * 60000L;
					builder.append(timeToWrite).append("m ");
				}
				// Writing seconds
				if ((timeToWrite = time / 1000L) > 0L) {
					time -= timeToWrite * 1000L;
					builder.append(timeToWrite).append("s ");
				}
				// Writing millis 
				if (time > 0L) {
					builder.append(time).append("ms ");
				}
				
				this.primitive = new IntermediaryPrimitiveString(builder.toString());
			} else this.primitive = new IntermediaryPrimitiveString(millis + "ms");
		}
		
		return primitive;
	}

	@Override
	public void deserialize(IntermediaryWrapper wrapper)
	{
		if (wrapper instanceof IntermediaryPrimitive)
		{
			IntermediaryPrimitive primitiveTmp = (IntermediaryPrimitive) wrapper;
			
			if (primitiveTmp.isLiteral())
			{
				this.primitive = primitiveTmp;
				this.millis = BasicFML.parseTime(primitiveTmp.getString(), millis);
			}
		}
	}
	
	public long getMilliseconds() {
		return millis;
	}
	
	public long getTicks() {
		// Integer division truncates: 1000 ms is 20 ticks and 49 ms is 0.
		return millis / 50L;
	}
	
	/**
	 * The setters change millis only; a wrapper already cached by serialize or deserialize is
	 * still returned as it was.
	 */
	public ConfigTime setMilliseconds(long milliseconds) {
		this.millis = milliseconds;
		return this;
	}
	
	public ConfigTime setTicks(long ticks) {
		this.millis = ticks * 50L;
		return this;
	}
}
