import java.util.Random;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

public class GameCanvas extends EoCanvas implements CommandListener {

	public GameCanvas(MIDlet m) {
		midlet = m;
	}

	public void setScreenSize(int screenW, int screenH) {
		ScreenWidth = screenW;
		ScreenHeight = screenH;
		initScreenSize(ScreenWidth, ScreenHeight);
	}

	static final String imagePath = "/images/";

	protected String platformString = System.getProperty("microedition.platform");

	public void initScreen() {
		rand = new Random();
		sc = new Score();
		if (ScreenWidth == 640) {
			super.frameRate = 24;
		}
		levelC = new levelClass();
		levelC.initscreenSize(ScreenWidth, ScreenHeight);
		mball = new MovingBall(ScreenWidth, ScreenHeight);

		// the paid version has no in-app purchase banner
		if (!BublexIAPV10.paidVersion) {
			inApp = new NIAP();
			inApp.setScreenSize(ScreenWidth, ScreenHeight);
		}

		pausescreen = new pauseScreen();

		if (playerClass != null) {
			playerClass = null;
		}

		playerClass = new PlayerClass();

		AODStepSize = (ScreenWidth / 240) * 5;

		ArrowForce = ((float) ScreenHeight / (float) 320) * 150f;

		MaxArrowForce = ArrowForce;

		initPauseScreenPos();

		initTopScreen();

		readAllImages();

		pausescreen.initBut();

		initClass();

		initsound();

		levelC.initBut();

		curScreen = LEVELSCREEN;

		if (!BublexIAPV10.paidVersion) {

			adinst = (BublexIAPV10.mCanvas.adIns);

			adinst.initscreenSize(ScreenWidth, ScreenHeight);

			adinst.init();

			inApp.init();

			inApp.setScreenSize(ScreenWidth, ScreenHeight);
		}

		playerClass.setScreenX(StartScrX);
		playerClass.setScreenY(StartScrY);
		playerClass.setboatX(StartheroX);
		playerClass.setboatY(StartheroY);

		Arrowradius = 15;

		TriRefRadius = 20;

		Tri1Radius = 10;

		radius = Arrowradius;

		gphysics = new gamePhysics(arrowRefX, arrowRefY, arrowEndX, arrowEndY,
				TriRefX, TriRefY, TriX1, TriY1, TriX2, TriY2, ScreenWidth,
				ScreenHeight);
		initTanLUT();

		curScreen = LEVELSCREEN;

		curScreen = LEVELSCREEN;
	}

	private void initClass() {

		mball.initMovingBall(10, Level);

		mball.endRunning = true;
		bgsoundEnable = false;

		gstar1 = false;

		gstar2 = false;

		gstar3 = false;
	}

	private void initPauseScreenPos() {

		// ===================Initializign InApp Position ===================

		if (!BublexIAPV10.paidVersion) {

			inApp.bannerW = super.cp.calcW(60, type1);
			inApp.bannerH = super.cp.calcH(13, type1);
			inApp.startX = super.cp.calcX(20, type1);
			inApp.startY = super.cp.calcY(-inApp.bannerH, type2);
			inApp.endY = super.cp.calcY(0, type1);
			inApp.Xoff = super.cp.calcX(2, type1);
			inApp.Yoff = super.cp.calcY(2, type1);
			inApp.speedRate = super.cp.calcY(2, type1);
		}

		pausescreen.bgStartX = super.cp.calcX(-32, type1);
		pausescreen.bgStartY = super.cp.calcY(0, type1);
		pausescreen.bgEndX = super.cp.calcX(0, type1);
		pausescreen.bgEndY = super.cp.calcY(0, type1);
		pausescreen.bgW = super.cp.calcW(50, type1);
		pausescreen.bgH = super.cp.calcH(100, type1);

		pausescreen.pauseBtnStartX = super.cp.calcX(-20, type1);
		pausescreen.pauseBtnStartY = super.cp.calcY(45, type1);
		pausescreen.pauseBtnEndX = super.cp.calcX(25, type1);
		pausescreen.pauseBtnEndY = super.cp.calcY(45, type1);
		pausescreen.pauseBtnW = super.cp.calcW(14, type1);
		pausescreen.pauseBtnH = pausescreen.pauseBtnW;

		pausescreen.homeBtnStartX = super.cp.calcX(-30, type1);
		pausescreen.homeBtnStartY = super.cp.calcY(47, type1);
		pausescreen.homeBtnEndX = super.cp.calcX(10, type1);
		pausescreen.homeBtnEndY = super.cp.calcY(47, type1);
		pausescreen.homeBtnW = super.cp.calcW(12, type1);
		pausescreen.homeBtnH = pausescreen.homeBtnW;

		pausescreen.replayBtnStartX = super.cp.calcX(-30, type1);
		pausescreen.replayBtnStartY = super.cp.calcY(23, type1);
		pausescreen.replayBtnEndX = super.cp.calcX(10, type1);
		pausescreen.replayBtnEndY = super.cp.calcY(23, type1);
		pausescreen.replayBtnW = super.cp.calcW(12, type1);
		pausescreen.replayBtnH = pausescreen.replayBtnW;

		pausescreen.soundoffBtnStartX = super.cp.calcX(-30, type1);
		pausescreen.soundoffBtnStartY = super.cp.calcY(70, type1);
		pausescreen.soundoffBtnEndX = super.cp.calcX(10, type1);
		pausescreen.soundoffBtnEndY = super.cp.calcY(70, type1);
		pausescreen.homeBtnW = super.cp.calcW(12, type1);
		pausescreen.homeBtnH = pausescreen.homeBtnW;

		pausescreen.bgsoundoffBtnStartX = super.cp.calcX(-30, type1);
		pausescreen.bgsoundoffBtnStartY = super.cp.calcY(70, type1);
		pausescreen.bgsoundoffBtnEndX = super.cp.calcX(26, type1);
		pausescreen.bgsoundoffBtnEndY = super.cp.calcY(70, type1);
		pausescreen.homeBtnW = super.cp.calcW(12, type1);
		pausescreen.homeBtnH = pausescreen.homeBtnW;
	}

	private int clockX = 0, clockY = 0, clockW = 0, clockH = 0;
	int pbarW;
	int pbarH;

	public int bombx, bomby, bombw, bombh;

	private Image clockImage = null, goverImage = null,
			levelclrearedImage = null;

	Image offImage = null;

	Image herobgImage = null;

	Image headerImage = null;

	Image bgImage = null;

	Image AlertgoverImage = null;

	private Image heroImage = null;

	private Image heroImage1 = null;

	private Image heroImage2 = null;

	private Image winImage = null, looserImage = null;

	boolean offImagePrepared = false;

	boolean gstar1 = false;

	boolean gstar2 = false;

	boolean gstar3 = false;

	boolean adActive = false;

	public boolean bgsoundEnable = false;

	boolean database = false;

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

	int Score = 0;

	int currentPlay = 0;

	int level1BestPlay = 0, level2BestPlay = 0, level3BestPlay = 0,
			level4BestPlay = 0, level5BestPlay = 0, level6BestPlay = 0,
			level7BestPlay = 0, level8BestPlay = 0, level9BestPlay = 0,
			level10BestPlay = 0, level11BestPlay = 0, level12BestPlay = 0;

	int paintTimeDur = 0;
	int paintTimeDur1 = 1;

	final int GAMESCREEN = 1;
	final int LEVELSCREEN = 0;
	final int ADSCREEN = 2;
	final int LOADSCREEN = 3;

	int curScreen;

	int SCREENSTATE = 0;
	int frameCnt = 0;
	int mode = 0;
	int heroW = 0;
	int heroH = 0;
	int ballW = 0;
	int ballH = 0;
	int heroFrameCnt = 0;
	int dbFrameCnt = 0;
	private int ArrowSpeed = 0;
	private int StartScrX = 0, StartScrY = 0;
	private int StartheroX = 0, StartheroY = 0;
	int headw = 0, headh = 0;
	int[] tan = new int[400];
	int bXoff;
	int bYoff;
	int bColor = 0;

	int playerCnt = 0;

	private int looserImgX = 0, looserImgY = 0, looserImgW = 0, looserImgH = 0;

	private int ScoreW = 0, ScoreH = 0;

	private int winImgW = 0, winImgH = 0;

	private int flySW = 0, flySH = 0;

	private int ArrowEndY = 0;

	private int arrowRefX2 = 0, arrowRefY2 = 0;

	private int arrowRefX = 0, arrowRefY = 0, arrowEndX = 0;

	private int arrowEndY = 0;

	private int TriRefX = 0, TriRefY = 0;

	private int TriX1 = 0, TriY1 = 0;

	private int TriX2 = 0, TriY2 = 0;

	private float Arrowradius = 0, radius = 0, TriRefRadius = 0, Tri1Radius = 0;

	public int secx, secy, secw, sech;
	public int goversy, goverx, govery, goverw, goverh;
	public int glcsy, glcx, glcy, glcw, glch;
	public int goverscreenX, goverscreenY, goverscreenW, goverscreenH;
	public int goverX, goverY, goverEX, goverEY;
	public int backx, backsy, backy, backw, backh;
	public int star1x, star2x, star3x;
	public int stars1x, stars2x, stars3x, stary, starw, starh;
	int Cscorex, Cscorey, Cscorew, Cscoreh;

	private int setX = 0, setY = 0, setW = 0, setH = 0;

	private final int IDLE_ARROWSTATE = 0;

	private final int ACCELSTATE = 1;

	private final int DECELSTATE = 2;

	private final int ROTSTATE = 3;

	private int arrowstate = IDLE_ARROWSTATE;

	private float MaxArrowForce = 100;

	private float ArrowForce = 0;

	private float ArrowForceStep = 4;

	private double AOD = 270;

	private double AODStepSize = 1.0f;

	public int star1 = 50;

	public int star2 = 100;

	public int star3 = 150;

	int preV = 0;

	int ScreenWidth = 0;

	int ScreenHeight = 0;

	public int Level = 1;

	private int bestplayX = 0, bestplayY = 0;

	private int curplayX = 0, curplayY = 0;

	private int aScoreX = 0, aScoreY = 0;

	private int timeX = 0, timeY = 0;

	private int currentCtrlPos = 0;

	private int curCtrlPos = 0;

	boolean levelendok = false;

	boolean gameOver = false;

	boolean startDomov = false;

	boolean heroFrame = false;

	boolean heroShooting = false;

	public boolean pauseScreen = false;

	boolean switchToLevelScreen = false;

	boolean switchToAdScreen = false;

	boolean switchToGameScreen = false;

	boolean switchToLoadScreen = false;

	boolean levelBack = false;

	boolean adimage = false;

	public boolean progressThreadCompleted = false;

	int value = 0, value2 = 0, value3 = 0, value4 = 0, value5 = 0, value6 = 0,
			value7 = 0, value8 = 0, value9 = 0, value10 = 0, value11 = 0,
			value12 = 0;

	boolean backToLevel = false;

	boolean paintprogress = false;

	private Sprite progressBarSprite = null;

	private boolean pointerPressed = false;

	private boolean LeftKeypressed = false;

	private boolean LeftKeyReptPressed = false;

	private boolean RightKeypressed = false;

	private boolean RightKeyReptPressed = false;

	private boolean DownKeypressed = false;

	private boolean DownKeyReptPressed = false;

	private boolean backpressed = false;

	private boolean drawSizeChanged = false;

	private boolean rotatestate = false;

	private boolean arrowdisplay = false;
	public boolean timerFlag = false;
	boolean drawmodebutton = false;
	boolean stripmode = false;
	boolean gameToAd = false;
	boolean adHover = false;
	boolean inappHover = false;
	boolean hidethread = false;

	private String type1 = "PER";
	private String type2 = "ABS";

	private Sprite TimeSprite = null;

	private Sprite redBall_0_Sprite = null;
	private Sprite blueBall_1_Sprite = null;
	private Sprite greenBall_2_Sprite = null;
	private Sprite yellowBall_3_Sprite = null;
	Random rand = null;
	private Sprite ball_common_Sprite = null;
	private Sprite ScoreSprite2 = null;
	private Sprite TimeSprite2 = null;
	public Sprite secondSprite = null;

	private Sprite setSprite = null;
	public Sprite scoreboardSprite = null;
	Command backCommand;

	Score sc = null;

	private final int LR_IDLE = 0;
	private final int LR_MOVE = 1;
	int LR_STATE = LR_IDLE;

	private PlayerClass playerClass = null;

	private gamePhysics gphysics = null;

	private saveGamedb sgdb = null;
	levelClass levelC = null;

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

	int angles = 0;

	MIDlet midlet = null;
}
