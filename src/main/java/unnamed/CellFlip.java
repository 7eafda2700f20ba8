/*
 * Acts as the MIDlet that holds the game's score, level and state and switches screens through
 * Navigator. On start it resets once and, if nothing is shown yet, loads the stored score and
 * shows Logo. The menu is built once, on first use. The game canvas is built by Loader and placed
 * in canvas; resumeGame and destroyApp drop it. The high score is a single int in record 1 of the
 * "HIGH SCORE" record store.
 */
package unnamed;

import core.Navigator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class CellFlip extends MIDlet {
public int score;
public int lastScore;
public int level;
public Loader loader;
public FlipCanvas canvas;
private boolean menuBuilt;
public MenuList menu;
public int state;
    private boolean initialized;





public void resetGame(){

// 20 is also the value written as the first stored score when no record exists.
score=20;
menuBuilt=false;
state=0;

}

public void startGame() {
if (!initialized) {
			initialized = true;
			resetGame ();
		}
	
		// A later startApp, such as after a pause, finds a screen already shown and does not go
		// back to the logo.
		if (Navigator.getCurrent(Display.getDisplay(this)) == null) {
	loadHighScore();
		Navigator.show(Display.getDisplay(this), new Logo(this));

}
}

public void pauseApp() {
 
  }


public void destroyApp(boolean unconditional) {
if(canvas!=null){
canvas.sprites=null;
canvas.backSprite=null;
canvas.background=null;

}
System.gc();


menu =null;
canvas=null;
System.gc();

Navigator.clear();

} 


public void showMenu() {
ensureMenu();
menu.startEffects();
Navigator.show(Display.getDisplay(this), menu);
}


/**
 * The flag and synchronization ensure only one MenuList is ever built.
 */
private synchronized void ensureMenu() {
if (!menuBuilt) {
menu = new MenuList(this);
menuBuilt = true;
}
}

/**
 * Mode 1 makes Loader.start build a fresh game; showLoader must have created loader first.
 */
public void startLoading() {
Loader.mode = 1;
loader.start();
}


public void quitGame() {
// The menu must already be built, or this call fails.
menu.stopEffects();
destroyApp(true);

Navigator.clear();
}

/**
 * The menu is shown before the canvas is released, so a later game needs a new canvas from Loader.
 */
public void resumeGame() {

Navigator.show(Display.getDisplay(this),menu);
canvas.sprites=null;
canvas.midlet=null;
canvas.backSprite=null;
canvas.background=null;
canvas=null;
System.gc();

 } 

public void showHelp() {
Navigator.show(Display.getDisplay(this), new help(this));
}

public void showHighScores() {
Navigator.show(Display.getDisplay(this), new highScoreScreen(this));

}

public void returnToMenu() {
Navigator.show(Display.getDisplay(this), menu);
}

public void showGame() {
Navigator.show(Display.getDisplay(this), canvas);
} 
public void showAbout() {
Navigator.show(Display.getDisplay(this), new About(this));
}

public void showSettings() {

Navigator.show(Display.getDisplay(this), new Settings(this));}

public void showLoader() {
loader = new Loader(this);
Navigator.show(Display.getDisplay(this), loader);
}

public void showSplash() {
    Navigator.show(Display.getDisplay(this), new SplashScreen(this));
}

public void showGameOver() {

Navigator.show(Display.getDisplay(this), new Over(this));
}


 public int loadHighScore() {

        RecordStore rs = null;
        byte[] record;
        // The first int of record 1 becomes score. Any failure, such as the store not existing,
        // falls through to saving the current score, which creates the store.
        try {
            rs = RecordStore.openRecordStore("HIGH SCORE", false);
            record = rs.getRecord(1);
            ByteArrayInputStream bais = new ByteArrayInputStream(record);
            DataInputStream in = new DataInputStream(bais);
            this.score = in.readInt();
            bais.close();
            in.close();
            rs.closeRecordStore();
        } catch (Exception e) {
            //recordStore don't exist, we need to create
            saveHighScore(score);
        }
        return score;

    }

    public void saveHighScore(int score) {
        RecordStore rs = null;
        byte[] record;
        try {
            rs = RecordStore.openRecordStore("HIGH SCORE", true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(baos);
            out.writeInt(score);
            record = baos.toByteArray();
            // The first save adds the record, which becomes record 1 in a new store; later saves
            // overwrite record 1. Errors are ignored.
            if (rs.getNumRecords() == 0) {
                rs.addRecord(record, 0, record.length);
            baos.close();
            out.close();
            } else {
                rs.setRecord(1, record, 0, record.length);
            baos.close();
            out.close();
            }
            rs.closeRecordStore();

        } catch (Exception e) {

        }

    }



public void startApp() {
startGame();
}

public  CellFlip() {

// Registers this MIDlet with Navigator before any screen is shown.
Navigator.midlet=this;

}

}
