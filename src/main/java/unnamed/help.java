/*
 * Help screen that draws one full-screen image and waits for a key. Codes -7 and -5 release the
 * image and return to the menu, and -11 quits.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class help extends Canvas {
    private final CellFlip controller;
    public Image helpImage;
    public int scrollY = 38;
    public int lastAction = 0;

    public help(CellFlip controller) {
        this.controller = controller;
        setFullScreenMode(true);
        try {
            helpImage = Image.createImage("/main.png");
        } catch (Exception e) {
        }
    }

    public void paint(Graphics g) {
        int width = getWidth();
        int height = getHeight();
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, width, height);
        g.drawImage(helpImage, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public void keyPressed(int keyCode) {
        if (keyCode == -7 || keyCode == -5) {
            // Clearing the field lets System.gc reclaim the image. This instance must not be
            // painted again, because drawImage would receive null.
            helpImage = null;
            System.gc();
            controller.returnToMenu();
        }
        if (keyCode == -11) {
            controller.quitGame();
        }
    }

    public void keyRepeated(int keyCode) {
        // keyRepeated fires only while a key is held on devices that report repeats, so single
        // presses never change scrollY.
        lastAction = getGameAction(keyCode);
        if (lastAction == DOWN) {
            scrollY -= 0;
            if (scrollY < 0) scrollY = 0;
            repaint();
        } else if (lastAction == UP) {
            // A held UP raises scrollY by 12 per repeat, up to 38: for example 14, 26, 38, 38.
            scrollY += 12;
            if (scrollY > 38) scrollY = 38;
            repaint();
        }
    }
}
