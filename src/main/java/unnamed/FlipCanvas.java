/*
 * Runs a three-reel game screen. The constructor loads the background, the button, three card
 * sprites in a row and one coin image per life; it takes its starting score from midlet.lastScore.
 * Pressing key 3 starts three GameThreads that cycle card images through replaceCard. A second
 * press stops the reels one at a time, then awards 50 points if all three frames match or takes a
 * life otherwise. score and lives are static, so they are shared across canvas instances, and
 * Loader resets lives. Once text becomes "Game Over", paint switches to the game over screen.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class FlipCanvas extends GameCanvas{

 
public String[] gamePaths={"/g1.png","/g2.png"};
public String[] cardPaths={"/card1.png","/card2.png","/card3.png","/card4.png","/card5.png"};
    
  public int level;

    public FlipSprite[] sprites=new FlipSprite[3];
    public  Image[] cardImages=new Image[3];
    public GameThread[] threads=new GameThread[3];
 public boolean spinning=false;
      public int tries=0;
      public int flips=0;

    public CellFlip midlet;
    public int w;
    public int h;
    public static int score=0;
    public String text="Score:";
    public static int lives=3;
    public boolean canFlip=true;
    public Image background;
    public Image buttonImage;
    public boolean canSpin=true;
public boolean canStop=true;
    public FlipSprite backSprite;
public int positionCounter=0;
public Image[] coins = new Image[3];


	 public FlipCanvas(CellFlip midlet){
	super(false);
	setFullScreenMode(true);
	    this.midlet = midlet;
		  	level=midlet.level;
		  	// Any level above 6 wraps back to 0.
		  	if(level>6) level=0;
	   
        try {
            w=getWidth();
        h=getHeight();

            background=Image.createImage("/back.png");
            buttonImage=Image.createImage("/start.png");
           backSprite=new FlipSprite(background);
           backSprite.setX(8); backSprite.setY(15);

	             int offset=0;

            for (int i=0;i<3 ;i++ ) {
			cardImages[i]=Image.createImage("/card1.png");
          
            sprites[i] = new FlipSprite(cardImages[i]);

         
                // The cards sit at x 22, 52 and 82 on row y 52.
                sprites[i].setX(22+offset);sprites[i].setY(52);

            
            offset+=30;
         }
         score=midlet.lastScore;

                for (int i = 0; i < lives; i++) {
                    coins[i] = Image.createImage("/coin.png");
                   
                }
            } catch (Exception e) {System.out.println("error");}}
        
  
	/**
	 * Key 3 alternates. The first press starts three spinning threads, and the next press, allowed
	 * only after a start, stops them. Key -7 stops the reels and returns to the menu.
	 */
	public void keyPressed(int p) {
	
		// Clears the static stop flag, ends every running reel and hands back to the menu, which
		// releases this canvas.
		if(p==-7) {
		midlet.state=1;
		GameThread.stopRequested=false;
		for(int i=0;i<3;i++) if(threads[i]!=null) threads[i].running=false;
		midlet.resumeGame();
		
	
		}
		else if(p==FlipCanvas.KEY_NUM3 && canSpin && canFlip ) {
	
	try {
		buttonImage=Image.createImage("/stop.png");
	// With canFlip and canSpin both false, another start is blocked until the scoring thread
	// restores them.
	canFlip=false;
	repaint();
	for(int i=0;i<3;i++)
			{threads[i] = new GameThread(sprites[i],this,i, sprites[i].getX(),sprites[i].getY());}
				canSpin=false;
				
			}catch(Exception e1){}
	}
	
	else if(p==FlipCanvas.KEY_NUM3 && !canSpin && canStop )
	
	{
		try {
		buttonImage=Image.createImage("/start.png");
		// canStop false ignores further stop presses while the reels wind down.
		canStop=false;
		repaint();
	 // stops the reels one per second, then scores the result
	 new Runnable(){
// The instance initializer starts the thread as soon as the object is created, so no reference
// needs to be kept.
public Thread thread;{thread=new Thread(this);
							thread.start();
}
public void run() {
	
	try {
		// Stops the reels left to right, one second apart. Restoring canSpin lets the next press
		// spin again.
		for(int j=0;j<3;j++)
			{threads[j].running=false;
			spinning=true;
			Thread.sleep(1000);
			}
canSpin=true;
// Example: frames 2, 2, 2 add 50 to score. Any mismatch costs one life, and at 0 lives the text
// changes so the next paint opens the game over screen.
if(threads[0].frame==threads[1].frame && threads[1].frame==threads[2].frame) {score+=50;
		canFlip= true;
		canStop=true;
		repaint();}
	else {lives--;  
	canFlip=  true;
			canStop=true;
			if(lives==0) {text="Game Over";}
			repaint(); 
			
	   }
	}catch(Exception e){
		}
	
	}
};
	 
	 }
	 
	 
		catch(Exception e){
				}
	}
}


public void paint(Graphics g) {
// Draws the play screen: a teal background, the score label, reels, start or stop button, and
// coins 8 pixels apart from x 2.
if(text != "Game Over") {
	   int width=getWidth();
int height=getHeight();

	      g.setColor(51,153,153);
	g.fillRect(0,0 ,width,height );

	g.setColor(135,250,140);
	g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
           g.drawString(text + " "+score,50, 2,Graphics.TOP | Graphics.LEFT);
                    backSprite.draw(g);
          	    for (int i=0;i<3 ;i++ ) { 
sprites[i].draw(g);
		}
              g.drawImage(buttonImage, 49,110, Graphics.TOP | Graphics.LEFT);
                for (int i = 0; i < lives; i++) {
                    g.drawImage(coins[i], 2 + i * 8, 5, Graphics.TOP | Graphics.LEFT);
                }
		


              }

	if(text == "Game Over"){
		
	midlet.showGameOver();
	}}
	
	/**
	 * card indexes cardPaths, and slot is the reel. Every call loads a new image and sprite.
	 */
	public void replaceCard(int card,int slot,int x,int y){
			
			try{
			
			// card must index cardPaths (0 to 4); if loading fails, the slot keeps its previous
			// image and sprite.
			cardImages[slot]=Image.createImage(cardPaths[card]);
			sprites[slot]=new FlipSprite(cardImages[slot]);
			sprites[slot].setX(x);
			sprites[slot].setY(y);
			repaint();
			}catch(Exception e1){}
	}
  }
