/*
 * Registers two items and a block, then on pre-initialization reads a YAML part "announcement"
 * holding a delay and an item list, and a JSON part "welcome" holding a greeting, into fields of
 * this object. On server start it prints the greeting and schedules a server tick task that prints
 * the item list once, after the delay. onPreInitialization must run before onServerStarting,
 * because items stays null until then and both the config part and the task read it through
 * itemNames.
 */
package example;

import by.lanvinex.basicfml.BasicFML;
import by.lanvinex.basicfml.configuration.PartedGsonConfiguration;
import by.lanvinex.basicfml.configv2.BasicPartedConfigPart;
import by.lanvinex.basicfml.configv2.ConfigWrappedParted;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import by.lanvinex.basicfml.configv2.objects.ConfigItemStackList;
import by.lanvinex.basicfml.configv2.objects.ConfigTime;
import by.lanvinex.basicfml.configv2.objects.InfoStack;

import com.google.gson.JsonObject;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

/**
 * A small mod that uses BasicFML: a few items and a block, a YAML config registered as "example",
 * a legacy JSON config registered as "legacy", and a tick task that announces the configured items
 * once, after the configured delay.
 */
@Mod(modid = ExampleMod.MODID, name = "Example Mod", version = "1.0")
public class ExampleMod {

    public static final String MODID = "examplemod";

    /**
     * Parent directory of example.yml and legacy.json; the host passes it in.
     */
    private final File configDirectory;
    /**
     * Default that serializePart writes; deserializePart overwrites it from example.yml.
     */
    private final ConfigTime delay = new ConfigTime("3s");
    private ConfigItemStackList items;
    /**
     * Default that serializePart writes to legacy.json.
     */
    private String greeting = "Hello from the legacy config";

    public ExampleMod(File configDirectory) {
        this.configDirectory = configDirectory;
    }

    @Mod.EventHandler
    public void onPreInitialization(FMLPreInitializationEvent event) {
        GameRegistry.registerItem(new Item(), "gear", MODID);
        GameRegistry.registerItem(new Item().setHasSubtypes(true), "plate", MODID);
        GameRegistry.registerBlock(new Block(new Material()) { }, "machine", MODID);

        // Defaults naming the three objects registered just above under MODID; serializePart
        // writes them and deserializePart replaces them.
        items = new ConfigItemStackList(new InfoStack("<examplemod:gear>", false),
                new InfoStack("<examplemod:plate:2> * 4", false), new InfoStack("<examplemod:machine>", false));

        ConfigWrappedParted config = new ConfigWrappedParted(new File(configDirectory, "example.yml"));
        config.registerPart(new BasicPartedConfigPart<IntermediaryCompound>() {
            @Override
            public String getPartName() {
                return "announcement";
            }

            @Override
            public IntermediaryCompound serializePart() {
                IntermediaryCompound compound = new IntermediaryCompound();
                // The keys "delay" and "items" must match those read in deserializePart, or saved
                // values would not come back on the next read.
                delay.serialize(compound, "delay");
                items.serialize(compound, "items");
                return compound;
            }

            @Override
            public boolean deserializePart(IntermediaryCompound compound) {
                delay.deserialize(compound, "delay");
                items.deserialize(compound, "items");
                // Reports success whatever was read; nothing here checks the values.
                return true;
            }

            @Override
            public void onPartDeserialized() {
                System.out.println("[examplemod] Read example.yml: delay " + delay.getMilliseconds() + " ms, items "
                        + itemNames());
            }
        });
        config.load();
        // Registering under "example" lets the basicfml reload and rewrite commands find this
        // config by that name.
        config.register("example");

        PartedGsonConfiguration legacy = new PartedGsonConfiguration(new File(configDirectory, "legacy.json"));
        legacy.registerPart(new PartedGsonConfiguration.GsonConfigurationPart() {
            @Override
            public String getPartName() {
                return "welcome";
            }

            @Override
            public JsonObject serializePart() {
                JsonObject object = new JsonObject();
                object.addProperty("greeting", greeting);
                return object;
            }

            @Override
            public void deserializePart(JsonObject data) {
                // A null object or a missing key leaves the current greeting in place.
                if (data != null && data.has("greeting")) {
                    greeting = data.get("greeting").getAsString();
                }
            }
        });
        legacy.load();
        legacy.registerAsReloadable("legacy");
    }

    private String itemNames() {
        // Writes each InfoStack back to text and joins them with ", "; it throws if called before
        // onPreInitialization has set items.
        return items.getStacks().stream().map(InfoStack::write).collect(Collectors.joining(", "));
    }

    @Mod.EventHandler
    public void onServerStarting(FMLServerStartingEvent event) {
        System.out.println("[examplemod] " + greeting);
        // Runs at the END phase of server ticks once every delay.getTicks() ticks; as BasicFMLTest
        // shows, an interval of 3 over 7 ticks fires on ticks 3 and 6.
        BasicFML.runTickTask(TickEvent.Type.SERVER, TickEvent.Phase.END, scheduler -> {
            System.out.println("[examplemod] Configured items: " + itemNames());
            // Stopping from inside the task makes the announcement print only once.
            BasicFML.stopTask(scheduler);
        }, delay.getTicks());
    }
}
