/*
 * Writes an object's state to a Netty buffer and reads it back in matching order.
 */
package by.lanvinex.basicfml.util;

import io.netty.buffer.ByteBuf;

public interface IByteBufSerializable {
	
	void writeToByteBuf(ByteBuf byteBuf);
	void readFromByteBuf(ByteBuf byteBuf);
	
}
