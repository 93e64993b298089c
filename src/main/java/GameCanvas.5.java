import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.Sprite;

// This file is an excerpt of the GameCanvas class. It covers the drawing and
// screen-update code: painting the level, the score and time displays, the
// game-over and level-complete overlays, and the reset routine.
// Members used here but declared elsewhere in the class:
//   private void initClass()
//   public void setScore()
//   public void checkScore()
//   private void drawHero(Graphics g)
public class GameCanvas extends EoCanvas implements CommandListener {

	protected String platformString = System.getProperty("microedition.platform");
	int curScreen;
	int Score = 0;

	private int clockX;
	private int clockY;
	private Image clockImage = null;
	private Image goverImage = null;
	private Image levelclrearedImage = null;
	Image offImage = null;
	private Image winImage = null;
	private Image looserImage = null;
	boolean offImagePrepared = false;
	boolean gstar1 = false;
	boolean gstar2 = false;
	boolean gstar3 = false;
	public boolean bgsoundEnable = false;
	boolean database = false;
	int paintTimeDur = 0;
	int paintTimeDur1 = 1;
	int dbFrameCnt;

 	int playerCnt;

	private int looserImgX;
	private int looserImgY;
	private int looserImgW;
	public int goverx;
	public int govery;
	public int glcx;
	public int glcy;

	public int goverscreenX;
	public int goverscreenY;
	public int goverscreenW;
	public int goverscreenH;
	public int goverX;
	public int goverY;
	public int goverEX;
	public int goverEY;

	private int setX;
	private int setY;
	public int Level;
	private int bestplayX;
	private int bestplayY;
	private int curplayX;
	private int curplayY;
	private int aScoreX;
	private int aScoreY;
	private int timeX;
	private int timeY;

	boolean levelendok;
	boolean gameOver;
	
	boolean startDomov;
	public boolean pauseScreen;
	boolean levelBack;
	boolean adimage;

	int value;
	int value2;
	int value3;
	int value4;
	int value5;
	int value6;
	int value7;
	int value8;
	int value9;
	int value10;
	int value11;
	int value12;
	private boolean pointerPressed;
	private boolean DownKeypressed;
	private boolean rotatestate;
	private boolean arrowdisplay;
	public boolean timerFlag;
	boolean adHover;
	boolean inappHover;
	
	private Sprite TimeSprite;
	private Sprite ScoreSprite2;
	private Sprite TimeSprite2;
	public Sprite secondSprite;
	private Sprite setSprite;
	public Sprite scoreboardSprite;
	
	
	Score sc;
	levelClass levelC;
	insertAd adinst;
	pauseScreen pausescreen;
	Buttons gameOverScreen;
	Buttons okButton;
	Buttons star_1, star_2, star_3;
	MovingBall mball;

	NIAP inApp;
	
	public void doDrawAll(Graphics g) {
		
		if (levelBack == true || curScreen == 3) {
			return;
		} else
			if (curScreen == 0) {
			
			doDrawLevelScreen(g);
		}

		
		// Draw all the stuff.
		mball.paintBgWithPath(g);
		drawHero(g);
		mball.doPaint(g);

		paintSprite(g, setSprite, setX, setY);
		
		paintTimeDur(g);
		
		sc.dopaint(g);
		if(sc.plusScore)
			sc.dopaintNum(g);
			
		if (pauseScreen == true) {
			if (super.soundEnable == false
					&& pausescreen.sound.getFrame() != 1) {
				pausescreen.sound.setFrame(2);
			}
			if (bgsoundEnable == false
					&& pausescreen.bgsound.getFrame() != 1 && platformString.startsWith("Nokia501")) {
				pausescreen.bgsound.setFrame(2);
			}
			if (bgsoundEnable == false
					&& pausescreen.bgsound.getFrame() != 1 && !platformString.startsWith("Nokia501")) {
				pausescreen.bgsound.setFrame(2);
			}
		
			pausescreen.doPaint(g);
		}		
		if(mball.plusScore)
		{
			sc.plusScore = true;
			sc.PlusNum = mball.flyScore;
			sc.PlusStartX= mball.PlusStartX;
			sc.PlusStartY= mball.PlusStartY;
			sc.FlyingPlusScore();
		}
		if (levelendok == true) {
			if (offImagePrepared == true) {

				gameOverScreen.doMovement();
				gameOverScreen.doPaint(g);

			}
			
			okButton.doMovement();
			okButton.doPaint(g);

			if (gstar1 == true && gstar2 == true && gstar3 == true) {
				star_1.doMovement();
				star_1.doPaint(g);
				star_2.doMovement();
				star_2.doPaint(g);
				star_3.doMovement();
				star_3.doPaint(g);

			}

			else if (gstar1 == true && gstar2 == true) {

				star_1.doMovement();
				star_1.doPaint(g);
				star_2.doMovement();
				star_2.doPaint(g);
			}

			else {

				star_1.doMovement();
				star_1.doPaint(g);
			}

		}
		if (gameOver == true) {
			if (offImagePrepared == true) {

				gameOverScreen.doMovement();
				gameOverScreen.doPaint(g);

			}
		
			okButton.doMovement();
			okButton.doPaint(g);
		}

		if (gameOver == true || levelendok == true) {
				
		paintLevelComp(g);
		}
		

		if (BublexIAPV10.paidVersion == false) {
			if (gameOver == false && (levelendok == false || BublexIAPV10.paidVersion == true)) {
				adimage = false;
		
			} else {
				
				if (adinst.gameAdImage != null) {
					adimage = true;
					adinst.doPaintBanner(g); 
					if(adHover == true)
						adinst.paintHover(g);
						
				} else {
					adimage = false;
				}

			}
		}

	}
	private void paintSprite(Graphics g, Sprite sprite, int x, int y) {
		sprite.setPosition(x, y);
		sprite.paint(g);
	}

	 
	private void paintTimeDur(Graphics g) {
	//code for the displaying the 3 digit frame of time

		g.drawImage(clockImage, clockX, clockY, Graphics.TOP | Graphics.LEFT);  
	 	if(paintTimeDur <= 0)
	 	{
	 		
	 		TimeSprite.setPosition(timeX, timeY);
	 		TimeSprite.setFrame(0);
	 		TimeSprite.paint(g);
	 		
	 	}
	 	else if(paintTimeDur > 0 && paintTimeDur <= 9)
	 	{
	 		
	 		TimeSprite.setPosition(timeX, timeY);
	 		TimeSprite.setFrame(paintTimeDur);
	 		TimeSprite.paint(g);
	 		
	 	}
	 	else if(paintTimeDur >= 10 && paintTimeDur <= 99)
	 	{
	 		int first,second;
	 		first= Integer.parseInt((Integer.toString(paintTimeDur)).substring(0,1));
		 	second = Integer.parseInt( (Integer.toString(paintTimeDur)).substring(1,2));
		 	TimeSprite.setPosition(timeX-((TimeSprite).getWidth()), timeY);
		 	TimeSprite.setFrame(first);
	 		TimeSprite.paint(g);
		 	TimeSprite.setPosition(timeX-((TimeSprite).getWidth()/8), timeY);
		 	TimeSprite.setFrame(second);
	 		TimeSprite.paint(g);
	 	}
	 	else if(paintTimeDur >= 100 && paintTimeDur <= 999)
	 	{
	 		int first,second,third;
	 		first=Integer.parseInt( (Integer.toString(paintTimeDur)).substring(0,1));
		 	second=Integer.parseInt((Integer.toString(paintTimeDur)).substring(1,2));
		 	third=Integer.parseInt( (Integer.toString(paintTimeDur)).substring(2,3));
		 	
	 		TimeSprite.setPosition(timeX-(2*(TimeSprite).getWidth()), timeY);
		 	TimeSprite.setFrame(first);
	 		TimeSprite.paint(g);
		 	TimeSprite.setPosition(timeX-((TimeSprite).getWidth()), timeY);
		 	TimeSprite.setFrame(second);
	 		TimeSprite.paint(g);
		 	TimeSprite.setPosition(timeX+((TimeSprite).getWidth()/8), timeY);
		 	TimeSprite.setFrame(third);
	 		TimeSprite.paint(g);
	 	}
	 	
	}	
	
	
	private void paintLevelComp(Graphics g) {
		
		

		if(database && dbFrameCnt == 0)
		{
			dbFrameCnt = 2;
			checkScore();
		}
		if (Level == 1) {

		}
		else if (Level == 2) {
			value = value2;

		} else if (Level == 3) {
			value = value3;

		} else if (Level == 4) {
			value = value4;

		} else if (Level == 5) {
			value = value5;

		} else if (Level == 6) {
			value = value6;

		} else if (Level == 7) {
			value = value7;

		} else if (Level == 8) {
			value = value8;

		} else if (Level == 9) {
			value = value9;

		} else if (Level == 10) {
			value = value10;

		} else if (Level == 11) {
			value = value11;

		} else if (Level == 12) {
			value = value12;

		}

		int size;
		if (offImagePrepared == false) {
			offImage = Image.createImage(goverscreenW, goverscreenH);

		

			offImagePrepared = false;

			Graphics savedG = g;
			g = offImage.getGraphics();
				
			
			Score = sc.Score;
			setScore();

	
			size = secondSprite.getHeight() / 10;

			if (levelendok == true) {
				
				scoreboardSprite.setPosition(goverscreenX, goverscreenY);
		 		scoreboardSprite.paint(g);

				g.drawImage(levelclrearedImage, glcx, glcy,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(winImage, looserImgX, looserImgY, Graphics.TOP
						| Graphics.LEFT);

			} else if (gameOver == true) {

				scoreboardSprite.setPosition(goverscreenX, goverscreenY);
		 		scoreboardSprite.paint(g);

				g.drawImage(looserImage, looserImgX + looserImgW / 5,
						looserImgY, Graphics.TOP | Graphics.LEFT);
				g.drawImage(goverImage, goverx, govery, Graphics.TOP
						| Graphics.LEFT);

			}
			
			if (levelendok == true || gameOver == true) {
				
				timerFlag = false;
	
				
				if (value <= 0) {
					TimeSprite2.setPosition(bestplayX, bestplayY);
			 		TimeSprite2.setFrame(0);
			 		TimeSprite2.paint(g);
			 		secondSprite.setPosition(bestplayX+(TimeSprite2).getWidth(), bestplayY-size);
			 		secondSprite.paint(g);
			 		
			 	} else if (value > 0 && value <= 9) {

					TimeSprite2.setPosition(bestplayX, bestplayY);
					TimeSprite2.setFrame(value);
			 		TimeSprite2.paint(g);
					secondSprite.setPosition(bestplayX+(TimeSprite2).getWidth(), bestplayY-size);
			 		secondSprite.paint(g);
			 		
				} else if (value >= 10 && value <= 99) {
					int first,second;
					first=Integer.parseInt((Integer.toString(value)).substring(0,1));
				 	second = Integer.parseInt((Integer.toString(value)).substring(1,2));
				 	TimeSprite2.setPosition(bestplayX, bestplayY);
					TimeSprite2.setFrame(first);
			 		TimeSprite2.paint(g);
					TimeSprite2.setPosition(bestplayX+(TimeSprite2).getWidth(), bestplayY);
					TimeSprite2.setFrame(second);
			 		TimeSprite2.paint(g);
					secondSprite.setPosition(bestplayX+(2*(TimeSprite2).getWidth()), bestplayY-size);
			 		secondSprite.paint(g);
				} else if (value >= 100 && value <= 999) {
					int first,second,third;
					first=Integer.parseInt((Integer.toString(value)).substring(0,1));
			 		second=Integer.parseInt((Integer.toString(value)).substring(1,2));
			 		third=Integer.parseInt((Integer.toString(value)).substring(2,3));
					
					TimeSprite2.setPosition(bestplayX, bestplayY);
					TimeSprite2.setFrame(first);
			 		TimeSprite2.paint(g);
					TimeSprite2.setPosition(bestplayX+(TimeSprite2).getWidth(), bestplayY);
					TimeSprite2.setFrame(second);
			 		TimeSprite2.paint(g);
					TimeSprite2.setPosition(bestplayX+(2*(TimeSprite2).getWidth()), bestplayY);
					TimeSprite2.setFrame(third);
			 		TimeSprite2.paint(g);
					
					secondSprite.setPosition(bestplayX+(3*(TimeSprite2).getWidth()), bestplayY-size);
			 		secondSprite.paint(g);
				} else if (value >= 1000 && value <= 9999) {
					int first,second,third,four;
					first=Integer.parseInt(Integer.toString(value).substring(0,1));
					second=Integer.parseInt(Integer.toString(value).substring(1,2));
					third=Integer.parseInt(Integer.toString(value).substring(2,3));
					four=Integer.parseInt(Integer.toString(value).substring(3,4));
					
					TimeSprite2.setPosition(bestplayX, bestplayY);
					TimeSprite2.setFrame(first);
			 		TimeSprite2.paint(g);
					TimeSprite2.setPosition(bestplayX+(TimeSprite2).getWidth(), bestplayY);
					TimeSprite2.setFrame(second);
			 		TimeSprite2.paint(g);
					TimeSprite2.setPosition(bestplayX+(2*(TimeSprite2).getWidth()), bestplayY);
					TimeSprite2.setFrame(third);
			 		TimeSprite2.paint(g);
			 		TimeSprite2.setPosition(bestplayX+(3*(TimeSprite2).getWidth()), bestplayY);
					TimeSprite2.setFrame(four);
			 		TimeSprite2.paint(g);
					secondSprite.setPosition(bestplayX+(4*(TimeSprite2).getWidth()), bestplayY-size);
		 			secondSprite.paint(g);
					} 
				
				if (paintTimeDur1 <= 0) {
					
					TimeSprite2.setPosition(curplayX, curplayY);
					TimeSprite2.setFrame(0);
			 		TimeSprite2.paint(g);
					secondSprite.setPosition(curplayX+(TimeSprite2).getWidth(), curplayY-size);
			 		secondSprite.paint(g);
			 		
				} else if (paintTimeDur1 > 0 && paintTimeDur1 <= 9) {
					TimeSprite2.setPosition(curplayX, curplayY);
					TimeSprite2.setFrame(paintTimeDur1);
			 		TimeSprite2.paint(g);
			 		secondSprite.setPosition(curplayX+(TimeSprite2).getWidth(), curplayY-size);
			 		secondSprite.paint(g);
					
				} else if (paintTimeDur1 >= 10 && paintTimeDur1 <= 99) {
					int first,second;
					first= Integer.parseInt((Integer.toString(paintTimeDur1)).substring(0,1));
				 	second = Integer.parseInt( (Integer.toString(paintTimeDur1)).substring(1,2));
				 	TimeSprite2.setPosition(curplayX, curplayY);
					TimeSprite2.setFrame(first);
			 		TimeSprite2.paint(g);
					 	TimeSprite2.setPosition(curplayX+(TimeSprite2).getWidth(), curplayY);
					TimeSprite2.setFrame(second);
			 		TimeSprite2.paint(g);
					secondSprite.setPosition(curplayX+(2*(TimeSprite2).getWidth()), curplayY-size);
			 		secondSprite.paint(g);	
			 	} else if (paintTimeDur1 >= 100 && paintTimeDur1 <= 999) {
					int first,second,third;
					first=Integer.parseInt( (Integer.toString(paintTimeDur1)).substring(0,1));
				 	second=Integer.parseInt((Integer.toString(paintTimeDur1)).substring(1,2));
				 	third=Integer.parseInt( (Integer.toString(paintTimeDur1)).substring(2,3));
				 	TimeSprite2.setPosition(curplayX, curplayY);
					TimeSprite2.setFrame(first);
			 		TimeSprite2.paint(g);
					TimeSprite2.setPosition(curplayX+(TimeSprite2).getWidth(), curplayY);
			 		TimeSprite2.setFrame(second);
			 		TimeSprite2.paint(g);
					 		TimeSprite2.setPosition(curplayX+(2*(TimeSprite2).getWidth()), curplayY);
					TimeSprite2.setFrame(third);
			 		TimeSprite2.paint(g);
					
					
					secondSprite.setPosition(curplayX+(3*(TimeSprite2).getWidth()), curplayY-size);
			 		secondSprite.paint(g);
				}
				
				if (Score <= 0) 
				{
				ScoreSprite2.setPosition(aScoreX, aScoreY);
				ScoreSprite2.setFrame(0);
				ScoreSprite2.paint(g);
		 		} 
				else if (Score > 0 && Score <= 9)
				{
					ScoreSprite2.setPosition(aScoreX, aScoreY);
					ScoreSprite2.setFrame(Score);
					ScoreSprite2.paint(g);		
	
				} 
				else if (Score >= 10 && Score <= 99) 
				{
					int first,second;
				 	first = Integer.parseInt((Integer.toString(Score)).substring(0,1));
				 	second = Integer.parseInt((Integer.toString(Score)).substring(1,2));
				 	ScoreSprite2.setPosition(aScoreX, aScoreY);
					ScoreSprite2.setFrame(first);
				 	ScoreSprite2.paint(g);
					ScoreSprite2.setPosition(aScoreX+(ScoreSprite2).getWidth(), aScoreY);
					ScoreSprite2.setFrame(second);
				 	ScoreSprite2.paint(g);
				} 
				else if (Score >= 100 && Score <= 999) 
				{
					int first,second,third;
				 	first=Integer.parseInt((Integer.toString(Score)).substring(0,1));
				 	second=Integer.parseInt((Integer.toString(Score)).substring(1,2));
				 	third=Integer.parseInt((Integer.toString(Score)).substring(2,3));
					
					ScoreSprite2.setPosition(aScoreX, aScoreY);
					ScoreSprite2.setFrame(first);
				 	ScoreSprite2.paint(g);
					ScoreSprite2.setPosition(aScoreX+(ScoreSprite2).getWidth(), aScoreY);
					ScoreSprite2.setFrame(second);
				 	ScoreSprite2.paint(g);
					ScoreSprite2.setPosition(aScoreX+(2*(ScoreSprite2).getWidth()), aScoreY);
					ScoreSprite2.setFrame(third);
				 	ScoreSprite2.paint(g);
			
				}	
				else if (Score >= 1000 && Score <= 9999) 
				{
					int first,second,third,four;
					first=Integer.parseInt(Integer.toString(Score).substring(0,1));
					second=Integer.parseInt(Integer.toString(Score).substring(1,2));
					third=Integer.parseInt(Integer.toString(Score).substring(2,3));
					four=Integer.parseInt(Integer.toString(Score).substring(3,4));
					ScoreSprite2.setPosition(aScoreX, aScoreY);
					ScoreSprite2.setFrame(first);
				 	ScoreSprite2.paint(g);
					ScoreSprite2.setPosition(aScoreX+(ScoreSprite2).getWidth(), aScoreY);
					ScoreSprite2.setFrame(second);
				 	ScoreSprite2.paint(g);
					ScoreSprite2.setPosition(aScoreX+(2*(ScoreSprite2).getWidth()), aScoreY);
					ScoreSprite2.setFrame(third);
				 	ScoreSprite2.paint(g);
					ScoreSprite2.setPosition(aScoreX+(3*(ScoreSprite2).getWidth()), aScoreY);
					ScoreSprite2.setFrame(four);
				 	ScoreSprite2.paint(g);
				}
			}
			
			
			gameOverScreen = new Buttons(offImage, goverX, goverY,goverEX, goverEY, goverscreenW,
					goverscreenH, "", 0, 0, 0.5f, 30, 2, false);
			gameOverScreen.ReActivate(true);
			offImagePrepared = true;
			
			
		}
	
}
	
	public void doDrawLevelScreen(Graphics g) {

		if (levelBack == true || curScreen == 3) {
			return;
		}

		

		levelC.doPaint(g);
		if(BublexIAPV10.paidVersion == false)
		{
			if (adinst.levelAdImage != null) {
				
				adinst.doPaintBanner(g); 
				if(adHover == true)
				{
					adinst.paintHover(g);
				}
			}
		}
		
		if(BublexIAPV10.paidVersion == false)
		{
			inApp.doPaint(g);
		
			if(inappHover == true)
			{
				inApp.doPaintHover(g);
			}
		}

	}
	
	public void doMovmentsLevelScreen() {

		if (levelBack == true || curScreen == 3) {
			return;
		}
		
		
	 	if(levelBack == false)
		levelC.domovement();

		if(BublexIAPV10.paidVersion == false)
		{
			inApp.doMovement();
		}

	}

	private void reset() {
		startDomov = true;

		mball.score = 0;
		playerCnt = 0;
		rotatestate = false;
		DownKeypressed = false;
		pointerPressed = false;
		adHover = false;
		gameOver = false;
		timerFlag = false;
		levelendok = false;
		
		paintTimeDur = 0;
		paintTimeDur1 = 0;
		
		
		arrowdisplay = false;
		initClass();
	}

}
