/*
 * Tests a JSON configuration split into named parts, each of which writes itself to a JsonObject
 * and reads one back. Part counts its deserializePart calls and keeps the data it was given, so a
 * skipped call can be told apart from a call with null. `config` builds a configuration on a file
 * and registers the parts in the order given. Tests cover saving and then reloading through the
 * server's reload command, writing a missing file from defaults, a part absent from the file, and
 * null or unreadable files.
 */
package by.lanvinex.basicfml.configuration;

import static org.junit.Assert.*;

import by.lanvinex.basicfml._mod.CommandReloadConfiguration;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import net.minecraft.server.MinecraftServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PartedGsonConfigurationTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static class Part implements PartedGsonConfiguration.GsonConfigurationPart {
        final String name;
        int value;
        /**
         * Counts deserializePart calls, so tests can check whether a part was called at all.
         */
        int calls;
        /**
         * Keeps the last data passed in, which is null when the file had no entry for this part.
         */
        JsonObject got;

        Part(String name, int value) {
            this.name = name;
            this.value = value;
        }

        public String getPartName() {
            return name;
        }

        public JsonObject serializePart() {
            JsonObject o = new JsonObject();
            o.addProperty("v", value);
            return o;
        }

        public void deserializePart(JsonObject data) {
            calls++;
            got = data;
            // Null data leaves the current value as it was, so a part missing from the file keeps
            // its default.
            if (data != null) {
                value = data.get("v").getAsInt();
            }
        }
    }

    static PartedGsonConfiguration config(File file, Part... parts) {
        PartedGsonConfiguration c = new PartedGsonConfiguration(file);
        for (Part p : parts) {
            c.registerPart(p);
        }
        return c;
    }

    @Test
    public void savedConfigLoadsIntoFreshOneByReloadCommand() {
        File f = new File(tmp.getRoot(), "t2legacy.json");
        assertTrue(config(f, new Part("a", 9)).save());
        Part fresh = new Part("a", 0);
        // Registering under "t2legacy" lets the reload command find this configuration by that
        // name.
        config(f, fresh).registerAsReloadable("t2legacy");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MinecraftServer server = new MinecraftServer(new PrintStream(out, true));
        server.registerCommand(new CommandReloadConfiguration());
        assertTrue(server.executeCommand(server, "basicfml reload t2legacy"));
        // The fresh part started at 0 and now holds the 9 saved by the first configuration.
        assertEquals(9, fresh.value);
        // This configuration type reports its reload with the "Deprecated Configuration" wording.
        assertTrue(out.toString().contains("Deprecated Configuration 't2legacy' has been reloaded"));
    }

    @Test
    public void missingFileIsWrittenFromDefaults() {
        File f = new File(tmp.getRoot(), "new.json");
        Part a = new Part("a", 5);
        assertTrue(config(f, a).load());
        assertTrue(f.exists());
        // Loading a missing file writes the defaults out and returns true without calling
        // deserializePart.
        assertEquals(0, a.calls);
        Part b = new Part("a", 0);
        assertTrue(config(f, b).load());
        // A second configuration reads back the 5 that the first one wrote.
        assertEquals(5, b.value);
    }

    @Test
    public void partWithMissingKeyGetsNull() throws Exception {
        File f = tmp.newFile("parts.json");
        Files.write(f.toPath(), "{\"a\": {\"v\": 1}}".getBytes("UTF-8"));
        Part a = new Part("a", 0);
        Part b = new Part("b", 3);
        assertTrue(config(f, a, b).load());
        assertEquals(1, a.value);
        // Part "b" has no key in the file, yet it is still called once with null and keeps its
        // value of 3.
        assertEquals(1, b.calls);
        assertNull(b.got);
        assertEquals(3, b.value);
    }

    @Test
    public void nullOrBrokenFileGivesFalse() throws Exception {
        // Without a file, both load and save return false.
        assertFalse(config(null, new Part("a", 1)).load());
        assertFalse(config(null, new Part("a", 1)).save());
        File f = tmp.newFile("broken.json");
        Files.write(f.toPath(), "{\"a\": ".getBytes("UTF-8"));
        Part a = new Part("a", 4);
        // Truncated JSON makes load fail before any part is called.
        assertFalse(config(f, a).load());
        assertEquals(0, a.calls);
    }
}
