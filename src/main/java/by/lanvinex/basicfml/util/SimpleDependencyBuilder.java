/*
 * Builds a dependency string by chaining calls that each append one entry ending in a semicolon.
 * For example, requiredAfter("examplemod", "1.2").after("othermod").build() gives
 * "required-after:examplemod@[1.2,);after:othermod;". Entries keep call order, and nothing removes
 * duplicates.
 */
package by.lanvinex.basicfml.util;

public class SimpleDependencyBuilder {
	
	private StringBuilder builder = new StringBuilder();
	
	public SimpleDependencyBuilder requiredBefore(String mod) {
		builder.append("required-before:").append(mod).append(";");
		return this;
	}
	
	public SimpleDependencyBuilder requiredBefore(String mod, String minVersion) {
		// The range "[minVersion,)" includes minVersion and has no upper bound, so any later
		// version also qualifies.
		builder.append("required-before:").append(mod).append("@[").append(minVersion).append(",);");
		return this;
	}
	
	public SimpleDependencyBuilder before(String mod) {
		builder.append("before:").append(mod).append(";");
		return this;
	}
	
	public SimpleDependencyBuilder before(String mod, String minVersion) {
		builder.append("before:").append(mod).append("@[").append(minVersion).append(",);");
		return this;
	}
	
	public SimpleDependencyBuilder requiredAfter(String mod) {
		builder.append("required-after:").append(mod).append(";");
		return this;
	}
	
	public SimpleDependencyBuilder requiredAfter(String mod, String minVersion) {
		builder.append("required-after:").append(mod).append("@[").append(minVersion).append(",);");
		return this;
	}
	
	public SimpleDependencyBuilder after(String mod) {
		builder.append("after:").append(mod).append(";");
		return this;
	}
	
	public SimpleDependencyBuilder after(String mod, String minVersion) {
		builder.append("after:").append(mod).append("@[").append(minVersion).append(",);");
		return this;
	}
	
	/**
	 * Can be called again; later chained calls add to the same buffer.
	 */
	public String build() {
		return builder.toString();
	}

}
