/*
 * Tests entity properties split into a client half and a server half, stored under "Client" and
 * "Server" sub-tags. The side set through FMLCommonHandler decides which half save and load touch.
 * An effective side of server on a client process makes them use the server half. Mana is a child
 * that stores one integer "v", and Props exposes one Mana per side. The handler's side is shared
 * state, so restoreSide puts it back to server and clears the effective side after each test.
 */
package by.lanvinex.basicfml.entity.ieep;

import static org.junit.Assert.*;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.nbt.NBTTagCompound;
import org.junit.After;
import org.junit.Test;

public class SidedEntityPropsTest {

    static class Mana implements IChildEntityProps<Mana> {
        int v;

        public void writeToNBT(NBTTagCompound nbt) {
            nbt.func_74768_a("v", v);
        }

        public void readFromNBT(NBTTagCompound nbt) {
            v = nbt.func_74762_e("v");
        }

        public void cloneFrom(Mana o) {
        }
    }

    static class Props implements IObjectSidedEntityProps<Mana, Mana> {
        Mana client = new Mana(), server = new Mana();

        public Mana getClientProps() {
            return client;
        }

        public Mana getServerProps() {
            return server;
        }
    }

    static void side(Side s) {
        FMLCommonHandler.instance().setSide(s);
    }

    @After
    public void restoreSide() {
        side(Side.SERVER);
        FMLCommonHandler.instance().setEffectiveSide(null);
    }

    @Test
    public void propsSaveAndLoadTheHalfOfTheirSide() {
        NBTTagCompound all = new NBTTagCompound(), server = new NBTTagCompound(), client = new NBTTagCompound();
        Props src = new Props(), p = new Props(), q = new Props();
        src.client.v = 1;
        src.server.v = 2;
        // The side is server here, so only the "Server" sub-tag is written.
        src.saveNBTData(server);
        src.saveNBTData(all);
        // At this point `all` holds only "Server", and loading on the server side fills p's server
        // half alone.
        p.loadNBTData(all);
        side(Side.CLIENT);
        src.saveNBTData(client);
        // Saving on the client side adds "Client" to `all`, which now holds both halves.
        src.saveNBTData(all);
        q.loadNBTData(all);
        assertEquals(2, server.func_74775_l("Server").func_74762_e("v"));
        assertFalse(server.func_74764_b("Client"));
        assertEquals(1, client.func_74775_l("Client").func_74762_e("v"));
        assertFalse(client.func_74764_b("Server"));
        assertEquals(2, p.server.v);
        assertEquals(0, p.client.v);
        assertEquals(1, q.client.v);
        // Although `all` holds both halves, loading on the client side reads only the client half,
        // so q's server half stays 0.
        assertEquals(0, q.server.v);
    }

    @Test
    public void integratedServerOfAClientProcessUsesTheServerHalf() {
        Props src = new Props(), back = new Props();
        src.server.v = 2;
        NBTTagCompound nbt = new NBTTagCompound();
        side(Side.CLIENT);
        // Client process with a server effective side, as for an integrated server.
        FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
        src.saveNBTData(nbt);
        back.loadNBTData(nbt);
        assertEquals(2, nbt.func_74775_l("Server").func_74762_e("v"));
        assertEquals(2, back.server.v);
    }

    @Test
    public void nullChildrenAreSkipped() {
        Props p = new Props();
        // With both children null, save and load on every side do nothing, so the tag stays empty.
        p.client = p.server = null;
        NBTTagCompound tag = new NBTTagCompound();
        for (Side s : Side.values()) {
            side(s);
            p.saveNBTData(tag);
            p.loadNBTData(tag);
        }
        assertEquals(new NBTTagCompound(), tag);
    }

    @Test
    public void childSaveReplacesItsKey() {
        NBTTagCompound nbt = new NBTTagCompound(), old = new NBTTagCompound();
        old.func_74768_a("stale", 1);
        nbt.func_74782_a("Mana", old);
        Mana m = new Mana(), back = new Mana();
        m.v = 7;
        // Saving replaces the whole compound under the key, so the stale entry is gone.
        m.saveNBTData(nbt, "Mana");
        assertFalse(nbt.func_74775_l("Mana").func_74764_b("stale"));
        back.loadNBTData(nbt, "Mana");
        assertEquals(7, back.v);
    }
}
