// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package cpw.mods.fml.common.gameevent;

public class TickEvent {

    public enum Type {
        WORLD, PLAYER, CLIENT, SERVER, RENDER
    }

    public enum Phase {
        START, END
    }

    public final Type type;
    public final Phase phase;

    public TickEvent(Type type, Phase phase) {
        this.type = type;
        this.phase = phase;
    }

    public static class ServerTickEvent extends TickEvent {

        public ServerTickEvent(Phase phase) {
            super(Type.SERVER, phase);
        }
    }
}
