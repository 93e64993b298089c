import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.Sprite;

public class GameCanvas extends EoCanvas implements CommandListener {

   
	protected String platformString=System.getProperty("microedition.platform");
  
    // Screen state variables (0 = level, 1 = game, 2 = win ad, 3 = load)
    int curScreen;                                         
    int SCREENSTATE;    
    /////LEVEL SCREEN VARIABLEs/////////////////////
	Image herobgImage = null;
	Image headerImage = null;
	private Image heroImage = null;
	private Image heroImage1 = null;
	private Image heroImage2 = null;
	int heroFrameCnt,  bXoff,  bYoff;
	private int ArrowSpeed,StartheroX,StartheroY;
	private int ArrowEndY,arrowEndX,arrowEndY,TriRefX,TriRefY,TriX1,TriY1,TriX2,TriY2;
	private float Arrowradius,radius,TriRefRadius,Tri1Radius;
	private int arrowstate;
	private float MaxArrowForce,ArrowForce,ArrowForceStep;
	private double AOD,AODStepSize;
	int ScreenWidth,ScreenHeight;
   	public int Level;
	boolean heroFrame,heroShooting,switchToLevelScreen,switchToAdScreen,switchToGameScreen,switchToLoadScreen,levelBack;
	 
    //////////////////////////////////////////////
    ////		GAME SCREEN VARIABLES 		//////
    /////////////////////////////////////////////
    private boolean LeftKeypressed,LeftKeyReptPressed,RightKeypressed,RightKeyReptPressed;
    private boolean DownKeypressed,DownKeyReptPressed,backpressed,drawSizeChanged;
    private boolean rotatestate,arrowdisplay;
    private Sprite ball_common_Sprite;
    private gamePhysics gphysics;
    levelClass levelC;
    insertAd adinst; 
    MovingBall mball;
    NIAP inApp;
   
	////////////////////////////////////////////////////
	///////////////// LEVEL SCREEN //////////////////
	/////////////////////////////////////////////////
    public void handleLevelScreenEvents(UserEvent event) {
    	if(levelBack){return;}
		
    	int action=event.getAction();
		int x=event.getX();
		int y=event.getY();
		int keyCode = event.getKeyCode();
		String keyValue = event.getKeyValue();
		
		
		switch ( action ) {
		case 0: // pressed
				if(press(x,y,levelC.level1Button.getX(),levelC.level1Button.getY(),levelC.level1Button.getW(),levelC.level1Button.getH())){
					levelC.level1Button.ShowHover3frame(2);
						break; 
					} 
					else if(press(x,y,levelC.level2Button.getX(),levelC.level2Button.getY(),levelC.level2Button.getW(),levelC.level2Button.getH())&&
							  BublexIAPV10.mCanvas.Button2Activate){
						levelC.level2Button.ShowHover3frame(2);
						break;
					 }
					else if(press(x,y,levelC.level3Button.getX(),levelC.level3Button.getY(),levelC.level3Button.getW(),levelC.level3Button.getH())&&
							  BublexIAPV10.mCanvas.Button3Activate){
						levelC.level3Button.ShowHover3frame(2);
						break;
					 }
					else if(press(x,y,levelC.level4Button.getX(),levelC.level4Button.getY(),levelC.level4Button.getW(),levelC.level4Button.getH())&&
							  BublexIAPV10.mCanvas.Button4Activate){
						levelC.level4Button.ShowHover3frame(2);
						break;
					 }
					else if(press(x,y,levelC.level5Button.getX(),levelC.level5Button.getY(),levelC.level5Button.getW(),levelC.level5Button.getH())&&
							  BublexIAPV10.mCanvas.Button5Activate){
						levelC.level5Button.ShowHover3frame(2);
						break;
					 }
					else if(press(x,y,levelC.level6Button.getX(),levelC.level6Button.getY(),levelC.level6Button.getW(),levelC.level6Button.getH())&&
							  BublexIAPV10.mCanvas.Button6Activate){
						levelC.level6Button.ShowHover3frame(2);
						break;
					 }
					else if(press(x,y,levelC.level7Button.getX(),levelC.level7Button.getY(),levelC.level7Button.getW(),levelC.level7Button.getH())&&
							  BublexIAPV10.mCanvas.Button7Activate){
						levelC.level7Button.ShowHover3frame(2);
						break;
					 }
					else if(press(x,y,levelC.level8Button.getX(),levelC.level8Button.getY(),levelC.level8Button.getW(),levelC.level8Button.getH())&&
							  BublexIAPV10.mCanvas.Button8Activate){
						levelC.level8Button.ShowHover3frame(2);
						break;
					 }
					else if(press(x,y,levelC.level9Button.getX(),levelC.level9Button.getY(),levelC.level9Button.getW(),levelC.level9Button.getH())&&
							  BublexIAPV10.mCanvas.Button9Activate){
						levelC.level9Button.ShowHover3frame(2);
						break;
					 }
					else if(press(x,y,levelC.level10Button.getX(),levelC.level10Button.getY(),levelC.level10Button.getW(),levelC.level10Button.getH())&&
							  BublexIAPV10.mCanvas.Button10Activate){
						levelC.level10Button.ShowHover3frame(2);
						break;
					 }
					else if(press(x,y,levelC.level11Button.getX(),levelC.level11Button.getY(),levelC.level11Button.getW(),levelC.level11Button.getH())&&
							  BublexIAPV10.mCanvas.Button11Activate){
						levelC.level11Button.ShowHover3frame(2);
						break;
					 }
					else if(press(x,y,levelC.level12Button.getX(),levelC.level12Button.getY(),levelC.level12Button.getW(),levelC.level12Button.getH())&&
							  BublexIAPV10.mCanvas.Button12Activate){
						levelC.level12Button.ShowHover3frame(2);
						break;
					 }
				else if(press(x,y,levelC.ExitBut.getX(),levelC.ExitBut.getY(),levelC.ExitBut.getWidth(),levelC.ExitBut.getHeight())){
						levelC.ExitBut.setFrame(1);
				} 
				break;
			case 1: // released
				if(!BublexIAPV10.paidVersion&&curScreen ==0&&adinst.levelAdImage!=null&&!BublexIAPV10.paidVersion){
					adinst.PointerbannerRelease(x, y);
				}
				if(!BublexIAPV10.paidVersion&&press(x,y,inApp.X, inApp.Y,inApp.bannerW, inApp.bannerH)){
					inApp.InAppPurchase=true;
					switchToInAppScreen();
				}
   			
				if(levelC.level1Button.getFrame()==2){levelC.level1Button.setFrame(1);} if(levelC.level2Button.getFrame()==2){levelC.level2Button.setFrame(1);}
				if(levelC.level3Button.getFrame()==2){levelC.level3Button.setFrame(1);} if(levelC.level4Button.getFrame()==2){levelC.level4Button.setFrame(1);}
				if(levelC.level5Button.getFrame()==2){levelC.level5Button.setFrame(1);} if(levelC.level6Button.getFrame()==2){levelC.level6Button.setFrame(1);}
				if(levelC.level7Button.getFrame()==2){levelC.level7Button.setFrame(1);} if(levelC.level8Button.getFrame()==2){levelC.level8Button.setFrame(1);}
				if(levelC.level9Button.getFrame()==2){levelC.level9Button.setFrame(1);} if(levelC.level10Button.getFrame()==2){levelC.level10Button.setFrame(1);}
				if(levelC.level11Button.getFrame()==2){levelC.level11Button.setFrame(1);}if(levelC.level12Button.getFrame()==2){levelC.level12Button.setFrame(1);}
				levelC.ExitBut.setFrame(0);
			
			      if(press(x,y,levelC.level1Button.getX(),levelC.level1Button.getY(),levelC.level1Button.getW(),levelC.level1Button.getH())){
					Level = 1;levelsave(); break;
				} 
				else if(press(x,y,levelC.level2Button.getX(),levelC.level2Button.getY(),levelC.level2Button.getW(),levelC.level2Button.getH())&&BublexIAPV10.mCanvas.Button2Activate){
					Level = 2;levelsave(); break;
				} 
				else if(press(x,y,levelC.level3Button.getX(),levelC.level3Button.getY(),levelC.level3Button.getW(),levelC.level3Button.getH())&&BublexIAPV10.mCanvas.Button3Activate){
					Level = 3;levelsave(); break;
				} 
				else if(press(x,y,levelC.level4Button.getX(),levelC.level4Button.getY(),levelC.level4Button.getW(),levelC.level4Button.getH())&&BublexIAPV10.mCanvas.Button4Activate){
					Level = 4;levelsave(); break;
				} 
				else if(press(x,y,levelC.level5Button.getX(),levelC.level5Button.getY(),levelC.level5Button.getW(),levelC.level5Button.getH())&&BublexIAPV10.mCanvas.Button5Activate){
					Level = 5;levelsave(); break;
				} 
				else if(press(x,y,levelC.level6Button.getX(),levelC.level6Button.getY(),levelC.level6Button.getW(),levelC.level6Button.getH())&&BublexIAPV10.mCanvas.Button6Activate){
					Level = 6;levelsave(); break;
				} 
				else if(press(x,y,levelC.level7Button.getX(),levelC.level7Button.getY(),levelC.level7Button.getW(),levelC.level7Button.getH())&&BublexIAPV10.mCanvas.Button7Activate){
					Level = 7;levelsave(); break;
				} 
				else if(press(x,y,levelC.level8Button.getX(),levelC.level8Button.getY(),levelC.level8Button.getW(),levelC.level8Button.getH())&&BublexIAPV10.mCanvas.Button8Activate){
					Level = 8;levelsave(); break;
				} 
				else if(press(x,y,levelC.level9Button.getX(),levelC.level9Button.getY(),levelC.level9Button.getW(),levelC.level9Button.getH())&&BublexIAPV10.mCanvas.Button9Activate){
					Level = 9;levelsave(); break;
				} 
				else if(press(x,y,levelC.level10Button.getX(),levelC.level10Button.getY(),levelC.level10Button.getW(),levelC.level10Button.getH())&&BublexIAPV10.mCanvas.Button10Activate){
					Level = 10;levelsave(); break;
				} 
				else if(press(x,y,levelC.level11Button.getX(),levelC.level11Button.getY(),levelC.level11Button.getW(),levelC.level11Button.getH())&&BublexIAPV10.mCanvas.Button11Activate){
					Level = 11;levelsave(); break;
				} 
				else if(press(x,y,levelC.level12Button.getX(),levelC.level12Button.getY(),levelC.level12Button.getW(),levelC.level12Button.getH())&&BublexIAPV10.mCanvas.Button12Activate){
					Level = 12;levelsave(); break;
				} 
				else if(press(x,y,levelC.ExitBut.getX(),levelC.ExitBut.getY(),levelC.ExitBut.getWidth(),levelC.ExitBut.getHeight())&&!(platformString.startsWith("Nokia50"))){
					writeLevel();
					levelBack=true;switchToLoadScreen = true;switchDisplay();
				} 

				break;

			case 4: // key pressed
					LevelkeyPressedHandler(keyCode,keyValue); 
						break;
			}
		
    }
    
    
    

    public void runScreenStateMachine() {

        switch (SCREENSTATE) {
            case 2: // win ad screen
                    if (switchToLevelScreen == true){
                        switchToLevelScreen = false;
                        SCREENSTATE = 0;
                        curScreen = 0;
                    } 
                    else{
                    	  SCREENSTATE = 2;
                          curScreen = 2;
                    }
                    break; 
        		  case 0: // level screen
        			  if (switchToGameScreen == true){
                          switchToGameScreen = false;
                          SCREENSTATE = 1;
                          curScreen = 1;
                      }
        			  else if (switchToLoadScreen == true){
                          switchToLoadScreen = false;
                          SCREENSTATE = 3;
                          curScreen = 3;
                      }
        			  break;
                 
                  case 1: // game screen
                     
                      if (switchToLevelScreen == true){
                          switchToLevelScreen = false;
                          SCREENSTATE = 0;
                          curScreen = 0;
                      } 
                      else if (switchToAdScreen == true){
                          switchToAdScreen = false;
                          SCREENSTATE = 2;
                          curScreen = 2;
                      }
                      break;
                  case 3: // load screen
                      SCREENSTATE = 3;
                      curScreen = 3;
                      break;
              default:
                  SCREENSTATE = 1;
                  curScreen = 1;
                  break;
        }
    }

   
   /**This method is called by system when the size of the paint area is changed.
   * On a known rotation the game is paused; otherwise, if it was paused by a size change,
   * pause is called when back was pressed and the game is resumed if not.
   * The screen is repainted in every case.*/
   public void sizeChanged ( int width, int Height )
   {
	   if(width==640&&ScreenWidth==360){
		   drawSizeChanged=true;super.isPaused = true;
	   }else if(width==320&&ScreenWidth==240){
		   drawSizeChanged=true;super.isPaused = true;
	   }else if(width==240&&ScreenWidth==320){
		   drawSizeChanged=true;super.isPaused = true;
	   }else {
		   if( super.isPaused  && drawSizeChanged){
			   if(backpressed){
				   pause();
			   } 
			   else{
				   resume();
			   }
		   }
		   drawSizeChanged = false;
	   }repaint();
   }
   

    private void CheckInputs() {
	
        if (( LeftKeypressed == true) || (LeftKeyReptPressed == true)) {
            if(rotatestate){
                arrowstate = 3;
                ArrowForce = MaxArrowForce;
                AOD-=AODStepSize;
            }
        }

        if (( RightKeypressed == true) || (RightKeyReptPressed == true)) {
        	 if(rotatestate){
            	arrowstate = 3;
            	ArrowForce = MaxArrowForce;
            	AOD+=AODStepSize;
            }
        }

        if (( DownKeypressed == true) || ( DownKeyReptPressed == true)){
		   if(arrowEndY<ArrowEndY){
	        	arrowstate = 1;
	            ArrowForce = MaxArrowForce;
	            ArrowForce+=ArrowForceStep;
	            ArrowSpeed++;
	          
	            if(soundEnable && heroShooting==true && arrowstate==1){
	            	if(mball.STATE!=3){
	            		heroShooting = false;
	            		shooting.runAudioAction(1);
	            	}
	            }
		   }
        }
    }
    
    private void runArrowState() {
    	
        switch(arrowstate){
            case 0:
            ArrowForce = 0;
            rotatestate =true;
         
            gphysics.GamePhysicsForArrowPos(0, ArrowForce,AOD,Arrowradius);
        	arrowEndX =(int) gphysics.getArrowEndX();
	        arrowEndY=(int) gphysics.getArrowEndY();
		        
	        gphysics.GamePhysicsForTriRefPos(0, ArrowForce,AOD,TriRefRadius);
	        TriRefX =(int)gphysics.getTriangleRefX();
        	TriRefY=(int) gphysics.getTriangleRefY();
        		
        	gphysics.GamePhysicsForTri0Pos(0, ArrowForce,AOD-8,Tri1Radius);
	        TriX1 =(int)gphysics.getTriangleX1();
        	TriY1=(int) gphysics.getTriangleY1();
        		
        	gphysics.GamePhysicsForTri1Pos(0, ArrowForce,AOD+8,Tri1Radius);
        	TriX2 =(int)gphysics.getTriangleX2();
        	TriY2=(int) gphysics.getTriangleY2();
            break;
                
            case 1:
            rotatestate =false;	
            Arrowradius=radius;
            gphysics.GamePhysicsForArrowPos(1, ArrowForce,AOD,Arrowradius);
        	arrowEndX =(int) gphysics.getArrowEndX();
	        arrowEndY=(int) gphysics.getArrowEndY();
		        
	        gphysics.GamePhysicsForTriRefPos(1, ArrowForce,AOD,TriRefRadius);
	        TriRefX =(int)gphysics.getTriangleRefX();
        	TriRefY=(int) gphysics.getTriangleRefY();
        		
        	gphysics.GamePhysicsForTri0Pos(1, ArrowForce,AOD,Tri1Radius);
	        TriX1 =(int)gphysics.getTriangleX1();
        	TriY1=(int) gphysics.getTriangleY1();
        		
        	gphysics.GamePhysicsForTri1Pos(1, ArrowForce,AOD,Tri1Radius);
        	TriX2 =(int)gphysics.getTriangleX2();
        	TriY2=(int) gphysics.getTriangleY2();
          
            // The shot ends when it leaves the screen or hits a ball.
            if (arrowEndX>ScreenWidth || arrowEndX<0 ||arrowEndY>ScreenHeight || arrowEndY<0 || mball.collisionWithBall){
            	mball.ballEnd=false;
                random_ball();
                arrowstate = 0;
                ArrowSpeed=0;
                DownKeypressed=false;
            }
        	break;
            
            case 2:
	        rotatestate =false;	    
	        Arrowradius=radius;
            gphysics.GamePhysicsForArrowPos(2, ArrowForce,AOD,Arrowradius);
	        arrowEndX =(int) gphysics.getArrowEndX();
    		arrowEndY=(int) gphysics.getArrowEndY();
    		        
	        gphysics.GamePhysicsForTriRefPos(2, ArrowForce,AOD,TriRefRadius);
    		TriRefX =(int)gphysics.getTriangleRefX();
    		TriRefY=(int) gphysics.getTriangleRefY();
    		        
    		gphysics.GamePhysicsForTri0Pos(2, ArrowForce,AOD,Tri1Radius);
    		TriX1 =(int)gphysics.getTriangleX1();
    		TriY1=(int) gphysics.getTriangleY1();
    		        
    		gphysics.GamePhysicsForTri1Pos(2, ArrowForce,AOD,Tri1Radius);
    		TriX2 =(int)gphysics.getTriangleX2();
    		TriY2=(int) gphysics.getTriangleY2();
	                
	        arrowstate = 0;
	        ArrowSpeed=0;
	        
        	break;
	                
            case 3:
            	
            gphysics.GamePhysicsForArrowPos(3, ArrowForce,AOD,Arrowradius);
	    	arrowEndX =(int) gphysics.getArrowEndX();
	    	arrowEndY=(int) gphysics.getArrowEndY();
	    		        
	        gphysics.GamePhysicsForTriRefPos(3, ArrowForce,AOD,TriRefRadius);
	        TriRefX =(int)gphysics.getTriangleRefX();
	        TriRefY=(int) gphysics.getTriangleRefY();
	        		
	        gphysics.GamePhysicsForTri0Pos(3, ArrowForce,AOD-8.0,Tri1Radius);
	        TriX1 =(int)gphysics.getTriangleX1();
	        TriY1=(int) gphysics.getTriangleY1();
	        		
	        gphysics.GamePhysicsForTri1Pos(3, ArrowForce,AOD+8.0,Tri1Radius);
	        TriX2 =(int)gphysics.getTriangleX2();
	        TriY2=(int) gphysics.getTriangleY2();
	    	break;
		}
    }

    private void drawHero(Graphics g){
    	float AOD1=(float)AOD;
        if (heroFrame == true) {
            if (heroFrameCnt <= 0) {

                heroImage = heroImage1;  
                ++heroFrameCnt;
               
            } else if (heroFrameCnt <= 5) {
                heroImage = heroImage2;
                ++heroFrameCnt;
             

            } else if (heroFrameCnt <= 10) {
                heroFrameCnt = 0;
                heroFrame = false;
                heroImage = heroImage1;
               
            } else {
                ++heroFrameCnt;
            }
        } 
        
       g.drawImage(herobgImage, StartheroX, StartheroY, Graphics.TOP | Graphics.LEFT);
       if(!arrowdisplay && !mball.collisionWithBall){
    	   ((Layer)(ball_common_Sprite)).setPosition(arrowEndX-bXoff,arrowEndY-bYoff);
           ball_common_Sprite.paint(g);
       }
       g.drawImage(headerImage, 0, 0, Graphics.TOP | Graphics.LEFT);
       rotateImage(g,heroImage,AOD1);
        
    }
   
}
