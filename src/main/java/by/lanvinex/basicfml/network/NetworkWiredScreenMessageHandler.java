package by.lanvinex.basicfml.network;

import by.lanvinex.basicfml.gui.INetworkWiredContainer;
import by.lanvinex.basicfml.gui.INetworkWiredGui;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Hands each message to the open screen or container when it implements the wired interface, and
 * never replies.
 */
public class NetworkWiredScreenMessageHandler<MESSAGE extends NetworkWiredScreenMessage> implements SidedMessageHandler<MESSAGE, IMessage> {

	@Override
	@SideOnly(Side.CLIENT)
	public IMessage onClientMessage(MESSAGE message, MessageContext ctx) {
		// Nothing is delivered unless the current screen implements INetworkWiredGui.
		if (Minecraft.func_71410_x().field_71462_r instanceof INetworkWiredGui) {
        	INetworkWiredGui wiredGui = (INetworkWiredGui)Minecraft.func_71410_x().field_71462_r;
        	if (message.hasByteBufData()) {
        		ByteBuf byteBuf = message.getByteBuf();
        		// The buffer is released right after the call, even when it throws, so the screen
        		// must not keep it.
        		try {
        			wiredGui.onWiredMessage(message.actionID, byteBuf);
        		} finally {
        			byteBuf.release();
        		}
        	} else {
        		wiredGui.onWiredMessage(message.actionID);
        	}
		} else if (message.hasByteBufData()) {
			// A payload that nobody takes is released here.
			message.getByteBuf().release();
		}
		return null;
	}

	@Override
	public IMessage onServerMessage(MESSAGE message, MessageContext ctx) {
		EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
		// Delivered only when the player's field_71070_bA implements INetworkWiredContainer.
		if (player.field_71070_bA instanceof INetworkWiredContainer) {
        	INetworkWiredContainer wiredContainer = (INetworkWiredContainer)player.field_71070_bA;
        	if (message.hasByteBufData()) {
        		ByteBuf byteBuf = message.getByteBuf();
        		// Released after the call, even when it throws, so the container must finish reading
        		// before it returns.
        		try {
        			wiredContainer.onWiredMessage(message.actionID, byteBuf);
        		} finally {
        			byteBuf.release();
        		}
        	} else {
        		wiredContainer.onWiredMessage(message.actionID);
        	}
        } else if (message.hasByteBufData()) {
			message.getByteBuf().release();
		}
		return null;
	}

}
