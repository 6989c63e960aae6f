// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package net.minecraft.server;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

public class MinecraftServer implements ICommandSender {

    private final PrintStream console;
    private final Map<String, ICommand> commands = new LinkedHashMap<>();

    public MinecraftServer(PrintStream console) {
        this.console = console;
    }

    @Override
    public void func_145747_a(IChatComponent component) {
        console.println(component.getUnformattedText());
    }

    public void registerCommand(ICommand command) {
        commands.put(command.func_71517_b(), command);
    }

    /**
     * Unlike Minecraft's command handler, this stub replies with plain untranslated text and lets
     * exceptions thrown by the command propagate instead of catching them.
     */
    public boolean executeCommand(ICommandSender sender, String line) {
        String text = line.trim();
        if (text.startsWith("/")) {
            text = text.substring(1);
        }
        String[] parts = text.trim().split("\\s+");
        ICommand command = findCommand(parts[0]);
        if (command == null) {
            sender.func_145747_a(new ChatComponentText("Unknown command"));
            return false;
        }
        if (!command.func_71519_b(sender)) {
            sender.func_145747_a(new ChatComponentText("You do not have permission to use this command"));
            return false;
        }
        command.func_71515_b(sender, Arrays.copyOfRange(parts, 1, parts.length));
        return true;
    }

    private ICommand findCommand(String name) {
        ICommand command = commands.get(name);
        if (command != null) {
            return command;
        }
        for (ICommand candidate : commands.values()) {
            List<?> aliases = candidate.func_71514_a();
            if (aliases != null && aliases.contains(name)) {
                return candidate;
            }
        }
        return null;
    }
}
