/*
 * Late-initialized tile entity that sends its whole state to clients. A fresh NBT tag is filled by
 * the inherited writer and sent with the position in an update packet; on arrival the tag goes
 * back through the inherited reader.
 */
package by.lanvinex.basicfml.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;

public abstract class LateInitTileEntitySynchronizable extends LateInitTileEntity  {
	
    /**
     * Marks tile entity to sync with client
     */
    public void markToSync() {
        // Needs field_145850_b set; called before that, it throws a NullPointerException.
        field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
    }
	
    @Override
    public Packet func_145844_m() {
        NBTTagCompound tag = new NBTTagCompound();
        func_145841_b(tag);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, field_145847_g, tag);
    }
    
    @Override
    public void onDataPacket(NetworkManager networkManager, S35PacketUpdateTileEntity packet) {
        // Reading the full tag means client and server share one format and no separate sync code
        // is needed.
        func_145839_a(packet.func_148857_g());
    }

}
