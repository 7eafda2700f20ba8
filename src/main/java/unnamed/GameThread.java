package unnamed;

public class GameThread implements Runnable {

    public Thread thread = new Thread(this);
    public FlipSprite sprite;
    public FlipCanvas midscreen;
    public boolean running = true;
    public int frame;
	public int loc1;
	public int loc2;
	public int k=0;
    public static boolean stopRequested=false;
	public int framepos=0;


	public GameThread(FlipSprite sprite,FlipCanvas canvas,int framepos,int loc1,int loc2) {
	this.sprite = sprite;
		this.midscreen = canvas;
		this.loc1=loc1;
		this.loc2=loc2;
	this.framepos=framepos;
			thread.start();
}


	public void run() {

	// cycle through the first four card images until stopped
	while(running){
	try{
	// Cycles frames 0 to 3, so only the first four card images appear while spinning. Each frame
	// lasts 200 ms.
	if(frame==4) frame=0;
	midscreen.replaceCard(frame,framepos,this.loc1,this.loc2);
				Thread.sleep(200);
	frame++;
        }catch(Exception e){
        }
	}

// On stop, frame is already one past the last card shown (1 to 4). That card is drawn as the
// result, and FlipCanvas compares this value.
if(!running){
	midscreen.replaceCard(frame,framepos,this.loc1,this.loc2);
}

}
}
