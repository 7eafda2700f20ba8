/*
 * Checks that the last menu item, and key -11 on the help screen, each end the game, shown by the
 * emulator no longer holding a context for the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class QuitTest extends HeadlessGame {

    @Test
    public void lastMenuItemQuits() throws Exception {
        choose(5);
        assertNull(MIDletBridge.getMIDletContext(game));
    }

    @Test
    public void endKeyQuitsFromHelp() throws Exception {
        choose(1);
        waitFor(help.class).keyPressed(-11);
        assertNull(MIDletBridge.getMIDletContext(game));
    }
}
