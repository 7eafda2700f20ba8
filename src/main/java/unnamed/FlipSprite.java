package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FlipSprite {

    public Image image;
    public int distanceFromTop;
    public int distanceFromLeft;

    /**
     * As the accessors show, distanceFromTop holds x and distanceFromLeft holds y.
     */
    public FlipSprite(Image image) {
        this.image = image;
    }
    public void draw(Graphics g) {
	// Anchor 20 is TOP | LEFT.
	g.drawImage(image,this.getX(),this.getY(),20);}

    public int getX() {
        return distanceFromTop;
    }

    public void setX(int distanceFromTop) {
        this.distanceFromTop = distanceFromTop;
    }

    public int getY() {
        return distanceFromLeft;
    }

    public void setY(int distanceFromLeft) {
        this.distanceFromLeft = distanceFromLeft;
    }




}
