package by.lanvinex.basicfml.util;

public interface IDirtyMarkable {
	
	boolean isDirty();
	void setDirty(boolean value);
	
	/**
	 * Sets new state only if value is true.
	 */
	default void setDirtyIf(boolean value) {
		// Passing false never clears the flag, so several checks can be combined.
		if (value) {
			setDirty(true);
		}
	}

}
