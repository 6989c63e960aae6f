/*
 * Tests that the library's synchronizable tile entities send their state to a client copy and run
 * their late initialization once. The sync helper puts a tile at 4,5,6 in a stub World and calls
 * func_145829_t and the given marking step. It then checks three things: the world's first queued
 * update is at 4,5,6, the func_145844_m packet carries the same compound that func_145841_b
 * writes, and a second tile fed that packet ends up at the same coordinates.
 */
package by.lanvinex.basicfml.tileentity;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import org.junit.Test;

public class TileEntitySyncTest {

    /**
     * Records every meta that onCreated receives, so a test can see how often late init ran and
     * with which value.
     */
    static class Tank extends LateInitTileEntitySynchronizable {
        final List<Integer> created = new ArrayList<>();

        @Override
        public void onCreated(int meta) {
            created.add(meta);
        }
    }

    // place, validate, mark, then hand the description packet to a fresh client tile
    static void sync(TileEntity tile, Runnable mark, TileEntity client) {
        World w = new World(false);
        w.setTileEntity(4, 5, 6, tile);
        tile.func_145829_t();
        mark.run();
        assertArrayEquals(new int[] {4, 5, 6}, w.blocksMarkedForUpdate.get(0));
        NBTTagCompound written = new NBTTagCompound();
        tile.func_145841_b(written);
        S35PacketUpdateTileEntity p = (S35PacketUpdateTileEntity) tile.func_145844_m();
        assertEquals(written, p.func_148857_g());
        client.onDataPacket(null, p);
        assertArrayEquals(new int[] {4, 5, 6},
                new int[] {client.field_145851_c, client.field_145848_d, client.field_145849_e});
    }

    @Test
    public void placedTankInitsAndSyncsToClient() {
        Tank t = new Tank(), c = new Tank();
        t.field_145847_g = 3;
        sync(t, t::markToSync, c);
        assertEquals(asList(3), t.created);
    }

    @Test
    public void lateInitWaitsForWorldAndRunsOnce() {
        Tank t = new Tank();
        t.field_145847_g = 2;
        // No world has been set yet, so this call must not run onCreated.
        t.func_145829_t();
        assertTrue(t.created.isEmpty());
        new World(true).setTileEntity(0, 0, 0, t);
        // Calling twice after placement checks that onCreated still runs only once, with meta 2.
        t.func_145829_t();
        t.func_145829_t();
        assertEquals(asList(2), t.created);
    }

    @Test
    public void plainSynchronizableTileSyncs() {
        TileEntitySynchronizable t = new TileEntitySynchronizable();
        sync(t, t::markToSync, new TileEntitySynchronizable());
    }
}
