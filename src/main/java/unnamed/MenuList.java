/*
 * Main menu: a static image with a coin marker that the up and down game actions move between six
 * rows. selectedIndex tracks the row and coinY its pixel position. A confirm key dispatches on
 * selectedIndex to the controller's screens. startEffects and stopEffects drive the menu's Effects
 * object.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuList extends Canvas {
    private CellFlip controller;
    public int screenWidth, screenHeight;
    public Image menuImage, coinImage;
    /**
     * coinY starts at 37 for row 0, and each row is 8 pixels lower, so rows 0 to 5 sit at 37, 45,
     * 53, 61, 69 and 77.
     */
    public int coinY = 37, selectedIndex, selectedItem;
    public Effects effects = new Effects("menus");

    public MenuList(CellFlip controller) {
        try {
            setFullScreenMode(true);
            this.controller = controller;
            screenHeight = getHeight();
            screenWidth = getWidth();
            menuImage = Image.createImage("/menu.png");
            coinImage = Image.createImage("/coin.png");
        } catch (Exception e) {
        }
    }

    public void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(menuImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(coinImage, 27, coinY, Graphics.TOP | Graphics.LEFT);
    }

    public void keyPressed(int keyCode) {
        // Codes -7 and -11 quit, but the method does not return, so the game-action handling below
        // still runs.
        if (keyCode == -7 || keyCode == -11) {
            controller.quitGame();
        }
        if (keyCode == -5 || keyCode == -6) {
            selectedItem = selectedIndex;
            switch (selectedItem) {
                case 0:
                    // Starting a game while the confirmed Settings choice has music off stops the
                    // menu effects before the loader is shown.
                    if (!Settings.lastMusicOn) {
                        stopEffects();
                    }
                    controller.showLoader();
                    controller.startLoading();
                    break;
                case 1:
                    controller.showHelp();
                    break;
                case 2:
                    controller.showHighScores();
                    break;
                case 3:
                    controller.showSettings();
                    break;
                case 4:
                    controller.showAbout();
                    break;
                case 5:
                    controller.quitGame();
                    break;
            }
        }
        int action = getGameAction(keyCode);
        // The index and the coin are clamped separately but with matching bounds, so they stay in
        // step. At row 0 an UP leaves 0 and 37, and at row 5 a DOWN leaves 5 and 77.
        if (action == UP) {
            selectedIndex--;
            if (selectedIndex < 0) selectedIndex = 0;
            coinY -= 8;
            if (coinY < 37) coinY = 37;
        } else if (action == DOWN) {
            coinY += 8;
            selectedIndex++;
            if (selectedIndex > 5) selectedIndex = 5;
            if (coinY > 77) coinY = 77;
        }
        // Repaints after every key, including keys that changed nothing.
        repaint();
    }

    public void startEffects() {
        effects.start();
    }

    public void stopEffects() {
        effects.stop();
    }
}
