package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.ByteArrayInputStream;

import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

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
        RecordStore store = RecordStore.openRecordStore("HIGH SCORE", false);
        assertEquals(20, new DataInputStream(new ByteArrayInputStream(store.getRecord(1))).readInt());
    }
}
