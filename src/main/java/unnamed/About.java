/*
 * Shows one full-screen image on black. Soft key -7 or -5 releases the image and returns to the
 * menu; key -11 quits the game.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class About extends Canvas {
	private final CellFlip owner;
	public Image image;
	
	public int selection=0;

public About(CellFlip owner){
	
	this.owner=owner;
	setFullScreenMode(true);
	try{
		image=Image.createImage("/main1.png");
	}catch(Exception e){
		
}
}

public void paint(Graphics g) {
	int w=getWidth();
	int h=getHeight();

	g.setColor(0,0,0);
	
	g.fillRect(0,0,w,h);
	g.drawImage(image,0,0,Graphics.TOP | Graphics.LEFT);

}


public void keyPressed(int code) {

     if(code ==  -7 || code==  -5) {

// The image is dropped on leaving, so this screen cannot be painted again.
image=null;
System.gc();
	owner.returnToMenu();

	}
     if(code==-11) {

	owner.quitGame();

	}
	
}


}
