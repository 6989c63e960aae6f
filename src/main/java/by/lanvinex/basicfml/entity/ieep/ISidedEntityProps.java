package by.lanvinex.basicfml.entity.ieep;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.IExtendedEntityProperties;

/**
 * Splits legacy save and load into client and server halves. The defaults are no-ops, so an
 * implementor overrides only the halves it needs.
 */
public interface ISidedEntityProps extends IExtendedEntityProperties {

    @Deprecated
    default void saveNBTData(final NBTTagCompound nbt) {
        // Picks the half by FMLCommonHandler's getEffectiveSide, so the integrated server of a
        // client process saves its server half. Any side other than CLIENT goes to the server half.
        if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT) {
            this.saveClientData(nbt);
        } else {
            this.saveServerData(nbt);
        }
    }

    @Deprecated
    default void loadNBTData(final NBTTagCompound nbt) {
        if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT) {
            this.loadClientData(nbt);
        } else {
            this.loadServerData(nbt);
        }
    }

    default void saveClientData(final NBTTagCompound nbt) {

    }

    default void saveServerData(final NBTTagCompound nbt) {

    }

    default void loadClientData(final NBTTagCompound nbt) {

    }

    default void loadServerData(final NBTTagCompound nbt) {

    }
}
