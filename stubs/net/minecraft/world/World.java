// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;

public class World {

    public boolean field_72995_K;
    public Random field_73012_v = new Random();
    public final List<Entity> spawnedEntities = new ArrayList<>();
    public final List<int[]> blocksMarkedForUpdate = new ArrayList<>();
    public final List<int[]> neighbourNotifications = new ArrayList<>();
    private final Map<List<Integer>, TileEntity> tiles = new HashMap<>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public void setTileEntity(int x, int y, int z, TileEntity te) {
        tiles.put(Arrays.asList(x, y, z), te);
        if (te != null) {
            te.field_145850_b = this;
            te.field_145851_c = x;
            te.field_145848_d = y;
            te.field_145849_e = z;
        }
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        return tiles.get(Arrays.asList(x, y, z));
    }

    /**
     * Only records the entity and always returns true, where Minecraft can refuse a spawn.
     */
    public boolean func_72838_d(Entity entity) {
        spawnedEntities.add(entity);
        return true;
    }

    /**
     * Records only the position; Minecraft notifies the neighbouring blocks.
     */
    public void func_147453_f(int x, int y, int z, Block block) {
        neighbourNotifications.add(new int[] {x, y, z});
    }

    public void func_147471_g(int x, int y, int z) {
        blocksMarkedForUpdate.add(new int[] {x, y, z});
    }
}
