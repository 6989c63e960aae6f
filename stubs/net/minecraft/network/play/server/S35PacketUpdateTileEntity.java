// Stand-in of the host (Minecraft 1.7.10 / Forge) for building and testing BasicFML; not the game's code.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

public class S35PacketUpdateTileEntity extends Packet {

    private final int x;
    private final int y;
    private final int z;
    private final int meta;
    private final NBTTagCompound tag;

    public S35PacketUpdateTileEntity(int x, int y, int z, int meta, NBTTagCompound tag) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.meta = meta;
        this.tag = tag;
    }

    public NBTTagCompound func_148857_g() {
        return tag;
    }
}
