/*
 * Tests the slot classes built on SlotIO. An Access value decides whether a slot accepts stacks
 * and whether a player may take from it. SlotFunc consults its function only where input is
 * allowed, and SlotArmor asks the item with its armor index and its player.
 */
package by.lanvinex.basicfml.inventory.slot;

import static org.junit.Assert.*;

import by.lanvinex.basicfml.inventory.Inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Test;

public class SlotIOTest {

    static final EntityPlayer PLAYER = new EntityPlayer(null);
    /**
     * The armor item is only valid for index 2 on PLAYER.
     */
    static final Item ARMOR = new Item() {
        @Override
        public boolean isValidArmor(ItemStack stack, int type, Entity entity) {
            return type == 2 && entity == PLAYER;
        }
    };
    final Inventory inv = new Inventory(1);

    /**
     * Gives the func_75214_a answer for an armor stack and the func_82869_a answer for PLAYER, as
     * "put take,".
     */
    static String access(SlotIO slot) {
        return slot.func_75214_a(new ItemStack(ARMOR)) + " " + slot.func_82869_a(PLAYER) + ",";
    }

    @Test
    public void accessGatesPutAndTake() {
        List<SlotFunc> asked = new ArrayList<>();
        String got = "";
        for (SlotIO.Access a : SlotIO.Access.values()) {
            got += access(new SlotFunc(a, inv, 0, 0, 0, (slot, stack) -> asked.add(slot)));
        }
        // In declaration order, the four Access values give neither, put only, take only and both.
        assertEquals("false false,true false,false true,true true,", got);
        // The function was consulted only for the two Access values that allow putting.
        assertEquals(2, asked.size());
        // A refusing function blocks putting into an IO slot but not taking.
        assertEquals("false true,", access(new SlotFunc(SlotIO.Access.IO, inv, 0, 0, 0, (s, st) -> false)));
        assertEquals("false true,", access(new SlotOutput(inv, 0, 0, 0)));
        assertEquals("false false,", access(new SlotDisabled(inv, 0, 0, 0)));
    }

    @Test
    public void armorSlotAsksItemWithIndexAndPlayer() {
        SlotArmor slot = new SlotArmor(SlotIO.Access.I, inv, 0, 0, 0, PLAYER, 2);
        assertTrue(slot.func_75214_a(new ItemStack(ARMOR)));
        assertFalse(slot.func_75214_a(null));
        assertFalse(new SlotArmor(SlotIO.Access.I, inv, 0, 0, 0, new EntityPlayer(null), 2)
                .func_75214_a(new ItemStack(ARMOR)));
        // After reverseArmorIndex, the slot's index no longer matches 2 for this item.
        assertFalse(slot.reverseArmorIndex().func_75214_a(new ItemStack(ARMOR)));
    }
}
