/*
 * Shows a splash image over a purple fill for one second, then opens the main menu through the
 * controller. The constructor's thread does the wait and the hand-off. Meanwhile key code -11
 * quits.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends Canvas implements Runnable {
    public Thread thread = new Thread(this);
    private CellFlip controller;
    public Image splashImage;

    public SplashScreen(CellFlip controller) {
        try {
            this.controller = controller;
            setFullScreenMode(true);
            splashImage = Image.createImage("/splash.png");
            // Inside the try after the image load, so a failed load leaves the thread unstarted
            // and the menu is not opened from here.
            thread.start();
        } catch (Exception e) {
        }
    }

    public void run() {
        try {
            repaint();
            Thread.sleep(1000);
            System.gc();
            openMenu();
        } catch (Exception e) {
        }
    }

    public void paint(Graphics g) {
        int width = getWidth();
        int height = getHeight();
        g.setColor(124, 26, 129);
        g.fillRect(0, 0, width, height);
        g.drawImage(splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Only -11 is handled; other keys do not cut the one-second wait short.
     */
    public void keyPressed(int keyCode) {
        if (keyCode == -11) {
            controller.quitGame();
        }
    }

    public void openMenu() {
        controller.showMenu();
    }
}
