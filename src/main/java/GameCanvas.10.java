import java.util.Random;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GameCanvas extends EoCanvas implements CommandListener
{
	 protected String platformString = System.getProperty("microedition.platform"); 
          Command backCommand;
	 int curScreen;

	
	private Image clockImage=null;
	private Image goverImage=null;
	private Image levelclrearedImage=null;
	Image offImage=null;
	Image herobgImage=null;
	Image headerImage=null;
	Image bgImage=null;
	Image AlertgoverImage=null;
	
	private Image heroImage=null;
	private Image heroImage1=null;
	private Image heroImage2=null;
	private Image winImage=null;
	private Image looserImage=null;
	
	public boolean bgsoundEnable=false;


	private int StartheroX,StartheroY;
	
	int[] tan;
	int bColor;
	
	int playerCnt;
	
	//arrow
	private int arrowRefX,arrowRefY;
	private int arrowEndX,arrowEndY;
	
	int ScreenWidth;
	int ScreenHeight;

	public  int Level=0;//level at present
	

	private int currentCtrlPos;
	
	boolean levelendok;
	boolean gameOver;
	boolean startDomov;
	public boolean pauseScreen;
	boolean switchToLevelScreen;
	boolean switchToLoadScreen;
	boolean levelBack;

	int value;
	int value2;
	int value3;
	int value4;
	int value6;
	int value7;
	int value8;
	int value9;
	int value10;
	int value11;
	int value12;
	

	
	boolean backToLevel;
	
	boolean paintprogress=false;
	
	private Sprite progressBarSprite;
	
	private boolean pointerPressed;
	private boolean rotatestate;
	
	
	public boolean timerFlag;
	
	boolean adHover=false;
	boolean inappHover=false;
	// sprites
	private Sprite TimeSprite;
	private Sprite redBall_0_Sprite,blueBall_1_Sprite,greenBall_2_Sprite,yellowBall_3_Sprite;
	Random rand;
	private Sprite ball_common_Sprite;
	private Sprite ScoreSprite2;
	private Sprite TimeSprite2;
	public Sprite secondSprite;
	private Sprite setSprite;
	public Sprite scoreboardSprite;

	
	//others
	
	Score sc;
	
	int LR_STATE;
	
 	private PlayerClass playerClass;
	
 	private gamePhysics gphysics;

	levelClass levelC;
	insertAd adinst;
	pauseScreen pausescreen;
	helpCanvas hc;
	Buttons gameOverScreen;
	Buttons okButton;
	Buttons star_1;
	Buttons star_2;
	Buttons star_3;
	MovingBall mball;
	NIAP inApp;
	



  
   
   private boolean fireAction() {
		boolean repaintEnable = false;
		
		switch ( currentCtrlPos )
		{
			case 0:
				currentCtrlPos = 1;
				levelC.level1Button.ShowHover3frame(2);
				repaintEnable = true;
				break;

			case 1:
				Level=1;
				levelsave();
				levelC.level1Button.ShowHover3frame(1);
				currentCtrlPos = 0;
				break;

			case 2:
				Level =2;
				value=value2;
				levelsave();
				if (BublexIAPV10.mCanvas.Button2Activate)
					levelC.level2Button.ShowHover3frame(1);
				currentCtrlPos = 0;
				break;

			case 3:
				Level =3;
				value=value3;
				levelsave();
				if (BublexIAPV10.mCanvas.Button3Activate)
					levelC.level3Button.ShowHover3frame(1);
				currentCtrlPos = 0;
				break;

			case 4:
				Level=4;
				value=value4;
				levelsave();
				if (BublexIAPV10.mCanvas.Button4Activate)
				levelC.level4Button.ShowHover3frame(1);
				currentCtrlPos = 0;
				break;
			case 5:
				Level=5;
				levelsave();
				if (BublexIAPV10.mCanvas.Button5Activate)
				levelC.level5Button.ShowHover3frame(1);
				currentCtrlPos = 0;
				break;
			case 6:
				Level=6;
				levelsave();
				value=value6;
				if (BublexIAPV10.mCanvas.Button6Activate)
				levelC.level6Button.ShowHover3frame(1);
				currentCtrlPos = 0;
				break;
			case 7:
				Level=7;
				value=value7;
				levelsave();
				if (BublexIAPV10.mCanvas.Button7Activate)
					levelC.level7Button.ShowHover3frame(1);
				currentCtrlPos = 0;
				break;
			case 8:
				Level=8;
				value=value8;
				levelsave();
				if (BublexIAPV10.mCanvas.Button8Activate)
				levelC.level8Button.ShowHover3frame(1);
				currentCtrlPos = 0;
				break;
			case 9:
				Level=9;
				value=value9;
				levelsave();
				if (BublexIAPV10.mCanvas.Button9Activate)
				levelC.level9Button.ShowHover3frame(1);
				currentCtrlPos = 0;
				break;
			case 10:
				Level=10;
				value=value10;
				levelsave();
				if (BublexIAPV10.mCanvas.Button10Activate)
				levelC.level10Button.ShowHover3frame(1);
				currentCtrlPos = 0;
				break;

			case 11:
				Level=11;
				value=value11;
				levelsave();
				if (BublexIAPV10.mCanvas.Button11Activate)
					levelC.level11Button.ShowHover3frame(1);
				currentCtrlPos = 0;
				break;
			case 12:
				Level=12;
				value=value12;
				levelsave();
				if (BublexIAPV10.mCanvas.Button12Activate)
					levelC.level12Button.ShowHover3frame(1);
				currentCtrlPos = 0;
				break;
			case 13:
				writeLevel();
				levelBack=true;
				switchToLoadScreen=true;
				switchDisplay();
			break;
			case 14:
				if(!BublexIAPV10.paidVersion)
				{
				adinst.action();
				adHover=false;
				currentCtrlPos = 0;

				}
			case 15:
				if(!BublexIAPV10.paidVersion&&inappHover)
				{
						switchToInAppScreen();
						adHover=false;
						inappHover=false;
						currentCtrlPos=0;
				}
				break;
		}
		return repaintEnable;
	}

public void checkCollision()
{

	  if(mball.checkCollision(0,arrowEndX,arrowEndY,bColor))
	   {	
		   if(this.soundEnable){
		      addingball.runAudioAction(1);
		   }
	   }
	  
	   if(mball.STATE==5&& this.soundEnable)
	   {
	   blast.runAudioAction(1);
	   }
	   // play background sound while a level is running, otherwise stop it
	   if ( (gameOver==false && levelendok==false&&pauseScreen==false)  && !platformString.startsWith("Nokia501") )
	   	{

	   		if(this.soundEnable&&bgsoundEnable){
				bgsound.runAudioAction(1);
	   		}
			else if(bgsoundEnable)
			{
				bgsound.runAudioAction(1);

			}
	   	    
		}
	   else if(this.soundEnable|| bgsoundEnable)
	   	{
			bgsound.runAudioAction(4);
	   	}
	   if ( (gameOver==false && levelendok==false&&pauseScreen==false)&&platformString.startsWith("Nokia501"))
	   {
	  			if(bgsoundEnable){
							   		bgsound.runAudioAction(1);
				
					   		}
							else if(bgsoundEnable)
							{
								bgsound.runAudioAction(4);
			
							}
					   	    
	   }
	   
}

	public void play()
	{	
		pointerPressed=false;
		startDomov=true;
		rotatestate=true;
		playerCnt=0;
		
		if (!gameOver && !levelendok)
		{
			if(firstPaint){
				startTimerThread();
				resume();
			}
		}		
		
	}

	public void initTanLUT(){
		                  
		for(int i = 0;i<90;i++){
			double rad = i*0.01746;
			float  val =(float)Math.tan( rad )*1000;
			tan[i]=(int)val;	 
		}           
	 }   
	 
	public int getTanTheta(int px,int py)
	{
		
	 float     div=0;//Tan0 ( Y/X )
	 float       fx=0;
	 float       fy=0;
	 int     rdiv=0;//Tan0 ( Y/X )
	 int   rtheta=89;
	 int      mpx=0;   
	 int      mpy=0;   
	 int       rx=0;   
	 int       ry=0;  
	 mpx=px;
	 mpy=(-(py-ScreenHeight));
	 rx=arrowRefX;     
	 ry=(-(arrowRefY-ScreenHeight));  
	 mpx -= rx;    
	 mpy -= ry;
	 if (mpy==0)
	 {
		rtheta=(mpx<0)?1:-1;
	 }else if (mpx!=0)
	 {
		 fx=mpx;
		 fy=mpy;
		 div=(fy/fx)*1000;//for integer calculations 
		 rdiv=(int)div;
		 int rdiv_sign=(rdiv<0)?-1:1;	
		 int rdiv_abs=(rdiv<0)?-rdiv:rdiv;  
		 for(int theta = 0; theta < 90; theta++){
			  if(theta==89){rtheta=(rdiv_sign==-1)?-(theta):(theta);
			  break;}
			  else if(rdiv_abs>=tan[theta] && rdiv_abs<tan[theta+1]){rtheta=(rdiv_sign==-1)?-(theta):(theta);
					  break;}
		  }
	 }else{
		 rtheta=90;
	 }
	 int aod=0; 
	 if(rtheta < 0){
		 aod=(360+(rtheta));//result in 271..359
	 }else {
		 aod=(180+(rtheta));//result in 180..270
	 }

	 return aod;
	}


public int getTanTheta2(int px,int py)
	{

		    float     div=0;//Tan0 ( Y/X )
	 float       fx=0;
	 float       fy=0;
	 int     rdiv=0;//Tan0 ( Y/X )
	 int   rtheta=89;
	 int      mpx=0;   
	 int      mpy=0;   
	 int       rx=0;   
	 int       ry=0;  
	 mpx=px;
	 mpy=(py -super.screenHeight);
	 rx=arrowRefX;     
	 ry=(-(arrowRefY-ScreenHeight));  
	 mpx -= rx;    
	 mpy -= ry;
	 if (mpy==0)
	 {
		rtheta=(mpx<0)?1:-1;
	 }else if (mpx!=0)
	 {
		 fx=mpx;
		 fy=mpy;
		 div=(fy/fx)*1000;//for integer calculations 
		 rdiv=(int)div;
		 int rdiv_sign=(rdiv<0)?-1:1;	
		 int rdiv_abs=(rdiv<0)?-rdiv:rdiv;  
		 for(int theta = 0; theta < 90; theta++){
			  if(theta==89){rtheta=(rdiv_sign==-1)?-(theta):(theta);
			  break;}
			  else if(rdiv_abs>=tan[theta] && rdiv_abs<tan[theta+1]){rtheta=(rdiv_sign==-1)?-(theta):(theta);
					  break;}
		  }
	 }else{
		 rtheta=90;
	 }
	 int aod=0; 
	 if(rtheta < 0){
		 aod=(-rtheta);
	 }else {
		 aod=(180-rtheta);
	 }

	 return aod;
	}
	
	
	/*returns no.of free balls that are active*/ 
	 public int checkRLCount()
{
	 int checkcounts=0;
	  if(mball.STATE!=0)
	 checkcounts++;
	 
	 return checkcounts;
}
	
public void Moving_Ball()
{   
	switch(LR_STATE)
	{
    
    case 0: if(checkRLCount()==0 && mball.endRunning && mball.arrBallSeq.size()>0){
            mball.Start();
			mball.doMovements();
            LR_STATE=1;
    	    }else
            LR_STATE=0;
    	    break;
    case 1:if(checkRLCount()==0 || mball.STATE==0){
    	LR_STATE=0;break;}
            mball.doMovements();
            LR_STATE=1;break;
	}
 }


	public void hidenotify(){
		super.notifyStatus = 1;
		if (!gameOver && !levelendok)
		super.isPaused = true;
		if(this.soundEnable|| bgsoundEnable)
    	bgsound.runAudioAction(2);
		timerFlag=false;
	}
	
	
	public void showNotify() { 
		 //notify for coming back to thread
		super.notifyStatus = 0;
		if (!gameOver && !levelendok && firstPaint)
		{
			startTimerThread();
			resume();
		}
		if(this.soundEnable|| bgsoundEnable)
    	bgsound.runAudioAction(3);
	}
	
	 public boolean press(int x,int y,int bx,int by,int bw,int bh)
		{
			if(x>bx && x<bx+bw && y>by && y<by+bh)
				return true;
			return false;
		}

	
	public void switchDisplay(){
		progressBarThread();
	}

	private void progressBarThread()
	{
		paintprogress = false;
		Thread th = new GameCanvasClosure2(this);
		th.start();
	}
	
	final void load(){          

					BublexIAPV10.mCanvas.readImages();
					BublexIAPV10.mCanvas.reActiavate();
    }
    
	private void drawProgress(Graphics g)
	{
		if(!paintprogress)
		{
			paintprogress = true;
			g.setColor(0);
			g.fillRect(0, 0, ScreenWidth, ScreenHeight);
		}

		progressBarSprite.paint( g );
		progressBarSprite.nextFrame();
		g.setColor(0xffffff);
		
		if(ScreenWidth==640)
		{
			g.drawString("Please Wait,..", ScreenWidth/2, progressBarSprite.getY()+80, Graphics.HCENTER|Graphics.TOP);
		}
		else
		{
			g.drawString("Please Wait,..", ScreenWidth/2, progressBarSprite.getY()+60, Graphics.HCENTER|Graphics.TOP);
		}
		
	}
	
	private void pause()
	{
		isPaused = true;
		timerFlag=false;
		isPlay = false;
	}
	public void rotateImage(Graphics g,Image src, float theta)
	{
		int sw = src.getWidth();
		int sh = src.getHeight();
		
		int srcData[] = new int[ sw * sh ];
		src.getRGB( srcData, 0, sw, 0,0,sw, sh );
		
		int dstData[] = new int[ sw * sh ];
		
		double rads = -theta * Math.PI / 180.0;
		
		float sa = (float)Math.sin(rads);
		float ca = (float)Math.cos(rads);
		
		int isa = (int)( 256.0f * sa );
		int ica = (int)( 256.0f * ca );
		
		int my = -(sh >> 1);
		
		
		for( int i = 0; i < sh; i ++ )
		{
			int mx = -(sw>>1);
			
			for( int j = 0; j < sw; j ++ )
			{
				int srcx = ( mx*ica + my*isa ) >> 8;
				int srcy = ( -mx*isa + my*ica ) >> 8;
				
				srcx += sw >> 1;
				srcy += sh >> 1;
				
				if( srcx < 0 )
					srcx = 0;
				if( srcy < 0 )
					srcy = 0;
				
				if( srcx > (sw-1) )
					srcx = sw-1;
				if( srcy > (sh-1) )
					srcy = sh-1;
				
				dstData[ j + i * sw ] = srcData[ srcx + srcy * sw ] ;
				mx++;
			}
			
			my ++;
		}
		
		StartheroX=arrowRefX-sw/2;
		StartheroY=arrowRefY-sh/2;
		g.drawRGB( dstData, 0, sw, StartheroX,StartheroY,sw, sh, true );
	}

	private void nullObjects_1() 
	{
		if ( clockImage != null )
			clockImage = null;
		
		if ( goverImage != null )
			goverImage = null;
		
		if ( levelclrearedImage != null )
			levelclrearedImage = null;
		if ( offImage != null )
			offImage = null;
		if ( herobgImage != null )
			herobgImage = null;
		
		if ( headerImage != null )
			headerImage = null;
		if ( bgImage != null )
			bgImage = null;
		if ( AlertgoverImage != null )
			AlertgoverImage = null;
		
		if ( heroImage != null )
			heroImage = null;
		if ( heroImage1!= null )
			heroImage1= null;
		if (heroImage2!= null )
			heroImage2= null;
		
		if ( winImage != null )
			winImage = null;
		if ( looserImage != null )
			looserImage = null;

		if ( TimeSprite != null )
			TimeSprite = null;
		  
	  
		if ( redBall_0_Sprite != null )
			redBall_0_Sprite= null;
		if ( blueBall_1_Sprite != null )
			blueBall_1_Sprite= null;
		if ( greenBall_2_Sprite != null )
			greenBall_2_Sprite= null;
		if ( yellowBall_3_Sprite != null )
			yellowBall_3_Sprite= null;
		
		if ( rand != null )
			rand= null;
				
		if ( ball_common_Sprite != null )
			ball_common_Sprite= null;
	  
		 
		if ( ScoreSprite2 != null )
			ScoreSprite2 = null;
		

		if ( TimeSprite2 != null )
			TimeSprite2 = null;
		 
		if ( secondSprite != null )
			secondSprite = null;
		
		if ( setSprite != null )
			setSprite= null;
		
		if ( scoreboardSprite != null )
			scoreboardSprite= null;
		
		if ( sc != null )
			sc= null;
		
		if ( hc != null )
			hc= null;
		
		if ( gameOverScreen != null )
			gameOverScreen= null;
		if ( okButton != null )
			okButton= null;
		if ( star_1 != null )
			star_1= null;
		if ( star_2 != null )
			star_2= null;
		if ( star_3 != null )
			star_3= null;
	}
	
	
	final void nullObject() 
	{
		nullObjects_1();
		
		if ( playerClass != null )
			playerClass= null;
		
		if ( gphysics != null )
			gphysics= null;
		
		mball.nullObjects();
		if ( mball != null ){
			mball.nullObjects();
			mball= null;
		}
	
		pausescreen.nullObjects();
		if ( pausescreen != null ){
			pausescreen.nullObjects();
			pausescreen= null;
		}
		
		if ( super.cp != null )
			super.cp= null;
		
		
		levelC.nullObjects();
		if ( levelC != null ){
			levelC.nullObjects();
			levelC= null;
		}
		
		if(!BublexIAPV10.paidVersion){
			if ( inApp != null ){
				inApp.nullImage();
				inApp= null;
			}
			if ( adinst != null )
				adinst= null;
		}
		if(super.addingball  != null)
		{
			super.addingball.runAudioAction(4);
			super.addingball.nullObjects();
		}
	
		if(super.blast != null)
		{
			super.blast.runAudioAction(4);
			super.blast.nullObjects();
		}
		if(super.bgsound  != null)
		{
			super.bgsound.runAudioAction(4);
			super.bgsound.nullObjects();
		}
		if(super.shooting  != null)
		{
			super.shooting.runAudioAction(4);
			super.shooting.nullObjects();
		}
		BublexIAPV10.mCanvas.setting = false;
	
		
	}

private void switchToInAppScreen()
{
	Thread th = new GameCanvasClosure3(this);

	 th.start();
}
	
    public void commandAction(Command c, Displayable d)
    {     
    	if(platformString.startsWith("Nokia50"))	{
    	      if( c == backCommand )
	         {
    	      
    	      if(curScreen==0)
    	      {
   				 writeLevel();
   				 levelBack=true;
   				 switchToLoadScreen=true;
   				 switchDisplay();
    	      }else if(curScreen==1&&!pauseScreen){
    	      if(!gameOver && !levelendok )
    		{
     			if(this.firstPaint){
					playerCnt=0;
					pointerPressed=true;
					pauseScreen=true;
				    startDomov=false;
					rotatestate=false;
					timerFlag=false;
					if(this.soundEnable|| bgsoundEnable)
					    bgsound.runAudioAction(4);	
				}
    		}
    	      }else if(curScreen==1&&pauseScreen)
    	      {
    	    	  pointerPressed=true;
    				gameOver=false;
    				backToLevel=true;
    				startDomov=false;
    				rotatestate=false;
    				timerFlag=false;
    				pauseScreen=false;
    				playerCnt=0;
    				switchToLevelScreen=true;
					curScreen=0;
    	      }
	         }

    		
    	}
	     
     }

}
