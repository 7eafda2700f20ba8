/*
 * Plays the game in the headless emulator: loading a new game, rounds with three spinning reels,
 * and game over with and without a new high score. playRound spins and stops the reels, then
 * overwrites the frames they stopped on and waits for the canvas to score the round, so each test
 * chooses its cards. Score and lives are static fields of FlipCanvas that the tests read and set
 * directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class PlayTest extends HeadlessGame {

    private FlipCanvas newGame() throws Exception {
        choose(0);
        return waitFor(FlipCanvas.class);
    }

    /**
     * Spins and stops the reels, sets the stopped reels' frames, and waits for the result.
     */
    private void playRound(FlipCanvas canvas, int first, int second, int third) throws Exception {
        // Keeps the shown sprite, to check that the spin replaces it.
        FlipSprite shown = canvas.sprites[0];
        // The first key 3 goes through the emulator's display access, and within 500 ms the first
        // sprite is expected to change.
        MIDletBridge.getMIDletAccess(game).getDisplayAccess().keyPressed(Canvas.KEY_NUM3);
        Thread.sleep(500);
        assertNotSame(shown, canvas.sprites[0]);
        // A second key 3 sent to the canvas should stop the first reel while the second keeps
        // running.
        canvas.keyPressed(Canvas.KEY_NUM3);
        Thread.sleep(500);
        assertTrue(!canvas.threads[0].running && canvas.threads[1].running);
        // Waits until the third reel has stopped and its thread has ended before writing the
        // frames.
        while (canvas.threads[2].running || canvas.threads[2].thread.isAlive()) {
            Thread.sleep(20);
        }
        canvas.threads[0].frame = first;
        canvas.threads[1].frame = second;
        canvas.threads[2].frame = third;
        // canStop is polled as the sign that the round has been scored.
        while (!canvas.canStop) {
            Thread.sleep(20);
        }
    }

    @Test
    public void newGameLoadsThenStartsWithTheMusicLeftOff() throws Exception {
        // Switches the music off in settings before starting the game.
        choose(3);
        Settings settings = waitFor(Settings.class);
        settings.keyPressed(settings.getKeyCode(Canvas.DOWN));
        settings.keyPressed(-5);
        MenuList menu = waitFor(MenuList.class);
        choose(0);
        waitFor(Loader.class);
        long loading = System.currentTimeMillis();
        // as after the first tick: index 1, and only the first dot loaded
        Loader firstTick = new Loader(game);
        firstTick.index = 1;
        firstTick.paint(Image.createImage(176, 220).getGraphics());
        FlipCanvas canvas = waitFor(FlipCanvas.class);
        // Loading is expected to take more than three seconds.
        assertTrue(System.currentTimeMillis() - loading > 3000);
        assertEquals(0, FlipCanvas.score);
        assertEquals(3, FlipCanvas.lives);
        assertNotNull(canvas.sprites[2]);
        // Starting the game must not restart the music that was switched off.
        assertTrue(menu.effects.player.getState() != Player.STARTED);
    }

    @Test
    public void threeEqualCardsScoreFiftyAndAnythingElseCostsALife() throws Exception {
        FlipCanvas canvas = newGame();
        // Three equal cards score 50 and keep all three lives, while 1, 2, 1 scores nothing and
        // costs a life.
        playRound(canvas, 2, 2, 2);
        assertEquals(50, FlipCanvas.score);
        assertEquals(3, FlipCanvas.lives);
        playRound(canvas, 1, 2, 1);
        assertEquals(50, FlipCanvas.score);
        assertEquals(2, FlipCanvas.lives);
        // A new spin followed by -7 returns to the menu, and each reel thread should end within a
        // second.
        canvas.keyPressed(Canvas.KEY_NUM3);
        canvas.keyPressed(-7);
        waitFor(MenuList.class);
        for (int i = 0; i < 3; i++) {
            canvas.threads[i].thread.join(1000);
            assertFalse(canvas.threads[i].thread.isAlive());
        }
    }

    private void loseTheLastLifeWith(int score) throws Exception {
        FlipCanvas canvas = newGame();
        // Lives and score are set after newGame, because a new game resets them to 3 and 0.
        FlipCanvas.lives = 1;
        FlipCanvas.score = score;
        // Three different cards take the last life.
        playRound(canvas, 0, 1, 2);
    }

    @Test
    public void gameOverAboveTheHighScoreSavesAndShowsIt() throws Exception {
        loseTheLastLifeWith(120);
        Over over = waitFor(Over.class);
        long ending = System.currentTimeMillis();
        // frameImage should change between about 150 and 450 ms, so the game over screen animates.
        Thread.sleep(150);
        Object frame = over.frameImage;
        Thread.sleep(300);
        assertNotSame(frame, over.frameImage);
        assertEquals(120, waitFor(highScoreScreen.class).score);
        // The game over screen is expected to last over three seconds before the high score
        // screen.
        assertTrue(System.currentTimeMillis() - ending > 3000);
        assertEquals(120, storedHighScore());
    }

    @Test
    public void gameOverAtOrBelowTheHighScoreReturnsToTheMenu() throws Exception {
        loseTheLastLifeWith(20);
        waitFor(Over.class);
        waitFor(MenuList.class);
        // A final score of 20 does not beat the stored 20, so the store keeps it.
        assertEquals(20, storedHighScore());
    }
}
