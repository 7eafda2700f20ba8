/*
 * Shows the stored high score as small bold black text at (70, 52) over a background image. The
 * score is read once when the screen is built, so a later save appears only on a new instance.
 * Codes -7 and -5 release the image and return to the menu, and -11 quits.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class highScoreScreen extends Canvas {
    private final CellFlip controller;
    public Image scoreImage;
    public int score;
    public int pendingAction = 0;

    public highScoreScreen(CellFlip controller) {
        this.controller = controller;
        setFullScreenMode(true);
        // Read before the image load, so the score is set even if the image fails.
        score = controller.loadHighScore();
        try {
            scoreImage = Image.createImage("/main2.png");
        } catch (Exception e) {
        }
    }

    public void paint(Graphics g) {
        int width = getWidth();
        int height = getHeight();
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, width, height);
        g.drawImage(scoreImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(0, 0, 0);
        // Concatenating with an empty string turns the int into its decimal text.
        g.drawString("" + score, 70, 52, Graphics.TOP | Graphics.LEFT);
    }

    public void keyPressed(int keyCode) {
        if (keyCode == -7 || keyCode == -5) {
            scoreImage = null;
            System.gc();
            controller.returnToMenu();
        }
        if (keyCode == -11) {
            controller.quitGame();
        }
    }
}
