/*
 * Tests config value types that turn items, blocks and durations into text and back. The static
 * block registers GEAR as t2:gear and ORE as block t2:ore, then puts FIRE into the block registry
 * alone. Entries are written as `<mod:name:meta>` with an optional ` * count`, where `*` means any
 * meta. Durations are written as day, hour, minute, second and millisecond parts. Tests cover
 * round trips through a compound, inputs of the wrong kind or that do not parse, InfoStack and
 * InfoBlock matching, block-only entries, refilling lists built with defaults, the logged warning,
 * any-meta markers, and a fixed meta replacing any-meta.
 */
package by.lanvinex.basicfml.configv2.objects;

import static org.junit.Assert.*;

import by.lanvinex.basicfml.BasicFML;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryArray;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryPrimitiveNumber;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryPrimitiveString;
import cpw.mods.fml.common.registry.GameRegistry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import org.junit.Test;

public class ConfigObjectsTest {
    static final Item GEAR = new Item();
    static final Block ORE = new Block(new Material());
    static final Block FIRE = new Block(new Material());
    static final Item ORE_ITEM;

    static {
        GameRegistry.registerItem(GEAR, "gear", "t2");
        GameRegistry.registerBlock(ORE, "ore", "t2");
        // Fetches the item registered under the block's name t2:ore, which the later block-to-item
        // matching relies on.
        ORE_ITEM = (Item) Item.field_150901_e.func_82594_a("t2:ore");
        // a block that has no item form
        Block.field_149771_c.putObject("t2:fire", FIRE);
    }

    @Test
    public void valuesWrittenIntoCompoundReadBack() {
        IntermediaryCompound c = new IntermediaryCompound();
        new ConfigItemStack(new ItemStack(GEAR, 4, 2)).serialize(c, "one");
        // A stack of meta 0 and count 1 is written with neither part, as "<t2:ore>".
        new ConfigItemStackList(new InfoStack(new ItemStack(GEAR, 1, 1)), new InfoStack(new ItemStack(ORE_ITEM)))
                .serialize(c, "many");
        new ConfigBlockList(new InfoBlock("<t2:ore:3>", false)).serialize(c, "blocks");
        // 90061001 ms is 86 400 000 + 3 600 000 + 60 000 + 1 000 + 1, so one day, hour, minute,
        // second and millisecond, written with a trailing space.
        new ConfigTime(90061001L).serialize(c, "time");
        // With the second argument false the time stays in plain milliseconds instead of being
        // split into units.
        new ConfigTime(1500L, false).serialize(c, "plain");
        assertEquals("<t2:gear:2> * 4", c.getString("one"));
        assertEquals(Arrays.asList("<t2:gear:1>", "<t2:ore>"), IntermediaryCompound.convertToMap(c).get("many"));
        assertEquals("1d 1h 1m 1s 1ms ", c.getString("time"));
        assertEquals("1500ms", c.getString("plain"));

        ConfigItemStack one = new ConfigItemStack();
        one.deserialize(c, "one");
        assertEquals(4, one.getStack().field_77994_a);
        assertTrue(one.equals(GEAR, 2));
        ConfigItemStackList many = new ConfigItemStackList();
        many.deserialize(c, "many");
        assertTrue(many.contains(GEAR, 1) && many.contains(ORE_ITEM));
        // The entry has meta 1, so the meta-less form of contains does not match it.
        assertFalse(many.contains(GEAR));
        ConfigBlockList blocks = new ConfigBlockList();
        blocks.deserialize(c, "blocks");
        assertTrue(blocks.contains(ORE, 3));
        // The block entry has meta 3, so the meta-less lookup misses it as well.
        assertFalse(blocks.contains(ORE));
        ConfigTime time = new ConfigTime();
        time.deserialize(c, "time");
        assertEquals(90061001L, time.getMilliseconds());
    }

    @Test
    public void mistypedOrUnparsableNodesKeepValues() {
        ConfigItemStack one = new ConfigItemStack(new ItemStack(GEAR, 1, 2));
        // Neither an unknown name nor a number replaces the stack already held.
        one.deserialize(new IntermediaryPrimitiveString("<t2:nope>"));
        one.deserialize(new IntermediaryPrimitiveNumber(5));
        assertTrue(one.equals(GEAR, 2));
        ConfigTime time = new ConfigTime(7L);
        // A number is not accepted for a time, so the old 7 ms remain.
        time.deserialize(new IntermediaryPrimitiveNumber(5));
        assertEquals(7L, time.getMilliseconds());
        // A trailing number without a unit counts as milliseconds here: 2 s plus 500 ms is 2500
        // ms, which is 50 ticks at 50 ms each.
        time.deserialize(new IntermediaryPrimitiveString("2s500"));
        assertEquals(50L, time.getTicks());
        ConfigItemStackList list = new ConfigItemStackList();
        // The number entry is skipped and only "<t2:gear>" is kept.
        list.deserialize(new IntermediaryArray().append(5).append("<t2:gear>"));
        assertEquals(1, list.getStacks().size());
    }

    @Test
    public void infoStackReadsWritesAndMatches() {
        InfoStack s = new InfoStack("<t2:gear:2> * 3", false);
        assertEquals("<t2:gear:2> * 3", s.write());
        ItemStack tagged = new ItemStack(GEAR, 1, 2);
        tagged.tag = new NBTTagCompound();
        // A false second argument ignores the NBT tag; true also compares it, so the tagged stack
        // fails.
        assertTrue(s.equalsStack(tagged, false));
        assertFalse(s.equalsStack(tagged, true));
        assertTrue(s.equalsStack(new ItemStack(GEAR, 1, 2), true));
        assertFalse(s.equalsStack(new ItemStack(GEAR, 1, 3), false));
        // The int argument overrides the stack's own meta, so a meta-3 stack matches as meta 2.
        assertTrue(s.equalsStack(new ItemStack(GEAR, 1, 3), 2, false));
        assertTrue(s.equalsItem(GEAR, 2));
        // The meta-less equalsItem does not match a meta-2 entry, and a different item never
        // matches.
        assertFalse(s.equalsItem(GEAR) || s.equalsItem(ORE_ITEM, 2));
        // The true flag marks the entry as any-meta, so it matches meta 9 and also covers the
        // meta-2 entry.
        InfoStack any = new InfoStack(new ItemStack(GEAR), true);
        assertTrue(any.equalsStack(new ItemStack(GEAR, 1, 9), false) && any.equalsInfo(s, false));

        // With the second argument true a failed read keeps the previous stack.
        s.read("<t2:nope>", true);
        assertEquals("<t2:gear:2> * 3", s.write());
        // With the second argument false a failed read clears the entry, which then matches
        // nothing and writes as "<null>".
        s.read("<t2:nope>", false);
        assertFalse(s.isValid() || s.equalsItem(GEAR, 2));
        assertEquals("<null>", s.write());
        // Both the mod prefix and the angle brackets are required for a valid entry.
        assertFalse(new InfoStack("<gear>", false).isValid() || new InfoStack("gear", false).isValid());
        any.setStack(null);
        // An entry with a null stack is invalid and matches no item or stack.
        assertFalse(any.isValid() || any.equalsItem(GEAR) || any.equalsStack(new ItemStack(GEAR), false));
    }

    @Test
    public void infoBlockReadsWritesAndMatches() {
        InfoBlock b = new InfoBlock("<t2:ore:3>", false);
        assertEquals("<t2:ore:3>", b.write());
        // A block entry matches the block and its item form with the same meta.
        assertTrue(b.equalsBlock(ORE, 3) && b.equalsItem(ORE_ITEM, 3));
        assertFalse(b.equalsBlock(ORE) || b.equalsItem(GEAR, 3));
        // The int meta argument decides the match: 3 matches the entry and 0 does not.
        assertTrue(b.equalsStack(new ItemStack(ORE_ITEM), 3, false));
        assertFalse(b.equalsStack(new ItemStack(ORE_ITEM), 0, false));
        // The name of an item with no block form gives an entry that matches the item but no
        // block.
        InfoBlock itemOnly = new InfoBlock("<t2:gear>", false);
        assertTrue(itemOnly.equalsItem(GEAR) && !itemOnly.equalsBlock(ORE));
        // Built from a stack, the entry takes the block behind the item together with the stack's
        // meta of 3.
        InfoBlock fromStack = new InfoBlock(new ItemStack(ORE_ITEM, 1, 3));
        assertTrue(fromStack.equalsBlock(ORE, 3) && fromStack.equalsItem(ORE_ITEM, 3) && fromStack.equalsInfo(b, false));

        b.read("<t2:nope>", true);
        assertTrue(b.equalsBlock(ORE, 3));
        // As with InfoStack, a failed read with false clears the entry.
        b.read("<t2:nope>", false);
        assertFalse(b.isValid() || b.equalsBlock(ORE, 0));
    }

    @Test
    public void blockOnlyEntryIsWrittenAndMatchesBlocksOnly() {
        InfoBlock fire = new InfoBlock("<t2:fire:2>", false);
        ConfigBlockList list = new ConfigBlockList(fire);
        // FIRE has no item form, so its entry never matches any item or stack.
        assertFalse(list.contains(new ItemStack(GEAR), false) || list.contains(GEAR));
        // The same meta on a different block does not match.
        assertFalse(fire.equalsInfo(new InfoBlock("<t2:ore:2>", false), false));
        assertTrue(fire.equalsInfo(new InfoBlock("<t2:fire:2>", false), false) && list.contains(FIRE, 2));
        IntermediaryCompound c = new IntermediaryCompound();
        list.serialize(c, "b");
        // A block-only entry is still written out by its registered name.
        assertEquals(Arrays.asList("<t2:fire:2>"), IntermediaryCompound.convertToMap(c).get("b"));
    }

    @Test
    public void listsMadeWithDefaultsCanBeRefilled() {
        ConfigItemStackList items = new ConfigItemStackList(new InfoStack(new ItemStack(GEAR)));
        ConfigBlockList blocks = new ConfigBlockList(new InfoBlock("<t2:ore>", false));
        IntermediaryArray arr = new IntermediaryArray().append("<t2:gear:4>").append("<t2:ore:4>");
        // Reading replaces the default entries instead of appending to them. Both lists resolve
        // both names, so each ends with two entries and the plain default no longer matches.
        items.deserialize(arr);
        blocks.deserialize(arr);
        assertEquals(2, items.getStacks().size());
        assertTrue(items.contains(GEAR, 4) && !items.contains(GEAR));
        assertEquals(2, blocks.getBlocks().size());
        assertTrue(blocks.contains(ORE, 4) && !blocks.contains(ORE));
    }

    @Test
    public void unparsableEntryWarningNamesIt() {
        List<String> logged = new ArrayList<>();
        Handler h = new Handler() {
            public void publish(LogRecord r) {
                logged.add(new SimpleFormatter().formatMessage(r));
            }

            public void flush() {
            }

            public void close() {
            }
        };
        // The handler is removed in finally so it stops collecting messages even if a call throws.
        BasicFML.LOGGER.addHandler(h);
        try {
            IntermediaryArray arr = new IntermediaryArray().append("<t2:nope>");
            new ConfigItemStackList().deserialize(arr);
            new ConfigBlockList().deserialize(arr);
        } finally {
            BasicFML.LOGGER.removeHandler(h);
        }
        // Each list type logs one warning per entry it cannot parse, with the entry quoted in
        // backticks.
        assertEquals(Arrays.asList("Unable to parse item `<t2:nope>` in config",
                "Unable to parse block `<t2:nope>` in config"), logged);
    }

    @Test
    public void anyMetaWrittenAsStarReadsBackAsAnyMeta() {
        String stack = new InfoStack(new ItemStack(GEAR), true).write();
        // Any meta is written as "*", and reading "*" back matches every meta.
        assertEquals("<t2:gear:*>", stack);
        assertTrue(new InfoStack(stack, false).equalsItem(GEAR, 5));
        // A meta of -1 is also written as "*".
        String block = new InfoBlock("<t2:ore:-1>", false).write();
        assertEquals("<t2:ore:*>", block);
        InfoBlock back = new InfoBlock(block, false);
        assertTrue(back.equalsBlock(ORE, 5) && back.equalsItem(ORE_ITEM, 5));
    }

    @Test
    public void fixedMetaReadClearsAnyMeta() {
        ConfigItemStack one = new ConfigItemStack(new InfoStack(new ItemStack(GEAR), true));
        // Reading a fixed meta clears the any-meta flag, so only meta 3 matches afterwards.
        one.deserialize(new IntermediaryPrimitiveString("<t2:gear:3>"));
        assertTrue(one.equals(GEAR, 3));
        assertFalse(one.equals(GEAR, 5));
    }
}
