// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {

    public World field_70170_p;
    public double posX;
    public double posY;
    public double posZ;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public boolean field_70128_L;
    public boolean sneaking;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    /**
     * Reads a plain field; the game reads a synced data-watcher flag.
     */
    public boolean func_70093_af() {
        return sneaking;
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = posX - x;
        double dy = posY - y;
        double dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
