/*
 * Drives the menu in the headless game: how the coin moves and where it stops, opening each item's
 * screen and coming back, and how the settings screen switches the menu music. Raw key codes -5,
 * -6 and -7 are sent directly, and each screen's state fields are read directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;

public class MenuTest extends HeadlessGame {

    @Test
    public void coinMovesOverTheSixItemsAndHoldsAtBothEnds() throws Exception {
        MenuList menu = waitFor(MenuList.class);
        // UP on the first item keeps index 0, with the coin at y 37.
        menu.keyPressed(menu.getKeyCode(Canvas.UP));
        assertEquals(0, menu.selectedIndex);
        assertEquals(37, menu.coinY);
        // Seven presses of DOWN stop at the last item, 5. The coin moves 8 pixels per item: 37 + 5
        // × 8 = 77, and item 4 gives 69.
        for (int i = 0; i < 7; i++) {
            menu.keyPressed(menu.getKeyCode(Canvas.DOWN));
        }
        assertEquals(5, menu.selectedIndex);
        assertEquals(77, menu.coinY);
        menu.keyPressed(menu.getKeyCode(Canvas.UP));
        assertEquals(4, menu.selectedIndex);
        assertEquals(69, menu.coinY);
    }

    @Test
    public void itemsOpenTheirScreensAndBackReturnsToTheMenu() throws Exception {
        choose(1);
        waitFor(help.class).keyPressed(-7);
        choose(2);
        highScoreScreen scores = waitFor(highScoreScreen.class);
        // With no saved score, the high score screen shows the default of 20.
        assertEquals(20, scores.score);
        scores.keyPressed(-5);
        choose(3);
        waitFor(Settings.class).keyPressed(-7);
        choose(4);
        waitFor(About.class).keyPressed(-5);
        waitFor(MenuList.class);
    }

    @Test
    public void settingsSwitchTheMusicOnlyWhenSelected() throws Exception {
        MenuList menu = waitFor(MenuList.class);
        choose(3);
        Settings settings = waitFor(Settings.class);
        // Moving down and then leaving with -7 changes nothing, as the checks below show the music
        // still playing.
        settings.keyPressed(settings.getKeyCode(Canvas.DOWN));
        settings.keyPressed(-7);
        choose(3);
        // Selecting with -5 without moving keeps the music on.
        waitFor(Settings.class).keyPressed(-5);
        waitFor(MenuList.class);
        assertEquals(Player.STARTED, menu.effects.player.getState());
        assertTrue(Settings.lastMusicOn);
        choose(3);
        settings = waitFor(Settings.class);
        settings.keyPressed(settings.getKeyCode(Canvas.DOWN));
        // DOWN then -5 switches the music off. A stopped MMAPI player returns to PREFETCHED.
        settings.keyPressed(-5);
        waitFor(MenuList.class);
        assertFalse(Settings.lastMusicOn);
        assertEquals(Player.PREFETCHED, menu.effects.player.getState());
        choose(3);
        settings = waitFor(Settings.class);
        settings.keyPressed(settings.getKeyCode(Canvas.UP));
        // UP then -6 turns the music back on, so -6 also applies the choice.
        settings.keyPressed(-6);
        waitFor(MenuList.class);
        assertEquals(Player.STARTED, menu.effects.player.getState());
    }
}
