/*
 * Tests a YAML file configuration whose parts read and write an intermediary compound tree. The
 * single part, named "main", writes a duration, an item list, a nested compound and a mixed array.
 * It counts deserializePart calls in `parts` and onPartDeserialized calls in `done`. GEAR is
 * registered as t2:gear in the static block, so stacks can be written and parsed by name. Tests
 * cover a save loaded through the reload command, creating a missing file from defaults, null and
 * malformed files, and a file whose "main" node is missing or not a compound.
 */
package by.lanvinex.basicfml.configv2;

import static org.junit.Assert.*;

import by.lanvinex.basicfml._mod.CommandReloadConfiguration;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryArray;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import by.lanvinex.basicfml.configv2.objects.ConfigItemStackList;
import by.lanvinex.basicfml.configv2.objects.ConfigTime;
import by.lanvinex.basicfml.configv2.objects.InfoStack;
import cpw.mods.fml.common.registry.GameRegistry;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigWrappedPartedTest {
    static final Item GEAR = new Item();

    static {
        GameRegistry.registerItem(GEAR, "gear", "t2");
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static class Part implements BasicPartedConfigPart<IntermediaryCompound> {
        /**
         * Defaults are zero time and an empty list, so a fresh part shows whether loading filled
         * them.
         */
        ConfigTime time = new ConfigTime(0L);
        ConfigItemStackList items = new ConfigItemStackList();
        int depth;
        String first;
        int parts;
        int done;

        public String getPartName() {
            return "main";
        }

        public IntermediaryCompound serializePart() {
            IntermediaryCompound c = new IntermediaryCompound();
            time.serialize(c, "time");
            items.serialize(c, "items");
            c.append("nested", new IntermediaryCompound().append("depth", depth));
            c.append("array", new IntermediaryArray().append(first).append(true));
            return c;
        }

        public boolean deserializePart(IntermediaryCompound c) {
            parts++;
            time.deserialize(c, "time");
            items.deserialize(c, "items");
            // Falls back to -1 when the nested compound has no depth.
            depth = c.getCompound("nested").getInteger("depth", -1);
            // Only the first array element is read back; the boolean written after it is never
            // read.
            first = c.getArray("array").getPrimitiveAt(0).getString();
            return true;
        }

        public void onPartDeserialized() {
            done++;
        }
    }

    static ConfigWrappedParted config(File file, Part part) {
        ConfigWrappedParted c = new ConfigWrappedParted(file);
        c.registerPart(part);
        return c;
    }

    @Test
    public void savedPartLoadsIntoFreshConfigByReloadCommand() {
        File f = new File(tmp.getRoot(), "t2yaml.yml");
        Part p = new Part();
        // Here "1h30m" is 3 600 000 + 1 800 000 = 5 400 000 ms, the value checked after the
        // reload.
        p.time = new ConfigTime("1h30m");
        p.items = new ConfigItemStackList(new InfoStack(new ItemStack(GEAR, 1, 3)));
        p.depth = 4;
        p.first = "x";
        assertTrue(config(f, p).save());
        Part fresh = new Part();
        // Registering under "t2yaml" makes this configuration reachable by the reload command.
        config(f, fresh).register("t2yaml");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MinecraftServer server = new MinecraftServer(new PrintStream(out, true));
        server.registerCommand(new CommandReloadConfiguration());
        server.executeCommand(server, "basicfml reload t2yaml");
        // Unlike the JSON configuration, the reload message here has no "Deprecated" prefix.
        assertTrue(out.toString().contains("Configuration 't2yaml' has been reloaded"));
        assertEquals(5400000L, fresh.time.getMilliseconds());
        assertTrue(fresh.items.contains(GEAR, 3));
        assertEquals(1, fresh.items.getStacks().size());
        assertEquals(4, fresh.depth);
        assertEquals("x", fresh.first);
    }

    @Test
    public void missingFileIsCreatedFromDefaults() {
        File f = new File(tmp.getRoot(), "new.yml");
        Part p = new Part();
        p.depth = 7;
        p.first = "d";
        assertTrue(config(f, p).load());
        assertTrue(f.exists());
        // Loading a missing file writes the defaults and returns true without calling
        // deserializePart.
        assertEquals(0, p.parts);
        Part fresh = new Part();
        assertTrue(config(f, fresh).load());
        // The fresh part reads back the depth of 7 that the first load wrote out.
        assertEquals(7, fresh.depth);
    }

    @Test
    public void nullOrBrokenFileGivesFalse() throws Exception {
        assertFalse(config(null, new Part()).load());
        assertFalse(config(null, new Part()).save());
        File f = tmp.newFile("broken.yml");
        Files.write(f.toPath(), "main: [unclosed".getBytes("UTF-8"));
        Part p = new Part();
        // The unclosed YAML list makes load return false before onPartDeserialized ever runs.
        assertFalse(config(f, p).load());
        assertEquals(0, p.done);
    }

    @Test
    public void partNodeMissingOrNotACompound() throws Exception {
        File f = tmp.newFile("odd.yml");
        Part p = new Part();
        ConfigWrappedParted c = config(f, p);
        // The part is already registered by config, so registering it again returns false.
        assertFalse(c.registerPart(p));
        Files.write(f.toPath(), "other: 1".getBytes("UTF-8"));
        // A file without a "main" node still loads, but neither part callback runs.
        assertTrue(c.load());
        assertEquals(0, p.done);
        Files.write(f.toPath(), "main: 1".getBytes("UTF-8"));
        // A "main" node that is a number skips deserializePart, yet onPartDeserialized still runs
        // once.
        assertTrue(c.load());
        assertEquals(0, p.parts);
        assertEquals(1, p.done);
    }
}
