/*
 * Server command that reloads or saves configurations registered by name. Two static maps hold the
 * registered objects: one for BasicGsonConfiguration, one for BasicConfig. Other code fills them
 * through the two register methods. The command's reload, rewrite and list subcommands then read
 * both maps. Registrations are static, so they persist across server starts even though a new
 * command object is registered each time.
 */
package by.lanvinex.basicfml._mod;

import by.lanvinex.basicfml.configuration.BasicGsonConfiguration;
import by.lanvinex.basicfml.configv2.BasicConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

public class CommandReloadConfiguration implements ICommand {

    /**
     * BasicGsonConfiguration entries, reported in messages as deprecated; looked up before
     * configMap.
     */
    private static Map<String, BasicGsonConfiguration> configurationMap = new HashMap<>();
    private static Map<String, BasicConfig> configMap = new HashMap<>();


    /**
     * Returns false and leaves the existing entry in place when the name is already taken, so the
     * first registration wins. Uniqueness is only checked within configMap, so the same name may
     * also exist in configurationMap.
     */
    public static boolean registerConfig(String name, BasicConfig config) {
        if (!configMap.containsKey(name)) {
            configMap.put(name, config);
            return true;
        }
        return false;
    }


    /**
     * Same first-wins rule as registerConfig, applied to configurationMap only.
     */
    public static boolean registerConfiguration(String id, BasicGsonConfiguration configuration) {
        if (!configurationMap.containsKey(id)) {
            configurationMap.put(id, configuration);
            return true;
        }
        return false;
    }


    @Override
    public String func_71517_b() {
        return "basicfml";
    }


    @Override
    public String func_71518_a(ICommandSender sender) {
        return "reload mod configuration";
    }


    @Override
    public List func_71514_a() {
        return null;
    }


    /**
     * Does nothing for any sender that is not a MinecraftServer. With no arguments it prints the
     * usage line. The first argument is lowercased before matching, so "RELOAD" also works. An
     * unrecognised subcommand matches no case and sends no reply.
     */
    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (sender instanceof MinecraftServer) {
            if (args.length > 0) {
                switch (args[0].toLowerCase()) {
                    case "reload":
                        if (args.length > 1) {
                            reload(sender, args[1]);
                        } else {
                            sender.func_145747_a(new ChatComponentText("BasicFML Syntax: /basicfml reload <'configname' OR '*'>"));
                        }
                        break;
                    case "rewrite":
                        if (args.length > 1) {
                            rewrite(sender, args[1]);
                        } else {
                            sender.func_145747_a(new ChatComponentText("BasicFML Syntax: /basicfml rewrite <'configname' OR '*'>"));
                        }
                        break;
                    case "list":
                        StringBuilder builder = new StringBuilder();

                        // Each key is followed by ", " and the last two characters are trimmed
                        // afterwards; keys a and b build "a, b, " and print "a, b". Order follows
                        // HashMap iteration, not registration order.
                        configurationMap.entrySet().forEach(entry -> builder.append(entry.getKey()).append(", "));
                        configMap.entrySet().forEach(entry -> builder.append(entry.getKey()).append(", "));

                        // With both maps empty nothing was appended, so the length stays 0 and
                        // "NONE" is shown.
                        if (builder.length() > 0) {
                            builder.setLength(builder.length() - 2);
                        }

                        sender.func_145747_a(new ChatComponentText("BasicFML Configurations: " + (builder.length() > 0 ? builder.toString() : "NONE")));
                        break;
                }

            } else {
                sender.func_145747_a(new ChatComponentText("BasicFML Commands: /basicfml <reload/rewrite/list> [args]"));
            }
        }
    }


    /**
     * "*" calls load on every entry of both maps, reports each one that returns false, and then
     * sends the summary line in every case. Any other name goes to a single map lookup.
     */
    private void reload(ICommandSender sender, String name) {
        if (name.equals("*")) {
            configurationMap.entrySet().forEach(entry -> {
                if (!entry.getValue().load()) {
                    sender.func_145747_a(new ChatComponentText("BasicFML: Deprecated Configuration '" + entry.getKey() + "' is unable to be reloaded"));
                }
            });
            configMap.entrySet().forEach(entry -> {
                if (!entry.getValue().load()) {
                    sender.func_145747_a(new ChatComponentText("BasicFML: Configuration '" + entry.getKey() + "' is unable to be reloaded"));
                }
            });
            sender.func_145747_a(new ChatComponentText("BasicFML: All configurations has been reloaded"));
        } else if (configurationMap.containsKey(name)) {
            if (configurationMap.get(name).load()) {
                sender.func_145747_a(new ChatComponentText("BasicFML: Deprecated Configuration '" + name + "' has been reloaded"));
            } else {
                sender.func_145747_a(new ChatComponentText("BasicFML: Deprecated Configuration is unable to be reloaded"));
            }
        } else if (configMap.containsKey(name)) {
            if (configMap.get(name).load()) {
                sender.func_145747_a(new ChatComponentText("BasicFML: Configuration '" + name + "' has been reloaded"));
            } else {
                sender.func_145747_a(new ChatComponentText("BasicFML: Configuration is unable to be reloaded"));
            }
        } else {
            sender.func_145747_a(new ChatComponentText("BasicFML: Unknown configuration name"));
        }
    }


    /**
     * Mirrors reload but calls save on each target, with the same "*" handling and the same map
     * lookup order.
     */
    private void rewrite(ICommandSender sender, String name) {
        if (name.equals("*")) {
            configurationMap.entrySet().forEach(entry -> {
                if (!entry.getValue().save()) {
                    sender.func_145747_a(new ChatComponentText("BasicFML: Deprecated Configuration '" + entry.getKey() + "' is unable to be rewitten"));
                }
            });
            configMap.entrySet().forEach(entry -> {
                if (!entry.getValue().save()) {
                    sender.func_145747_a(new ChatComponentText("BasicFML: Configuration '" + entry.getKey() + "' is unable to be rewitten"));
                }
            });
            sender.func_145747_a(new ChatComponentText("BasicFML: All configurations has been rewitten"));
        } else if (configurationMap.containsKey(name)) {
            if (configurationMap.get(name).save()) {
                sender.func_145747_a(new ChatComponentText("BasicFML: Deprecated Configuration '" + name + "' has been rewitten"));
            } else {
                sender.func_145747_a(new ChatComponentText("BasicFML: Deprecated Configuration is unable to be rewitten"));
            }
        } else if (configMap.containsKey(name)) {
            if (configMap.get(name).save()) {
                sender.func_145747_a(new ChatComponentText("BasicFML: Configuration '" + name + "' has been rewitten"));
            } else {
                sender.func_145747_a(new ChatComponentText("BasicFML: Configuration is unable to be rewitten"));
            }
        } else {
            sender.func_145747_a(new ChatComponentText("BasicFML: Unknown configuration name"));
        }
    }


    @Override
    public boolean func_71519_b(ICommandSender sender) {
        // Only a MinecraftServer sender passes, the same instanceof test that func_71515_b applies
        // before acting.
        return sender instanceof MinecraftServer;
    }


    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        return null;
    }


    @Override
    public boolean func_82358_a(String[] args, int argIndex) {
        return false;
    }


    /**
     * Returning 0 makes this command compare equal to any other object.
     */
    @Override
    public int compareTo(Object o) {
        return 0;
    }
}
