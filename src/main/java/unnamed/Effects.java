/*
 * Loops the MIDI resource named by name. The first start creates the player and starts it, and
 * later starts resume that same player. stop halts it. Any exception in either method is ignored.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Music that loops the MIDI resource its name gives, so "menus" plays /menus.mid.
 */
public class Effects {
    public String name;
    public Player player;

    public Effects(String name) {
        this.name = name;
    }

    public void start() {
        try {
            if (player == null) {
                player = Manager.createPlayer(getClass().getResourceAsStream("/" + name + ".mid"), "audio/midi");
                // A loop count of -1 repeats the music without end.
                player.setLoopCount(-1);
            }
            player.start();
        } catch (Exception e) {
        }
    }

    public void stop() {
        try {
            // Before the first start the player is null, and the exception that follows is caught,
            // so stop then does nothing.
            player.stop();
        } catch (Exception e) {
        }
    }
}
