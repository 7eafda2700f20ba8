/*
 * Each instance starts its own thread in the constructor. While running, it shows card frame 0 to
 * 3 in its slot through canvas.replaceCard, advancing every 200 ms. Once running is cleared, it
 * draws its current frame once more. The scorer reads frame to compare the reels.
 */
package unnamed;

public class GameThread implements Runnable {

    public Thread thread = new Thread(this);
    public FlipSprite sprite;
    public FlipCanvas canvas;
    public boolean running = true;
    public int frame;
	public int x;
	public int y;
	public int k=0;
    public static boolean stopRequested=false;
	public int slot=0;


	public GameThread(FlipSprite sprite,FlipCanvas canvas,int slot,int x,int y) {
	this.sprite = sprite;
		this.canvas = canvas;
		this.x=x;
		this.y=y;
	this.slot=slot;
			thread.start();
}


	public void run() {

	// cycle through the first four card images until stopped
	while(running){
	try{
	if(frame==4) frame=0;
	canvas.replaceCard(frame,slot,this.x,this.y);
				Thread.sleep(200);
	frame++;
        }catch(Exception e){
        }
	}

if(!running){
	canvas.replaceCard(frame,slot,this.x,this.y);
}

}
}
