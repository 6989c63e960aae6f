package by.lanvinex.basicfml.recipes;

/**
 * IBasicRecipe defines which objects have been used in recipe for input/output.
 */
public interface IBasicRecipe {
	
	/**
	 * Equal to Short.MAX_VALUE, the largest value a short holds.
	 */
	int WILDCARD = 32767;
	
	boolean hasInputObject(Object obj);
	boolean hasOutputObject(Object obj);

}
