/*
 * Base class for the game tests. Before each test the headless emulator runs CellFlip, and the
 * test keeps the MIDlet that Navigator holds. After each test, Navigator.clear destroys it.
 * Helpers poll the display for an expected screen, read the stored high score and steer the menu
 * with key presses.
 */
package unnamed;

import static org.junit.Assert.fail;

import core.Navigator;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Before;
import org.microemu.app.Headless;

/**
 * Starts the game in the headless emulator before each test and ends it after.
 */
public abstract class HeadlessGame {
    protected CellFlip game;

    @Before
    public void startGame() {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "unnamed.CellFlip"});
        // The cast expects Navigator.midlet to hold the CellFlip by the time main returns.
        game = (CellFlip) Navigator.midlet;
    }

    @After
    public void endGame() {
        // Destroys the MIDlet and clears Navigator.midlet, so the next test's start finds it
        // empty.
        Navigator.clear();
    }

    protected Displayable current() {
        return Display.getDisplay(game).getCurrent();
    }

    /**
     * Polls for a screen of the given class for up to ten seconds.
     */
    protected <T> T waitFor(Class<T> screen) throws InterruptedException {
        // 500 polls with 20 ms sleeps give about ten seconds, plus the time spent checking.
        for (int i = 0; i < 500; i++) {
            Displayable shown = current();
            if (screen.isInstance(shown)) {
                return screen.cast(shown);
            }
            Thread.sleep(20);
        }
        // fail throws, so the return after it only satisfies the compiler.
        fail("no " + screen.getSimpleName() + " but " + current());
        return null;
    }

    protected int storedHighScore() throws Exception {
        // Passing false opens only an existing store, and the first int of record 1 is read as the
        // score.
        RecordStore store = RecordStore.openRecordStore("HIGH SCORE", false);
        return new DataInputStream(new ByteArrayInputStream(store.getRecord(1))).readInt();
    }

    /**
     * Moves the menu's coin to the item and selects it.
     */
    protected void choose(int item) throws InterruptedException {
        MenuList menu = waitFor(MenuList.class);
        while (menu.selectedIndex > item) {
            menu.keyPressed(menu.getKeyCode(Canvas.UP));
        }
        while (menu.selectedIndex < item) {
            menu.keyPressed(menu.getKeyCode(Canvas.DOWN));
        }
        // Key code -5 is the key the menu takes as selection.
        menu.keyPressed(-5);
    }
}
