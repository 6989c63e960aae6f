/*
 * Tests NetworkWiredScreenMessageHandler, which delivers wired messages between a container and
 * its screen. A container's message reaches the open screen and a screen's message reaches the
 * player's open container, whichever process side is set. Targets that are not wired get nothing,
 * and each payload buffer ends with no references left. The shared wrapper, the player, the log
 * and the last payload live in static fields. After each test the side is reset to SERVER and the
 * log is cleared.
 */
package by.lanvinex.basicfml.network;

import static org.junit.Assert.*;

import by.lanvinex.basicfml.gui.INetworkWiredContainer;
import by.lanvinex.basicfml.gui.INetworkWiredGui;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

import org.junit.After;
import org.junit.Test;

public class NetworkWiredScreenMessageHandlerTest {

    static final SimpleNetworkWrapper NET = new SimpleNetworkWrapper("t20");
    static final EntityPlayerMP PLAYER = new EntityPlayerMP(new World(false));
    static final List<String> LOG = new ArrayList<>();
    static final Minecraft MC = Minecraft.func_71410_x();
    /**
     * Holds the last payload a handler saw, so a test can check its reference count once delivery
     * is over.
     */
    static ByteBuf payload;

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void register(Side side) {
        // The same handler class and id 1 are registered on both sides, so messages travel in
        // either direction.
        NET.registerMessage((Class) NetworkWiredScreenMessageHandler.class, NetworkWiredScreenMessage.class, 1, side);
    }

    static {
        register(Side.CLIENT);
        register(Side.SERVER);
        NET.connect(PLAYER);
    }

    static void got(String who, int id, ByteBuf buf) {
        payload = buf;
        // The count is read inside the handler, where "refs 2" shows two references held during
        // delivery.
        LOG.add(who + id + (buf == null ? "" : ":" + buf.readInt() + " refs " + buf.refCnt()));
    }

    static class Gui extends GuiScreen implements INetworkWiredGui {
        public SimpleNetworkWrapper getWiredNetworkWrapper() {
            return NET;
        }

        public NetworkWiredScreenMessage createNetworkWiredGuiContainerMessage() {
            return new NetworkWiredScreenMessage();
        }

        public void onWiredMessage(int id) {
            got("gui", id, null);
        }

        public void onWiredMessage(int id, ByteBuf buf) {
            got("gui", id, buf);
        }
    }

    static class Box extends Container implements INetworkWiredContainer {
        public boolean func_75145_c(EntityPlayer p) {
            return true;
        }

        public EntityPlayerMP getContainerViewer() {
            return PLAYER;
        }

        public SimpleNetworkWrapper getWiredNetworkWrapper() {
            return NET;
        }

        public NetworkWiredScreenMessage createNetworkWiredGuiContainerMessage() {
            return new NetworkWiredScreenMessage();
        }

        public void onWiredMessage(int id) {
            got("box", id, null);
        }

        public void onWiredMessage(int id, ByteBuf buf) {
            got("box", id, buf);
        }
    }

    @After
    public void restore() {
        FMLCommonHandler.instance().setSide(Side.SERVER);
        LOG.clear();
    }

    @Test
    public void containerAndScreenTalkBothWays() {
        Gui gui = new Gui();
        MC.field_71462_r = gui;
        PLAYER.field_71070_bA = new Box();
        FMLCommonHandler.instance().setSide(Side.CLIENT);
        ((Box) PLAYER.field_71070_bA).sendWiredMessage(7, b -> b.writeInt(42));
        // After delivery, every reference to the payload has been released.
        assertEquals(0, payload.refCnt());
        FMLCommonHandler.instance().setSide(Side.SERVER);
        gui.sendWiredMessage(8);
        assertEquals(Arrays.asList("gui7:42 refs 2", "box8"), LOG);
    }

    @Test
    public void otherPayloadBranchesReleaseTheBuffer() {
        Gui gui = new Gui();
        MC.field_71462_r = gui;
        PLAYER.field_71070_bA = new Box();
        // Here the side is SERVER, and the screen's message goes to the container, where the
        // payload ends with 0 references as well.
        gui.sendWiredMessage(3, b -> b.writeInt(5));
        assertEquals(0, payload.refCnt());
        FMLCommonHandler.instance().setSide(Side.CLIENT);
        new Box().sendWiredMessage(4);
        assertEquals(Arrays.asList("box3:5 refs 2", "gui4"), LOG);
    }

    @Test
    public void screenOrContainerNotWiredGetsNothing() {
        MC.field_71462_r = new GuiScreen();
        PLAYER.field_71070_bA = new Container() {
            public boolean func_75145_c(EntityPlayer p) {
                return true;
            }
        };
        new Gui().sendWiredMessage(1);
        FMLCommonHandler.instance().setSide(Side.CLIENT);
        new Box().sendWiredMessage(2);
        // Neither an unwired screen nor an unwired container logs anything.
        assertTrue(LOG.isEmpty());
        // The handler releases the payload even though the container is not wired.
        assertEquals(0, refsLeftOnServer());
        PLAYER.field_71070_bA = new Box() {
            public void onWiredMessage(int id, ByteBuf buf) {
                throw new IllegalStateException();
            }
        };
        // The payload is also released when the wired container's handler throws.
        assertEquals(0, refsLeftOnServer());
    }

    /** A payload handed to the server half, as decoding leaves it; the refs it keeps after. */
    static int refsLeftOnServer() {
        // Unpooled.buffer starts with one reference, owned by this method.
        ByteBuf buf = Unpooled.buffer().writeInt(1).writeBoolean(true).writeInt(5);
        NetworkWiredScreenMessage message = new NetworkWiredScreenMessage();
        message.fromBytes(buf);
        try {
            // The thrown exception is caught here so the count can still be checked.
            new NetworkWiredScreenMessageHandler<>().onMessage(message, new MessageContext(new NetHandlerPlayServer(PLAYER), Side.SERVER));
        } catch (IllegalStateException thrown) {
        }
        // Dropping this method's own reference must bring the count to 0, which means decoding and
        // handling left no extra reference behind.
        buf.release();
        return buf.refCnt();
    }

    @Test
    public void routesBySideThatReceivesNotByProcessSide() {
        Gui gui = new Gui();
        MC.field_71462_r = gui;
        PLAYER.field_71070_bA = new Box();
        // an integrated server: this process is the client, the message goes to the server
        FMLCommonHandler.instance().setSide(Side.CLIENT);
        // With the side set to CLIENT, the screen's message still reaches the container.
        gui.sendWiredMessage(9);
        assertEquals(Arrays.asList("box9"), LOG);
    }
}
