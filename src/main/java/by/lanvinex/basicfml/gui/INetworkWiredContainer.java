package by.lanvinex.basicfml.gui;

import by.lanvinex.basicfml.network.NetworkWiredScreenMessage;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import io.netty.buffer.ByteBuf;

import java.util.function.Consumer;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Server-side half of a wired GUI. integerID tells the receiver which action the message carries.
 */
public interface INetworkWiredContainer {

    EntityPlayerMP getContainerViewer();

    SimpleNetworkWrapper getWiredNetworkWrapper();

    NetworkWiredScreenMessage createNetworkWiredGuiContainerMessage();

    default void onWiredMessage(int integerID) { }

    default void onWiredMessage(int integerID, final ByteBuf buffer) { }

    /**
     * Sends only to the player from getContainerViewer. These sends must run on the server side,
     * dedicated or integrated, and a null viewer is not checked here.
     */
    default void sendWiredMessage(int integerID) {
        final NetworkWiredScreenMessage message = this.createNetworkWiredGuiContainerMessage();
        message.actionID = integerID;
        this.getWiredNetworkWrapper().sendTo(message, this.getContainerViewer());
    }

    /**
     * The consumer is stored on the message unchanged. A null action is passed through as is.
     */
    default void sendWiredMessage(int integerID, final Consumer<ByteBuf> action) {
        final NetworkWiredScreenMessage message = this.createNetworkWiredGuiContainerMessage();
        message.actionID = integerID;
        message.action = action;
        this.getWiredNetworkWrapper().sendTo(message, this.getContainerViewer());
    }
}
