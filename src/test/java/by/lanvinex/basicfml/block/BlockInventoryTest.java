/*
 * Tests that breaking an inventory block drops its tile's contents into the world as item
 * entities. `sums` reduces any run of stacks to a total count per item and meta, so drops split
 * across several entities still compare equal to what the inventory held. `breakIn` places the
 * tile at (4, 5, 6), calls the block's break method and checks the size of every spawned stack.
 * One test breaks a plain inventory tile on the server. The other breaks a late-init tile first on
 * the client, then on the server.
 */
package by.lanvinex.basicfml.block;

import static org.junit.Assert.*;

import by.lanvinex.basicfml.inventory.Inventory;
import by.lanvinex.basicfml.tileentity.LateInitTileEntityInventory;
import by.lanvinex.basicfml.tileentity.TileEntityInventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.Test;

public class BlockInventoryTest {

    static final Item GEAR = new Item(), ROD = new Item();
    /**
     * Holds 64 GEAR, an empty slot, 5 GEAR of meta 1 and 31 ROD, so the sums are GEAR:0=64,
     * GEAR:1=5 and ROD:0=31.
     */
    final Inventory inv = Inventory.createWrapper(new ItemStack[] {new ItemStack(GEAR, 64), null,
            new ItemStack(GEAR, 5, 1), new ItemStack(ROD, 31)});
    final BlockInventory block = new BlockInventory(new Material()) {
        @Override
        public TileEntity createTile(World w, int meta) {
            // Returns no tile, because `breakIn` places the tile by hand before breaking.
            return null;
        }
    };

    // item:meta -> summed count
    static Map<String, Integer> sums(Iterable<ItemStack> stacks) {
        Map<String, Integer> sums = new HashMap<>();
        for (ItemStack s : stacks) {
            // Null slots are skipped, and stacks with the same item and meta add up, so 30 + 30 +
            // 4 merge back into 64.
            if (s != null) sums.merge(s.func_77973_b() + ":" + s.func_77960_j(), s.field_77994_a, Integer::sum);
        }
        return sums;
    }

    Map<String, Integer> breakIn(World world, TileEntity tile) {
        world.setTileEntity(4, 5, 6, tile);
        block.func_149749_a(world, 4, 5, 6, block, 0);
        List<ItemStack> drops = new ArrayList<>();
        for (Entity e : world.spawnedEntities) {
            ItemStack s = ((EntityItem) e).getEntityItem();
            // Every drop holds between 1 and 30 items, so the 64 gears and 31 rods have to come
            // out split over several entities.
            assertTrue(s.field_77994_a > 0 && s.field_77994_a <= 30);
            drops.add(s);
        }
        return sums(drops);
    }

    @Test
    public void brokenOnServerDropsWholeInventory() {
        World world = new World(false);
        Map<String, Integer> held = sums(inv);
        assertEquals(held, breakIn(world, new TileEntityInventory() {
            @Override
            public IInventory getInventory() {
                return inv;
            }
        }));
        for (ItemStack s : inv) {
            // Breaking empties the inventory it drops from: each slot ends null or at count zero.
            assertTrue(s == null || s.field_77994_a == 0);
        }
        // The first neighbour notification names the broken block's own position.
        assertArrayEquals(new int[] {4, 5, 6}, world.neighbourNotifications.get(0));
    }

    @Test
    public void lateInitTileDropsOnServerOnly() {
        TileEntity late = new LateInitTileEntityInventory() {
            @Override
            public void onCreated(int meta) {
            }

            @Override
            public IInventory getInventory() {
                return inv;
            }
        };
        World client = new World(true);
        Map<String, Integer> held = sums(inv);
        // On the client nothing drops, the inventory keeps its contents and no neighbours are
        // notified.
        assertTrue(breakIn(client, late).isEmpty());
        assertEquals(held, sums(inv));
        assertTrue(client.neighbourNotifications.isEmpty());
        // The same tile broken on the server then drops the full contents.
        assertEquals(held, breakIn(new World(false), late));
    }
}
