/*
 * Fills the four sided save and load hooks of ISidedEntityProps by delegating to a client child
 * and a server child, stored under the keys "Client" and "Server" of the given tag. Either getter
 * may return null, and that half is then skipped on both save and load.
 */
package by.lanvinex.basicfml.entity.ieep;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;

public interface IObjectSidedEntityProps<C extends IChildEntityProps, S extends IChildEntityProps> extends ISidedEntityProps {

    @Nullable
    C getClientProps();

    @Nullable
    S getServerProps();

    @Override
    default void saveClientData(final NBTTagCompound nbt) {
        // The getter is called on each save, so whichever child it returns at that moment is the
        // one written.
        final C clientProps = this.getClientProps();

        if (clientProps != null) {
            clientProps.saveNBTData( nbt, "Client" );
        }
    }

    @Override
    default void saveServerData(final NBTTagCompound nbt) {
        final S serverProps = this.getServerProps();

        if (serverProps != null) {
            serverProps.saveNBTData( nbt, "Server" );
        }
    }

    @Override
    default void loadClientData(final NBTTagCompound nbt) {
        final C clientProps = this.getClientProps();

        if (clientProps != null) {
            clientProps.loadNBTData( nbt, "Client" );
        }
    }

    @Override
    default void loadServerData(final NBTTagCompound nbt) {
        final S serverProps = this.getServerProps();

        if (serverProps != null) {
            serverProps.loadNBTData( nbt, "Server" );
        }
    }
}
