/*
 * Two-sided message carrying an action ID plus an optional payload. The sender sets action, which
 * writes its own data; the receiver instead gets the remaining buffer through hasByteBufData and
 * getByteBuf.
 */
package by.lanvinex.basicfml.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

import java.util.function.Consumer;

public class NetworkWiredScreenMessage implements IMessage {
	
	public int actionID;
	public Consumer<ByteBuf> action;
	protected boolean hasByteBufData = false;
	protected ByteBuf byteBuf = null;

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(actionID);
        // Wire format is the int ID, a boolean flag, then whatever action writes, so fromBytes
        // must read in the same order.
        if (action != null) {
        	buf.writeBoolean(true);
        	action.accept(buf);
        } else {
        	buf.writeBoolean(false);
        }
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		actionID = buf.readInt();
		if (buf.readBoolean()) {
			hasByteBufData = true;
			// retain raises the Netty reference count, so the buffer survives past decoding;
			// whoever handles the message must release it once.
			byteBuf = buf.retain();
		}
	}
	
	public boolean hasByteBufData() {
		return hasByteBufData;
	}
	
	public ByteBuf getByteBuf() {
		return byteBuf;
	}
	
}
