/*
 * Lets the player pick music on or off with up and down, drawing the option images so the chosen
 * row carries dd1. A confirm key commits the choice and starts or stops the menu's effects.
 * Another key leaves without committing. Both paths return via resumeGame.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Music on/off screen. musicOn holds the choice being edited; lastMusicOn holds the confirmed
 * choice read by MenuList and the constructor, which starts the edit from it. Both are static,
 * so they outlive this screen.
 */
public class Settings extends Canvas {
	 public CellFlip controller;
	 public Image settingsImage;
	 public Image optionOnImage;
	 public Image optionOffImage;
	 public static boolean lastMusicOn = true;
	 public static boolean musicOn = true;
	 
	 public Settings(CellFlip controller) {
        this.controller = controller;
        musicOn = lastMusicOn;
        setFullScreenMode(true);
        try {
            settingsImage = Image.createImage("/setting.png");
            // The image pair follows the confirmed choice, so the screen opens with the current
            // setting marked: on puts dd1 in the top row, off puts it in the bottom row.
            if (lastMusicOn) {
                 optionOnImage = Image.createImage("/dd1.png");
                 optionOffImage = Image.createImage("/dd2.png");
            } else {
                 optionOnImage = Image.createImage("/dd2.png");
                 optionOffImage = Image.createImage("/dd1.png");
            }
        } catch (Exception e) {}
    }

    public void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.drawImage(settingsImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(optionOnImage, 45, 58, Graphics.TOP | Graphics.LEFT);
        g.drawImage(optionOffImage, 45, 76, Graphics.TOP | Graphics.LEFT);
    }

    public void keyPressed(int keyCode) {
        try {
            // Codes -6 and -5 commit. Code -7 goes back and leaves lastMusicOn unchanged, so the
            // next Settings screen reverts musicOn to it. Code -11 quits.
            if (keyCode == -6 || keyCode == -5) {
				lastMusicOn = musicOn;
                // Reaches the menu through the controller's menu field, so that menu must already
                // exist when the player confirms.
                if (!musicOn) controller.menu.stopEffects(); else controller.menu.startEffects();
                System.gc();
                controller.resumeGame();
            } else if (keyCode == -7) {
				System.gc();
				controller.resumeGame();
            } else if (keyCode == -11) {
                 controller.quitGame();
            }
            // Also runs after the key branches above, since none of them returns.
            int action = getGameAction(keyCode);
            if (action == UP) {
                 musicOn = true;
                 // musicOn changes only here, before the images reload. If createImage throws, the
                 // new value stays set but the repaint is skipped.
                 optionOnImage = Image.createImage("/dd1.png");
                 optionOffImage = Image.createImage("/dd2.png");
                 repaint();
            } else if (action == DOWN) {
                 musicOn = false;
                 optionOnImage = Image.createImage("/dd2.png");
                 optionOffImage = Image.createImage("/dd1.png");
                 repaint();
            }
        } catch (Exception e) {}
    }
}
