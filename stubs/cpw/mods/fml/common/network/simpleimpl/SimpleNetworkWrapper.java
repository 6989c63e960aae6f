// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;

public class SimpleNetworkWrapper {

    private final String channelName;
    private final Map<Side, Map<Class<?>, IMessageHandler<?, ?>>> handlers = new EnumMap<>(Side.class);
    private EntityPlayerMP connectedPlayer;

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
        for (Side side : Side.values()) {
            handlers.put(side, new HashMap<Class<?>, IMessageHandler<?, ?>>());
        }
    }

    /**
     * The id is ignored and handlers are keyed by message class, unlike Forge, which sends the id
     * as a discriminator.
     */
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int id, Side side) {
        try {
            handlers.get(side).put(message, handler.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Cannot create handler " + handler.getName(), e);
        }
    }

    public void connect(EntityPlayerMP player) {
        this.connectedPlayer = player;
    }

    /**
     * Ignores the player and handles the message in-process at once, unlike Forge, which sends it
     * to that client.
     */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, Side.CLIENT, new MessageContext(null, Side.CLIENT));
    }

    public void sendToServer(IMessage message) {
        deliver(message, Side.SERVER, new MessageContext(new NetHandlerPlayServer(connectedPlayer), Side.SERVER));
    }

    @SuppressWarnings("unchecked")
    private void deliver(IMessage message, Side side, MessageContext ctx) {
        IMessageHandler<IMessage, ?> handler = (IMessageHandler<IMessage, ?>) handlers.get(side).get(message.getClass());
        if (handler == null) {
            return;
        }
        ByteBuf buf = Unpooled.buffer();
        try {
            message.toBytes(buf);
            IMessage received = message.getClass().newInstance();
            received.fromBytes(buf);
            handler.onMessage(received, ctx);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Cannot create message " + message.getClass().getName() + " on " + channelName, e);
        } finally {
            buf.release();
        }
    }
}
