/*
 * Holds a float position and size in four public, mutable fields.
 */
package by.lanvinex.basicfml.math;

public class Rectangle {

	public float x, y, width, height;

	public Rectangle(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

}
