package by.lanvinex.basicfml.recipes;

/**
 * IBasicRecipe defines which objects have been used in recipe for input/output.
 */
public interface IBasicRecipe {
	
	int WILDCARD = Short.MAX_VALUE;
	
	boolean hasInputObject(Object obj);
	boolean hasOutputObject(Object obj);

}
