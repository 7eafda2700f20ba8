/*
 * Game-over animation that flips between two frames and then routes the player on. A thread
 * started by the constructor swaps frameImage twelve times, 300 ms apart, repainting each time. It
 * then compares the static FlipCanvas score with the controller's score: if higher, it saves it
 * and opens high scores, otherwise it resumes.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Over extends Canvas implements Runnable {
    public Thread thread = new Thread(this);
    public CellFlip controller;
    public String[] frameNames = {"/g1.png", "/g2.png"};
    public Image frameImage;
    public int frameCount = 0, frameIndex = 0;
    public int screenWidth, screenHeight;

    public Over(CellFlip controller) {
		try {
            setFullScreenMode(true);
            screenWidth = getWidth();
            screenHeight = getHeight();
            this.controller = controller;
            frameImage = Image.createImage(frameNames[0]);
        } catch (Exception e) {
            System.out.println("Image Problem");
        }
        // Started outside the try, so the animation runs even when the first frame fails to load.
        thread.start();
    }

    public void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, screenWidth, screenHeight);
       
        g.drawImage(frameImage, 0, 30, Graphics.TOP | Graphics.LEFT);
    }

    public void run() {   
	   try {
            while (frameCount < 12) {
                // frameIndex wraps to 0 after 1, giving g1, g2, g1 and so on across 12 frames,
                // about 3.6 seconds.
                if (frameIndex >= 2) frameIndex = 0;
                frameImage = Image.createImage(frameNames[frameIndex]);
                repaint();
                Thread.sleep(300);
                frameCount++;
                frameIndex++;
            }
        } catch (Exception e) {
            System.out.println("Exception");
        }
        // Also reached after an exception in the loop, so the score check still runs.
        if (FlipCanvas.score > controller.score) {
            controller.saveHighScore(FlipCanvas.score);
            controller.showHighScores();
        } else {
            controller.resumeGame();
        }
    }

    public void keyPressed(int keyCode) {
        if (keyCode == -11) {
            controller.quitGame();
        }
    }
}
