/*
 * Drives ContainerTileEntity through a small layout: two box slots, the second output-only,
 * followed by three player slots. Shift-clicks are made through func_82846_b, and usability
 * through func_82846_b's sibling func_75145_c. The tests check where stacks land, what the call
 * returns and when the container counts as usable. All tests share one container built from two
 * Inventory objects and a single TileEntity.
 */
package by.lanvinex.basicfml.inventory;

import static org.junit.Assert.*;

import by.lanvinex.basicfml.inventory.slot.SlotOutput;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.Test;

public class ContainerIOTest {

    /**
     * With a stack limit of 16, each partial stack can only take up to 16.
     */
    static final Item GEAR = new Item().setMaxStackSize(16);
    final Inventory box = new Inventory(2), player = new Inventory(3);
    final TileEntity tile = new TileEntity();
    // container slots: box 0, box 1 (output only); then the 3 player slots
    final ContainerTileEntity<TileEntity> c = new ContainerTileEntity<TileEntity>(tile) {
        {
            addSlotToContainer(new Slot(box, 0, 0, 0));
            addSlotToContainer(new SlotOutput(box, 1, 0, 0));
            for (int i = 0; i < 3; i++) {
                addSlotToContainer(new Slot(player, i, 0, 0));
            }
            // The 3 matches the three player slots added last, and the shift-click tests move
            // stacks between these and the box slots.
            setInventoryMergeSlots(3);
        }
    };

    static ItemStack gear(int n) {
        return new ItemStack(GEAR, n);
    }

    int count(ItemStack s) {
        return s == null ? 0 : s.field_77994_a;
    }

    @Test
    public void shiftClickMovesStackToPlayerAndBack() {
        box.stacks[0] = gear(10);
        // Container slot 0 is box slot 0, and shifting it moves all 10 gears into the first player
        // slot and returns a stack of 10.
        assertEquals(10, c.func_82846_b(null, 0).field_77994_a);
        assertNull(box.stacks[0]);
        assertEquals(10, player.stacks[0].field_77994_a);
        assertEquals(10, c.func_82846_b(null, 2).field_77994_a);
        assertEquals(10, box.stacks[0].field_77994_a);
        assertNull(player.stacks[0]);
    }

    @Test
    public void shiftClickFillsPartialStacksFirstAndReturnsNullWhenNothingMoves() {
        box.stacks[0] = gear(10);
        player.stacks[1] = gear(12);
        player.stacks[2] = gear(15);
        assertEquals(10, c.func_82846_b(null, 0).field_77994_a);
        // Trace: player slots 1 and 2 hold 12 and 15, so they take 4 and 1 to reach 16, and the
        // remaining 5 go to the empty player slot 0.
        assertArrayEquals(new int[] {0, 5, 16, 16}, new int[] {count(box.stacks[0]),
                count(player.stacks[0]), count(player.stacks[1]), count(player.stacks[2])});
        // the box's only free slot is output-only
        box.stacks[0] = new ItemStack(new Item());
        // Container slot 2 is player slot 0 with 5 gears. Box slot 0 now holds another item and
        // box slot 1 only gives, so nothing moves and the result is null.
        assertNull(c.func_82846_b(null, 2));
        assertEquals(5, player.stacks[0].field_77994_a);
        // The empty output slot also yields null.
        assertNull(c.func_82846_b(null, 1));
    }

    @Test
    public void tileContainerUsableOnlyNearItsOwnTile() {
        World world = new World(false);
        // The container's own tile is placed at (1, 2, 3), and the player stands in the same x and
        // y.
        world.setTileEntity(1, 2, 3, tile);
        EntityPlayer p = new EntityPlayer(world);
        p.posX = 1;
        p.posY = 2;
        p.posZ = 10.9;
        assertTrue(c.func_75145_c(p));
        // The reach limit falls between z 10.9 and 11, so 11 is already out of reach.
        p.posZ = 11;
        assertFalse(c.func_75145_c(p));
        p.posZ = 3;
        // Another tile at the same spot makes the container unusable even at close range, because
        // the check looks for its own tile instance.
        world.setTileEntity(1, 2, 3, new TileEntity());
        assertFalse(c.func_75145_c(p));
    }
}
