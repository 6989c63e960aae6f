// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package net.minecraftforge.fluids;

public class Fluid {

    private final String name;
    int id = -1;

    public Fluid(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getID() {
        return id;
    }
}
