package by.lanvinex.basicfml;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.gameevent.TickEvent.Phase;
import cpw.mods.fml.common.gameevent.TickEvent.Type;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

import org.apache.commons.lang3.math.NumberUtils;
import org.yaml.snakeyaml.Yaml;

/**
 * BasicFML API Class
 *
 */
public class BasicFML {

    // Time format matching pattern
    // Supports milli-second tag (ms or milli...), tick tag (t), second tag (s or sec), minute tag (m or min),
    //      hour tag (h), day tag (d), week tag (w); no tag means milli-seconds
    private static final Pattern TIME_FORMAT_REGEX = Pattern.compile(
            "([0-9]+)(ms|milli(?:s(?:econds?)?)?|t(?:icks?)?|s(?:ec(?:onds?)?)?|m(?:in(?:utes?)?)?" +
                    "|h(?:ours?)?|d(?:ays?)?|w(?:eeks?)?|)", Pattern.CASE_INSENSITIVE);


    public static final Logger LOGGER = Logger.getLogger("BasicFML");

    /**
     * Shared Gson: output is indented, characters such as < and > stay literal, and null fields
     * are written out.
     */
    public static final Gson GSON_INSTANCE = new GsonBuilder().setPrettyPrinting()
            .disableHtmlEscaping().serializeNulls().create();

    public static final Yaml YAML_INSTANCE = new Yaml();


    private static BasicFML INSTANCE; // instance holder


    /**
     * Return initialized instance of BasicFML API
     *
     * @return BasicFML instance
     */
    public static BasicFML instance() {
        // The constructor stores itself in INSTANCE, so only the first call builds an object, and
        // that call also registers the tick handler on the FML bus.
        return INSTANCE != null ? INSTANCE : new BasicFML();
    }


    /**
     * Add new task into sendReceiveTickEvent loop
     *
     * @param type TickType (null IS NOT ALLOWED)
     * @param phase TickPhase (if TickPhase is null, END phase will be used)
     * @param task Certain action which will be proceessed
     * @param ticks Tick rate (how often should task be proceed)
     *
     * @return New running FMLScheduler instance
     *
     * @see Type
     * @see Phase
     * @see FMLScheduler
     */
    public static FMLScheduler runTickTask(Type type, Phase phase, Consumer<FMLScheduler> task,
                                           long ticks) {
        // Type is required because schedulers are filed and looked up by their tick type. A null
        // phase falls back to END.
        Objects.requireNonNull(type, "TickEvent.Type can't be null");
        Objects.requireNonNull(task, "Can't create scheduler with null task consumer");
        // register new FMLScheduler
        FMLScheduler scheduler = new FMLScheduler(type, (phase != null ? phase : Phase.END), task,
                ticks);
        // The constructor fills a list for every Type, so this get never returns null. Calling
        // instance() here also lets tasks be scheduled before pre-init.
        instance().activeSchedulers.get(type).add(scheduler);
        return scheduler;
    }


    /**
     * Add new task into sendReceiveTickEvent loop using END Phase by default
     *
     * @param type TickType (null IS NOT ALLOWED)
     * @param task Certain action which will be proceeded
     * @param ticks Tick rate (how often should task be run)
     *
     * @return New running FMLScheduler instance
     *
     * @see Type
     * @see Phase
     * @see FMLScheduler
     */
    public static FMLScheduler runTickTask(Type type, Consumer<FMLScheduler> task, long ticks) {
        return runTickTask(type, Phase.END, task, ticks);
    }


    /**
     * Try to stop certain FMLScheduler
     *
     * @param scheduler FMLScheduler which will be stopped
     *
     * @return True, if FMLScheduler has been removed, false if scheduler doesn't exist
     *
     * @see FMLScheduler
     */
    public static boolean stopTask(FMLScheduler scheduler) {
        // Removal matches this same scheduler object. A null scheduler, or one already removed,
        // gives false.
        return scheduler != null && instance().activeSchedulers.get(scheduler.tickType)
                .remove(scheduler);
    }


    /**
     * Run delayed task in a new daemon thread.<br>
     * '<strong>WARNING</strong>' - Don't forgot that amount of runners is restricted by system.
     *
     * @param runnable - Runnable which will be processed
     * @param delay - Time until certain runnable should be run
     *
     */
    public static void runAsyncTask(Runnable runnable, long delay) {
        // run in new thread(runnable + delay)
        new ThreadTask(runnable, delay).start();
    }


    /**
     * Add object into FMLEventBus and MinecraftForge EventBus
     *
     * @param object which must have EventHandler methods
     */
    public static void registerEventAndGameHandler(Object object) {
        // Registers on both buses, so the object receives Forge events and FML game events such as
        // ticks.
        MinecraftForge.EVENT_BUS.register(object);
        FMLCommonHandler.instance().bus().register(object);
    }


    public static void unregisterEventAndGameHandler(Object object) {
        MinecraftForge.EVENT_BUS.unregister(object);
        FMLCommonHandler.instance().bus().unregister(object);
    }


    /**
     * Try to resolve String into ItemStack instance.<br>
     *<br>
     *  Formats of item string:
     *      '<modid:itemid...>[ * stackSize]'<br>
     *      'modid:itemid(:meta)(:stackSize)'<br>
     *
     * @param itemString String which will be checked
     *
     * @return ItemStack if String is valid (stack == null) otherwise
     *
     * @see ItemStack
     * @see Item
     */
    public static ItemStack resolveItemStack(String itemString) {
        // Any exception, including a null itemString or a string with only one part, prints a
        // stack trace and returns null.
        try {
            if (itemString.contains("<") && itemString.contains(">")) {
                // Try to resolve ItemString via modern MineTweaker format
                String input = itemString.replaceAll("\\s+", ""); // clear from space chars

                int start = input.indexOf('<');
                int end = input.indexOf('>');

                // Resolve to ItemStack or null
                String[] objects;
                // Only the first '<' and first '>' count. They need at least one character between
                // them and at least two colon-separated parts.
                if ((end - start > 1) && (objects = input.substring(start + 1, end).split(":")) != null
                        && objects.length > 1) {
                    int stackSize = 1;

                    if (input.length() > end) {
                        String sizeStr = input.substring(end + 1);

                        // The text after '>' must start with '*'. A count that cannot be parsed
                        // gives a stack size of 1.
                        if (sizeStr.startsWith("*")) { // parse stack size num
                            stackSize = NumberUtils.toInt(sizeStr.substring(1), 1);
                        }
                    }

                    ItemStack stack = GameRegistry.findItemStack(objects[0], objects[1], stackSize);

                    // In this format meta is set only when a third part exists. A meta that cannot
                    // be parsed becomes 0.
                    if (objects.length > 2) { // parse meta num if string contains
                        stack.func_77964_b(NumberUtils.toInt(objects[2], 0));
                    }

                    return stack;
                }
                return null;
            } else if (itemString.contains(":")) {
                // 'modid:itemid(:meta)(:stackSize)' format
                String[] objects = itemString.replaceAll("\\s+", "").split(":");
                // For example, "mod:item:2:8" gives meta 2 and stack size 8. A missing or
                // unparsable size gives 1, and a missing or unparsable meta gives 0.
                int stackSize = objects.length > 3 ? NumberUtils.toInt(objects[3], 1) : 1;
                int meta = objects.length > 2 ? NumberUtils.toInt(objects[2], 0) : 0;

                ItemStack stack = GameRegistry.findItemStack(objects[0], objects[1], stackSize);
                // Unlike the angle format, meta is always set here, with 0 as the default.
                stack.func_77964_b(meta);
                return stack;
            }
            // looks like this is not ItemStack holder String
            return null;
        } catch (Exception e) {
            // trying to catch every exception
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Generate modern MineTweaker item format via ItemStack instance
     *
     * @param stack ItemStack instance
     *
     * @return MineTweaker String format
     *
     * @see ItemStack
     * @see Item
     */
    public static String convertItemStackToMineTweakerName(ItemStack stack) {
        if (stack != null) {
            StringBuilder builder = new StringBuilder("<");
            builder.append(Item.field_150901_e.func_148750_c(stack.func_77973_b()));

            // Meta 0 and stack size 1 are left out. A stack with meta 3 and size 16 gives
            // "<name:3> * 16", while meta 0 and size 1 gives just "<name>".
            if (stack.func_77960_j() != 0) { // if item has non-zero meta, add it postfix
                builder.append(":").append(stack.func_77960_j());
            }
            builder.append(">");
            if (stack.field_77994_a > 1) {
                builder.append(" * ").append(stack.field_77994_a);
            }
            return builder.toString();
        }
        // A null stack gives the literal "<null>" rather than null.
        return "<null>";
    }


    /**
     * Parse String and try to resolve time from Regex Pattern
     *
     * Note:<br>
     *  Supports units are: ms(milli/millis/millisecond/milliseconds) , t(ticks/tick),
     *                      s(sec/second/seconds), m(min/minute/minutes),
     *                      h(hour/hours), d(day/days), w(week/weeks)<br>
     *  If no unit specified, time will be described as milli-seconds<br>
     *
     * @param text - String which will be parsed
     *
     * @return Long value of time in milli-seconds
     */
    public static long parseTime(String text, long defaultValue) {
        if (text != null) {
            // Non-null text with no number in it returns 0, not defaultValue. defaultValue is
            // returned only for null text.
            long time = 0;
            Matcher matcher = TIME_FORMAT_REGEX.matcher(text.toLowerCase());

            // Every number-unit pair found is added up. For example, "1h30m" gives 3600000 +
            // 1800000 = 5400000, and "2s500" gives 2000 + 500 = 2500.
            while (matcher.find()) {
                // group(1) holds only digits, so defaultValue is used here only when the number is
                // too large to fit in a long.
                long timeUnit = NumberUtils.toLong(matcher.group(1), defaultValue);

                // "ms", every "milli..." form and an empty unit reach the default case. Because
                // "ms" comes before "m" in the pattern, "5ms" is read as milliseconds, not
                // minutes.
                switch (matcher.group(2).toLowerCase()) {
                    // Time units
                    case "t": case "tick": case "ticks":
                        // One tick is taken as 50 ms, which is 20 ticks per second.
                        time += timeUnit * 50L;
                        break;
                    case "s": case "sec": case "second": case "seconds":
                        time += timeUnit * 1000L;
                        break;
                    case "m": case "min": case "minute": case "minutes":
                        time += timeUnit * 1000L * 60;
                        break;
                    case "h": case "hour": case "hours":
                        time += timeUnit * 1000L * 60 * 60;
                        break;
                    case "d": case "day": case "days":
                        time += timeUnit * 1000L * 60 * 60 * 24;
                        break;
                    case "w": case "week": case "weeks":
                        time += timeUnit * 1000L * 60 * 60 * 24 * 7;
                        break;
                    default: // equal to milli-seconds
                        time += timeUnit;
                }
            }

            return time;
        }
        return defaultValue;
    }


    /**
     * Convert String time into Tick format
     *
     * @param text String which holds time info
     * @param defaultValue time in tick which will be returned if String parse fails
     *
     * @return Tick rate value
     *
     * @see #parseTime(String, long)
     */
    public static long parseTicks(String text, long defaultValue) {
        // Both sides of the conversion use 50 ms per tick, and the division drops any remainder.
        // For example, "3s" gives 3000 / 50 = 60 ticks, and "70ms" gives 1 tick.
        return parseTime(text, defaultValue * 50L) / 50L;
    }


    /** Map with active FMLScheduler instances */
    private Map<Type, List<FMLScheduler>> activeSchedulers = new HashMap<>();


    /**
     * Constructor is private, instances are obtained via {@link #instance()}.
     * Stores itself as the instance and registers into FMLEventBus
     */
    private BasicFML() {
        // INSTANCE is set before anything else, so a later instance() call returns this object
        // instead of building another.
        INSTANCE = this;

        FMLCommonHandler.instance().bus().register(this);

        // prepare active schedulers storage
        Stream.of(Type.values()).forEach(type ->
                this.activeSchedulers.put(type, new ArrayList<>()));
    }


    /**
     * Process Tick Events to proceed registered tick tasks
     *
     * @param event FMLTickEvent instance
     *
     * @see TickEvent
     */
    @SubscribeEvent
    public void onTick(TickEvent event) {
        List<FMLScheduler> schedulers = this.activeSchedulers.get(event.type);

        // An index loop re-reads size() on each pass, so schedulers added during a task are
        // reached in the same tick. When a scheduler up to this index is removed during its task,
        // the later entries shift down by one, so the index steps back to visit the next one.
        for (int i = 0; i < schedulers.size(); i++) {
            FMLScheduler scheduler = schedulers.get(i);

            // Tick events fire for both START and END, so each scheduler runs only in its own
            // phase.
            if (scheduler.tickPhase == event.phase) {
                scheduler.onTickEvent(event);
                if (i < schedulers.size() && schedulers.get(i) != scheduler) i--;
            }
        }
    }
}
