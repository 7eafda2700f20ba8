/*
 * Shows a full-screen logo over a purple fill, then hands control to the splash screen. The
 * constructor loads the image and starts a thread that repaints once, waits two seconds, requests
 * garbage collection and calls the controller's showSplash.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Logo extends Canvas implements Runnable {
    public Thread thread = new Thread(this);
    private CellFlip controller;
    public Image logoImage;

    public Logo(CellFlip controller) {
        try {
            this.controller = controller;
            setFullScreenMode(true);
            logoImage = Image.createImage("/Logo.png");
            // The thread starts only after the image loads; if createImage throws, the thread
            // never starts and showSplash is not reached from here.
            thread.start();
        } catch (Exception e) {
        }
    }

    public void run() {
        try {
            repaint();
            Thread.sleep(2000);
            System.gc();
            openGame();
        } catch (Exception e) {
        }
    }

    public void paint(Graphics g) {
        int width = getWidth();
        int height = getHeight();
        g.setColor(124, 26, 129);
        g.fillRect(0, 0, width, height);
        g.drawImage(logoImage, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public void openGame() {
        controller.showSplash();
    }
}
