/*
 * Tests that a right-click on a plain interactable block and on a container block calls their open
 * hooks only on the server side and only when the player is not sneaking. Both anonymous blocks
 * record into the shared `opened` list. The plain block adds the player and its coordinates packed
 * into one number. The container adds the tile entity found at the clicked spot. JUnit builds
 * fresh fields for each test, so the list starts empty every time.
 */
package by.lanvinex.basicfml.block;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.Test;

public class BlockInteractableTest {

    final List<Object> opened = new ArrayList<>();
    final TileEntity made = new TileEntity();
    final BlockInteractable block = new BlockInteractable(new Material()) {
        @Override
        public void onBlockOpened(World w, EntityPlayer p, int x, int y, int z, int s, float a, float b, float c) {
            // Packs the coordinates as x*100 + y*10 + z, so a click at (1, 2, 3) records 123.
            opened.addAll(Arrays.asList(p, x * 100 + y * 10 + z));
        }
    };
    final BlockContainerInteractable container = new BlockContainerInteractable(new Material()) {
        @Override
        public void onBlockOpened(World w, EntityPlayer p, TileEntity te, int x, int y, int z, int s, float a,
                                  float b, float c) {
            opened.add(te);
        }

        @Override
        public TileEntity createTile(World w, int meta) {
            return made;
        }
    };

    /**
     * Clicks both blocks at (1, 2, 3) and joins their results with a space, giving strings such as
     * "true true".
     */
    String click(World world, boolean sneaking) {
        EntityPlayer p = new EntityPlayer(world);
        p.sneaking = sneaking;
        return block.func_149727_a(world, 1, 2, 3, p, 0, 0, 0, 0) + " "
                + container.func_149727_a(world, 1, 2, 3, p, 0, 0, 0, 0);
    }

    @Test
    public void serverRightClickOpensBlockWithItsTile() {
        World world = new World(false);
        TileEntity te = new TileEntity();
        world.setTileEntity(1, 2, 3, te);
        EntityPlayer p = new EntityPlayer(world);
        assertTrue(block.func_149727_a(world, 1, 2, 3, p, 0, 0, 0, 0));
        assertTrue(container.func_149727_a(world, 1, 2, 3, p, 0, 0, 0, 0));
        // Order matters: the plain block adds the player then 123, then the container adds the
        // tile placed at (1, 2, 3).
        assertEquals(Arrays.asList(p, 123, te), opened);
        assertSame(made, container.func_149915_a(world, 0));
    }

    @Test
    public void sneakingOrClientClickDoesNotOpen() {
        // A sneaking player on the server gets false from both blocks, so neither open hook runs.
        assertEquals("false false", click(new World(false), true));
        // On the client both clicks still report true but call no hook, which the empty list below
        // confirms.
        assertEquals("true true", click(new World(true), false));
        assertTrue(opened.isEmpty());
    }
}
