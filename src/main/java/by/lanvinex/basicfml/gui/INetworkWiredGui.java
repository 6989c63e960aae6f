/*
 * Lets a GUI send numbered actions to the server: each send builds a fresh message from
 * createNetworkWiredGuiContainerMessage, sets actionID and, in the second form, attaches a
 * Consumer<ByteBuf> as action, then hands it to sendToServer of getWiredNetworkWrapper. Both
 * onWiredMessage hooks do nothing by default.
 */
package by.lanvinex.basicfml.gui;

import by.lanvinex.basicfml.network.NetworkWiredScreenMessage;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import io.netty.buffer.ByteBuf;

import java.util.function.Consumer;

public interface INetworkWiredGui {

    SimpleNetworkWrapper getWiredNetworkWrapper();

    NetworkWiredScreenMessage createNetworkWiredGuiContainerMessage();

    default void onWiredMessage(int integerID) { }

    default void onWiredMessage(int integerID, final ByteBuf buf) { }

    default void sendWiredMessage(int integerID) {
        final NetworkWiredScreenMessage message = this.createNetworkWiredGuiContainerMessage();
        message.actionID = integerID;
        this.getWiredNetworkWrapper().sendToServer(message);
    }

    default void sendWiredMessage(int integerID, final Consumer<ByteBuf> action) {
        final NetworkWiredScreenMessage message = this.createNetworkWiredGuiContainerMessage();
        message.actionID = integerID;
        message.action = action;
        this.getWiredNetworkWrapper().sendToServer(message);
    }
}
