/*
 * Holds an image and a position; draw places the image's top-left corner at x, y.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FlipSprite {

    public Image image;
    public int x;
    public int y;

    public FlipSprite(Image image) {
        this.image = image;
    }
    public void draw(Graphics g) {
	g.drawImage(image,this.getX(),this.getY(),Graphics.TOP | Graphics.LEFT);}

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }




}
