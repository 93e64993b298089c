import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class GameCanvas extends EoCanvas implements CommandListener {
	
	 protected String platformString = System.getProperty("microedition.platform");

	 Command backCommand;
	 
	 int curScreen;
	 
	 /*loading bar */
	int pbarW,pbarH;
	 
	 public int bombx,bomby,bombw,bombh;
	 
	 
	 
	 private int clockX;

	private int clockY;

	private int clockW;

	private int clockH;

	private int bestplayX;

	private int bestplayY;

	private int curplayX;

	private int curplayY;

	private int aScoreX;

	private int aScoreY;

	private int timeX;

	private int timeY;
		
	
	
	/*game over screen*/
	
	boolean gstar1 = false;
	boolean gstar2 = false;
	boolean gstar3 = false;
	 
	 public int L1star1 = 50;
		public int L1star2 = 60;

		  
		 public int L2star1 = 60;
		public int L2star2 = 70;

		    
		 public int L3star1 = 80;
		public int L3star2 = 90;


		   
		 public int L4star1 = 80;
		public int L4star2 = 90;
		   

		    
		 public int L5star1 = 100;
		public int L5star2 = 110;
		   

		 public int L6star1 = 110;
		public int L6star2 = 120;
		
		public int L7star1 = 120;
		public int L7star2 = 130;
		
		public int L8star1 = 120;
		public int L8star2 = 130;
		
		public int L9star1 = 140;
		public int L9star2 = 150;
		
		public int L10star1 = 150;
		public int L10star2 = 160;
		
		public int L11star1 = 150;
		public int L11star2 = 160;
		
		public int L12star1 = 170;
		public int L12star2 = 180;
		
	int paintTimeDur1 = 1;

	int heroW;

	int heroH;

	int ballW;
	

	int ballH;

	private int StartScrX;

	private int StartScrY;

	private int StartheroX;

	private int StartheroY;

	int headw;

	int headh;

	int bXoff;

	int bYoff;

	private int looserImgX;

	private int looserImgY;

	private int looserImgW;

	private int looserImgH;

	private int ScoreW;

	private int ScoreH;

	
	private int winImgW;

	private int winImgH;

	private int flySW;



	private int flySH;

	private int ArrowEndY;

	private int arrowRefX2;

	private int arrowRefY2;

	private int arrowRefX;

	private int arrowRefY;

	private int arrowEndX;

	private int arrowEndY;

	private int TriRefX;

	private int TriRefY;

	private int TriX1;

	private int TriY1;

	private int TriX2;

	private int TriY2;

	

	public int secw;

	public int sech;

	public int goversy;

	public int goverx;

	public int govery;

	public int goverw;

	public int goverh;

	public int glcx;

	public int glcy;

	public int glcw;

	public int glch;

	public int goverscreenX;

	public int goverscreenY;

	public int goverscreenW;

	public int goverscreenH;

	public int goverX;

	public int goverY;

	public int goverEX;

	public int goverEY;
	
	public int backx;
	
	public int backsy;

	public int backy;

	public int backw;

	public int backh;
	
	public int star1x;

	public int star2x;

	public int star3x;

	public int stars1x;

	public int stars2x;

	public int stars3x;
	
	public int stary;

	public int starw;

	public int starh;
	
	private int setX;

	private int setY;

	private int setW;

	private int setH;
	
	int ScreenWidth;
	
	
	int ScreenHeight;

	public int Level;

	boolean levelendok;

	public boolean timerFlag;
	
	private String type1;
	
	private String type2; 
	 
	Score sc;
	
	levelClass levelC; 
	
	MovingBall mball;

	private void initLevelWindow() {
		if(ScreenWidth==240 && ScreenHeight==320) {
		ballW = cp.calcW(11.0f, type1);
		ballH = ballW;
		heroW = cp.calcW(24.0f, type1);
		heroH = heroW;
		} else {
			ballW = cp.calcW(7.0f, type1);
			ballH = ballW;
			heroW = cp.calcW(20.0f, type1);
			heroH = heroW; 
		}

		if(platformString.startsWith("Nokia50"))
		 { 
			backCommand = new Command("Back", Command.BACK, 1);
		        addCommand(backCommand);
		        setCommandListener(this);
			
		}
		
			
		
		
		levelC.level1ButtonX = cp.calcX(-35, type1);
		levelC.level1ButtonY = cp.calcY(14, type1);
		levelC.level1ButtonEndX = cp.calcX(14, type1);
		if(ScreenHeight==240 && ScreenWidth==320) {
			levelC.level1ButtonW = cp.calcW(11,type1);
		}
		else if(ScreenWidth==240 && ScreenHeight==320) {
			levelC.level1ButtonW = cp.calcW(15,type1);
			
		} else {
			levelC.level1ButtonW = cp.calcW(10,type1);
		}
		
		levelC.level1ButtonH = cp.calcH(levelC.level1ButtonW, type2);
		levelC.levelNumButtonW = cp.calcW(5, type1);
		levelC.levelNumButtonH = cp.calcH(levelC.levelNumButtonW, type2);

		levelC.level2ButtonX = cp.calcX(35, type1);
		levelC.level2ButtonY = cp.calcY(-10, type1);
		levelC.level2ButtonEndX = cp.calcY(14, type1);

		levelC.level3ButtonX = cp.calcX(100, type1);
		levelC.level3ButtonY = cp.calcY(14, type1);
		levelC.level3ButtonEndX = cp.calcX(55, type1);

		levelC.level4ButtonX = cp.calcX(100, type1);
		levelC.level4ButtonY = cp.calcY(14, type1);
		levelC.level4ButtonEndX = cp.calcX(75, type1);

		levelC.level5ButtonX = cp.calcX(-35, type1);
		levelC.level5ButtonY = cp.calcY(36, type1);
		levelC.level5ButtonEndX = cp.calcX(14, type1);

		levelC.level6ButtonX = cp.calcX(-35, type1);
		levelC.level6ButtonY = cp.calcY(36, type1);
		levelC.level6ButtonEndX = cp.calcX(35, type1);

		levelC.level7ButtonX = cp.calcX(100, type1);
		levelC.level7ButtonY = cp.calcY(36, type1);
		levelC.level7ButtonEndX = cp.calcX(55, type1);

		levelC.level8ButtonX = cp.calcX(100, type1);
		levelC.level8ButtonY = cp.calcY(36, type1);
		levelC.level8ButtonEndX = cp.calcX(75, type1);

		levelC.level9ButtonX = cp.calcX(-35, type1);
		levelC.level9ButtonY = cp.calcY(58, type1);
		levelC.level9ButtonEndX = cp.calcX(14, type1);

		levelC.level10ButtonX = cp.calcX(-35, type1);
		levelC.level10ButtonY = cp.calcY(58, type1);
		levelC.level10ButtonEndX = cp.calcX(35, type1);

		levelC.level11ButtonX = cp.calcX(100, type1);
		levelC.level11ButtonY = cp.calcY(58, type1);
		levelC.level11ButtonEndX = cp.calcX(55, type1);

		levelC.level12ButtonX = cp.calcX(100, type1);
		levelC.level12ButtonY = cp.calcY(58, type1);
		levelC.level12ButtonEndX = cp.calcX(75, type1);
		
		if(ScreenWidth==240 && ScreenHeight==320) {
			levelC.ExitW = cp.calcW(15,type1);
			levelC.ExitH = levelC.ExitW;
			
			levelC.popUpXoff = cp.calcX(85, type1);
			levelC.popUpYoff = cp.calcY(1, type1);
		} else {
			levelC.ExitW = cp.calcW(10,type1);
			levelC.ExitH = levelC.ExitW;
			
			levelC.popUpXoff = cp.calcX(89, type1);
			levelC.popUpYoff = cp.calcY(1, type1);
		}
		
		if (ScreenWidth >= 400)
			levelC.starPer = cp.calcH(5.0f, type1);
		else if (ScreenWidth <= 320) {
			levelC.starPer = cp.calcH(5.0f, type1);
		}
		
		else
			levelC.starPer = cp.calcH(5.0f, type1);

	}

	private void initTopScreen() {
		
		if(ScreenWidth==240 && ScreenHeight==320) {
			mball.W = cp.calcW(11.0f, type1);
			mball.H = mball.W;
			} else {
				mball.W = cp.calcW(7.0f, type1);
				mball.H = mball.W;
				 
			}
		goverX = cp.calcX(0, type1);
		goverY = cp.calcY(-200, type1); 

		goverEX = cp.calcX(0, type1);
		goverEY = cp.calcY(0, type1);
		
		bombx = cp.calcX(20, type1);
		bomby = cp.calcY(70, type1);
		bombw= cp.calcW(20, type1);
		bombh = bombw;

		sc.PlusEndY = cp.calcY(10, type1);

		StartheroX = cp.calcX(40.0f, type1);
		StartheroY = cp.calcY(34, type1);

		arrowRefX = cp.calcX(50, type1);
		arrowRefY = cp.calcY(48, type1);
		
		arrowRefX2 = cp.calcX(50, type1);
		arrowRefY2 = cp.calcY(50, type1);
		
		arrowEndX = cp.calcX(50, type1);
		arrowEndY = cp.calcY(45, type1);
		
		TriRefX = cp.calcX(55, type1);
		if(ScreenWidth==320)
		TriRefX = cp.calcX(45, type1);
		
		TriRefY = cp.calcY(43, type1);

		TriX1 = cp.calcX(50, type1);
		if(ScreenWidth==320)
		TriX1 = cp.calcX(45, type1);
		
		TriY1 = cp.calcY(40, type1);
		
		TriX2 = cp.calcX(60, type1);
		if(ScreenWidth==320)
		TriX2 = cp.calcX(55, type1);
		
		TriY2 = cp.calcY(40, type1);

		ArrowEndY = cp.calcY(90, type1);

		looserImgW = cp.calcW(30.0f, type1);
		looserImgH = cp.calcH(looserImgW, type2);
		looserImgX = cp.calcX(55, type1);
		looserImgY = cp.calcY(25, type1);

		
		winImgW = cp.calcW(35.0f, type1);
		winImgH = cp.calcH(winImgW, type2);
		if(ScreenWidth==240 && ScreenHeight==320) {
			ScoreW = cp.calcW(5, type1);
			ScoreH = ScoreW;
		} else {
			ScoreW = cp.calcW(3, type1);
			ScoreH = ScoreW;
		}

		flySW = cp.calcW(5, type1);
		flySH = ScoreW;

		StartScrX = cp.calcX(-35, type1);
		StartScrY = cp.calcY(40, type1);

		secw = cp.calcW(8, type1);
		sech = cp.calcH(5, type1);

		setW = cp.calcW(11, type1);
		setH = cp.calcH(10, type1);
		setX = cp.calcX(86, type1);
		setY = cp.calcY(2, type1);
		
		glcx = cp.calcX(30, type1);
		glcy = cp.calcY(7, type1);
		glcw = cp.calcW(30, type1);
		glch = cp.calcH(7, type1);

		goverscreenX = cp.calcX(0, type1);
		goverscreenY = cp.calcY(0, type1);
		goverscreenW = cp.calcW(100, type1);
		goverscreenH = cp.calcH(80, type1);

		backx = cp.calcX(48,type1);
		backsy = cp.calcY(-150,type1);
		backy = cp.calcY(58,type1);
		backw= cp.calcW(12,type1);
		backh = backw;
  
		star1x = cp.calcX(12,type1);
		star2x = cp.calcX(22,type1);
		star3x = cp.calcX(32,type1);
		
		//Start star
		stars1x = cp.calcX(-300,type1);
		stars2x = cp.calcX(-600,type1);
		stars3x = cp.calcX(-900,type1);
		stary = cp.calcY(57,type1);
		
		starw= cp.calcW(10,type1);
		starh = backw;
		
		
		goversy = cp.calcY(-168, type1);
		goverx = cp.calcX(32, type1);
		govery = cp.calcY(7, type1);
		goverw = cp.calcW(32, type1);
		goverh = cp.calcH(8, type1);

		if(ScreenWidth==640)
			pbarW = cp.calcW(8,type1);
		else
			pbarW = cp.calcW(12,type1);
		pbarH = pbarW;
 
		if(ScreenWidth<=320) {
			clockY = cp.calcY(2,type1);
			clockX = cp.calcX(45,type1);
		}else {
			clockY = cp.calcY(2,type1);
			clockX = cp.calcX(45,type1);
		}
		if(ScreenWidth<=320) {
			clockW = cp.calcW(7,type1);
			clockW = Math.abs(clockW);
		}else{
			clockW = cp.calcW(5,type1);
			clockW = Math.abs(clockW);
		}
		clockH = Math.abs(clockW);

		timeX = cp.calcX(72,type1);
		timeY = cp.calcY(3,type1);

		sc.ScoreW = cp.calcW(6,type1);
		sc.ScoreH = cp.calcH(6,type1);
		if(ScreenWidth>=400) {
			sc.ScoreX = cp.calcX(4,type1);
		}else {
			sc.ScoreX = cp.calcX(4,type1); 
		}
		sc.ScoreY = cp.calcY(4,type1);

		bestplayX = cp.calcX(35,type1);
		bestplayY = cp.calcY(31.5f,type1);

		curplayX = cp.calcX(42,type1);
		curplayY = cp.calcY(40,type1);

		aScoreX = cp.calcX(25,type1);
		aScoreY = cp.calcY(48.5f,type1);

		mball.horzImgW=cp.calcW(3, type1);
		mball.horzImgH=cp.calcH(9, type1);
		mball.vertImgW=mball.horzImgH;
		mball.vertImgH=cp.calcH(3, type1);
		mball.c1ImgW = mball.horzImgH;
		mball.c1ImgH = mball.horzImgH;
		mball.c2ImgW = mball.horzImgH;
		mball.c2ImgH = mball.horzImgH;
		mball.c3ImgW = mball.horzImgH;
		mball.c3ImgH = mball.horzImgH;
		mball.c4ImgW = mball.horzImgH;
		mball.c4ImgH = mball.horzImgH;
		mball.epImgW =cp.calcW(16, type1);
		mball.epImgH = mball.epImgW;
		
		headw = cp.calcW(ScreenWidth, type2);
		headh = cp.calcH(14, type1);
		
		initLevelWindow();

		 
		bXoff = mball.W / 2;
		bYoff = mball.H / 2;
	}

	private void startTimerThread() {
		if (timerFlag == true) {

			return;
		}

		Thread timer = new GameCanvasClosure(this);
		timer.start();
	}

	/**
	 * Runs the screen state machine, then the movements of the current screen
	 */

	public void doMovements() {

		runScreenStateMachine();

		if (curScreen == 1) {
			doMovmentsGameScreen();
		} else if (curScreen == 0) {
			doMovmentsLevelScreen();
		}
	}

	
	public void starSetting() {
		if (levelendok && Level == 1) {

			if (paintTimeDur1 <= L1star1) {
				gstar1 = true;
				gstar2 = true;
				gstar3 = true;
			}

			else if (paintTimeDur1 <= L1star2) {

				gstar1 = true;
				gstar2 = true;
			} else
				gstar1 = true;
		} else if (levelendok && Level == 2) {

			if (paintTimeDur1 <= L2star1) {
				gstar1 = true;
				gstar2 = true;
				gstar3 = true;
			}

			else if (paintTimeDur1 <= L2star2) {

				gstar1 = true;
				gstar2 = true;
			} else
				gstar1 = true;

		} else if (levelendok && Level == 3) {

			if (paintTimeDur1 <= L3star1) {
				gstar1 = true;
				gstar2 = true;
				gstar3 = true;
			}

			else if (paintTimeDur1 <= L3star2) {

				gstar1 = true;
				gstar2 = true;
			} else
				gstar1 = true;

		} else if (levelendok && Level == 4) {

			if (paintTimeDur1 <= L4star1) {
				gstar1 = true;
				gstar2 = true;
				gstar3 = true;
			}

			else if (paintTimeDur1 <= L4star2) {

				gstar1 = true;
				gstar2 = true;
			} else
				gstar1 = true;
		} else if (levelendok && Level == 5) {

			if (paintTimeDur1 <= L5star1) {
				gstar1 = true;
				gstar2 = true;
				gstar3 = true;
			}

			else if (paintTimeDur1 <= L5star2) {

				gstar1 = true;
				gstar2 = true;
			} else
				gstar1 = true;
		} else if (levelendok && Level == 6) {

			if (paintTimeDur1 <= L6star1) {
				gstar1 = true;
				gstar2 = true;
				gstar3 = true;
			}

			else if (paintTimeDur1 <= L6star2) {

				gstar1 = true;
				gstar2 = true;
			} else
				gstar1 = true;
		}else if (levelendok && Level == 7) {

			if (paintTimeDur1 <= L7star1) {
				gstar1 = true;
				gstar2 = true;
				gstar3 = true;
			}

			else if (paintTimeDur1 <= L7star2) {

				gstar1 = true;
				gstar2 = true;
			} else
				gstar1 = true;
		}else if (levelendok && Level == 8) {

			if (paintTimeDur1 <= L8star1) {
				gstar1 = true;
				gstar2 = true;
				gstar3 = true;
			}

			else if (paintTimeDur1 <= L8star2) {

				gstar1 = true;
				gstar2 = true;
			} else
				gstar1 = true;
		}else if (levelendok && Level == 9) {

			if (paintTimeDur1 <= L9star1) {
				gstar1 = true;
				gstar2 = true;
				gstar3 = true;
			}

			else if (paintTimeDur1 <= L9star2) {

				gstar1 = true;
				gstar2 = true;
			} else
				gstar1 = true;
		}else if (levelendok && Level == 10) {

			if (paintTimeDur1 <= L10star1) {
				gstar1 = true;
				gstar2 = true;
				gstar3 = true;
			}

			else if (paintTimeDur1 <= L10star2) {

				gstar1 = true;
				gstar2 = true;
			} else
				gstar1 = true;
		}else if (levelendok && Level == 11) {

			if (paintTimeDur1 <= L11star1) {
				gstar1 = true;
				gstar2 = true;
				gstar3 = true;
			}

			else if (paintTimeDur1 <= L11star2) {

				gstar1 = true;
				gstar2 = true;
			} else
				gstar1 = true;
		}else if (levelendok && Level == 12) {

			if (paintTimeDur1 <= L12star1) {
				gstar1 = true;
				gstar2 = true;
				gstar3 = true;
			}

			else if (paintTimeDur1 <= L12star2) {

				gstar1 = true;
				gstar2 = true;
			} else
				gstar1 = true;
		}

		else {
			gstar1 = false;
			gstar2 = false;
			gstar3 = false;

		}
	}
	
	

}
