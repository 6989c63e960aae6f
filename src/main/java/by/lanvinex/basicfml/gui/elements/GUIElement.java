package by.lanvinex.basicfml.gui.elements;

/**
 * Part of a {@link by.lanvinex.basicfml.gui.Screen} that takes mouse clicks.
 */
public interface GUIElement {

    /**
     * @return true if the click was taken, so that no later element sees it.
     */
    boolean onMouseClick(int mouseX, int mouseY, int mouseButton);

}
