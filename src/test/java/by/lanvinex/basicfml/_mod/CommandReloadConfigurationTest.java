/*
 * Drives the basicfml command through a server that writes its console replies to a buffer. Two
 * config subclasses, one BasicGsonConfiguration and one ConfigWrappedParted, count their reads in
 * loads. With them the tests check list, reload and rewrite by name and with "*", failure when no
 * file is set, unknown names, a missing argument and a sender other than the console.
 */
package by.lanvinex.basicfml._mod;

import static org.junit.Assert.*;

import by.lanvinex.basicfml.configuration.BasicGsonConfiguration;
import by.lanvinex.basicfml.configv2.ConfigWrappedParted;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommandReloadConfigurationTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final MinecraftServer server = new MinecraftServer(new PrintStream(out, true));
    private final CommandReloadConfiguration command = new CommandReloadConfiguration();
    /**
     * loads[0] counts reads of the legacy config, loads[1] reads of the v2 config.
     */
    private final int[] loads = {0, 0};

    {
        // JUnit makes a new instance for each test, so every test gets a fresh server with the
        // command registered.
        server.registerCommand(command);
    }

    private String run(String line) {
        out.reset();
        server.executeCommand(server, line);
        // Keeps only the reply to this line, trimmed and with carriage returns dropped, so
        // comparisons work with either line separator.
        return out.toString().trim().replace("\r", "");
    }

    private BasicGsonConfiguration legacy(File file) {
        return new BasicGsonConfiguration(file) {
            protected void serialize(JsonObject root) {
                // Gives rewrite something to write, so the file appears.
                root.addProperty("v", 1);
            }

            protected void deserialize(JsonObject root) {
                loads[0]++;
            }
        };
    }

    private ConfigWrappedParted v2(File file) {
        return new ConfigWrappedParted(file) {
            public void deserialize(IntermediaryCompound data) {
                loads[1]++;
            }
        };
    }

    @Test
    public void consoleListsReloadsAndRewritesConfigs() {
        File legacyFile = new File(tmp.getRoot(), "l.json");
        File v2File = new File(tmp.getRoot(), "v.yml");
        // Registration makes these names usable as arguments to reload and rewrite, and they
        // appear in the list.
        legacy(legacyFile).registerAsReloadable("t1-legacy");
        v2(v2File).register("t1-v2");
        assertEquals("BasicFML Commands: /basicfml <reload/rewrite/list> [args]", run("basicfml"));
        String list = run("basicfml list");
        assertTrue(list, list.startsWith("BasicFML Configurations: ") && list.contains("t1-legacy")
                && list.contains("t1-v2"));

        assertEquals("BasicFML: Deprecated Configuration 't1-legacy' has been rewitten", run("basicfml rewrite t1-legacy"));
        assertEquals("BasicFML: Configuration 't1-v2' has been rewitten", run("basicfml rewrite t1-v2"));
        // Rewriting by name creates files that did not exist before.
        assertTrue(legacyFile.exists() && v2File.exists());
        assertEquals("BasicFML: Deprecated Configuration 't1-legacy' has been reloaded", run("basicfml reload t1-legacy"));
        assertEquals("BasicFML: Configuration 't1-v2' has been reloaded", run("basicfml reload t1-v2"));
        // Each reload by name called deserialize once.
        assertArrayEquals(new int[] {1, 1}, loads);

        assertTrue(legacyFile.delete() && v2File.delete());
        String all = run("basicfml rewrite *");
        // Names of configs that succeed do not appear; a closing line ends the reply.
        assertTrue(all, all.endsWith("BasicFML: All configurations has been rewitten") && !all.contains("t1-legacy") && !all.contains("t1-v2"));
        assertTrue(legacyFile.exists() && v2File.exists());
        all = run("basicfml reload *");
        assertTrue(all, all.endsWith("BasicFML: All configurations has been reloaded") && !all.contains("t1-legacy") && !all.contains("t1-v2"));
        // Reloading "*" read each config once more.
        assertArrayEquals(new int[] {2, 2}, loads);
    }

    @Test
    public void failingLoadAndSaveAreReportedAsUnable() {
        // no file: load and save both fail
        legacy(null).registerAsReloadable("t1-bad");
        v2(null).register("t1-bad2");
        // By name, the failure message leaves out the name; with "*" each failing name is given
        // and the closing line still follows.
        assertEquals("BasicFML: Deprecated Configuration is unable to be reloaded", run("basicfml reload t1-bad"));
        assertEquals("BasicFML: Configuration is unable to be reloaded", run("basicfml reload t1-bad2"));
        assertEquals("BasicFML: Deprecated Configuration is unable to be rewitten", run("basicfml rewrite t1-bad"));
        assertEquals("BasicFML: Configuration is unable to be rewitten", run("basicfml rewrite t1-bad2"));
        String all = run("basicfml reload *");
        assertTrue(all, all.contains("BasicFML: Deprecated Configuration 't1-bad' is unable to be reloaded")
                && all.contains("BasicFML: Configuration 't1-bad2' is unable to be reloaded")
                && all.endsWith("BasicFML: All configurations has been reloaded"));
        all = run("basicfml rewrite *");
        assertTrue(all, all.contains("BasicFML: Deprecated Configuration 't1-bad' is unable to be rewitten")
                && all.contains("BasicFML: Configuration 't1-bad2' is unable to be rewitten")
                && all.endsWith("BasicFML: All configurations has been rewitten"));
    }

    @Test
    public void unknownNameAndMissingArgumentAreAnswered() {
        // Both subcommands give the same answer.
        assertEquals("BasicFML: Unknown configuration name", run("basicfml reload t1-none"));
        assertEquals("BasicFML: Unknown configuration name", run("basicfml rewrite t1-none"));
        // Without a name, the reply shows the syntax.
        assertEquals("BasicFML Syntax: /basicfml reload <'configname' OR '*'>", run("basicfml reload"));
        assertEquals("BasicFML Syntax: /basicfml rewrite <'configname' OR '*'>", run("basicfml rewrite"));
    }

    @Test
    public void senderOtherThanConsoleIsIgnored() {
        List<String> got = new ArrayList<>();
        // A sender built from a lambda collects any message sent to it.
        ICommandSender player = c -> got.add(c.getUnformattedText());
        assertFalse(command.func_71519_b(player));
        command.func_71515_b(player, new String[0]);
        command.func_71515_b(player, new String[] {"list"});
        // The command refused this sender and sent it nothing, even for "list".
        assertTrue(got.isEmpty());
    }
}
