import javax.microedition.lcdui.CommandListener;

public class GameCanvas extends EoCanvas implements CommandListener
     {
   
    protected String platformString = System.getProperty("microedition.platform");
   	
   // 0 - level screen, 1 - game screen, 2 - pause screen
   int curScreen;
    
    boolean offImagePrepared = false;
    public boolean bgsoundEnable = false;
	
	boolean database = false;
	int dbFrameCnt;
	
	private int StartheroX;
	private int StartheroY;
    
	int playerCnt;
	
    private int arrowRefX2  ;
    private int arrowRefY2  ;
    private int arrowRefX;
    private int arrowRefY;
    
	public int Level;
	
	private int curCtrlPos;
	
	boolean levelendok; 
    boolean gameOver;
    boolean startDomov;
    public boolean pauseScreen;
	
	boolean switchToLevelScreen;
	boolean switchToGameScreen;
	boolean levelBack;
	boolean backToLevel;
	
	private boolean pointerPressed;
	private boolean rotatestate;
	
    private boolean arrowdisplay ;
    
    public boolean timerFlag;
	
    Score sc;
    
    // Personal and object sprites
	private PlayerClass playerClass;
	levelClass levelC;
	insertAd adinst;
	pauseScreen pausescreen;
	 
	// Buttons instances
	Buttons okButton;
	Buttons star_1 ;
    Buttons star_2 ;
    Buttons star_3 ;
	
	MovingBall mball;
	NIAP inApp;
   
    // Moves the selection between the pause screen buttons
    private boolean keyPressHandler(int keycode)
    {
    	boolean repaintEnable = false;
        switch(keycode)
        {
            case 2:
            case 52:
            {
                switch( curCtrlPos )
                {
                    case 0:
                    {
                    	curCtrlPos = 2;
                    	pausescreen.homeBtn.setFrame(1);
                    	pausescreen.pauseBtn.setFrame(0);
                    	pausescreen.replayBtn.setFrame(0);
                   	 	pausescreen.sound.setFrame(0);
                   	 	pausescreen.bgsound.setFrame(0);
                    	repaintEnable = true;
                    	break;
                    }
                    case 1:
                    {
                    	curCtrlPos = 3;
                    	repaintEnable = true;
                      
                        break;
                    }
                    case 2:
                    {
               			curCtrlPos = 3;
               			repaintEnable = true;
               			break;
                        
                    }
                    case 3:
                    {
                    	curCtrlPos = 2;
                    	pausescreen.homeBtn.setFrame(1);
                    	pausescreen.pauseBtn.setFrame(0);
                    	pausescreen.replayBtn.setFrame(0);
                   	 	pausescreen.sound.setFrame(0);
                   	 	pausescreen.bgsound.setFrame(0);
                    	repaintEnable = true;
                    	
               			break;
                    	
                    }
                    case 6:
                    {
               			curCtrlPos = 5;
               			pausescreen.homeBtn.setFrame(0);
                    	pausescreen.pauseBtn.setFrame(0);
                    	pausescreen.replayBtn.setFrame(0);
                   	 	pausescreen.sound.setFrame(1);
                   	 	pausescreen.bgsound.setFrame(0);
                   	 	repaintEnable = true;
               			break;
                        
                    }
                    
                }
                break;
            }
            case 5:
            case 54:
            {
                switch( curCtrlPos )
                {
                    case 0:
                    {
                    	curCtrlPos = 2;
                    	pausescreen.homeBtn.setFrame(1);
                    	pausescreen.pauseBtn.setFrame(0);
                    	pausescreen.replayBtn.setFrame(0);
                   	 	pausescreen.sound.setFrame(0);
                   	 	pausescreen.bgsound.setFrame(0);
                    	repaintEnable = true;
                    	break;
                    }
                    case 2:
                    {
                    	curCtrlPos = 3;
                    	pausescreen.homeBtn.setFrame(0);
                    	pausescreen.pauseBtn.setFrame(1);
                    	pausescreen.replayBtn.setFrame(0);
                   	 	pausescreen.sound.setFrame(0);
                   	 	pausescreen.bgsound.setFrame(0);
                    	repaintEnable = true;
                        break;
                    }
                    case 3:
                    {
                    	curCtrlPos = 3;
                    	repaintEnable = true;
                    	break;
                    }
                    case 4:
                    {
                    	curCtrlPos = 3;
                    	repaintEnable = true;
                    	break;
                    }
                    case 5:
                    {
                    	curCtrlPos = 6;
                    	pausescreen.homeBtn.setFrame(0);
                    	pausescreen.pauseBtn.setFrame(0);
                    	pausescreen.replayBtn.setFrame(0);
                   	 	pausescreen.sound.setFrame(0);
                   	 	pausescreen.bgsound.setFrame(1);
                    	repaintEnable = true;
                    	break;
                    }
                    case 6:
                    {
                    	curCtrlPos = 5;
                    	pausescreen.homeBtn.setFrame(0);
                    	pausescreen.pauseBtn.setFrame(0);
                    	pausescreen.replayBtn.setFrame(0);
                   	 	pausescreen.sound.setFrame(1);
                   	 	pausescreen.bgsound.setFrame(0);
                    	repaintEnable = true;
                    	break;
                    }
                }
                break;
            }
            case 1:
            case 50:
            {
                switch( curCtrlPos )
                {
                    case 0:
                    {
                    	curCtrlPos = 2;
                    	pausescreen.homeBtn.setFrame(1);
                    	pausescreen.pauseBtn.setFrame(0);
                    	pausescreen.replayBtn.setFrame(0);
                   	 	pausescreen.sound.setFrame(0);
                   	 	pausescreen.bgsound.setFrame(0);
                    	repaintEnable = true;
                    	break;
                    }
                    case 2:
                    {
                    	curCtrlPos = 4;
                    	pausescreen.homeBtn.setFrame(0);
                    	pausescreen.pauseBtn.setFrame(0);
                    	pausescreen.replayBtn.setFrame(1);
                   	 	pausescreen.sound.setFrame(0);
                   	 	pausescreen.bgsound.setFrame(0);
                    	repaintEnable = true;
                        break;
                    }
                    case 3:
                    {
                    	curCtrlPos = 3;
                    	repaintEnable = true;
                    	break;
                    }
                    case 4:
                    {
                    	curCtrlPos = 3;
                    	repaintEnable = true;
                    	break;
                    }
                    case 5:
                    {
                    	curCtrlPos = 2;
                    	pausescreen.homeBtn.setFrame(1);
                    	pausescreen.pauseBtn.setFrame(0);
                    	pausescreen.replayBtn.setFrame(0);
                   	 	pausescreen.sound.setFrame(0);
                   	 	pausescreen.bgsound.setFrame(0);
                    	repaintEnable = true;
                    	break;
                    }
                    case 6:
                    {
                    	curCtrlPos = 3;
                    	pausescreen.homeBtn.setFrame(0);
                    	pausescreen.pauseBtn.setFrame(1);
                    	pausescreen.replayBtn.setFrame(0);
                   	 	pausescreen.sound.setFrame(0);
                   	 	pausescreen.bgsound.setFrame(0);
                    	repaintEnable = true;
                    	break;
                    }
                }
                break;
            }
            case 6:
            case 56:
            {
                switch( curCtrlPos )
                {
                    case 0:
                    {
                    	curCtrlPos = 2;
                    	pausescreen.homeBtn.setFrame(1);
                    	pausescreen.pauseBtn.setFrame(0);
                    	pausescreen.replayBtn.setFrame(0);
                   	 	pausescreen.sound.setFrame(0);
                   	 	pausescreen.bgsound.setFrame(0);
                    	repaintEnable = true;
                    	break;
                    }
                    case 2:
                    {
                    	curCtrlPos = 5;
                    	pausescreen.homeBtn.setFrame(0);
                    	pausescreen.pauseBtn.setFrame(0);
                    	pausescreen.replayBtn.setFrame(0);
                   	 	pausescreen.sound.setFrame(1);
                   	 	pausescreen.bgsound.setFrame(0);
                    	repaintEnable = true;
                        break;
                    }
                    case 3:
                    {
                    	curCtrlPos = 6;
                    	pausescreen.homeBtn.setFrame(0);
                    	pausescreen.pauseBtn.setFrame(0);
                    	pausescreen.replayBtn.setFrame(0);
                   	 	pausescreen.sound.setFrame(0);
                   	 	pausescreen.bgsound.setFrame(1);
                    	repaintEnable = true;
                    	break;
                    }
                    case 4:
                    {
                    	curCtrlPos = 2;
                    	pausescreen.homeBtn.setFrame(1);
                    	pausescreen.pauseBtn.setFrame(0);
                    	pausescreen.replayBtn.setFrame(0);
                   	 	pausescreen.sound.setFrame(0);
                   	 	pausescreen.bgsound.setFrame(0);
                    	repaintEnable = true;
                    	break;
                    }
                    case 5:
                    {
                    	curCtrlPos = 3;
                    	repaintEnable = true;
                    	break;
                    }
                }
                break;
            }
            case 8:
            case 53:
            {
            	repaintEnable= fireAction_2();
                break;
            }
        }
        return repaintEnable;
    }
    
    // Runs the action of the selected pause screen button
    private boolean fireAction_2()
    {
    	boolean repaintEnable = false;
    	switch( curCtrlPos )
        {
            case 0:
            {
            	repaintEnable = true;
            	break;
            }
            case 1:
            {
            	repaintEnable = true;
            	break;
            }
           	case 2: 
           	{
           		pointerPressed = true;
           		gameOver = false;
           		backToLevel = true;
           		startDomov = false;
           		rotatestate = false;
           		timerFlag = false;
           		pauseScreen = false; 
           		playerCnt =0;
           		switchToLevelScreen = true;
           		curScreen = 0;
         		pausescreen.homeBtn.setFrame(0);
           		curCtrlPos = 0;
           		repaintEnable= true;
           		break;
           	}
           	case 3:
           	{
           		pointerPressed = true;
           		startDomov = true;
          		rotatestate = true;
           		playerCnt =0;
           		if(!gameOver)
           		{
           			if (!levelendok)
           			{
           				if (firstPaint)
       					{
           					startTimerThread();
           					resume();
       					}
           				
           			}
           			
           		}
		       	pauseScreen = false;
           		pausescreen.reActivate();
           		pausescreen.pauseBtn.setFrame(0);
	            curCtrlPos = 0;
	            repaintEnable = true;
	            break;
	           	
           	}
           	case 4: 
           	{
           		reset();
           		pauseScreen = false;
           		pausescreen.reActivate();
           		repaintEnable = true;
           		pausescreen.replayBtn.setFrame(0);
           		break;
           	}
           	case 5:
           	{
           		if(soundEnable)
           		{
           			soundEnable = false;
           			pausescreen.sound.setFrame(2);
           		}
           		else
           		{
           			soundEnable = true;
           			pausescreen.sound.setFrame(0);
           		}
           		curCtrlPos = 0;
           		repaintEnable = true;
           		break;
           	}
           	case 6:
           	{
           		if(bgsoundEnable)	
           		{
           			bgsoundEnable = false;
           			pausescreen.bgsound.setFrame(2);
           		}
           		else
           		{
           			bgsoundEnable = true;
           			pausescreen.bgsound.setFrame(0);
           		}
           		curCtrlPos = 0;
           		repaintEnable = true;
           		break;
           	}
        }
    	return repaintEnable;
    }
    
	public void  levelsave()
	{ 
		
	   reset();
	  
	   playerClass.setboatX( StartheroX );
	   playerClass.setboatY( StartheroY );
	 
	   
	   arrowdisplay = false;
	   sc.plusScore = false;
	   pointerPressed = false;
	  
	   initClass();
	   
	   random_ball();
	   
	   if(super.soundEnable)
	   	super.bgsound.runAudioAction(4);
	   
	   //to play background sound by default in all devices except Nokia 501
	   if(!platformString.startsWith("Nokia501")&& super.soundEnable )
	   {
	   	bgsoundEnable = true;
	   }
	   
	   
	   
	   if(!BublexIAPV10.paidVersion)
	   {
		   inApp.reset();
		   adinst.requestAd();
	   }
	   offImagePrepared = false;
		
		database = false;
		dbFrameCnt=0;
	  
	    okButton.ReActivate(true);
	    star_1.ReActivate(true);
	    star_2.ReActivate(true);
	    star_3.ReActivate(true);
	    
	    mball.collisionWithBall = false;
	    
	    levelC.level1Button.setFrame(1);
	   
	   
	    switchToGameScreen = true;
	    if( (Level == 4) || (Level == 5) || ( Level == 9 ) || ( Level == 11 ) || ( Level == 12 ) )
	    	{
	    	arrowRefX = arrowRefX2;
    		arrowRefY = arrowRefY2;
	    	}
	    resume();
	}
		
	public void handleUserEvents(EoCanvas.UserEvent evt)
   	{
		if( levelBack ) { return; }
		if(curScreen == 1)
        {
        	handleUserEvent(evt);
        }
		else if(curScreen == 0)
        {
			handleLevelScreenEvents(evt);
        }
		else if(curScreen == 2)
        {
           
        }
   	}

}
