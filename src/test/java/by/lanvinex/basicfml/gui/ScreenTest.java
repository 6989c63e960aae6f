/*
 * Tests a GUI screen base class tied to the player's open container. T logs init with its computed
 * top-left corner, each update, and each render together with the tessellator's draw count, vertex
 * count and colour at that moment. `open` installs a player whose container always stays usable,
 * sets it on the shared Minecraft instance and sizes the screen to 321 by 251. Closing the screen
 * shows up as the player's container becoming null.
 */
package by.lanvinex.basicfml.gui;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

public class ScreenTest {

    static final Minecraft MC = Minecraft.func_71410_x();
    final List<String> log = new ArrayList<>();
    EntityPlayer player;
    T screen;

    class T extends Screen {
        T() {
            // Declares a 176 by 100 screen.
            super(176, 100);
        }

        public void init() {
            log.add("init " + x + "," + y);
        }

        public void update() {
            log.add("update");
        }

        public void render(int mx, int my, float pt) {
            Tessellator t = Tessellator.field_78398_a;
            log.add("render " + t.drawCount + " " + t.vertices.size() + " " + Arrays.toString(t.colour));
        }
    }

    @Before
    public void open() {
        player = new EntityPlayer(new World(true));
        player.field_71070_bA = new Container() {
            public boolean func_75145_c(EntityPlayer p) {
                return true;
            }
        };
        MC.field_71439_g = player;
        screen = new T();
        // The screen is centred: x = (321 - 176) / 2 = 72 in integer division, and y = (251 - 100)
        // / 2 = 75.
        screen.setWorldAndResolution(MC, 321, 251);
    }

    @Test
    public void opensCentredDrawsBackgroundThenRenderAndClosesOnEscape() {
        screen.func_73863_a(0, 0, 0);
        // The background is drawn before render runs: one draw of four vertices in colour 16, 16,
        // 16, 192.
        assertEquals(Arrays.asList("init 72,75", "render 1 4 [16, 16, 16, 192]"), log);
        // Character 27 is escape, which closes the screen and clears the player's container.
        screen.func_73869_a((char) 27, 1);
        assertNull(player.field_71070_bA);
    }

    @Test
    public void onlyEscapeOrInventoryKeyCloses() {
        // Key code 30 is ignored, while key code 18, the inventory key, closes the screen.
        screen.func_73869_a('a', 30);
        assertNotNull(player.field_71070_bA);
        screen.func_73869_a('e', 18);
        assertNull(player.field_71070_bA);
    }

    @Test
    public void clickGoesToElementsInOrderUntilOneTakesIt() {
        for (String n : new String[] {"a", "b", "c"}) {
            // log.add returns true, so each element's result is just whether it is "b".
            screen.elements.add((mx, my, b) -> log.add(n + mx + my + b) && n.equals("b"));
        }
        screen.func_73864_a(1, 2, 0);
        // Elements get (1, 2, 0) in order; "b" takes the click, so "c" never sees it.
        assertEquals(Arrays.asList("init 72,75", "a120", "b120"), log);
    }

    @Test
    public void updateClosesOnlyWhenPlayerIsDead() {
        screen.func_73876_c();
        assertNotNull(player.field_71070_bA);
        // Once field_70128_L is set, the next update closes the screen, yet the subclass update
        // still runs.
        player.field_70128_L = true;
        screen.func_73876_c();
        assertNull(player.field_71070_bA);
        assertEquals(Arrays.asList("init 72,75", "update", "update"), log);
    }

    @Test
    public void textHelpersPlaceByWidth() {
        // The font renderer belongs to the shared Minecraft instance, so its record is cleared
        // first.
        MC.fontRenderer.drawn.clear();
        screen.drawText("ab", 9.7f, 3, 0, false);
        screen.drawCenteredText("abc", 100, 5, 0, true);
        screen.drawRightSidedText("abcd", 100, 7, 0, false);
        // drawText cuts 9.7 down to 9. At six units per character, centring "abc" at 100 gives 100
        // - 9 = 91, and right-aligning "abcd" gives 100 - 24 = 76.
        assertEquals(Arrays.asList("ab@9,3", "abc@91,5", "abcd@76,7"), MC.fontRenderer.drawn);
    }
}
