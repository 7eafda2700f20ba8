/*
 * Checks startup: the logo shows more than 1.5 s before the splash, and the splash more than 0.7 s
 * before the menu. The menu music is then playing, and the stored high score starts at 20.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;

public class StartTest extends HeadlessGame {

    @Test
    public void logoThenSplashThenMenuWithMusicAndTheDefaultHighScore() throws Exception {
        waitFor(Logo.class);
        long logoShown = System.currentTimeMillis();
        waitFor(SplashScreen.class);
        long splashShown = System.currentTimeMillis();
        assertTrue(splashShown - logoShown > 1500);
        MenuList menu = waitFor(MenuList.class);
        assertTrue(System.currentTimeMillis() - splashShown > 700);
        assertEquals(Player.STARTED, menu.effects.player.getState());
        assertEquals(20, storedHighScore());
    }
}
