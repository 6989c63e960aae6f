package by.lanvinex.basicfml.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

/**
 * Routes each message to one side-specific method.
 */
public interface SidedMessageHandler<REQ extends IMessage, REPLY extends IMessage> extends IMessageHandler<REQ, REPLY> {

    default REPLY onMessage(REQ message, MessageContext ctx) {
        // The side is the one that received the message, so the integrated server of a client
        // process gets the server half.
        return ctx.side == Side.CLIENT ? onClientMessage(message, ctx) : onServerMessage(message, ctx);
    }

    /**
     * The defaults send no reply and drop the message on that side.
     */
    default REPLY onClientMessage(REQ message, MessageContext ctx) {
        return null;
    }

    default REPLY onServerMessage(REQ message, MessageContext ctx) {
        return null;
    }

}
