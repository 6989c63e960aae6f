/*
 * Counter raised by one per increase call and reset by setZero.
 */
package by.lanvinex.basicfml.math;

public class TimeSince {
	
	private long timeSince = 0;
	
	public long get() {
		return timeSince;
	}
	
	public boolean isOver(long value) {
		// Strictly greater: after 5 increases, isOver(5) is false and isOver(4) true.
		return timeSince > value;
	}
	
	public void increase() {
		timeSince++;
	}
	
	public void setZero() {
		timeSince = 0;
	}

}
