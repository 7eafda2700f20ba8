/*
 * Shows a loading screen with a logo and a row of dots. start launches the animation thread, then
 * builds a FlipCanvas based on the static mode and places it in midlet.canvas on the caller's
 * thread. Mode 1 starts a new game, resetting score, level and lives. Mode 2 restarts, carrying
 * the score and level over. The animation then calls midlet.showGame after seven half-second
 * steps.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Loader extends Canvas implements Runnable {

  
/**
 * The thread is created with the Loader, and a Thread can be started only once, so each Loader
 * supports one start.
 */
public Thread thread = new Thread(this);
public Image logo;
public FlipCanvas game;
public CellFlip midlet;
public int index = 0;
public static int mode = 0;
public int ticks = 0;
public String[] dotPaths={
	"/ball.png","/ball.png","/ball.png","/ball.png"
							};
   

									   public Image[] dotImages=new Image[4];

    public Loader(CellFlip midlet) {
        try {
            this.midlet = midlet;
            setFullScreenMode(true);
            dotImages[0] = Image.createImage(dotPaths[0]);
            this.logo = Image.createImage("/pl.png");
        } catch (Exception e) {
        }
    }



public void run() {

boolean running = true;
while (running) {

             try {
                // Ticks 1 to 7 each add a dot, with index wrapping at 4 so the row starts over;
                // tick 8 ends the loop and shows the game.
                ticks++;if (ticks != 8) {
                    if (index == 4) index = 0;
                    dotImages[index] = Image.createImage(dotPaths[index]);Thread.sleep(500);
                    repaint();
                    index++;
                } else {
                    running = false;
                    thread = null;
                    System.gc();
                    // start the game
                    startGame();
                }
            } catch (Exception e) {
            }
        }

    }
 
 
    public void paint(Graphics g) {
        int w = getWidth();
        int h = getHeight();
        g.setColor(0,0,0);
        g.fillRect(0, 0, w, h);

		// Draws dots 0 to index-1, 7 pixels apart from x 70, then the logo on top at 20, 45.
		for (int i = 0; i < index; i++) {
            g.drawImage(dotImages[i], 70 + i * 7, 54, Graphics.TOP | Graphics.LEFT);
        }
  		
g.drawImage(logo, 20, 45, Graphics.TOP | Graphics.LEFT);
    } 
 
	public void startGame() {
        midlet.showGame();
        }

        /**
         * Drops the old game's images, sets lastScore and level to 0 and static lives to 3; the
         * new FlipCanvas then copies lastScore 0 into the static score.
         */
        public void startNewGame() {
        // check if we have a game, and reset all values 
        if (game != null) {
            try {
                game.sprites = null;
                game.backSprite = null;
                game.background = null;
            } catch (Exception e) {
            }
        }
        game = null;
		
        System.gc();
        // reset different game variables
        midlet.lastScore = 0;
		midlet.level = 0;
        FlipCanvas.lives = 3;
        // recreate the game 
        
		game = new FlipCanvas(midlet);
        game.text = "Score : ";
		}
				public void restartGame() {
        // check if the game exists
        if (this.game != null) {
            System.gc();
            this.midlet.lastScore = FlipCanvas.score;
            // Level 5 or above wraps to 0; otherwise the current game's level is kept.
            if (this.midlet.level >= 5) { // check to see if the last level was reached
                // reset the value 
                this.midlet.level = 0;
            } else {
                this.midlet.level = this.game.level; // save the last level
            }
            try {
               this.game.sprites = null;
                this.game.backSprite = null;
                this.game.background = null;
            } catch (Exception e) {
            }
        }
        System.gc();
        // clear values
        this.game = null;
        System.gc();
        // State 1 is set before the new canvas is built.
        this.midlet.state = 1;
        // re-create the game 
        this.game = new FlipCanvas(midlet);
        this.game.text = "Score : ";
    }

 public void start() {
        this.thread.start();
        // check the operation and do as required
        if (mode == 1) {
            this.startNewGame();
        } else if (mode == 2) {
            this.restartGame();
        }
        // This runs for every mode; for modes other than 1 and 2, game stays as it was, possibly
        // null.
        this.publishGame();
    }


	public void publishGame() {
        this.midlet.canvas = this.game;
    }


}
