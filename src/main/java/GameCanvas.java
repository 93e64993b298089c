/*
 * Runs the game and level-select canvas of a ball-shooting game. initScreen sizes every layout
 * value for the current screen, loads and resizes all images, and builds the helper objects in a
 * fixed order. After that, each frame calls doMovements, which steps a small screen state machine
 * (level, game, ad, load) and then the movement code of the active screen, while doDraw paints the
 * matching screen. Input arrives through handleUserEvents and reaches the game handler, the
 * pause-panel cursor or the level-select cursor; these talk to the frame loop only through shared
 * flags such as startDomov, pauseScreen, levelendok, gameOver and the switchTo requests. A round
 * ends when MovingBall empties its ball list (won) or clears endRunning (lost). The counter
 * paintTimeDur1 then becomes the result: it is compared with per-level thresholds for one to three
 * stars and kept as the lowest non-zero time per level, and progress is saved through saveGamedb
 * as thirteen strings.
 */
import java.io.IOException;
import java.util.Random;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

public class GameCanvas extends EoCanvas implements CommandListener {

	/**
	 * Only stores the MIDlet. Sizes, images and every game object stay null until setScreenSize
	 * and initScreen have run, so neither doMovements nor doDraw may be called before that.
	 */
	public GameCanvas(MIDlet m) {
		midlet = m;
	}

	/**
	 * Records the drawable size and passes it to the parent's initScreenSize. Call it before
	 * initScreen, because every layout value, AODStepSize and ArrowForce computed there read
	 * ScreenWidth and ScreenHeight.
	 */
	public void setScreenSize(int screenW, int screenH) {
		ScreenWidth = screenW;
		ScreenHeight = screenH;
		initScreenSize(ScreenWidth, ScreenHeight);
	}

	static final String imagePath = "/images/";

	/**
	 * Read once, when the object is built. The prefix tests on it decide whether a Back command is
	 * added, whether the exit button on the level screen reacts to touch, and which path
	 * checkCollision and levelsave take for background sound.
	 */
	protected String platformString = System.getProperty("microedition.platform");

	/**
	 * Builds every game object, and must run before the first frame. Order matters: the layout
	 * methods set the sizes that readAllImages resizes images to; pausescreen.initBut and
	 * levelC.initBut run after the images they use exist; gamePhysics is built from the arrow and
	 * triangle points that initTopScreen set; and initTanLUT fills the table that touch aiming
	 * searches.
	 */
	public void initScreen() {
		rand = new Random();
		sc = new Score();
		// The 640-wide layout gets a frame rate of 24; every other size keeps the parent's
		// default.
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

		// Any player object from an earlier initScreen is dropped, so each call starts with a
		// fresh PlayerClass.
		if (playerClass != null) {
			playerClass = null;
		}

		playerClass = new PlayerClass();

		// Integer division makes the key rotation step 5 for widths 240 to 479 and 10 for widths
		// 480 to 719. For example, 640/240 is 2, giving 10, while a width below 240 gives 0 and
		// keys then cannot turn the aim.
		AODStepSize = (ScreenWidth / 240) * 5;

		// Float division scales the shot force with the screen height: 320 gives 150, 640 gives
		// 300 and 240 gives 112.5.
		ArrowForce = ((float) ScreenHeight / 320) * 150f;

		// The input handlers set ArrowForce back to this value whenever aiming or a shot starts,
		// so it is the reference force for the whole session.
		MaxArrowForce = ArrowForce;

		// The pause panel and banner sizes must exist before readAllImages, which ends by calling
		// readPauseImages with them.
		initPauseScreenPos();

		// initTopScreen also calls initLevelWindow, so after this line the game screen, the level
		// screen, the ball sizes and the hero size are all known.
		initTopScreen();

		readAllImages();

		pausescreen.initBut();

		// initClass needs mball and the current Level, and it leaves endRunning true so the first
		// game frame does not read as a lost round.
		initClass();

		initsound();

		levelC.initBut();

		curScreen = LEVELSCREEN;

		// In the free build the ad instance is taken from the main canvas, not created here, so
		// this canvas and the main canvas share it. It gets the screen size before init, and the
		// banner gets init and its size again after that.
		if (!BublexIAPV10.paidVersion) {

			adinst = (BublexIAPV10.mCanvas.adIns);

			adinst.initscreenSize(ScreenWidth, ScreenHeight);

			adinst.init();

			inApp.init();

			inApp.setScreenSize(ScreenWidth, ScreenHeight);
		}

		// The player starts at the positions initTopScreen computed. rotateImage later overwrites
		// StartheroX and StartheroY on every frame to centre the hero on the arrow pivot.
		playerClass.setScreenX(StartScrX);
		playerClass.setScreenY(StartScrY);
		playerClass.setboatX(StartheroX);
		playerClass.setboatY(StartheroY);

		// Radii passed to gamePhysics for the arrow tip and the triangle. radius keeps the arrow
		// radius so that the ACCEL and DECEL states can restore Arrowradius from it.
		Arrowradius = 15;

		TriRefRadius = 20;

		Tri1Radius = 10;

		radius = Arrowradius;

		// gamePhysics starts from the arrow and triangle points set in initTopScreen.
		// runArrowState then reads positions back from it on every frame and writes them into
		// these same fields.
		gphysics = new gamePhysics(arrowRefX, arrowRefY, arrowEndX, arrowEndY,
				TriRefX, TriRefY, TriX1, TriY1, TriX2, TriY2, ScreenWidth,
				ScreenHeight);
		// Must run before the first touch aim, because getTanTheta and getTanTheta2 search this
		// table; until then it holds only zeros.
		initTanLUT();

		curScreen = LEVELSCREEN;

		curScreen = LEVELSCREEN;
	}

	/**
	 * Puts a new round into its starting state. MovingBall is initialised with 10 and the current
	 * Level, endRunning is set to true so doMovmentsGameScreen does not see a lost round, and the
	 * background sound flag and the three star flags are cleared. initScreen, reset and levelsave
	 * all call it.
	 */
	private void initClass() {

		mball.initMovingBall(10, Level);

		mball.endRunning = true;
		bgsoundEnable = false;

		gstar1 = false;

		gstar2 = false;

		gstar3 = false;
	}

	/**
	 * Sets the in-app banner and every pause-panel control from cp calls in PER or ABS mode. Each
	 * control gets a start and an end position; the touch tests in handleUserEvent use only the
	 * End coordinates and the W and H sizes, so those decide where presses register. In the paid
	 * build inApp is null, so the banner block is skipped.
	 */
	private void initPauseScreenPos() {

		// ===================Initializign InApp Position ===================

		if (!BublexIAPV10.paidVersion) {

			inApp.bannerW = super.cp.calcW(60, PER);
			inApp.bannerH = super.cp.calcH(13, PER);
			inApp.startX = super.cp.calcX(20, PER);
			// The banner's start Y is computed from the negative banner height in ABS mode, so it
			// depends on bannerH, which is set two lines above.
			inApp.startY = super.cp.calcY(-inApp.bannerH, ABS);
			inApp.endY = super.cp.calcY(0, PER);
			inApp.Xoff = super.cp.calcX(2, PER);
			inApp.Yoff = super.cp.calcY(2, PER);
			inApp.speedRate = super.cp.calcY(2, PER);
		}

		// The panel background has start and end points like the buttons, plus a size that
		// readPauseImages resizes its image to.
		pausescreen.bgStartX = super.cp.calcX(-32, PER);
		pausescreen.bgStartY = super.cp.calcY(0, PER);
		pausescreen.bgEndX = super.cp.calcX(0, PER);
		pausescreen.bgEndY = super.cp.calcY(0, PER);
		pausescreen.bgW = super.cp.calcW(50, PER);
		pausescreen.bgH = super.cp.calcH(100, PER);

		pausescreen.pauseBtnStartX = super.cp.calcX(-20, PER);
		pausescreen.pauseBtnStartY = super.cp.calcY(45, PER);
		pausescreen.pauseBtnEndX = super.cp.calcX(25, PER);
		pausescreen.pauseBtnEndY = super.cp.calcY(45, PER);
		pausescreen.pauseBtnW = super.cp.calcW(14, PER);
		// Pause-panel buttons are square: each height copies its width, so the button images keep
		// equal sides.
		pausescreen.pauseBtnH = pausescreen.pauseBtnW;

		pausescreen.homeBtnStartX = super.cp.calcX(-30, PER);
		pausescreen.homeBtnStartY = super.cp.calcY(47, PER);
		pausescreen.homeBtnEndX = super.cp.calcX(10, PER);
		pausescreen.homeBtnEndY = super.cp.calcY(47, PER);
		pausescreen.homeBtnW = super.cp.calcW(12, PER);
		pausescreen.homeBtnH = pausescreen.homeBtnW;

		pausescreen.replayBtnStartX = super.cp.calcX(-30, PER);
		pausescreen.replayBtnStartY = super.cp.calcY(23, PER);
		pausescreen.replayBtnEndX = super.cp.calcX(10, PER);
		pausescreen.replayBtnEndY = super.cp.calcY(23, PER);
		pausescreen.replayBtnW = super.cp.calcW(12, PER);
		pausescreen.replayBtnH = pausescreen.replayBtnW;

		pausescreen.soundoffBtnStartX = super.cp.calcX(-30, PER);
		pausescreen.soundoffBtnStartY = super.cp.calcY(70, PER);
		pausescreen.soundoffBtnEndX = super.cp.calcX(10, PER);
		pausescreen.soundoffBtnEndY = super.cp.calcY(70, PER);
		pausescreen.homeBtnW = super.cp.calcW(12, PER);
		pausescreen.homeBtnH = pausescreen.homeBtnW;

		pausescreen.bgsoundoffBtnStartX = super.cp.calcX(-30, PER);
		pausescreen.bgsoundoffBtnStartY = super.cp.calcY(70, PER);
		pausescreen.bgsoundoffBtnEndX = super.cp.calcX(26, PER);
		pausescreen.bgsoundoffBtnEndY = super.cp.calcY(70, PER);
		pausescreen.homeBtnW = super.cp.calcW(12, PER);
		pausescreen.homeBtnH = pausescreen.homeBtnW;
	}

	/**
	 * Clock icon placement and size, set in initTopScreen. clockW is also used as the height, so
	 * the icon is square.
	 */
	private int clockX = 0, clockY = 0, clockW = 0, clockH = 0;
	int pbarW;
	int pbarH;

	/**
	 * Frame size of the blast sprite. readAllImages resizes the blast strip to seven frames of
	 * bombw.
	 */
	public int bombx, bomby, bombw, bombh;

	private Image clockImage = null, goverImage = null,
			levelclrearedImage = null;

	/**
	 * Off-screen picture of the score board for a finished round. paintLevelComp draws it once,
	 * and it is then shown as the gameOverScreen button.
	 */
	Image offImage = null;

	Image herobgImage = null;

	Image headerImage = null;

	Image bgImage = null;

	Image AlertgoverImage = null;

	private Image heroImage = null;

	private Image heroImage1 = null;

	private Image heroImage2 = null;

	private Image winImage = null, looserImage = null;

	/**
	 * Set by paintLevelComp once offImage is built, and cleared by levelsave. While it is false,
	 * paintLevelComp rebuilds the board and doDrawAll does not draw gameOverScreen.
	 */
	boolean offImagePrepared = false;

	/**
	 * Star flags for the finished round. starSetting sets them from the time thresholds, and
	 * doDrawAll reads them to show one, two or three star buttons.
	 */
	boolean gstar1 = false;

	boolean gstar2 = false;

	boolean gstar3 = false;

	/**
	 * Set on every frame that sees the round won or lost.
	 */
	boolean adActive = false;

	public boolean bgsoundEnable = false;

	/**
	 * Set when the ball list becomes empty. Together with dbFrameCnt it makes paintLevelComp call
	 * checkScore exactly once for that round.
	 */
	boolean database = false;

	/**
	 * Per-level time limits. A finishing time at or below LnStar1 earns three stars, at or below
	 * LnStar2 two, and anything higher one. For example, level 1 finished at 55 is above 50 but
	 * not above 60, so it gets two stars. readLevel and the OK handlers use the same pairs to pick
	 * the star frame shown on the level buttons.
	 */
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

	/**
	 * Copy of sc.Score, taken when the board image is built; paintLevelComp splits it into digits.
	 */
	int Score = 0;

	/**
	 * Time of the latest round, copied from paintTimeDur1 by setCurrentPlay and checkScore.
	 */
	int currentPlay = 0;

	/**
	 * Best, that is lowest non-zero, time for each level; 0 means the level has never been
	 * finished. writeLevel and readLevel store them in this order, after Level.
	 */
	int level1BestPlay = 0, level2BestPlay = 0, level3BestPlay = 0,
			level4BestPlay = 0, level5BestPlay = 0, level6BestPlay = 0,
			level7BestPlay = 0, level8BestPlay = 0, level9BestPlay = 0,
			level10BestPlay = 0, level11BestPlay = 0, level12BestPlay = 0;

	/**
	 * paintTimeDur is the counter drawn next to the clock during play. paintTimeDur1 is the value
	 * scored: it is compared with the star thresholds and best times and shown as this round's
	 * time on the board. reset sets both to 0.
	 */
	int paintTimeDur = 0;
	int paintTimeDur1 = 1;

	/**
	 * Screen ids shared by curScreen and SCREENSTATE; runScreenStateMachine moves between them.
	 */
	final int GAMESCREEN = 1;
	final int LEVELSCREEN = 0;
	final int ADSCREEN = 2;
	final int LOADSCREEN = 3;

	/**
	 * Screen that drawing and input are routed to. Several handlers also set it to LEVELSCREEN
	 * directly, together with the switchToLevelScreen request.
	 */
	int curScreen;

	/**
	 * State of runScreenStateMachine. It changes only there, when one of the switchTo request
	 * flags is used.
	 */
	int SCREENSTATE = LEVELSCREEN;
	int frameCnt = 0;
	int mode = 0;
	int heroW = 0;
	int heroH = 0;
	int ballW = 0;
	int ballH = 0;
	/**
	 * Step counter for the two-image hero animation in drawHero.
	 */
	int heroFrameCnt = 0;
	/**
	 * 0 until paintLevelComp has run checkScore for the finished round, then 2. levelsave sets it
	 * back to 0.
	 */
	int dbFrameCnt = 0;
	private int ArrowSpeed = 0;
	private int StartScrX = 0, StartScrY = 0;
	private int StartheroX = 0, StartheroY = 0;
	int headw = 0, headh = 0;
	/**
	 * tan[i] holds tan of about i degrees, times 1000, for i from 0 to 89, and initTanLUT fills
	 * it. The angle search reads indices up to 89 only, so the remaining slots stay 0.
	 */
	int[] tan = new int[400];
	/**
	 * Half the moving-ball size, subtracted so the loaded ball is drawn centred on the arrow tip.
	 */
	int bXoff;
	int bYoff;
	/**
	 * Colour of the loaded ball; checkCollision passes it to mball.checkCollision.
	 */
	int bColor = 0;

	/**
	 * Counts doMovmentsGameScreen calls while movement runs. Aiming and firing wait until it
	 * reaches 33 and collision checks until it passes 33. Every pause, resume, replay and level
	 * start sets it back to 0.
	 */
	int playerCnt = 0;

	private int looserImgX = 0, looserImgY = 0, looserImgW = 0, looserImgH = 0;

	private int ScoreW = 0, ScoreH = 0;

	private int winImgW = 0, winImgH = 0;

	private int flySW = 0, flySH = 0;

	/**
	 * Limit for starting a shot: CheckInputs accelerates only while arrowEndY is smaller than this
	 * value, computed as calcY of 90 PER.
	 */
	private int ArrowEndY = 0;

	/**
	 * Alternative arrow pivot that levelsave uses for levels 4, 5, 9, 11 and 12.
	 */
	private int arrowRefX2 = 0, arrowRefY2 = 0;

	/**
	 * Pivot of the aim. getTanTheta and getTanTheta2 measure touch angles from arrowRefX and
	 * arrowRefY, and rotateImage centres the hero on it. arrowEndX and arrowEndY are the arrow
	 * tip, which runArrowState updates.
	 */
	private int arrowRefX = 0, arrowRefY = 0, arrowEndX = 0;

	private int arrowEndY = 0;

	private int TriRefX = 0, TriRefY = 0;

	private int TriX1 = 0, TriY1 = 0;

	private int TriX2 = 0, TriY2 = 0;

	/**
	 * Radii for the arrow tip, the triangle reference point and the triangle corners. initScreen
	 * sets them to 15, 20 and 10.
	 */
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

	/**
	 * States for runArrowState. IDLE holds the ball at the pivot and allows aiming, ACCEL moves a
	 * fired ball, DECEL takes one step and returns to idle, and ROT only recomputes the aim.
	 */
	private final int IDLE_ARROWSTATE = 0;

	private final int ACCELSTATE = 1;

	private final int DECELSTATE = 2;

	private final int ROTSTATE = 3;

	private int arrowstate = IDLE_ARROWSTATE;

	/**
	 * Reference force, replaced in initScreen by the height-scaled ArrowForce.
	 */
	private float MaxArrowForce = 100;

	private float ArrowForce = 0;

	/**
	 * Added on top of MaxArrowForce when CheckInputs starts or continues a shot.
	 */
	private float ArrowForceStep = 4;

	/**
	 * Aim angle in degrees, 270 at start. Touch sets it from getTanTheta (180 to 359) or
	 * getTanTheta2 (1 to 180), keys change it by AODStepSize with no wrap, and rotateImage turns
	 * the hero by it.
	 */
	private double AOD = 270;

	private double AODStepSize = 1.0f;

	public int star1 = 50;

	public int star2 = 100;

	public int star3 = 150;

	int preV = 0;

	int ScreenWidth = 0;

	int ScreenHeight = 0;

	/**
	 * Level being played or selected, 1 to 12. writeLevel overwrites it with the highest unlocked
	 * level before saving, and readLevel loads that saved value.
	 */
	public int Level = 1;

	private int bestplayX = 0, bestplayY = 0;

	private int curplayX = 0, curplayY = 0;

	private int aScoreX = 0, aScoreY = 0;

	private int timeX = 0, timeY = 0;

	/**
	 * Key cursor on the level screen: 0 nothing, 1 to 12 the level buttons, 13 exit, 14 the
	 * level-screen ad, 15 the in-app banner.
	 */
	private int currentCtrlPos = 0;

	/**
	 * Key cursor on the pause panel: 0 nothing, 2 home, 3 continue, 4 replay, 5 sound, 6
	 * background sound. The handlers shown never assign 1.
	 */
	private int curCtrlPos = 0;

	/**
	 * True once the ball list is empty. It drives the score board, the stars, the best-time update
	 * and the unlocking of the next level.
	 */
	boolean levelendok = false;

	/**
	 * True once mball has cleared endRunning. It shows the losing board, and the OK actions clear
	 * it.
	 */
	boolean gameOver = false;

	/**
	 * Gate for all round movement in doMovmentsGameScreen. It is false while paused, before a
	 * level starts and after leaving for the level screen.
	 */
	boolean startDomov = false;

	/**
	 * Requests one run of the hero animation in drawHero, which clears it when the run ends.
	 */
	boolean heroFrame = false;

	/**
	 * Set on every pointer release. CheckInputs clears it when it plays the shooting sound, so the
	 * sound plays at most once per release.
	 */
	boolean heroShooting = false;

	/**
	 * True while the pause panel is up. It redirects key releases to the pause-panel cursor and
	 * stops aiming and shooting.
	 */
	public boolean pauseScreen = false;

	/**
	 * One-shot requests that runScreenStateMachine reads and clears on the next frame.
	 */
	boolean switchToLevelScreen = false;

	boolean switchToAdScreen = false;

	boolean switchToGameScreen = false;

	boolean switchToLoadScreen = false;

	/**
	 * Set when leaving the level screen for loading. From then on handleUserEvents ignores input
	 * and doDraw paints only the progress animation.
	 */
	boolean levelBack = false;

	boolean adimage = false;

	public boolean progressThreadCompleted = false;

	/**
	 * Best time of each level, as shown on the score board. paintLevelComp copies the current
	 * level's entry into value before drawing, while level 1 uses value itself.
	 */
	int value = 0, value2 = 0, value3 = 0, value4 = 0, value5 = 0, value6 = 0,
			value7 = 0, value8 = 0, value9 = 0, value10 = 0, value11 = 0,
			value12 = 0;

	boolean backToLevel = false;

	/**
	 * False until drawProgress has blanked the screen once; progressBarThread sets it back to
	 * false.
	 */
	boolean paintprogress = false;

	private Sprite progressBarSprite = null;

	/**
	 * Marks that the current press or release was used by a button, so that aiming and firing
	 * ignore it. doMovmentsGameScreen clears it after each collision pass.
	 */
	private boolean pointerPressed = false;

	/**
	 * Held and repeated key flags that CheckInputs reads on every frame. The keyDown handler sets
	 * the Right flags for the left key and the Left flags for the right key.
	 */
	private boolean LeftKeypressed = false;

	private boolean LeftKeyReptPressed = false;

	private boolean RightKeypressed = false;

	private boolean RightKeyReptPressed = false;

	private boolean DownKeypressed = false;

	private boolean DownKeyReptPressed = false;

	private boolean backpressed = false;

	/**
	 * True while aiming is allowed. runArrowState sets it in IDLE and clears it while a shot
	 * flies; pausing clears it too.
	 */
	private boolean rotatestate = false;

	/**
	 * While false, drawHero draws the loaded ball at the arrow tip.
	 */
	private boolean arrowdisplay = false;
	/**
	 * startTimerThread does nothing while this is true. Pausing, hiding and returning to the level
	 * screen clear it, so the next resume starts a new timer thread.
	 */
	public boolean timerFlag = false;
	boolean drawmodebutton = false;
	boolean stripmode = false;
	boolean gameToAd = false;
	/**
	 * True while the ad banner has key focus. A fire key then goes to the ad instead of the OK
	 * button, and the banner's hover is painted.
	 */
	boolean adHover = false;
	/**
	 * True while the in-app banner has key focus on the level screen; fireAction case 15 acts only
	 * when it is set.
	 */
	boolean inappHover = false;
	boolean hidethread = false;

	/**
	 * Mode strings passed to every cp call in this class.
	 */
	private static final String PER = "PER";
	private static final String ABS = "ABS";

	private Sprite TimeSprite = null;

	/**
	 * Loaded-ball sprites, one per colour, sized ballW. random_ball points ball_common_Sprite at
	 * one of them.
	 */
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

	/**
	 * States of Moving_Ball: IDLE waits to start the chain, and MOVE keeps calling
	 * mball.doMovements.
	 */
	private final int LR_IDLE = 0;
	private final int LR_MOVE = 1;
	int LR_STATE = LR_IDLE;

	private PlayerClass playerClass = null;

	/**
	 * Built once in initScreen, then queried on every frame by runArrowState.
	 */
	private gamePhysics gphysics = null;

	/**
	 * Created by readLevel. writeLevel uses it, so readLevel must have run before any save.
	 */
	private saveGamedb sgdb = null;
	levelClass levelC = null;

	/**
	 * Ad instance shared with the main canvas, null in the paid build, so every use here is behind
	 * a paidVersion check.
	 */
	insertAd adinst;

	pauseScreen pausescreen;
	helpCanvas hc;
	Buttons gameOverScreen;
	Buttons okButton;
	Buttons star_1;
	Buttons star_2;
	Buttons star_3;

	MovingBall mball;
	/**
	 * In-app purchase banner, created only in the free build.
	 */
	NIAP inApp;

	int angles = 0;

	MIDlet midlet = null;


	/**
	 * Lays out the level-select screen and fixes the loaded-ball and hero sizes. The 240×320
	 * portrait layout gets larger percentages (balls 11 instead of 7, hero 24 instead of 20, exit
	 * button 15 instead of 10). Each level button gets a start X and an end X plus a shared Y per
	 * row. readAllImages resizes the level images to these sizes, so this must run first.
	 */
	private void initLevelWindow() {
		if(ScreenWidth==240 && ScreenHeight==320) {
		ballW = cp.calcW(11.0f, PER);
		ballH = ballW;
		heroW = cp.calcW(24.0f, PER);
		heroH = heroW;
		} else {
			ballW = cp.calcW(7.0f, PER);
			ballH = ballW;
			heroW = cp.calcW(20.0f, PER);
			heroH = heroW; 
		}

		// Platforms whose platform string starts with this prefix get a Back command, which
		// commandAction handles. handleLevelScreenEvents then ignores the touch exit button on
		// those platforms.
		if(platformString.startsWith("Nokia50"))
		 { 
			backCommand = new Command("Back", Command.BACK, 1);
		        addCommand(backCommand);
		        setCommandListener(this);
			
		}
		
			
		
		
		// Rows are at 14, 36 and 58 percent down. In each row the first two buttons start from the
		// left side and the last two from the right side.
		levelC.level1ButtonX = cp.calcX(-35, PER);
		levelC.level1ButtonY = cp.calcY(14, PER);
		levelC.level1ButtonEndX = cp.calcX(14, PER);
		// Level button width: 11 percent for 320×240 landscape, 15 percent for 240×320 portrait,
		// 10 percent otherwise. Heights reuse the width in ABS mode.
		if(ScreenHeight==240 && ScreenWidth==320) {
			levelC.level1ButtonW = cp.calcW(11,PER);
		}
		else if(ScreenWidth==240 && ScreenHeight==320) {
			levelC.level1ButtonW = cp.calcW(15,PER);
			
		} else {
			levelC.level1ButtonW = cp.calcW(10,PER);
		}
		
		// The height is computed from the width in ABS mode, so the button stays square whatever
		// the screen ratio.
		levelC.level1ButtonH = cp.calcH(levelC.level1ButtonW, ABS);
		levelC.levelNumButtonW = cp.calcW(5, PER);
		levelC.levelNumButtonH = cp.calcH(levelC.levelNumButtonW, ABS);

		levelC.level2ButtonX = cp.calcX(35, PER);
		levelC.level2ButtonY = cp.calcY(-10, PER);
		levelC.level2ButtonEndX = cp.calcY(14, PER);

		levelC.level3ButtonX = cp.calcX(100, PER);
		levelC.level3ButtonY = cp.calcY(14, PER);
		levelC.level3ButtonEndX = cp.calcX(55, PER);

		levelC.level4ButtonX = cp.calcX(100, PER);
		levelC.level4ButtonY = cp.calcY(14, PER);
		levelC.level4ButtonEndX = cp.calcX(75, PER);

		levelC.level5ButtonX = cp.calcX(-35, PER);
		levelC.level5ButtonY = cp.calcY(36, PER);
		levelC.level5ButtonEndX = cp.calcX(14, PER);

		levelC.level6ButtonX = cp.calcX(-35, PER);
		levelC.level6ButtonY = cp.calcY(36, PER);
		levelC.level6ButtonEndX = cp.calcX(35, PER);

		levelC.level7ButtonX = cp.calcX(100, PER);
		levelC.level7ButtonY = cp.calcY(36, PER);
		levelC.level7ButtonEndX = cp.calcX(55, PER);

		levelC.level8ButtonX = cp.calcX(100, PER);
		levelC.level8ButtonY = cp.calcY(36, PER);
		levelC.level8ButtonEndX = cp.calcX(75, PER);

		levelC.level9ButtonX = cp.calcX(-35, PER);
		levelC.level9ButtonY = cp.calcY(58, PER);
		levelC.level9ButtonEndX = cp.calcX(14, PER);

		levelC.level10ButtonX = cp.calcX(-35, PER);
		levelC.level10ButtonY = cp.calcY(58, PER);
		levelC.level10ButtonEndX = cp.calcX(35, PER);

		levelC.level11ButtonX = cp.calcX(100, PER);
		levelC.level11ButtonY = cp.calcY(58, PER);
		levelC.level11ButtonEndX = cp.calcX(55, PER);

		levelC.level12ButtonX = cp.calcX(100, PER);
		levelC.level12ButtonY = cp.calcY(58, PER);
		levelC.level12ButtonEndX = cp.calcX(75, PER);
		
		// Exit button size and popup offset: portrait 240×320 uses a wider button and a popup
		// further left than the other sizes.
		if(ScreenWidth==240 && ScreenHeight==320) {
			levelC.ExitW = cp.calcW(15,PER);
			levelC.ExitH = levelC.ExitW;
			
			levelC.popUpXoff = cp.calcX(85, PER);
			levelC.popUpYoff = cp.calcY(1, PER);
		} else {
			levelC.ExitW = cp.calcW(10,PER);
			levelC.ExitH = levelC.ExitW;
			
			levelC.popUpXoff = cp.calcX(89, PER);
			levelC.popUpYoff = cp.calcY(1, PER);
		}
		
		if (ScreenWidth >= 400)
			levelC.starPer = cp.calcH(5.0f, PER);
		else if (ScreenWidth <= 320) {
			levelC.starPer = cp.calcH(5.0f, PER);
		}
		
		else
			levelC.starPer = cp.calcH(5.0f, PER);

	}

	/**
	 * Sets every game-screen position and size: ball and blast sprites, hero start, arrow pivot
	 * and triangle, score board, stars, clock, time digits, pause button, flying score and the
	 * ball-path images. It then calls initLevelWindow. readAllImages resizes images to these
	 * values, so it must run afterwards.
	 */
	private void initTopScreen() {
		
		if(ScreenWidth==240 && ScreenHeight==320) {
			// The moving balls use the same 11 or 7 percent rule as the loaded ball in
			// initLevelWindow.
			mball.W = cp.calcW(11.0f, PER);
			mball.H = mball.W;
			} else {
				mball.W = cp.calcW(7.0f, PER);
				mball.H = mball.W;
				 
			}
		// Start and end points of the score board, which paintLevelComp passes to gameOverScreen.
		goverX = cp.calcX(0, PER);
		goverY = cp.calcY(-200, PER); 

		goverEX = cp.calcX(0, PER);
		goverEY = cp.calcY(0, PER);
		
		// The blast is square, with its height copied from its width.
		bombx = cp.calcX(20, PER);
		bomby = cp.calcY(70, PER);
		bombw= cp.calcW(20, PER);
		bombh = bombw;

		sc.PlusEndY = cp.calcY(10, PER);

		StartheroX = cp.calcX(40.0f, PER);
		StartheroY = cp.calcY(34, PER);

		// Default pivot. levelsave switches to arrowRefX2 and arrowRefY2 for some levels and back
		// to these values for the rest.
		arrowRefX = cp.calcX(50, PER);
		arrowRefY = cp.calcY(48, PER);
		
		arrowRefX2 = cp.calcX(50, PER);
		arrowRefY2 = cp.calcY(50, PER);
		
		arrowEndX = cp.calcX(50, PER);
		arrowEndY = cp.calcY(45, PER);
		
		// Width 320 gets different X arguments for the triangle points. These are only starting
		// values, because runArrowState recomputes all three points on its first frame.
		TriRefX = cp.calcX(55, PER);
		if(ScreenWidth==320)
		TriRefX = cp.calcX(45, PER);
		
		TriRefY = cp.calcY(43, PER);

		TriX1 = cp.calcX(50, PER);
		if(ScreenWidth==320)
		TriX1 = cp.calcX(45, PER);
		
		TriY1 = cp.calcY(40, PER);
		
		TriX2 = cp.calcX(60, PER);
		if(ScreenWidth==320)
		TriX2 = cp.calcX(55, PER);
		
		TriY2 = cp.calcY(40, PER);

		// Firing is blocked once the arrow tip's y reaches this value; see CheckInputs.
		ArrowEndY = cp.calcY(90, PER);

		// Losing-image height is computed from its width in ABS mode, as is the winning image's.
		looserImgW = cp.calcW(30.0f, PER);
		looserImgH = cp.calcH(looserImgW, ABS);
		looserImgX = cp.calcX(55, PER);
		looserImgY = cp.calcY(25, PER);

		
		winImgW = cp.calcW(35.0f, PER);
		winImgH = cp.calcH(winImgW, ABS);
		// Score-digit size for the game screen, larger in 240×320 portrait; ScoreSprite2 and
		// TimeSprite2 use it.
		if(ScreenWidth==240 && ScreenHeight==320) {
			ScoreW = cp.calcW(5, PER);
			ScoreH = ScoreW;
		} else {
			ScoreW = cp.calcW(3, PER);
			ScoreH = ScoreW;
		}

		flySW = cp.calcW(5, PER);
		flySH = ScoreW;

		// Player start position, passed to playerClass in initScreen and levelsave.
		StartScrX = cp.calcX(-35, PER);
		StartScrY = cp.calcY(40, PER);

		secw = cp.calcW(8, PER);
		sech = cp.calcH(5, PER);

		// Pause button placement; its touch area in handleUserEvent is wider than this size.
		setW = cp.calcW(11, PER);
		setH = cp.calcH(10, PER);
		setX = cp.calcX(86, PER);
		setY = cp.calcY(2, PER);
		
		glcx = cp.calcX(30, PER);
		glcy = cp.calcY(7, PER);
		glcw = cp.calcW(30, PER);
		glch = cp.calcH(7, PER);

		goverscreenX = cp.calcX(0, PER);
		goverscreenY = cp.calcY(0, PER);
		goverscreenW = cp.calcW(100, PER);
		goverscreenH = cp.calcH(80, PER);

		// OK button: it starts at backsy, ends at backy and is square.
		backx = cp.calcX(48,PER);
		backsy = cp.calcY(-150,PER);
		backy = cp.calcY(58,PER);
		backw= cp.calcW(12,PER);
		backh = backw;
  
		// End X of the three stars, 10 percent apart on one row.
		star1x = cp.calcX(12,PER);
		star2x = cp.calcX(22,PER);
		star3x = cp.calcX(32,PER);
		
		//Start star
		stars1x = cp.calcX(-300,PER);
		stars2x = cp.calcX(-600,PER);
		stars3x = cp.calcX(-900,PER);
		// The three stars start from different X values, each 300 percent further left than the
		// previous, and all share row stary.
		stary = cp.calcY(57,PER);
		
		starw= cp.calcW(10,PER);
		starh = backw;
		
		
		// goversy is kept, but paintLevelComp draws the game-over text at goverx and govery.
		goversy = cp.calcY(-168, PER);
		goverx = cp.calcX(32, PER);
		govery = cp.calcY(7, PER);
		goverw = cp.calcW(32, PER);
		goverh = cp.calcH(8, PER);

		// Progress frame: 8 percent of the width on 640-wide screens and 12 percent elsewhere,
		// square.
		if(ScreenWidth==640)
			pbarW = cp.calcW(8,PER);
		else
			pbarW = cp.calcW(12,PER);
		pbarH = pbarW;
 
		if(ScreenWidth<=320) {
			clockY = cp.calcY(2,PER);
			clockX = cp.calcX(45,PER);
		}else {
			clockY = cp.calcY(2,PER);
			clockX = cp.calcX(45,PER);
		}
		if(ScreenWidth<=320) {
			clockW = cp.calcW(7,PER);
			clockW = Math.abs(clockW);
		}else{
			clockW = cp.calcW(5,PER);
			clockW = Math.abs(clockW);
		}
		// The clock is square, using clockW as its height.
		clockH = Math.abs(clockW);

		timeX = cp.calcX(72,PER);
		timeY = cp.calcY(3,PER);

		// Digit size for the live score, written straight into the Score object.
		sc.ScoreW = cp.calcW(6,PER);
		sc.ScoreH = cp.calcH(6,PER);
		if(ScreenWidth>=400) {
			sc.ScoreX = cp.calcX(4,PER);
		}else {
			sc.ScoreX = cp.calcX(4,PER); 
		}
		sc.ScoreY = cp.calcY(4,PER);

		bestplayX = cp.calcX(35,PER);
		bestplayY = cp.calcY(31.5f,PER);

		curplayX = cp.calcX(42,PER);
		curplayY = cp.calcY(40,PER);

		aScoreX = cp.calcX(25,PER);
		aScoreY = cp.calcY(48.5f,PER);

		// Path images: the vertical strip swaps the horizontal strip's sides, and the four corners
		// are squares the size of the horizontal strip's height.
		mball.horzImgW=cp.calcW(3, PER);
		mball.horzImgH=cp.calcH(9, PER);
		mball.vertImgW=mball.horzImgH;
		mball.vertImgH=cp.calcH(3, PER);
		mball.c1ImgW = mball.horzImgH;
		mball.c1ImgH = mball.horzImgH;
		mball.c2ImgW = mball.horzImgH;
		mball.c2ImgH = mball.horzImgH;
		mball.c3ImgW = mball.horzImgH;
		mball.c3ImgH = mball.horzImgH;
		mball.c4ImgW = mball.horzImgH;
		mball.c4ImgH = mball.horzImgH;
		// End-point sprite frame, square, 16 percent of the width.
		mball.epImgW =cp.calcW(16, PER);
		mball.epImgH = mball.epImgW;
		
		// The header spans the full width in ABS mode and 14 percent of the height.
		headw = cp.calcW(ScreenWidth, ABS);
		headh = cp.calcH(14, PER);
		
		// initLevelWindow sets ballW and heroW, which readAllImages needs for the loaded ball and
		// hero images.
		initLevelWindow();

		 
		// Uses mball.W and mball.H, which are set at the start of this method.
		bXoff = mball.W / 2;
		bYoff = mball.H / 2;
	}

	/**
	 * Starts a GameTimerThread for this canvas unless timerFlag is already true. The method does
	 * not set the flag itself. Every path that stops play clears timerFlag, so each resume can
	 * start a new thread.
	 */
	private void startTimerThread() {
		if (timerFlag == true) {

			return;
		}

		Thread timer = new GameTimerThread(this);
		timer.start();
	}

	/**
	 * Runs the screen state machine, then the movements of the current screen
	 */

	public void doMovements() {

		// Requests made by input handlers since the previous frame take effect before any
		// movement. The ad and load screens have no movement step.
		runScreenStateMachine();

		if (curScreen == GAMESCREEN) {
			doMovmentsGameScreen();
		} else if (curScreen == LEVELSCREEN) {
			doMovmentsLevelScreen();
		}
	}

	
	/**
	 * Turns the round's result into star flags. When levelendok is set, a paintTimeDur1 at or
	 * below the level's first threshold sets all three flags, at or below the second sets two, and
	 * anything else sets only gstar1. That branch only ever sets flags, never clears them. While
	 * levelendok is false, or for a Level outside 1 to 12, all three are cleared. It runs on every
	 * game frame. Example: level 9 finished at 145 is above 140 but not above 150, so gstar1 and
	 * gstar2 are set.
	 */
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
			// Reached on every frame of a round still in play, so flags from an earlier round do
			// not survive into the next one.
			gstar1 = false;
			gstar2 = false;
			gstar3 = false;

		}
	}

	/**
	 * Picks the loaded ball's sprite and colour from mball.getColor. A value that matches none of
	 * the four colours leaves both the previous sprite and bColor unchanged.
	 */
	public void random_ball() {

		int randVal = mball.getColor();
		if (randVal == mball.RED) {

			ball_common_Sprite = redBall_0_Sprite;

			bColor = mball.RED;
		} else if (randVal == mball.BLUE) {

			ball_common_Sprite = blueBall_1_Sprite;
			bColor = mball.BLUE;

		} else if (randVal == mball.GREEN) {

			ball_common_Sprite = greenBall_2_Sprite;
			bColor = mball.GREEN;

		} else if (randVal == mball.YELLOW) {

			ball_common_Sprite = yellowBall_3_Sprite;

			bColor = mball.YELLOW;
		}

	}

	/**
	 * One game frame. The pause panel keeps animating while movement is stopped, and the score
	 * copy and star flags refresh on every frame. Everything else runs only while startDomov is
	 * true, in this order: chain movement, held input, collision check (after the playerCnt
	 * warm-up), arrow state, then the end checks.
	 */
	public void doMovmentsGameScreen() {
		if (pauseScreen)
			pausescreen.doMovement();
		// Copies mball's score into the Score object so the live score and the board read the same
		// number.
		sc.Score = mball.score;

		starSetting();

		if (startDomov) {
			Moving_Ball();
			CheckInputs();
			// The first 34 calls after a start or resume only count up, so a tap that started the
			// level cannot also fire or collide.
			if (playerCnt > 33) {
				checkCollision();
				// Each press is dropped after one collision pass, so the next release can aim or
				// fire again.
				pointerPressed = false;
			} else {
				playerCnt++;
			}
			runArrowState();
			// A round is lost when mball clears endRunning. initClass sets it back to true for the
			// next round.
			if (!mball.endRunning) {
				gameOver = true;
				adActive = true;
			}
			// An empty ball list means the level is cleared. database asks paintLevelComp to
			// record the best time once.
			if (mball.arrBallSeq.size() <= 0) {
				levelendok = true;
				database = true;
				adActive = true;

			}
			// mball requests the timer through this flag. It is cleared after one start, and
			// startTimerThread ignores the request anyway while timerFlag is set.
			if (mball.timer == true) {
				startTimerThread();
				mball.timer = false;
			}
		}

	}

	/**
	 * Loads the banner and pause-panel images and resizes them to the sizes initPauseScreenPos
	 * set. The pause, home and replay images are strips two button widths wide, and the two sound
	 * images three widths. An IOException skips the remaining loads and leaves those fields as
	 * they were.
	 */
	private void readPauseImages() {
		{
			try {
				// The banner image is loaded only in the free build, where inApp exists.
				if (!BublexIAPV10.paidVersion) {
					inApp.banner = Image.createImage("/images/banner.JPG");
					inApp.banner = resizeImage("LevelImage", inApp.banner,
							inApp.bannerW, inApp.bannerH);
				}
				pausescreen.bgImage = Image
						.createImage("/images/pausescreen1.jpg");
				pausescreen.bgImage = resizeImage("bgImage",
						pausescreen.bgImage, pausescreen.bgW, pausescreen.bgH);
				// + read the Pause Sprite
				pausescreen.pauseImage = Image
						.createImage("/images/pausecontinue.png");
				pausescreen.pauseImage = resizeImage("pausescreen.pauseImage",
						pausescreen.pauseImage,
						(pausescreen.pauseBtnW * 2), pausescreen.pauseBtnH);
				// + Home Button
				pausescreen.homeImage = Image.createImage("/images/levelS.png");
				pausescreen.homeImage = resizeImage("pausescreen.homeImage",
						pausescreen.homeImage, (pausescreen.homeBtnW * 2),
						pausescreen.homeBtnH);
				// + Replay Button
				pausescreen.replayImage = Image
						.createImage("/images/pauserestart.png");
				pausescreen.replayImage = resizeImage(
						"pausescreen.replayImage", pausescreen.replayImage,
						(pausescreen.replayBtnW * 2), pausescreen.replayBtnH);
				// + Sound
				pausescreen.soundImage = Image
						.createImage("/images/pausesound.png");
				pausescreen.soundImage = resizeImage("pausescreen.sound",
						pausescreen.soundImage, (pausescreen.replayBtnW * 3),
						pausescreen.replayBtnH);
				// + BgSound
				pausescreen.bgsoundImage = Image
						.createImage("/images/bgsound.png");
				pausescreen.bgsoundImage = resizeImage("pausescreen.sound",
						pausescreen.bgsoundImage,
						(pausescreen.replayBtnW * 3), pausescreen.replayBtnH);

			} catch (IOException e) {
			}
		}
	}

	/**
	 * Loads and resizes every other image and builds sprites from them. Each strip is resized to a
	 * whole number of frames and the sprite gets the single-frame size: blast 7, star 6, end point
	 * 7, pause button 2, digits 10, flying score 12, progress 8 frames. An IOException skips the
	 * remaining loads, including the closing readPauseImages call.
	 */
	private void readAllImages() {

		try {
			Image img = null;

			Image blastImg = null;

			// The blast strip is read once and shared by every blast sprite built from it.
			blastImg = Image.createImage("/images/yellow.png");
			blastImg = resizeImage("green", blastImg, (bombw * 7), bombh);
			mball.ballBlastSprite = new Sprite(blastImg, bombw, bombh);

			img = Image.createImage("/images/redball.png");
			img = resizeImage("redball", img, mball.W, mball.H);
			mball.redSprite = new Sprite(img, mball.W, mball.H);
			img = null;

			// BLUE BALL
			img = Image.createImage("/images/blueball.png");
			img = resizeImage("blue", img, mball.W, mball.H);
			mball.blueSprite = new Sprite(img, mball.W, mball.H);
			mball.ballBlastSprite = new Sprite(blastImg, bombw, bombh);
			img = null;
			blastImg = null;

			// GREEN BALL
			img = Image.createImage("/images/greenball.png");
			img = resizeImage("greenball", img, mball.W, mball.H);
			mball.greenSprite = new Sprite(img, mball.W, mball.H);
			img = null;

			// YELLOW BALL
			img = Image.createImage("/images/yellowball.png");
			img = resizeImage("yellow", img, mball.W, mball.H);
			mball.yellowSprite = new Sprite(img, mball.W, mball.H);
			img = null;

			// Star Ball
			img = Image.createImage("/images/star.png");
			// Six-frame star strip for mball, one ball size per frame.
			img = resizeImage("star", img, (mball.W * 6), mball.H);
			mball.starSprite = new Sprite(img, mball.W, mball.H);
			img = null;

			// + read Level
			levelC.level1ButtonImage = Image.createImage("/images/level1.png");
			// + read Level
			levelC.num1ButtonImage = Image.createImage("/images/levelNumbers.png");
			// Level star strip, four level-button widths wide. The star frames 0 to 3 chosen in
			// readLevel come from it.
			levelC.starlevel1ButtonImage = Image
					.createImage("/images/levelStar.png");
			levelC.starlevel1ButtonImage = resizeImage("Level2Image",
					levelC.starlevel1ButtonImage, (levelC.level1ButtonW * 4),
					levelC.level1ButtonH);
			// + read Level BG
			levelC.levelBg = Image.createImage("/images/Hbg.jpg");

			// Resize All The Images------------------------
			levelC.level1ButtonImage = resizeImage("Level1Image",
					levelC.level1ButtonImage, (levelC.level1ButtonW * 3),
					levelC.level1ButtonH);
			// The level background is stretched to the full screen.
			levelC.levelBg = resizeImage("levelBgImage", levelC.levelBg,
					ScreenWidth, ScreenHeight);
			img = Image.createImage("/images/arrow.png");
			img = resizeImage("BackImage", img, (levelC.ExitW * 2),
					levelC.ExitH);
			// The exit button has two frames, which the handlers switch between 0 and the pressed
			// frame 1.
			levelC.ExitBut = new Sprite(img, levelC.ExitW, levelC.ExitH);

			img = null;

			// + resize the level numbers
			levelC.num1ButtonImage = resizeImage("num1ButtonImage",
					levelC.num1ButtonImage, levelC.level1ButtonW * 12,
					levelC.level1ButtonH);

			// Time ...
			clockImage = Image.createImage("/images/clock.png");
			clockImage = resizeImage("clock", clockImage, clockW, clockH);
			
			img = Image.createImage("/images/ok2.png");
			img = resizeImage("backImage", img, (backw * 2), backh);
			// OK button: it moves from backsy to backy, and its two-frame strip lets the handlers
			// show the pressed frame 1.
			okButton = new Buttons(img, backx, backsy, backx, backy, backw,
					backh, "", 0, 0, 0.5f, 30, 2, false);
			img = null;

			// Score board
			
			AlertgoverImage = Image.createImage("/images/scoreboard.jpg");
			AlertgoverImage = resizeImage("cryImage", AlertgoverImage,
					goverscreenW, goverscreenH);
			// The board background is a single-frame sprite the size of the board, so
			// paintLevelComp can position and paint it onto offImage.
			scoreboardSprite=new Sprite(AlertgoverImage, goverscreenW, goverscreenH);
			
			img = null;

			// SET STAR
			img = Image.createImage("/images/stari.png");
			img = resizeImage("star", img, starw,
					starh);
			// All three star buttons share one star image and one row, and differ only in start X,
			// end X and one numeric argument (80, 100, 120).
			star_1 = new Buttons(img,stars1x,stary, star1x,
					stary, starw, starh, "", 0, 0, 0.5f, 80, 0,
					false);
			star_2 = new Buttons(img, stars2x, stary, star2x,
					stary, starw, starh, "", 0, 0, 0.5f, 100, 0,
					false);
			star_3 = new Buttons(img,stars3x,stary, star3x,
					stary, starw, starh, "", 0, 0, 0.5f, 120, 0,
					false);

			img = null;

			
			// GameOver IMage
			goverImage = Image.createImage("/images/Gameover.png");
			goverImage = resizeImage("cryImage", goverImage, goverw,
					goverh);
			
			// Header IMage
			headerImage = Image.createImage("/images/header.jpg");
			headerImage = resizeImage("headerImage", headerImage, headw,
					headh);
			//BG
			bgImage = Image.createImage("/images/bg3.jpg");
			bgImage = resizeImage("bgImage", bgImage, ScreenWidth,
					ScreenHeight);

			// Horizontal Image
			mball.horzImg = Image.createImage("/images/strip01.JPG");
			mball.horzImg = resizeImage("strip01", mball.horzImg,
					mball.horzImgW, mball.horzImgH);

			// Vertical Image
			mball.vertImg = Image.createImage("/images/strip02.JPG");
			mball.vertImg = resizeImage("strip02", mball.vertImg,
					mball.vertImgW, mball.vertImgH);

			// Coner1 Image
			mball.c1Img = Image.createImage("/images/squrec1.JPG");
			mball.c1Img = resizeImage("corner01", mball.c1Img, mball.c1ImgW,
					mball.c1ImgH);

			// Coner2 Image
			mball.c2Img = Image.createImage("/images/squrec2.JPG");
			mball.c2Img = resizeImage("corner02", mball.c2Img, mball.c2ImgW,
					mball.c2ImgH);

			// Coner3 Image
			mball.c3Img = Image.createImage("/images/squrec3.JPG");
			mball.c3Img = resizeImage("corner03", mball.c3Img, mball.c3ImgW,
					mball.c3ImgH);

			// Coner4 Image
			mball.c4Img = Image.createImage("/images/squrec4.JPG");
			mball.c4Img = resizeImage("corner04", mball.c4Img, mball.c4ImgW,
					mball.c4ImgH);
			
			// Seven-frame end-point strip for mball.
			img = Image.createImage("/images/endImg.png");
			img = resizeImage("endImg", img, (mball.epImgW * 7), mball.epImgH);
			mball.endPointSprite = new Sprite(img, mball.epImgW, mball.epImgH);
			img = null;
			// SET
			img = Image.createImage("/images/pause.png");
			img = resizeImage("payLineSprite", img, (setW * 2), setH);
			setSprite = new Sprite(img, setW, setH);
			img = null;

			levelclrearedImage = Image.createImage("/images/levelCleared.png");
			levelclrearedImage = resizeImage("cryImage", levelclrearedImage,
					glcw, glch);
			// Second ...
			img = Image.createImage("/images/sec.png");
			img = resizeImage("secondImage", img, secw, sech);
			secondSprite = new Sprite(img, secw, sech);
			img = null;

			// Two hero poses for drawHero's animation, plus the background drawn under them, all
			// the hero size.
			heroImage1 = Image.createImage("/images/hero3.PNG");
			heroImage1 = resizeImage("hero1", heroImage1, heroW, heroH);
			heroImage = heroImage1;
			heroImage2 = Image.createImage("/images/hero4.PNG");
			heroImage2 = resizeImage("hero2", heroImage2, heroW, heroH);
			herobgImage = Image.createImage("/images/herobg.PNG");
			herobgImage = resizeImage("herobgImage", herobgImage, heroW, heroH);
			
			img = Image.createImage("/images/ScoreImage.png");
			img = resizeImage("Score", img, (ScoreW * 10), ScoreH);
			ScoreSprite2 = new Sprite(img, ScoreW, ScoreH);
			// Board digits for score and time share one ten-frame strip. The painting code picks
			// each frame by a single digit value, so frame n draws digit n.
			TimeSprite2 = new Sprite(img, ScoreW, ScoreH);
			img = null;

			img = Image.createImage("/images/flyingscore.png");
			// The flying score uses a twelve-frame strip; its height is taken from ScoreW.
			img = resizeImage("flyingscore", img, (flySW * 12), flySH);
			sc.PlusSprite = new Sprite(img, flySW, flySH);
			img = null;
			
			
			img = Image.createImage("/images/greenball.png");
			img = resizeImage("greenBall_2_Image", img, ballW, ballH);
			greenBall_2_Sprite = new Sprite(img, ballW, ballH);
			img = null;
			
			img = Image.createImage("/images/blueball.png");
			img = resizeImage("blueBall_1_Image", img, ballW, ballH);
			blueBall_1_Sprite = new Sprite(img, ballW, ballH);
			img = null;

			img = Image.createImage("/images/redball.png");
			img = resizeImage("redball", img, ballW, ballH);
			redBall_0_Sprite = new Sprite(img, ballW, ballH);

			img = null;

			img = Image.createImage("/images/yellowball.png");
			img = resizeImage("yellowBall_3_Image", img, ballW, ballH);
			yellowBall_3_Sprite = new Sprite(img, ballW, ballH);
			// Green is the loaded ball shown until random_ball picks a colour.
			ball_common_Sprite=greenBall_2_Sprite;
			
			img = null;

			//Progrees Bar Image
			img = Image.createImage("/progressBarImages/progress.png");
			img = resizeImage("progressBarImages", img, (pbarW * 8), pbarH);
			progressBarSprite = new Sprite(img, pbarW, pbarH);
			// The progress sprite is placed 25 pixels up and left of the screen centre, whatever
			// its frame size.
			progressBarSprite.setPosition((ScreenWidth/2)-25, (ScreenHeight/2)-25);
			img = null;
			
			
			// Live score and live time digits share a second copy of the digit strip, sized by the
			// Score object's ScoreW and ScoreH.
			img = Image.createImage("/images/ScoreImage.png");
			img = resizeImage("ScoreImage", img, (sc.ScoreW * 10),
					sc.ScoreH);
			sc.ScoreSprite = new Sprite(img, sc.ScoreW, sc.ScoreH);
			TimeSprite = new Sprite(img, sc.ScoreW, sc.ScoreH);
			img = null;
			winImage = Image.createImage("/images/winlogo.png");
				winImage = resizeImage("looserImg", winImage, winImgW,
						winImgH);
				looserImage = Image.createImage("/images/looser.png");
				looserImage = resizeImage("winlogo", looserImage, looserImgW,
						looserImgH);

				// Runs last, so an IOException earlier in this method also skips every pause-panel
				// image.
				readPauseImages();

		} catch (IOException e) {

		}

	}
	
	/**
	 * Returns the image resized through super.cp.resize to dstW by dstH. Both branches make the
	 * same call; the test only decides whether a message naming the image is printed when the
	 * source is smaller than the target in either dimension.
	 */
	public Image resizeImage(String name, Image srcImage, int dstW, int dstH) {
		Image dstImage = null;

		if (srcImage.getWidth() >= dstW && srcImage.getHeight() >= dstH) {

			dstImage = super.cp.resize(srcImage, dstW, dstH, true,
					false);
		} else {
			System.out	.println("ERROR in ResizeImage. Wrong Destination Width & Height"
										+ " in " + name);
			dstImage = super.cp.resize(srcImage, dstW, dstH, true,
					false);
		}
		return dstImage;
	}
	/**
	 * Records this round's time as currentPlay.
	 */
	public void setScore() {

		setCurrentPlay();
		
	}

	/**
	 * Saves progress. The twelve unlock flags are checked in order and each true one overwrites
	 * Level, so Level ends as the highest unlocked level, or keeps its value if none is set. The
	 * record store is then emptied and rewritten with thirteen strings: Level followed by the best
	 * times of levels 1 to 12, the layout readLevel parses.
	 */
	public void writeLevel() {

		if (BublexIAPV10.mCanvas.Button1Activate == true) {

			Level = 1;
		}

		if (BublexIAPV10.mCanvas.Button2Activate == true) {

			Level = 2;
		}

		if (BublexIAPV10.mCanvas.Button3Activate == true) {

			Level = 3;
		}

		if (BublexIAPV10.mCanvas.Button4Activate == true) {

			Level = 4;
		}

		if (BublexIAPV10.mCanvas.Button5Activate == true) {

			Level = 5;
		}

		if (BublexIAPV10.mCanvas.Button6Activate == true) {

			Level = 6;
		}

		if (BublexIAPV10.mCanvas.Button7Activate == true) {

			Level = 7;
		}
		if (BublexIAPV10.mCanvas.Button8Activate == true) {

			Level = 8;
		}
		if (BublexIAPV10.mCanvas.Button9Activate == true) {

			Level = 9;
		}

		if (BublexIAPV10.mCanvas.Button10Activate == true) {

			Level = 10;
		}
		if (BublexIAPV10.mCanvas.Button11Activate == true) {

			Level = 11;
		}

		if (BublexIAPV10.mCanvas.Button12Activate == true) {

			Level = 12;
		}
		// Deleting first keeps a single record, so readLevel's readAllRecords always reads the
		// latest save.
		sgdb.deletedb();
		String fileStringArray[] = { Level + "", level1BestPlay + "",
				level2BestPlay + "", level3BestPlay + "", level4BestPlay + "",
				level5BestPlay + "", level6BestPlay + "", level7BestPlay + "",
				level8BestPlay + "", level9BestPlay + "", level10BestPlay + "",
				level11BestPlay + "", level12BestPlay + "" };
		sgdb.setFileName(fileStringArray);
		sgdb.writeRecord();

	}

    /**
     * Loads progress into this canvas and the main canvas. When the store is empty it first writes
     * the current defaults, so the read below always finds data. Entry 0 becomes Level and entries
     * 1 to 12 the best times; Integer.parseInt throws if an entry is not a number. Level n then
     * activates unlock flags 1 to n, and a Level outside 1 to 12 activates none.
     */
    public void readLevel() {

        sgdb = new saveGamedb();
        if (sgdb.getNumRecords() == 0) {
            sgdb.deletedb();
            String[] strs = {
                "" + Level + "",
                "" + level1BestPlay + "",
                "" + level2BestPlay + "",
                "" + level3BestPlay + "",
                "" + level4BestPlay + "",
                "" + level5BestPlay + "",
                "" + level6BestPlay + "",
                "" + level7BestPlay + "",
                "" + level8BestPlay + "",
                "" + level9BestPlay + "",
                "" + level10BestPlay + "",
                "" + level11BestPlay + "",
                "" + level12BestPlay + ""
            };
            sgdb.setFileName(strs);
            sgdb.writeRecord();

        }
        // This branch also runs right after the defaults were written, and then reads back the
        // same values.
        if (sgdb.getNumRecords() > 0) {
            sgdb.readAllRecords();
            String[] data = sgdb.getFileName();

            Level = Integer.parseInt(data[0]);
            level1BestPlay = Integer.parseInt(data[1]);
            level2BestPlay = Integer.parseInt(data[2]);
            level3BestPlay = Integer.parseInt(data[3]);
            level4BestPlay = Integer.parseInt(data[4]);
            level5BestPlay = Integer.parseInt(data[5]);
            level6BestPlay = Integer.parseInt(data[6]);
            level7BestPlay = Integer.parseInt(data[7]);
            level8BestPlay = Integer.parseInt(data[8]);
            level9BestPlay = Integer.parseInt(data[9]);
            level10BestPlay = Integer.parseInt(data[10]);
            level11BestPlay = Integer.parseInt(data[11]);
            level12BestPlay = Integer.parseInt(data[12]);
        }
        // Unlocking is cumulative: reaching level n makes every lower level selectable too.
        if (Level == 1) {
            BublexIAPV10.mCanvas.Button1Activate = true;
        } else if (Level == 2) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
        } else if (Level == 3) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
        } else if (Level == 4) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
            BublexIAPV10.mCanvas.Button4Activate = true;
        } else if (Level == 5) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
            BublexIAPV10.mCanvas.Button4Activate = true;
            BublexIAPV10.mCanvas.Button5Activate = true;
        } else if (Level == 6) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
            BublexIAPV10.mCanvas.Button4Activate = true;
            BublexIAPV10.mCanvas.Button5Activate = true;
            BublexIAPV10.mCanvas.Button6Activate = true;
        } else if (Level == 7) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
            BublexIAPV10.mCanvas.Button4Activate = true;
            BublexIAPV10.mCanvas.Button5Activate = true;
            BublexIAPV10.mCanvas.Button6Activate = true;
            BublexIAPV10.mCanvas.Button7Activate = true;
        } else if (Level == 8) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
            BublexIAPV10.mCanvas.Button4Activate = true;
            BublexIAPV10.mCanvas.Button5Activate = true;
            BublexIAPV10.mCanvas.Button6Activate = true;
            BublexIAPV10.mCanvas.Button7Activate = true;
            BublexIAPV10.mCanvas.Button8Activate = true;
        } else if (Level == 9) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
            BublexIAPV10.mCanvas.Button4Activate = true;
            BublexIAPV10.mCanvas.Button5Activate = true;
            BublexIAPV10.mCanvas.Button6Activate = true;
            BublexIAPV10.mCanvas.Button7Activate = true;
            BublexIAPV10.mCanvas.Button8Activate = true;
            BublexIAPV10.mCanvas.Button9Activate = true;
        } else if (Level == 10) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
            BublexIAPV10.mCanvas.Button4Activate = true;
            BublexIAPV10.mCanvas.Button5Activate = true;
            BublexIAPV10.mCanvas.Button6Activate = true;
            BublexIAPV10.mCanvas.Button7Activate = true;
            BublexIAPV10.mCanvas.Button8Activate = true;
            BublexIAPV10.mCanvas.Button9Activate = true;
            BublexIAPV10.mCanvas.Button10Activate = true;
        } else if (Level == 11) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
            BublexIAPV10.mCanvas.Button4Activate = true;
            BublexIAPV10.mCanvas.Button5Activate = true;
            BublexIAPV10.mCanvas.Button6Activate = true;
            BublexIAPV10.mCanvas.Button7Activate = true;
            BublexIAPV10.mCanvas.Button8Activate = true;
            BublexIAPV10.mCanvas.Button9Activate = true;
            BublexIAPV10.mCanvas.Button10Activate = true;
            BublexIAPV10.mCanvas.Button11Activate = true;
        } else if (Level == 12) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
            BublexIAPV10.mCanvas.Button4Activate = true;
            BublexIAPV10.mCanvas.Button5Activate = true;
            BublexIAPV10.mCanvas.Button6Activate = true;
            BublexIAPV10.mCanvas.Button7Activate = true;
            BublexIAPV10.mCanvas.Button8Activate = true;
            BublexIAPV10.mCanvas.Button9Activate = true;
            BublexIAPV10.mCanvas.Button10Activate = true;
            BublexIAPV10.mCanvas.Button11Activate = true;
            BublexIAPV10.mCanvas.Button12Activate = true;
        }
// For Stars Check
        if (BublexIAPV10.mCanvas.Button1Activate) {
            // Each unlocked button gets a star frame from its best time: 0 when never finished, 3
            // at or below the first threshold, 2 at or below the second, else 1. Example: level 3
            // best 85 is above 80 but not above 90, so frame 2.
            if (level1BestPlay == 0) {
                levelC.starlevel1Button.ShowHover3frame(0);
            } else if (level1BestPlay <= L1star1) {
                levelC.starlevel1Button.ShowHover3frame(3);
            } else if (level1BestPlay <= L1star2) {
                levelC.starlevel1Button.ShowHover3frame(2);
            } else {
                levelC.starlevel1Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button2Activate) {
            if (level2BestPlay == 0) {
                levelC.starlevel2Button.ShowHover3frame(0);
            } else if (level2BestPlay <= L2star1) {
                levelC.starlevel2Button.ShowHover3frame(3);
            } else if (level2BestPlay <= L2star2) {
                levelC.starlevel2Button.ShowHover3frame(2);
            } else {
                levelC.starlevel2Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button3Activate) {
            if (level3BestPlay == 0) {
                levelC.starlevel3Button.ShowHover3frame(0);
            } else if (level3BestPlay <= L3star1) {
                levelC.starlevel3Button.ShowHover3frame(3);
            } else if (level3BestPlay <= L3star2) {
                levelC.starlevel3Button.ShowHover3frame(2);
            } else {
                levelC.starlevel3Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button4Activate) {
            if (level4BestPlay == 0) {
                levelC.starlevel4Button.ShowHover3frame(0);
            } else if (level4BestPlay <= L4star1) {
                levelC.starlevel4Button.ShowHover3frame(3);
            } else if (level4BestPlay <= L4star2) {
                levelC.starlevel4Button.ShowHover3frame(2);
            } else {
                levelC.starlevel4Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button5Activate) {
            if (level5BestPlay == 0) {
                levelC.starlevel5Button.ShowHover3frame(0);
            } else if (level5BestPlay <= L5star1) {
                levelC.starlevel5Button.ShowHover3frame(3);
            } else if (level5BestPlay <= L5star2) {
                levelC.starlevel5Button.ShowHover3frame(2);
            } else {
                levelC.starlevel5Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button6Activate) {
            if (level6BestPlay == 0) {
                levelC.starlevel6Button.ShowHover3frame(0);
            } else if (level6BestPlay <= L6star1) {
                levelC.starlevel6Button.ShowHover3frame(3);
            } else if (level6BestPlay <= L6star2) {
                levelC.starlevel6Button.ShowHover3frame(2);
            } else {
                levelC.starlevel6Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button7Activate) {
            if (level7BestPlay == 0) {
                levelC.starlevel7Button.ShowHover3frame(0);
            } else if (level7BestPlay <= L7star1) {
                levelC.starlevel7Button.ShowHover3frame(3);
            } else if (level7BestPlay <= L7star2) {
                levelC.starlevel7Button.ShowHover3frame(2);
            } else {
                levelC.starlevel7Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button8Activate) {
            if (level8BestPlay == 0) {
                levelC.starlevel8Button.ShowHover3frame(0);
            } else if (level8BestPlay <= L8star1) {
                levelC.starlevel8Button.ShowHover3frame(3);
            } else if (level8BestPlay <= L8star2) {
                levelC.starlevel8Button.ShowHover3frame(2);
            } else {
                levelC.starlevel8Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button9Activate) {
            if (level9BestPlay == 0) {
                levelC.starlevel9Button.ShowHover3frame(0);
            } else if (level9BestPlay <= L9star1) {
                levelC.starlevel9Button.ShowHover3frame(3);
            } else if (level9BestPlay <= L9star2) {
                levelC.starlevel9Button.ShowHover3frame(2);
            } else {
                levelC.starlevel9Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button10Activate) {
            if (level10BestPlay == 0) {
                levelC.starlevel10Button.ShowHover3frame(0);
            } else if (level10BestPlay <= L10star1) {
                levelC.starlevel10Button.ShowHover3frame(3);
            } else if (level10BestPlay <= L10star2) {
                levelC.starlevel10Button.ShowHover3frame(2);
            } else {
                levelC.starlevel10Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button11Activate) {
            if (level11BestPlay == 0) {
                levelC.starlevel11Button.ShowHover3frame(0);
            } else if (level11BestPlay <= L11star1) {
                levelC.starlevel11Button.ShowHover3frame(3);
            } else if (level11BestPlay <= L11star2) {
                levelC.starlevel11Button.ShowHover3frame(2);
            } else {
                levelC.starlevel11Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button12Activate) {
            if (level12BestPlay == 0) {
                levelC.starlevel12Button.ShowHover3frame(0);
            } else if (level12BestPlay <= L12star1) {
                levelC.starlevel12Button.ShowHover3frame(3);
            } else if (level12BestPlay <= L12star2) {
                levelC.starlevel12Button.ShowHover3frame(2);
            } else {
                levelC.starlevel12Button.ShowHover3frame(1);
            }
        }

    }

    public void setCurrentPlay() {
        currentPlay = paintTimeDur1;

    }

    /**
     * Keeps the lowest non-zero time for the current level in both levelNBestPlay and valueN. A
     * time of 0 never replaces a stored best, and a stored 0 is replaced by any non-zero time.
     * Example: best 70 and this round 55 gives 55; best 40 and this round 55 keeps 40. Level 1
     * uses value, which paintLevelComp and the OK handlers treat as level 1's entry.
     */
    public void checkScore() {
        currentPlay = paintTimeDur1;
        if (Level == 1) {
            if (currentPlay != 0 && level1BestPlay == 0) {
                level1BestPlay = currentPlay;
                value = level1BestPlay;
            } else if (currentPlay != 0 && level1BestPlay > currentPlay) {
                value = currentPlay;
                level1BestPlay = value;
            } else {
                value = level1BestPlay;
                level1BestPlay = value;
            }

        } else if (Level == 2) {
            if (currentPlay != 0 && level2BestPlay == 0) {
                level2BestPlay = currentPlay;
                value2 = level2BestPlay;
            } else if (currentPlay != 0 && level2BestPlay > currentPlay) {
                value2 = currentPlay;
                level2BestPlay = value2;
            } else {
                value2 = level2BestPlay;
                level2BestPlay = value2;
            }
        } else if (Level == 3) {
            if (currentPlay != 0 && level3BestPlay == 0) {
                level3BestPlay = currentPlay;
                value3 = level3BestPlay;
            } else if (currentPlay != 0 && level3BestPlay > currentPlay) {
                value3 = currentPlay;
                level3BestPlay = value3;
            } else {
                value3 = level3BestPlay;
                level3BestPlay = value3;
            }
        } else if (Level == 4) {
            if (currentPlay != 0 && level4BestPlay == 0) {
                level4BestPlay = currentPlay;
                value4 = level4BestPlay;
            } else if (currentPlay != 0 && level4BestPlay > currentPlay) {
                value4 = currentPlay;
                level4BestPlay = value4;
            } else {
                value4 = level4BestPlay;
                level4BestPlay = value4;
            }
        } else if (Level == 5) {
            if (currentPlay != 0 && level5BestPlay == 0) {
                level5BestPlay = currentPlay;
                value5 = level5BestPlay;
            } else if (currentPlay != 0 && level5BestPlay > currentPlay) {
                value5 = currentPlay;
                level5BestPlay = value5;
            } else {
                value5 = level5BestPlay;
                level5BestPlay = value5;
            }
        } else if (Level == 6) {
            if (currentPlay != 0 && level6BestPlay == 0) {
                level6BestPlay = currentPlay;
                value6 = level6BestPlay;
            } else if (currentPlay != 0 && level6BestPlay > currentPlay) {
                value6 = currentPlay;
                level6BestPlay = value6;
            } else {
                value6 = level6BestPlay;
                level6BestPlay = value6;
            }
        } else if (Level == 7) {
            if (currentPlay != 0 && level7BestPlay == 0) {
                level7BestPlay = currentPlay;
                value7 = level7BestPlay;
            } else if (currentPlay != 0 && level7BestPlay > currentPlay) {
                value7 = currentPlay;
                level7BestPlay = value7;
            } else {
                value7 = level7BestPlay;
                level7BestPlay = value7;
            }
        } else if (Level == 8) {
            if (currentPlay != 0 && level8BestPlay == 0) {
                level8BestPlay = currentPlay;
                value8 = level8BestPlay;
            } else if (currentPlay != 0 && level8BestPlay > currentPlay) {
                value8 = currentPlay;
                level8BestPlay = value8;
            } else {
                value8 = level8BestPlay;
                level8BestPlay = value8;
            }
        } else if (Level == 9) {
            if (currentPlay != 0 && level9BestPlay == 0) {
                level9BestPlay = currentPlay;
                value9 = level9BestPlay;
            } else if (currentPlay != 0 && level9BestPlay > currentPlay) {
                value9 = currentPlay;
                level9BestPlay = value9;
            } else {
                value9 = level9BestPlay;
                level9BestPlay = value9;
            }
        } else if (Level == 10) {
            if (currentPlay != 0 && level10BestPlay == 0) {
                level10BestPlay = currentPlay;
                value10 = level10BestPlay;
            } else if (currentPlay != 0 && level10BestPlay > currentPlay) {
                value10 = currentPlay;
                level10BestPlay = value10;
            } else {
                value10 = level10BestPlay;
                level10BestPlay = value10;
            }
        } else if (Level == 11) {
            if (currentPlay != 0 && level11BestPlay == 0) {
                level11BestPlay = currentPlay;
                value11 = level11BestPlay;
            } else if (currentPlay != 0 && level11BestPlay > currentPlay) {
                value11 = currentPlay;
                level11BestPlay = value11;
            } else {
                value11 = level11BestPlay;
                level11BestPlay = value11;
            }
        } else if (Level == 12) {
            if (currentPlay != 0 && level12BestPlay == 0) {
                level12BestPlay = currentPlay;
                value12 = level12BestPlay;
            } else if (currentPlay != 0 && level12BestPlay > currentPlay) {
                value12 = currentPlay;
                level12BestPlay = value12;
            } else {
                value12 = level12BestPlay;
                level12BestPlay = value12;

            }
        }
    }


/**
 * Paints the current screen: the progress animation once the level screen has been left for
 * loading, otherwise the game screen or the level screen. The ad screen paints nothing here.
 */
public void doDraw(Graphics g) {
	if (curScreen == LOADSCREEN && levelBack) {
        drawProgress(g);
	}
	if (!levelBack) {
		if (levelBack || curScreen == LOADSCREEN)
			return;
		if(curScreen == GAMESCREEN){
               if(curScreen == LEVELSCREEN)
				return;
		    doDrawAll(g);
                } else if (curScreen == LEVELSCREEN) {
			if (curScreen == GAMESCREEN || levelBack || curScreen == LOADSCREEN)
				return;
			doDrawLevelScreen(g);
		}
	}
}
	
	/**
	 * Paints one game frame back to front: ball path, hero, moving balls, pause button, time,
	 * score, pause panel, then the end-of-round board, OK button and stars, and finally the
	 * end-screen ad. The board, OK button and stars get their doMovement calls here, so their
	 * motion advances with painting, not with doMovements.
	 */
	public void doDrawAll(Graphics g) {
		
		if (levelBack == true || curScreen == LOADSCREEN) {
			return;
		} else
			if (curScreen == LEVELSCREEN) {
			
			doDrawLevelScreen(g);
		}

		
		// Draw all the stuff.
		mball.paintBgWithPath(g);
		// drawHero also paints the header, so the balls painted next appear over it.
		drawHero(g);
		mball.doPaint(g);

		paintSprite(g, setSprite, setX, setY);
		
		// paintTimeDur draws the clock and up to three digits of the live counter.
		paintTimeDur(g);
		
		sc.dopaint(g);
		if(sc.plusScore)
			sc.dopaintNum(g);
			
		if (pauseScreen == true) {
			// Before the pause panel paints, a sound that is off shows frame 2 unless its button
			// is being pressed (frame 1). The two background-sound checks differ only in the
			// platform-prefix test, so between them they cover every platform.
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
		// Hands a pending flying score from mball to the Score object, which starts its flying
		// number from mball's start point.
		if(mball.plusScore)
		{
			sc.plusScore = true;
			sc.PlusNum = mball.flyScore;
			sc.PlusStartX= mball.PlusStartX;
			sc.PlusStartY= mball.PlusStartY;
			sc.FlyingPlusScore();
		}
		// The board appears only after paintLevelComp has built offImage, while the OK button is
		// painted from the first end frame.
		if (levelendok == true) {
			if (offImagePrepared == true) {

				gameOverScreen.doMovement();
				gameOverScreen.doPaint(g);

			}
			
			okButton.doMovement();
			okButton.doPaint(g);

			// A cleared level always shows at least star_1; the flags from starSetting add star_2
			// and star_3.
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

		// paintLevelComp builds the board the first time this runs after a round ends; later
		// frames skip its drawing block.
		if (gameOver == true || levelendok == true) {
				
		paintLevelComp(g);
		}
		

		// In the free build the end-screen ad is drawn only once a round has ended and its image
		// has loaded. adimage records whether it was drawn, and adHover adds its focus highlight.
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
	/**
	 * Moves the sprite to the given point and paints it there.
	 */
	private void paintSprite(Graphics g, Sprite sprite, int x, int y) {
		sprite.setPosition(x, y);
		sprite.paint(g);
	}

	 
	/**
	 * Draws the clock and the live counter as one to three digits from the shared digit strip,
	 * taking each digit from the decimal string. With two digits, the tens go one sprite width
	 * left of timeX and the units an eighth of a width left of it. With three digits, the hundreds
	 * go two widths left, the tens one width left and the units an eighth right. Values of 1000 or
	 * more draw only the clock.
	 */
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
	 		// Example: 47 gives the string "47", so frame 4 is drawn at timeX minus w and frame 7
	 		// at timeX minus w/8, where w is the frame width.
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
	
	
	/**
	 * Builds, once per finished round, an off-screen image of the score board and wraps it in the
	 * gameOverScreen button that doDrawAll animates. It first records the best time with
	 * checkScore (once, through dbFrameCnt) and copies the current level's best into value. It
	 * then draws a win or lose board, the best time, this round's time and the score, each as
	 * digits one sprite width apart, with the seconds label after each time.
	 */
	private void paintLevelComp(Graphics g) {
		
		

		// dbFrameCnt changes from 0 to 2 here, so repeated frames of the same end screen do not
		// call checkScore again.
		if(database && dbFrameCnt == 0)
		{
			dbFrameCnt = 2;
			checkScore();
		}
		// Level 1 keeps its best in value, which checkScore updates directly, so nothing is copied
		// for it.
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
			// A new image is created each time the board is rebuilt, sized like the board so the
			// whole panel fits.
			offImage = Image.createImage(goverscreenW, goverscreenH);

		

			offImagePrepared = false;

			// From here g draws on offImage, so nothing in this block reaches the screen until
			// gameOverScreen paints the finished image.
			Graphics savedG = g;
			g = offImage.getGraphics();
				
			
			// The score is taken now and stays fixed on the board even if sc.Score changes later.
			Score = sc.Score;
			setScore();

	
			// The seconds label is drawn one tenth of its own height above the digit row.
			size = secondSprite.getHeight() / 10;

			// A win shows the cleared title and the winning image, and a loss shows the losing
			// image offset right by a fifth of its width plus the game-over title; both sit on the
			// same board sprite.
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
			
			// The timer flag is cleared while the end board is drawn, so a later resume can start
			// a new timer thread.
			if (levelendok == true || gameOver == true) {
				
				timerFlag = false;
	
				
				// Best time, drawn left to right from bestplayX. Values of 10000 or more draw
				// nothing.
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
					// Example: value 42 draws 4 at bestplayX, 2 one width to the right, and the
					// seconds label two widths to the right.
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
				
				// This round's time, with the same digit layout from curplayX. Only values up to
				// 999 have a branch, so larger ones draw nothing.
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
				
				// Score digits from aScoreX, up to four digits and with no seconds label.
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
			
			
			// The board picture becomes a Buttons object with the board's start and end points and
			// size.
			gameOverScreen = new Buttons(offImage, goverX, goverY,goverEX, goverEY, goverscreenW,
					goverscreenH, "", 0, 0, 0.5f, 30, 2, false);
			gameOverScreen.ReActivate(true);
			// Set last, so later frames reuse this button instead of redrawing the board;
			// levelsave clears it for the next round.
			offImagePrepared = true;
			
			
		}
	
}
	
	/**
	 * Paints the level screen, then in the free build the level ad once its image exists and the
	 * in-app banner, each with its focus highlight when it has key focus.
	 */
	public void doDrawLevelScreen(Graphics g) {

		if (levelBack == true || curScreen == LOADSCREEN) {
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
	
	/**
	 * Advances the level screen and, in the free build, the in-app banner; it stops once loading
	 * has started.
	 */
	public void doMovmentsLevelScreen() {

		if (levelBack == true || curScreen == LOADSCREEN) {
			return;
		}
		
		
	 	if(levelBack == false)
		levelC.domovement();

		if(BublexIAPV10.paidVersion == false)
		{
			inApp.doMovement();
		}

	}

	/**
	 * Starts a round over without changing Level. It turns movement on, sets score and counters to
	 * 0, clears the input and end flags, then calls initClass. The pause panel, images, board flag
	 * and ads are left to the callers, levelsave and the replay paths.
	 */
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


	/**
	 * Game-screen input, ignored while loading. Pointer drags aim, presses highlight buttons and
	 * also aim, and releases run the button under the pointer or request a shot. Keys do the same:
	 * arrows rotate, fire shoots or confirms, the right soft key pauses, and down or up move the
	 * focus to the end-screen ad. While the pause panel is up, key releases go to keyPressHandler
	 * or pauseFireAction instead.
	 */
	public void handleUserEvent(UserEvent event) {
		if (!levelBack) {
			if (curScreen == LOADSCREEN) {
				return;
			}
			int action = event.getAction();
			int x = event.getX();
			int y = event.getY();
			int keyCode = event.getKeyCode();
			String keyValue = event.getKeyValue();

			switch (action) {
			case UserEvent.actionMove: // pointer dragged
				// Aiming needs rotation enabled and the warm-up over, and a press that hit a
				// button does not aim. The lower half of the screen uses getTanTheta and the upper
				// half getTanTheta2.
				if (rotatestate && playerCnt>=33) {
					if (!pointerPressed) {
						arrowstate = ROTSTATE;
						ArrowForce = MaxArrowForce;

						if (y > ScreenHeight / 2) {
							AOD = getTanTheta(x, y);
						} else {
							AOD = getTanTheta2(x, y);
						}
					}
				}
				break;

			case UserEvent.actionDown: // pointer pressed
				// A press while the chain runs without a collision starts the hero animation,
				// unless the game is paused.
				if (!mball.collisionWithBall && mball.movingBallStart) {
					if (!pauseScreen) {
						heroFrame = true;
					}
				}
				// An OK press only shows the pressed frame; the action runs on release.
				if (x > backx && x < backx + backw && y > backy
						&& y < backy + backh) {
					if (levelendok || gameOver) {
						pointerPressed = true;
						okButton.setFrame(1);
					}
				}
				// The pause button's hit area is widened by half its width on each side and by
				// half its height below.
				if (x > setX - setW / 2 && x < setX + setW + setW / 2
						&& y > setY && y < setY + setH + setH / 2) {
					if (!pauseScreen) {
						pointerPressed = true;
						setSprite.setFrame(1);
					}
				}
				// While paused, every press restarts the warm-up, cancels any pending shot and
				// highlights the one panel button under the pointer. The two sound buttons use the
				// replay button's size for their hit areas.
				if (pauseScreen) {
					playerCnt=0;
					this.DownKeypressed = false;
					if (x > pausescreen.pauseBtnEndX
							&& x < pausescreen.pauseBtnEndX
									+ pausescreen.pauseBtnW
							&& y > pausescreen.pauseBtnEndY
							&& y < pausescreen.pauseBtnEndY
									+ pausescreen.pauseBtnH) {
						pausescreen.pauseBtn.setFrame(1);
						pointerPressed = true;
						playerCnt=0;
					} else if (x > pausescreen.homeBtnEndX
							&& x < pausescreen.homeBtnEndX
									+ pausescreen.homeBtnW
							&& y > pausescreen.homeBtnEndY
							&& y < pausescreen.homeBtnEndY
									+ pausescreen.homeBtnH) {

						pausescreen.homeBtn.setFrame(1);

					} else if (x > pausescreen.replayBtnEndX
							&& x < pausescreen.replayBtnEndX
									+ pausescreen.replayBtnW
							&& y > pausescreen.replayBtnEndY
							&& y < pausescreen.replayBtnEndY
									+ pausescreen.replayBtnH) {

						pausescreen.replayBtn.setFrame(1);

					} else if (x > pausescreen.soundoffBtnEndX
							&& x < pausescreen.soundoffBtnEndX
									+ pausescreen.replayBtnW
							&& y > pausescreen.soundoffBtnEndY
							&& y < pausescreen.soundoffBtnEndY
									+ pausescreen.replayBtnH) {

						pausescreen.sound.setFrame(1);

					} else if (x > pausescreen.bgsoundoffBtnEndX
							&& x < pausescreen.bgsoundoffBtnEndX
									+ pausescreen.replayBtnW
							&& y > pausescreen.bgsoundoffBtnEndY
							&& y < pausescreen.bgsoundoffBtnEndY
									+ pausescreen.replayBtnH) {

						pausescreen.bgsound.setFrame(1);

					}

				}
				// A press that hit no button also aims, so a tap sets the angle before the release
				// fires.
				if (rotatestate && playerCnt>=33 ) {
					if (!pointerPressed) {
						arrowstate = ROTSTATE;
						ArrowForce = MaxArrowForce;
						if (y > ScreenHeight / 2) {
							AOD = getTanTheta(x, y);
						} else {
							AOD = getTanTheta2(x, y);
						}
					}

				}
				break;
			case UserEvent.actionUp: // pointer released
				
				// Every release arms the shooting sound for the next shot and lifts the OK button.
				heroShooting = true;
				okButton.setFrame(0);				
				
				if (!mball.collisionWithBall && mball.movingBallStart) {
					if (!pauseScreen) {
						heroFrame = true;

					}
				}
				// In the free build, after the round has ended, the release goes to the end-screen
				// ad, which checks its own area.
				if(gameOver ||levelendok  )
				{
					if(!BublexIAPV10.paidVersion)
					{
						if (adinst.gameAdImage != null) {
							adinst.PointerbannerRelease(x,y);
						}
					}
				}
										
				// A release that hit no button requests a shot once the warm-up is over, unless
				// the round has ended or the panel is up. CheckInputs reads DownKeypressed on the
				// next frame.
				if(playerCnt>=33 ) {
						if (!pointerPressed) {
						if(!levelendok && !gameOver && !pauseScreen){
							this.DownKeypressed = true;
						}	
					}
				}
				// A pointer release also clears the key flags, so keys held at the same moment
				// stop turning the aim.
				this.DownKeyReptPressed = false;

				this.LeftKeypressed = false;
				this.LeftKeyReptPressed = false;

				this.RightKeypressed = false;
				this.RightKeyReptPressed = false;

				if (setSprite.getFrame() == 1) {

					setSprite.setFrame(0);
				}
				
				// Lifts whichever panel button showed as pressed, checking them in order and
				// lifting only the first one found.
				if (pauseScreen) {
					playerCnt=0;
					
					if (pausescreen.homeBtn.getFrame() == 1) {
						pausescreen.homeBtn.setFrame(0);
					}else if (pausescreen.pauseBtn.getFrame() == 1) {
						pausescreen.pauseBtn.setFrame(0);
					}
					else if (pausescreen.replayBtn.getFrame() == 1) {
						pausescreen.replayBtn.setFrame(0);
					}
					else if (pausescreen.sound.getFrame() == 1) {
						pausescreen.sound.setFrame(0);
					}
					else if (pausescreen.bgsound.getFrame() == 1) {
						pausescreen.bgsound.setFrame(0);
					}
				}
				
				// Opening the pause panel stops movement, aiming and the timer and stops
				// background audio. It needs a running round and the first paint done.
				if (x > setX - setW / 2 && x < setX + setW + setW / 2
						&& y > setY && y < setY + setH + setH / 2) {
					if (!pauseScreen && !gameOver &&!levelendok && super.firstPaint) {
						playerCnt=0;
						pointerPressed = true;
						pauseScreen = true;
						this.startDomov = false;
						this.rotatestate = false;
						this.timerFlag = false;
						if (super.soundEnable || bgsoundEnable) {
							super.bgsound.runAudioAction(AudioPlayer.STOP);
						}
					}
				}

				if (pauseScreen) {
					this.DownKeypressed = false;

					if (x > pausescreen.pauseBtnEndX
							&& x < pausescreen.pauseBtnEndX
									+ pausescreen.pauseBtnW
							&& y > pausescreen.pauseBtnEndY
							&& y < pausescreen.pauseBtnEndY
									+ pausescreen.pauseBtnH) {

						// Continue restarts the timer thread and the parent's loop only for a
						// running round after the first paint, then hides the panel and calls
						// reActivate on it.
						pointerPressed = true;
						startDomov = true;
						rotatestate=true;
						playerCnt=0;
						if(!gameOver &&!levelendok && super.firstPaint){
							startTimerThread();
							resume();
						}
						pauseScreen = false;
						pausescreen.reActivate();
					} else if (x > pausescreen.homeBtnEndX
							&& x < pausescreen.homeBtnEndX
									+ pausescreen.homeBtnW
							&& y > pausescreen.homeBtnEndY
							&& y < pausescreen.homeBtnEndY
									+ pausescreen.homeBtnH) {

						// Home leaves for the level screen without recording a result.
						pointerPressed = true;
						gameOver = false;

						backToLevel = true;
						startDomov = false;
						rotatestate=false;
						this.timerFlag = false;
						pauseScreen = false;
						playerCnt=0;

						switchToLevelScreen = true;
						curScreen = LEVELSCREEN;

					}

					else if (x > pausescreen.soundoffBtnEndX
							&& x < pausescreen.soundoffBtnEndX
									+ pausescreen.replayBtnW
							&& y > pausescreen.soundoffBtnEndY
							&& y < pausescreen.soundoffBtnEndY
									+ pausescreen.replayBtnH) {
						// The sound button flips the parent's soundEnable, and doDrawAll shows
						// frame 2 while it is off.
						if(super.soundEnable){
							super.soundEnable = false;
						}else{
							super.soundEnable = true;
						}
					} else if (x > pausescreen.bgsoundoffBtnEndX
							&& x < pausescreen.bgsoundoffBtnEndX
									+ pausescreen.replayBtnW
							&& y > pausescreen.bgsoundoffBtnEndY
							&& y < pausescreen.bgsoundoffBtnEndY
									+ pausescreen.replayBtnH) {
						
						// The background-sound button flips bgsoundEnable; checkCollision starts
						// or stops the music on the next game frame.
						if(this.bgsoundEnable){
							this.bgsoundEnable = false;
						}else{
							this.bgsoundEnable = true;
						}
					} else if (x > pausescreen.replayBtnEndX
							&& x < pausescreen.replayBtnEndX
									+ pausescreen.replayBtnW
							&& y > pausescreen.replayBtnEndY
							&& y < pausescreen.replayBtnEndY
									+ pausescreen.replayBtnH) {

						// Replay restarts the same Level through reset, then hides the panel.
						reset();

						pauseScreen = false;
						pausescreen.reActivate();
					}

				}
				// OK on a finished or lost round returns to the level screen. For a win it records
				// the best time, unlocks the next level (none after 12), and sets the played
				// level's button to the star frame its best earns, using readLevel's thresholds.
				// In the free build the banner is reset and a new ad is requested.
				if (x > backx && x < backx + backw && y > backy
						&& y < backy + backh) {
					if (levelendok || gameOver) {

						pointerPressed = true;
						gameOver = false;
						backToLevel = true;
						this.timerFlag = false;
						startDomov = false;
						rotatestate=false;
						playerCnt=0;

						if (levelendok) {
							this.checkScore();
							// Level 1 reads value directly because checkScore keeps its best
							// there; the other levels copy their valueN into value first.
							if (Level == 1) {
								BublexIAPV10.mCanvas.Button2Activate = true;
								if (value <= L1star1) {
									levelC.starlevel1Button.ShowHover3frame(3);
								} else if (value <= L1star2) {
									levelC.starlevel1Button.ShowHover3frame(2);
								} else {
									levelC.starlevel1Button.ShowHover3frame(1);

								}
							}

							else if (Level == 2) {
								value = value2;
								BublexIAPV10.mCanvas.Button3Activate = true;
								if (value <= L2star1) {
									levelC.starlevel2Button.ShowHover3frame(3);
								} else if (value <= L2star2) {
									levelC.starlevel2Button.ShowHover3frame(2);
								} else {
									levelC.starlevel2Button.ShowHover3frame(1);
								}
							}

							else if (Level == 3) {
								value = value3;
								BublexIAPV10.mCanvas.Button4Activate = true;
								if (value <= L3star1) {
									levelC.starlevel3Button.ShowHover3frame(3);
								} else if (value <= L3star2) {
									levelC.starlevel3Button.ShowHover3frame(2);
								} else {
									levelC.starlevel3Button.ShowHover3frame(1);
								}
							}

							else if (Level == 4) {
								value = value4;
								BublexIAPV10.mCanvas.Button5Activate = true;
								if (value <= L4star1) {
									levelC.starlevel4Button.ShowHover3frame(3);
								} else if (value <= L4star2) {
									levelC.starlevel4Button.ShowHover3frame(2);
								} else {
									levelC.starlevel4Button.ShowHover3frame(1);
								}
							}

							else if (Level == 5) {
								value = value5;
								BublexIAPV10.mCanvas.Button6Activate = true;
								if (value <= L5star1) {
									levelC.starlevel5Button.ShowHover3frame(3);
								} else if (value <= L5star2) {
									levelC.starlevel5Button.ShowHover3frame(2);
								} else {
									levelC.starlevel5Button.ShowHover3frame(1);
								}
							}

							else if (Level == 6) {
								value = value6;
								BublexIAPV10.mCanvas.Button7Activate = true;
								if (value <= L6star1) {
									levelC.starlevel6Button.ShowHover3frame(3);
								} else if (value <= L6star2) {
									levelC.starlevel6Button.ShowHover3frame(2);
								} else {
									levelC.starlevel6Button.ShowHover3frame(1);
								}
							}

							else if (Level == 7) {
								value = value7;
								BublexIAPV10.mCanvas.Button8Activate = true;
								if (value <= L7star1) {
									levelC.starlevel7Button.ShowHover3frame(3);
								} else if (value <= L7star2) {
									levelC.starlevel7Button.ShowHover3frame(2);
								} else {
									levelC.starlevel7Button.ShowHover3frame(1);
								}
							}

							else if (Level == 8) {
								value = value8;
								BublexIAPV10.mCanvas.Button9Activate = true;
								if (value <= L8star1) {
									levelC.starlevel8Button.ShowHover3frame(3);
								} else if (value <= L8star2) {
									levelC.starlevel8Button.ShowHover3frame(2);
								} else {
									levelC.starlevel8Button.ShowHover3frame(1);
								}
							}

							else if (Level == 9) {
								value = value9;
								BublexIAPV10.mCanvas.Button10Activate = true;
								if (value <= L9star1) {
									levelC.starlevel9Button.ShowHover3frame(3);
								} else if (value <= L9star2) {
									levelC.starlevel9Button.ShowHover3frame(2);
								} else {
									levelC.starlevel9Button.ShowHover3frame(1);
								}
							}

							else if (Level == 10) {
								value = value10;
								BublexIAPV10.mCanvas.Button11Activate = true;
								if (value <= L10star1) {
									levelC.starlevel10Button
											.ShowHover3frame(3);
								} else if (value <= L10star2) {
									levelC.starlevel10Button
											.ShowHover3frame(2);
								} else {
									levelC.starlevel10Button
											.ShowHover3frame(1);
								}
							}

							else if (Level == 11) {
								value = value11;
								BublexIAPV10.mCanvas.Button12Activate = true;
								if (value <= L11star1) {
									levelC.starlevel11Button
											.ShowHover3frame(3);
								} else if (value <= L11star2) {
									levelC.starlevel11Button
											.ShowHover3frame(2);
								} else {
									levelC.starlevel11Button
											.ShowHover3frame(1);
								}
							}

							else if (Level == 12) {
								value = value12;
								if (value <= L12star1) {
									levelC.starlevel12Button
											.ShowHover3frame(3);
								} else if (value <= L12star2) {
									levelC.starlevel12Button
											.ShowHover3frame(2);
								} else {
									levelC.starlevel12Button
											.ShowHover3frame(1);
								}
							}
							
						}// end if levelendok
					
						if(!BublexIAPV10.paidVersion){
							inApp.reset();
							adinst.requestAd();
						}	
										
						// Cleared here and not earlier, because the unlock and star updates above
						// read it.
						levelendok = false;
						
						switchToLevelScreen = true;
						curScreen = LEVELSCREEN;

					}
				}

				// A release that hit no button re-aims, so lifting the finger sets the final
				// angle.
				if (rotatestate && playerCnt>=33) {
					if (!pointerPressed) {
						if (y > ScreenHeight / 2) {
							AOD = getTanTheta(x, y);
						} else {
							AOD = getTanTheta2(x, y);
						}
					}
				}
			
				break;

			// Key presses only record state, and the actions run on release. The left key sets the
			// Right flags and the right key the Left flags, which CheckInputs turns into AOD
			// rising or falling.
			case UserEvent.keyDown: // key pressed
				if (!pauseScreen) {
					// Fire shows the OK button pressed whether or not the round has ended.
					if (keyCode == Canvas.FIRE || keyValue.equals("Select")
							|| keyValue.equals("5")) {
						okButton.setFrame(1);
						
						if(gameOver||levelendok&&!adHover)
						{
							okButton.setFrame(1);
						}
					}
					if (keyCode == Canvas.LEFT || keyValue.equals("4")
							|| keyValue.equals("F")) {
						this.RightKeypressed = true;

					} else if (keyCode == Canvas.RIGHT || keyValue.equals("6")
							|| keyValue.equals("H")) {
						this.LeftKeypressed = true;
					}
					
					// The right soft key shows the pause button pressed and marks the press as
					// used, so it cannot also fire.
					if (keyValue.equals("SOFT2") || keyValue.equals("Right selection key")
							) {
						
							pointerPressed=true;
							setSprite.setFrame(1);
					}
					
					// focus the ad on the end screen
					if (keyCode == Canvas.DOWN || keyValue.equals("8")
							) {
						// In the free build, down focuses the end-screen ad only after a round has
						// ended and its image has loaded; in every other case it drops focus.
						if(!BublexIAPV10.paidVersion){ 
						if (curScreen == GAMESCREEN && (levelendok || gameOver)) {
							if (adinst.gameAdImage != null) {
								
								adHover = true;
								
							}else{
								adHover = false;
							}
						}
						else{
							adHover = false;
						}
					}
					}

				}
				break;
			// Key releases first clear every held flag. Outside the panel, fire either confirms
			// the end screen, triggers the focused ad, or requests a shot during play; the right
			// soft key pauses; down and up move the ad focus. Inside the panel the left soft key
			// fires the highlighted control, and any other key goes to keyPressHandler.
			case UserEvent.keyUp: // key released
				
				okButton.setFrame(0);
				setSprite.setFrame(0);

				this.DownKeyReptPressed = false;

				this.LeftKeypressed = false;
				this.LeftKeyReptPressed = false;

				this.RightKeypressed = false;
				this.RightKeyReptPressed = false;
				
				if (!pauseScreen) {


					if (keyCode == Canvas.FIRE || keyValue.equals("Select")
							|| keyValue.equals("5")) {
						if(!BublexIAPV10.paidVersion){
							// With the ad focused after a round, fire runs the ad action.
							// Otherwise the focus is dropped, so the fire below reaches the OK
							// button.
							if (curScreen == GAMESCREEN && (levelendok || gameOver)&& adinst.gameAdImage != null && adHover && !BublexIAPV10.paidVersion) {	
															
								 adinst.action();						
							}else{
								adHover = false;
							}
						}
						// During play, fire requests a shot after the warm-up unless a button or
						// the ad took the key.
						if (playerCnt>=33 ) {
								if (!pointerPressed  && !adHover) {

										this.DownKeypressed = true;
								}	
					}
						if(gameOver||levelendok)
						{
							// a focused ad takes the fire key instead of the OK button
							if((gameOver ||levelendok ) && !adHover){
								// Same exit as the OK touch release: it records the best time,
								// unlocks the next level, sets the star frame and switches to the
								// level screen.
								okButton.setFrame(0);							
								pointerPressed = true;
								gameOver = false;
								backToLevel = true;
								this.timerFlag = false;
								startDomov = false;
								rotatestate=false;
								playerCnt=0;

								if (levelendok) {
									this.checkScore();
									if (Level == 1) {
										BublexIAPV10.mCanvas.Button2Activate = true;
										if (value <= L1star1) {
											levelC.starlevel1Button
													.ShowHover3frame(3);
										} else if (value <= L1star2) {
											levelC.starlevel1Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel1Button
													.ShowHover3frame(1);

										}
									}

									else if (Level == 2) {
										value = value2;
										BublexIAPV10.mCanvas.Button3Activate = true;
										if (value <= L2star1) {
											levelC.starlevel2Button
													.ShowHover3frame(3);
										} else if (value <= L2star2) {
											levelC.starlevel2Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel2Button
													.ShowHover3frame(1);

										}
									}

									else if (Level == 3) {
										value = value3;
										BublexIAPV10.mCanvas.Button4Activate = true;
										if (value <= L3star1) {
											levelC.starlevel3Button
													.ShowHover3frame(3);
										} else if (value <= L3star2) {
											levelC.starlevel3Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel3Button
													.ShowHover3frame(1);

										}
									}

									else if (Level == 4) {
										value = value4;
										BublexIAPV10.mCanvas.Button5Activate = true;
										if (value <= L4star1) {
											levelC.starlevel4Button
													.ShowHover3frame(3);
										} else if (value <= L4star2) {
											levelC.starlevel4Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel4Button
													.ShowHover3frame(1);

										}
									}

									else if (Level == 5) {
										value = value5;
										BublexIAPV10.mCanvas.Button6Activate = true;
										if (value <= L5star1) {
											levelC.starlevel5Button
													.ShowHover3frame(3);
										} else if (value <= L5star2) {
											levelC.starlevel5Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel5Button
													.ShowHover3frame(1);

										}
									}

									else if (Level == 6) {
										value = value6;
										BublexIAPV10.mCanvas.Button7Activate = true;
										if (value <= L6star1) {
											levelC.starlevel6Button
													.ShowHover3frame(3);
										} else if (value <= L6star2) {
											levelC.starlevel6Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel6Button
													.ShowHover3frame(1);

										}
									}

									else if (Level == 7) {
										value = value7;
										BublexIAPV10.mCanvas.Button8Activate = true;
										if (value <= L7star1) {
											levelC.starlevel7Button
													.ShowHover3frame(3);
										} else if (value <= L7star2) {
											levelC.starlevel7Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel7Button
													.ShowHover3frame(1);

										}
									}

									else if (Level == 8) {
										value = value8;
										BublexIAPV10.mCanvas.Button9Activate = true;
										if (value <= L8star1) {
											levelC.starlevel8Button
													.ShowHover3frame(3);
										} else if (value <= L8star2) {
											levelC.starlevel8Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel8Button
													.ShowHover3frame(1);

										}
									}

									else if (Level == 9) {
										value = value9;
										BublexIAPV10.mCanvas.Button10Activate = true;
										if (value <= L9star1) {
											levelC.starlevel9Button
													.ShowHover3frame(3);
										} else if (value <= L9star2) {
											levelC.starlevel9Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel9Button
													.ShowHover3frame(1);

										}
									}

									else if (Level == 10) {
										value = value10;
										BublexIAPV10.mCanvas.Button11Activate = true;
										if (value <= L10star1) {
											levelC.starlevel10Button
													.ShowHover3frame(3);
										} else if (value <= L10star2) {
											levelC.starlevel10Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel10Button
													.ShowHover3frame(1);
										}
									}
  
									else if (Level == 11) {
										value = value11;
										BublexIAPV10.mCanvas.Button12Activate = true;
										if (value <= L11star1) {
											levelC.starlevel11Button
													.ShowHover3frame(3);
										} else if (value <= L11star2) {
											levelC.starlevel11Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel11Button
													.ShowHover3frame(1);
										}
									}

									else if (Level == 12) {
										value = value12;
										if (value <= L12star1) {
											levelC.starlevel12Button
													.ShowHover3frame(3);
										} else if (value <= L12star2) {
											levelC.starlevel12Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel12Button
													.ShowHover3frame(1);
										}
									}
								
								}//end if levelendok
							
								if(!BublexIAPV10.paidVersion){
									inApp.reset();
									adinst.requestAd();
								}								
								
								levelendok = false;
								
								switchToLevelScreen = true;
								curScreen = LEVELSCREEN;
						}
					}
					}	
					
					// right soft key opens the pause screen
					if ((keyValue.equals("SOFT2") || keyValue.equals("Right selection key"))
							&& !gameOver && !levelendok && super.firstPaint) {
						// Right soft key release opens the pause panel with the same state changes
						// as the pause button touch.
						playerCnt=0;
						pointerPressed = true;
						pauseScreen = true;
						this.startDomov = false;
						this.rotatestate = false;
						this.timerFlag = false;
						if (super.soundEnable || bgsoundEnable) {
							super.bgsound.runAudioAction(AudioPlayer.STOP);
						}
					}
					// Down sets ad focus only when the end-screen ad is showing; otherwise focus
					// is cleared.
					if (keyCode == Canvas.DOWN || keyValue.equals("8")) {
						if (curScreen == GAMESCREEN && (levelendok || gameOver) && !BublexIAPV10.paidVersion
								&& adinst.gameAdImage != null) {
							adHover = true;
						} else {
							adHover = false;
						}
					}
					if (keyCode == Canvas.LEFT || keyValue.equals("4")
							|| keyValue.equals("F")) {
						this.LeftKeypressed = false;
						this.LeftKeyReptPressed = false;
					} else if (keyCode == Canvas.RIGHT || keyValue.equals("6")
							|| keyValue.equals("H")) {
						this.RightKeypressed = false;
						this.RightKeyReptPressed = false;
					}
					// Up removes ad focus in both branches.
					if ((keyCode == Canvas.UP || keyValue.equals("2")) && !BublexIAPV10.paidVersion) {
						if (curScreen == GAMESCREEN && (levelendok || gameOver) && adinst.gameAdImage != null
								&& !BublexIAPV10.paidVersion) {
							adHover = false;
						} else {
							adHover = false;
						}
					}
					// Fire, and the left soft key unless the key value is 1, R, 3 or Y, also
					// request a shot after the warm-up. They set the same flag the fire block
					// above may already have set.
					if (keyCode == Canvas.FIRE || keyValue.equals("Select")
							|| keyValue.equals("5")) {
						if (playerCnt>=33 ) {
							if (!pointerPressed) {

								this.DownKeypressed = true;
							}	
						}
						
					}else if (!keyValue.equals("1")
							&& !keyValue.equals("R")&&!keyValue.equals("3")
					&& !keyValue.equals("Y")) {
						if ((keyValue.equals("SOFT1") || keyValue.equals("Left selection key")
								)) {							
							if (playerCnt>=33 ) {
								if (!pointerPressed) {
									this.DownKeypressed = true;
								}	
							}
						}
					}
					

				} else if (!keyValue.equals("SOFT1") && !keyValue.equals("Left selection key")) {
					// While paused, every key except the left soft key moves the panel cursor.
					keyPressHandler(keyCode);
				} else {
					// The left soft key runs the highlighted panel control.
					pauseFireAction();
				}
				break;
			// Repeats use the same swapped mapping as key presses: left repeats set
			// RightKeyReptPressed and right repeats set LeftKeyReptPressed.
			case UserEvent.keyRepeated: // key repeated
				if (!pauseScreen) {
					if (keyCode == Canvas.LEFT || keyValue.equals("4")
							|| keyValue.equals("F")) {
						this.RightKeyReptPressed = true;
					} else if (keyCode == Canvas.RIGHT || keyValue.equals("6")
							|| keyValue.equals("H")) {
						this.LeftKeyReptPressed = true;
					}

				}

				break;

			}
		}
	}
   
    // Moves the selection between the pause screen buttons
    private boolean keyPressHandler(int keycode)
    {
    	// Moves the pause cursor among home 2, continue 3, replay 4, sound 5 and background sound
    	// 6; from 0 any direction selects home. Example: from home, up goes to replay, right to
    	// continue and down to sound. Most moves light only the new button with frame 1, but some
    	// moves into 3 change no frames, so the earlier highlight stays. Fire runs
    	// pauseFireAction. The return value says whether a repaint is wanted.
    	boolean repaintEnable = false;
        switch(keycode)
        {
            case Canvas.LEFT:
            case Canvas.KEY_NUM4:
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
            case Canvas.RIGHT:
            case Canvas.KEY_NUM6:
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
            case Canvas.UP:
            case Canvas.KEY_NUM2:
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
            case Canvas.DOWN:
            case Canvas.KEY_NUM8:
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
            // Fire and key 5 run the highlighted control through the same path as the left soft
            // key.
            case Canvas.FIRE:
            case Canvas.KEY_NUM5:
            {
            	repaintEnable= pauseFireAction();
                break;
            }
        }
        return repaintEnable;
    }
    
    // Runs the action of the selected pause screen button
    private boolean pauseFireAction()
    {
    	// Runs the control under curCtrlPos. Home leaves for the level screen, continue resumes,
    	// replay resets the round, and the two sound entries toggle their flag, showing frame 2
    	// when off and frame 0 when on. Most cases put the cursor back to 0, but replay leaves it
    	// at 4.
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
           	// Home: the same state changes as the home touch, plus lifting the home button and
           	// clearing the cursor.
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
           		curScreen = LEVELSCREEN;
         		pausescreen.homeBtn.setFrame(0);
           		curCtrlPos = 0;
           		repaintEnable= true;
           		break;
           	}
           	// Continue restarts the timer thread and loop only when the round is neither lost nor
           	// won and the first paint has happened; in every case the panel closes.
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
           	// Replay restarts the same level and closes the panel.
           	case 4: 
           	{
           		reset();
           		pauseScreen = false;
           		pausescreen.reActivate();
           		repaintEnable = true;
           		pausescreen.replayBtn.setFrame(0);
           		break;
           	}
           	// Flips the parent's sound flag; frame 2 marks it off.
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
    
	/**
	 * Starts the current Level. It resets the round, returns the player to its start, loads a
	 * random ball colour, stops any sound, and turns background sound on when sound is enabled
	 * except on the excluded platform. It then refreshes ads in the free build, clears the board
	 * and result flags, reactivates the OK and star buttons, requests the game screen and resumes.
	 * Callers set Level first.
	 */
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
	   
	   // Any sound still playing from the previous round is stopped before the new one starts.
	   if(super.soundEnable)
	   	super.bgsound.runAudioAction(AudioPlayer.STOP);
	   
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
	   // Forces paintLevelComp to build a fresh board at the end of this round, and lets
	   // checkScore run once again.
	   offImagePrepared = false;
		
		database = false;
		dbFrameCnt=0;
	  
	    okButton.ReActivate(true);
	    star_1.ReActivate(true);
	    star_2.ReActivate(true);
	    star_3.ReActivate(true);
	    
	    mball.collisionWithBall = false;
	    
	    // Level 1's button goes back to its normal frame so it is not left highlighted when the
	    // level screen returns.
	    levelC.level1Button.setFrame(1);
	   
	   
	    // The game screen is entered on the next doMovements, through runScreenStateMachine.
	    switchToGameScreen = true;
	    // These levels aim from the alternative pivot. The others reset to the default point, so
	    // one level's pivot never carries over to the next.
	    if( (Level == 4) || (Level == 5) || ( Level == 9 ) || ( Level == 11 ) || ( Level == 12 ) )
	    	{
	    	arrowRefX = arrowRefX2;
    		arrowRefY = arrowRefY2;
	    	}
	    else
	    	{
	    	arrowRefX = cp.calcX(50, PER);
	    	arrowRefY = cp.calcY(48, PER);
	    	}
	    resume();
	}
		
	/**
	 * Entry point for input. It routes by curScreen, ignores everything once loading has started,
	 * and drops events on the ad screen.
	 */
	public void handleUserEvents(EoCanvas.UserEvent evt)
   	{
		if( levelBack ) { return; }
		if(curScreen == GAMESCREEN)
        {
        	handleUserEvent(evt);
        }
		else if(curScreen == LEVELSCREEN)
        {
			handleLevelScreenEvents(evt);
        }
		else if(curScreen == ADSCREEN)
        {
           
        }
   	}
   
	////////////////////////////////////////////////////
	///////////////// LEVEL SCREEN //////////////////
	/////////////////////////////////////////////////
    public void handleLevelScreenEvents(UserEvent event) {
    	// Level-screen input. A press highlights with frame 2 the first unlocked level button
    	// under the pointer, level 1 being always allowed, or else presses the exit button. A
    	// release handles the ad and in-app banners, returns every highlighted button to frame 1,
    	// then starts the level under the pointer through levelsave or, where the touch exit is
    	// enabled, saves and leaves. Key releases go to LevelkeyPressedHandler.
    	if(levelBack){return;}
		
    	int action=event.getAction();
		int x=event.getX();
		int y=event.getY();
		int keyCode = event.getKeyCode();
		String keyValue = event.getKeyValue();
		
		
		switch ( action ) {
		case UserEvent.actionDown: // pressed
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
			case UserEvent.actionUp: // released
				// In the free build a release goes to the level ad once its image exists, and the
				// ad checks its own area.
				if(!BublexIAPV10.paidVersion&&curScreen ==LEVELSCREEN&&adinst.levelAdImage!=null&&!BublexIAPV10.paidVersion){
					adinst.PointerbannerRelease(x, y);
				}
				// A release inside the in-app banner starts the in-app screen on its own thread;
				// the release is then still checked against the level buttons below.
				if(!BublexIAPV10.paidVersion&&press(x,y,inApp.X, inApp.Y,inApp.bannerW, inApp.bannerH)){
					inApp.InAppPurchase=true;
					switchToInAppScreen();
				}
   			
				// Only buttons showing the pressed frame 2 are reset, so locked buttons keep
				// whatever frame they have.
				if(levelC.level1Button.getFrame()==2){levelC.level1Button.setFrame(1);} if(levelC.level2Button.getFrame()==2){levelC.level2Button.setFrame(1);}
				if(levelC.level3Button.getFrame()==2){levelC.level3Button.setFrame(1);} if(levelC.level4Button.getFrame()==2){levelC.level4Button.setFrame(1);}
				if(levelC.level5Button.getFrame()==2){levelC.level5Button.setFrame(1);} if(levelC.level6Button.getFrame()==2){levelC.level6Button.setFrame(1);}
				if(levelC.level7Button.getFrame()==2){levelC.level7Button.setFrame(1);} if(levelC.level8Button.getFrame()==2){levelC.level8Button.setFrame(1);}
				if(levelC.level9Button.getFrame()==2){levelC.level9Button.setFrame(1);} if(levelC.level10Button.getFrame()==2){levelC.level10Button.setFrame(1);}
				if(levelC.level11Button.getFrame()==2){levelC.level11Button.setFrame(1);}if(levelC.level12Button.getFrame()==2){levelC.level12Button.setFrame(1);}
				levelC.ExitBut.setFrame(0);
			
			      // Starting a level requires the release to land on an unlocked button; the press
			      // that highlighted it is not required.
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
					// Saves progress, then starts the loading thread; from now on levelBack blocks
					// all input on this canvas.
					writeLevel();
					levelBack=true;switchToLoadScreen = true;switchDisplay();
				} 

				break;

			case UserEvent.keyUp: // key released
					LevelkeyPressedHandler(keyCode,keyValue); 
						break;
			}
		
    }
    
    
    

    /**
     * Advances SCREENSTATE by at most one step per call from the switchTo requests, clearing each
     * request it uses and copying the new state into curScreen. The level screen goes to the game
     * or load screen, the game screen goes back to level or on to the ad screen, and the ad screen
     * returns to level. The load screen never leaves, and an unknown state becomes the game
     * screen. If the level screen has both game and load requested, game wins.
     */
    public void runScreenStateMachine() {

        switch (SCREENSTATE) {
            case ADSCREEN: // win ad screen
                    if (switchToLevelScreen == true){
                        switchToLevelScreen = false;
                        SCREENSTATE = LEVELSCREEN;
                        curScreen = LEVELSCREEN;
                    } 
                    else{
                    	  SCREENSTATE = ADSCREEN;
                          curScreen = ADSCREEN;
                    }
                    break; 
        		  case LEVELSCREEN: // level screen
        			  if (switchToGameScreen == true){
                          switchToGameScreen = false;
                          SCREENSTATE = GAMESCREEN;
                          curScreen = GAMESCREEN;
                      }
        			  else if (switchToLoadScreen == true){
                          switchToLoadScreen = false;
                          SCREENSTATE = LOADSCREEN;
                          curScreen = LOADSCREEN;
                      }
        			  break;
                 
                  case GAMESCREEN: // game screen
                     
                      if (switchToLevelScreen == true){
                          switchToLevelScreen = false;
                          SCREENSTATE = LEVELSCREEN;
                          curScreen = LEVELSCREEN;
                      } 
                      else if (switchToAdScreen == true){
                          switchToAdScreen = false;
                          SCREENSTATE = ADSCREEN;
                          curScreen = ADSCREEN;
                      }
                      break;
                  // Loading is final for this canvas: no request leads out of this state.
                  case LOADSCREEN: // load screen
                      SCREENSTATE = LOADSCREEN;
                      curScreen = LOADSCREEN;
                      break;
              default:
                  SCREENSTATE = GAMESCREEN;
                  curScreen = GAMESCREEN;
                  break;
        }
    }

   
   /**This method is called by system when the size of the paint area is changed.
   * On a known rotation the game is paused; otherwise, if it was paused by a size change,
   * pause is called when back was pressed and the game is resumed if not.
   * The screen is repainted in every case.*/
   public void sizeChanged ( int width, int Height )
   {
	   // Only these exact width pairs count as a rotation between the known portrait and landscape
	   // widths. Any other size change, including the change back, resumes or re-pauses a rotation
	   // pause depending on backpressed, and then clears drawSizeChanged.
	   if(width==360&&ScreenWidth==640){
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
   

    /**
     * Applies held keys once per frame. Rotation moves AOD by AODStepSize while rotatestate is
     * true, with no wrap and no limit. A shot request switches to ACCEL with force MaxArrowForce
     * plus ArrowForceStep. It plays the shooting sound once per release unless mball is inserting
     * a ball. It is ignored once arrowEndY reaches ArrowEndY. DownKeypressed stays set until
     * runArrowState ends the shot.
     */
    private void CheckInputs() {
	
        if (( LeftKeypressed == true) || (LeftKeyReptPressed == true)) {
            if(rotatestate){
                arrowstate = ROTSTATE;
                ArrowForce = MaxArrowForce;
                AOD-=AODStepSize;
            }
        }

        if (( RightKeypressed == true) || (RightKeyReptPressed == true)) {
        	 if(rotatestate){
            	arrowstate = ROTSTATE;
            	ArrowForce = MaxArrowForce;
            	AOD+=AODStepSize;
            }
        }

        // Re-entering ACCEL each frame keeps the force fixed at MaxArrowForce plus one step, not
        // growing.
        if (( DownKeypressed == true) || ( DownKeyReptPressed == true)){
		   if(arrowEndY<ArrowEndY){
	        	arrowstate = ACCELSTATE;
	            ArrowForce = MaxArrowForce;
	            ArrowForce+=ArrowForceStep;
	            ArrowSpeed++;
	          
	            // heroShooting limits the sound to one play per release, because it is cleared
	            // here and set again only by a pointer release.
	            if(soundEnable && heroShooting==true && arrowstate==ACCELSTATE){
	            	if(mball.STATE!=mball.INSERTBALL){
	            		heroShooting = false;
	            		shooting.runAudioAction(AudioPlayer.PLAY);
	            	}
	            }
		   }
        }
    }
    
    /**
     * Updates the arrow tip and the three triangle points from gamePhysics for the current state,
     * reading each result back before the next call. In IDLE and ROT the triangle corners lie 8
     * degrees either side of AOD; while a shot flies they use AOD itself. ROT stays until a shot
     * starts, and DECEL takes one step and then returns to IDLE.
     */
    private void runArrowState() {
    	
        switch(arrowstate){
            case IDLE_ARROWSTATE:
            // Idle places everything with zero force and re-enables aiming on every frame.
            ArrowForce = 0;
            rotatestate =true;
         
            gphysics.GamePhysicsForArrowPos(IDLE_ARROWSTATE, ArrowForce,AOD,Arrowradius);
        	arrowEndX =(int) gphysics.getArrowEndX();
	        arrowEndY=(int) gphysics.getArrowEndY();
		        
	        gphysics.GamePhysicsForTriRefPos(IDLE_ARROWSTATE, ArrowForce,AOD,TriRefRadius);
	        TriRefX =(int)gphysics.getTriangleRefX();
        	TriRefY=(int) gphysics.getTriangleRefY();
        		
        	gphysics.GamePhysicsForTri0Pos(IDLE_ARROWSTATE, ArrowForce,AOD-8,Tri1Radius);
	        TriX1 =(int)gphysics.getTriangleX1();
        	TriY1=(int) gphysics.getTriangleY1();
        		
        	gphysics.GamePhysicsForTri1Pos(IDLE_ARROWSTATE, ArrowForce,AOD+8,Tri1Radius);
        	TriX2 =(int)gphysics.getTriangleX2();
        	TriY2=(int) gphysics.getTriangleY2();
            break;
                
            case ACCELSTATE:
            // Aiming is off while the ball flies, and the arrow radius is restored from radius.
            rotatestate =false;	
            Arrowradius=radius;
            gphysics.GamePhysicsForArrowPos(ACCELSTATE, ArrowForce,AOD,Arrowradius);
        	arrowEndX =(int) gphysics.getArrowEndX();
	        arrowEndY=(int) gphysics.getArrowEndY();
		        
	        gphysics.GamePhysicsForTriRefPos(ACCELSTATE, ArrowForce,AOD,TriRefRadius);
	        TriRefX =(int)gphysics.getTriangleRefX();
        	TriRefY=(int) gphysics.getTriangleRefY();
        		
        	gphysics.GamePhysicsForTri0Pos(ACCELSTATE, ArrowForce,AOD,Tri1Radius);
	        TriX1 =(int)gphysics.getTriangleX1();
        	TriY1=(int) gphysics.getTriangleY1();
        		
        	gphysics.GamePhysicsForTri1Pos(ACCELSTATE, ArrowForce,AOD,Tri1Radius);
        	TriX2 =(int)gphysics.getTriangleX2();
        	TriY2=(int) gphysics.getTriangleY2();
          
            // The shot ends when it leaves the screen or hits a ball.
            if (arrowEndX>ScreenWidth || arrowEndX<0 ||arrowEndY>ScreenHeight || arrowEndY<0 || mball.collisionWithBall){
            	// The shot ends when the tip leaves the screen on any side or mball reports a
            	// collision. The next colour is loaded, the state returns to IDLE and the shot
            	// request is cleared.
            	mball.ballEnd=false;
                random_ball();
                arrowstate = IDLE_ARROWSTATE;
                ArrowSpeed=0;
                DownKeypressed=false;
            }
        	break;
            
            case DECELSTATE:
	        rotatestate =false;	    
	        Arrowradius=radius;
            gphysics.GamePhysicsForArrowPos(DECELSTATE, ArrowForce,AOD,Arrowradius);
	        arrowEndX =(int) gphysics.getArrowEndX();
    		arrowEndY=(int) gphysics.getArrowEndY();
    		        
	        gphysics.GamePhysicsForTriRefPos(DECELSTATE, ArrowForce,AOD,TriRefRadius);
    		TriRefX =(int)gphysics.getTriangleRefX();
    		TriRefY=(int) gphysics.getTriangleRefY();
    		        
    		gphysics.GamePhysicsForTri0Pos(DECELSTATE, ArrowForce,AOD,Tri1Radius);
    		TriX1 =(int)gphysics.getTriangleX1();
    		TriY1=(int) gphysics.getTriangleY1();
    		        
    		gphysics.GamePhysicsForTri1Pos(DECELSTATE, ArrowForce,AOD,Tri1Radius);
    		TriX2 =(int)gphysics.getTriangleX2();
    		TriY2=(int) gphysics.getTriangleY2();
	                
	        // Decelerate takes exactly one step and then returns to IDLE.
	        arrowstate = IDLE_ARROWSTATE;
	        ArrowSpeed=0;
	        
        	break;
	                
            // Rotation only recomputes points for the new AOD; the force stays at whatever the
            // handler that entered this state set.
            case ROTSTATE:
            	
            gphysics.GamePhysicsForArrowPos(ROTSTATE, ArrowForce,AOD,Arrowradius);
	    	arrowEndX =(int) gphysics.getArrowEndX();
	    	arrowEndY=(int) gphysics.getArrowEndY();
	    		        
	        gphysics.GamePhysicsForTriRefPos(ROTSTATE, ArrowForce,AOD,TriRefRadius);
	        TriRefX =(int)gphysics.getTriangleRefX();
	        TriRefY=(int) gphysics.getTriangleRefY();
	        		
	        gphysics.GamePhysicsForTri0Pos(ROTSTATE, ArrowForce,AOD-8.0,Tri1Radius);
	        TriX1 =(int)gphysics.getTriangleX1();
	        TriY1=(int) gphysics.getTriangleY1();
	        		
	        gphysics.GamePhysicsForTri1Pos(ROTSTATE, ArrowForce,AOD+8.0,Tri1Radius);
	        TriX2 =(int)gphysics.getTriangleX2();
	        TriY2=(int) gphysics.getTriangleY2();
	    	break;
		}
    }

    /**
     * Draws the hero layer. When heroFrame is set, the first call shows heroImage1, the next five
     * heroImage2, and the next resets to heroImage1 and clears the request.
     */
    private void drawHero(Graphics g){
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
        
       // StartheroX and StartheroY still hold the values the previous rotateImage call set, so the
       // background trails the rotated hero by one frame.
       g.drawImage(herobgImage, StartheroX, StartheroY, Graphics.TOP | Graphics.LEFT);
       // The loaded ball is drawn centred on the arrow tip unless a collision is being shown.
       if(!arrowdisplay && !mball.collisionWithBall){
    	   ball_common_Sprite.setPosition(arrowEndX-bXoff,arrowEndY-bYoff);
           ball_common_Sprite.paint(g);
       }
       g.drawImage(headerImage, 0, 0, Graphics.TOP | Graphics.LEFT);
       // The hero is drawn last, over the header, turned by AOD around the pivot.
       rotateImage(g,heroImage,(float)AOD);
        
    }
	
	// ----------------------------------------------------------------------------------------------------------------------------------------
	private boolean LevelkeyPressedHandler(int keyCode, String keyValue) {
		// Moves the level-screen cursor with keys. Right and down advance only onto unlocked
		// levels and otherwise stay put. Up from the first row goes to exit (13), and down from
		// the last row, or onto a locked level, goes to the level ad (14) when one is loaded. The
		// right soft key saves and leaves, and fire, Select or a key code of 0 run fireAction.
		boolean repaintEnable = false;
		
		// >>>>>>>>>><<<<<<<<<<<<<<<<<<<< LEVEL SELECT <<<<<<<<<<<<<<<<<<<<<<<<<<<
		// *************************** CONTROL ****************************************
		if (keyValue.equals("SOFT1") || keyValue.equals("Left selection key")) {
			// the left soft key does nothing on this screen
		}
		// back from Level Selection
		else if (keyValue.equals("SOFT2") || keyValue.equals("Right selection key")) {
			// Leaving from the keypad takes the same path as the touch exit: save, block input,
			// start loading.
			writeLevel();
			levelBack = true;
			switchToLoadScreen = true;
			switchDisplay();
		}
			
		// **********************Default level table ***********************************
		else if (keyValue.equals("Left") || keyValue.equals("4") || keyCode == Canvas.LEFT) {
			// Left steps back one level, lighting the new button and un-lighting the old. From
			// exit it moves to the in-app banner, and from the ad or banner it returns to 0.
			switch (currentCtrlPos) {
				case 0:
							currentCtrlPos = 1;
							levelC.level1Button.ShowHover3frame(2);
							adHover = false;
							repaintEnable = true;
							break;
				case 1:
							currentCtrlPos = 1;
							levelC.level1Button.ShowHover3frame(2);
							repaintEnable = true;
							break;
				case 2:
							currentCtrlPos = 1;
							levelC.level1Button.ShowHover3frame(2);
							levelC.level2Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 3:
							currentCtrlPos = 2;
							levelC.level2Button.ShowHover3frame(2);
							levelC.level3Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 4:
							currentCtrlPos = 3;
							levelC.level3Button.ShowHover3frame(2);
							levelC.level4Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 5:
							currentCtrlPos = 4;
							levelC.level4Button.ShowHover3frame(2);
							levelC.level5Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 6:
							currentCtrlPos = 5;
							levelC.level5Button.ShowHover3frame(2);
							levelC.level6Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 7:
							currentCtrlPos = 6;
							levelC.level6Button.ShowHover3frame(2);
							levelC.level7Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 8:
							currentCtrlPos = 7;
							levelC.level7Button.ShowHover3frame(2);
							levelC.level8Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 9:
							currentCtrlPos = 8;
							levelC.level8Button.ShowHover3frame(2);
							levelC.level9Button.ShowHover3frame(1);
							repaintEnable = true;
							break;	
				case 10:
							currentCtrlPos = 9;
							levelC.level9Button.ShowHover3frame(2);
							levelC.level10Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 11:
							currentCtrlPos = 10;
							levelC.level10Button.ShowHover3frame(2);
							levelC.level11Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 12:
							currentCtrlPos = 11;
							levelC.level11Button.ShowHover3frame(2);
							levelC.level12Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				// Exit to in-app banner: the exit frame is lifted and the banner takes focus.
				case 13:
							currentCtrlPos = 15;
							levelC.ExitBut.setFrame(0);
							adHover = false;
							inappHover = true;		
							repaintEnable = true;
							break;
				case 14:
							currentCtrlPos = 0;
							levelC.level1Button.ShowHover3frame(2);
							adHover = false;
							repaintEnable = true;
							break;
				case 15:
							currentCtrlPos = 0;
							levelC.level1Button.ShowHover3frame(2);
							adHover = false;
							inappHover = false;
							repaintEnable = true;
							break;
			}	
		// In the free build, after a round has ended, focus goes back to the level ad when its
		// image exists, overriding the move above.
		if (!BublexIAPV10.paidVersion) { // lite
			if (gameOver || levelendok) {
				if (adinst.levelAdImage != null) {
					adHover = true; // hover for ad
				}
			}
		}
		}
		else if (keyValue.equals("Right") || keyValue.equals("6") || keyCode == Canvas.RIGHT) {
			// Right steps to the next level only if it is unlocked. From 12 it wraps to 0 and
			// focuses the ad, and from the in-app banner it returns to exit.
			switch (currentCtrlPos) {
				case 0:
							currentCtrlPos = 1;
							levelC.level1Button.ShowHover3frame(2);
							adHover = false;
							repaintEnable = true;
							break;
				case 1:
							if (BublexIAPV10.mCanvas.Button2Activate) {
								currentCtrlPos = 2;
								levelC.level2Button.ShowHover3frame(2);
								levelC.level1Button.ShowHover3frame(1);
							}
							repaintEnable = true;
							break;
				case 2:
							if (BublexIAPV10.mCanvas.Button3Activate) {
								currentCtrlPos = 3;
								levelC.level3Button.ShowHover3frame(2);
								levelC.level2Button.ShowHover3frame(1);
							}
							repaintEnable = true;
							break;
				case 3:
							if (BublexIAPV10.mCanvas.Button4Activate) {
								currentCtrlPos = 4;
								levelC.level4Button.ShowHover3frame(2);
								levelC.level3Button.ShowHover3frame(1);
							}
							repaintEnable = true;
							break;
				case 4:
							if (BublexIAPV10.mCanvas.Button5Activate) {
								currentCtrlPos = 5;
								levelC.level5Button.ShowHover3frame(2);
								levelC.level4Button.ShowHover3frame(1);
							}
							repaintEnable = true;
							break;
				case 5:
							if (BublexIAPV10.mCanvas.Button6Activate) {
								currentCtrlPos = 6;
								levelC.level6Button.ShowHover3frame(2);
								levelC.level5Button.ShowHover3frame(1);
							}
							repaintEnable = true;
							break;
				case 6:
							if (BublexIAPV10.mCanvas.Button7Activate) {
								currentCtrlPos = 7;
								levelC.level7Button.ShowHover3frame(2);
								levelC.level6Button.ShowHover3frame(1);
							}
							break;
				case 7:
							if (BublexIAPV10.mCanvas.Button8Activate) {
								currentCtrlPos = 8;
								levelC.level8Button.ShowHover3frame(2);
								levelC.level7Button.ShowHover3frame(1);
							}
							break;
				case 8:
							if (BublexIAPV10.mCanvas.Button9Activate) {
								currentCtrlPos = 9;
								levelC.level9Button.ShowHover3frame(2);
								levelC.level8Button.ShowHover3frame(1);
							}
							break;
				case 9:
							if (BublexIAPV10.mCanvas.Button10Activate) {
								currentCtrlPos = 10;
								levelC.level10Button.ShowHover3frame(2);
								levelC.level9Button.ShowHover3frame(1);
							}
							break;
				case 10:
							if (BublexIAPV10.mCanvas.Button11Activate) {
								currentCtrlPos = 11;
								levelC.level11Button.ShowHover3frame(2);
								levelC.level10Button.ShowHover3frame(1);
							}
							break;
				case 11:
							if (BublexIAPV10.mCanvas.Button12Activate) {
								currentCtrlPos = 12;
								levelC.level12Button.ShowHover3frame(2);
								levelC.level11Button.ShowHover3frame(1);
							}
							break;
				// From the last level, right clears the level highlight and hands focus to the ad.
				case 12:
							currentCtrlPos = 0;
							adHover = true;
							levelC.level12Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 14:
							currentCtrlPos = 0;
							levelC.level1Button.ShowHover3frame(2);
							levelC.ExitBut.setFrame(0);
							adHover = false;
							repaintEnable = true;
							break;
				case 15:
							currentCtrlPos = 13;
							levelC.ExitBut.setFrame(1);
							adHover = false;
							inappHover = false;		
							repaintEnable = true;
							break;
			}	
		if (!BublexIAPV10.paidVersion) { // lite
			if (gameOver || levelendok) {
				if (adinst.levelAdImage != null) {
					adHover = true; // hover for ad
				}
			}
		}
		}
		else if (keyValue.equals("Up") || keyValue.equals("2") || keyCode == Canvas.UP) {
			// Up moves one row up, for example 7 to 3. Any first-row button goes to exit and
			// un-lights every unlocked first-row button.
			switch (currentCtrlPos) {
				case 0:
							currentCtrlPos = 1;
							levelC.level1Button.ShowHover3frame(2);
							adHover = false;
							repaintEnable = true;
							break;
				// Positions 1 to 4 share one branch because they all leave the grid for the exit
				// button.
				case 1:
				case 2:
				case 3:
				case 4:
							currentCtrlPos = 13;
							levelC.ExitBut.setFrame(1);
							levelC.level1Button.ShowHover3frame(1);
							if (BublexIAPV10.mCanvas.Button2Activate) {
								levelC.level2Button.ShowHover3frame(1);
							}
							if (BublexIAPV10.mCanvas.Button3Activate) {
								levelC.level3Button.ShowHover3frame(1);
							}
							if (BublexIAPV10.mCanvas.Button4Activate) {
								levelC.level4Button.ShowHover3frame(1);
							}
							repaintEnable = true;
							break;
				case 5:
							currentCtrlPos = 1;
							levelC.level1Button.ShowHover3frame(2);
							levelC.level5Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 6:
							currentCtrlPos = 2;
							levelC.level2Button.ShowHover3frame(2);
							levelC.level6Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 7:
							currentCtrlPos = 3;
							levelC.level3Button.ShowHover3frame(2);
							levelC.level7Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 8:
							currentCtrlPos = 4;
							levelC.level4Button.ShowHover3frame(2);
							levelC.level8Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 9:
							currentCtrlPos = 5;
							levelC.level5Button.ShowHover3frame(2);
							levelC.level9Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 10:
							currentCtrlPos = 6;
							levelC.level6Button.ShowHover3frame(2);
							levelC.level10Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 11:
							currentCtrlPos = 7;
							levelC.level7Button.ShowHover3frame(2);
							levelC.level11Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 12:
							currentCtrlPos = 8;
							levelC.level8Button.ShowHover3frame(2);
							levelC.level12Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 14:
							currentCtrlPos = 0;
							levelC.level1Button.ShowHover3frame(2);
							levelC.ExitBut.setFrame(0);
							adHover = false;
							repaintEnable = true;
							break;
				
			}	
		if (!BublexIAPV10.paidVersion) { // lite
			if (gameOver || levelendok) {
				if (adinst.levelAdImage != null) {
					adHover = true; // hover for ad
				}
			}
		}
		}
		else if (keyValue.equals("Down") || keyValue.equals("8") || keyCode == Canvas.DOWN) {
			// Down moves one row down when that level is unlocked, for example 2 to 6. Otherwise
			// it focuses the ad when one is loaded in the free build, and the third row always
			// tries the ad. Exit returns to level 1.
			switch (currentCtrlPos) {
				case 0:
							currentCtrlPos = 1;
							levelC.level1Button.ShowHover3frame(2);
							levelC.ExitBut.setFrame(0);
							adHover = false;
							repaintEnable = true;
							break;
				case 1:
							if (BublexIAPV10.mCanvas.Button5Activate) {
								currentCtrlPos = 5;
								levelC.level5Button.ShowHover3frame(2);
								levelC.level1Button.ShowHover3frame(1);
							} else if (!BublexIAPV10.paidVersion && adinst.levelAdImage != null) {
								currentCtrlPos = 14;
								levelC.level1Button.ShowHover3frame(1);
								adHover = true;
							}
							repaintEnable = true;
							break;
				case 2:
							if (BublexIAPV10.mCanvas.Button6Activate) {
								currentCtrlPos = 6;
								levelC.level6Button.ShowHover3frame(2);
								levelC.level2Button.ShowHover3frame(1);
							} else if (!BublexIAPV10.paidVersion && adinst.levelAdImage != null) {
								currentCtrlPos = 14;
								levelC.level2Button.ShowHover3frame(1);
								adHover = true;
							}
							repaintEnable = true;
							break;
				case 3:
							if (BublexIAPV10.mCanvas.Button7Activate) {
								currentCtrlPos = 7;
								levelC.level7Button.ShowHover3frame(2);
								levelC.level3Button.ShowHover3frame(1);
							} else if (!BublexIAPV10.paidVersion && adinst.levelAdImage != null) {
								currentCtrlPos = 14;
								levelC.level3Button.ShowHover3frame(1);
								adHover = true;
							}
							repaintEnable = true;
							break;
				case 4:
							if (BublexIAPV10.mCanvas.Button8Activate) {
								currentCtrlPos = 8;
								levelC.level8Button.ShowHover3frame(2);
								levelC.level4Button.ShowHover3frame(1);
							} else if (!BublexIAPV10.paidVersion && adinst.levelAdImage != null) {
								currentCtrlPos = 14;
								levelC.level4Button.ShowHover3frame(1);
								adHover = true;
							}
							repaintEnable = true;
							break;
				case 5:
							if (BublexIAPV10.mCanvas.Button9Activate) {
								currentCtrlPos = 9;
								levelC.level9Button.ShowHover3frame(2);
								levelC.level5Button.ShowHover3frame(1);
							} else if (!BublexIAPV10.paidVersion && adinst.levelAdImage != null) {
								currentCtrlPos = 14;
								levelC.level5Button.ShowHover3frame(1);
								adHover = true;
							}
							repaintEnable = true;
							break;
				case 6:
							if (BublexIAPV10.mCanvas.Button10Activate) {
								currentCtrlPos = 10;
								levelC.level10Button.ShowHover3frame(2);
								levelC.level6Button.ShowHover3frame(1);
							} else if (!BublexIAPV10.paidVersion && adinst.levelAdImage != null) {
								currentCtrlPos = 14;
								levelC.level6Button.ShowHover3frame(1);
								adHover = true;
							}
							repaintEnable = true;
							break;
				case 7:
							if (BublexIAPV10.mCanvas.Button11Activate) {
								currentCtrlPos = 11;
								levelC.level11Button.ShowHover3frame(2);
								levelC.level7Button.ShowHover3frame(1);
							} else if (!BublexIAPV10.paidVersion && adinst.levelAdImage != null) {
								currentCtrlPos = 14;
								levelC.level7Button.ShowHover3frame(1);
								adHover = true;
							}
							repaintEnable = true;
							break;
				case 8:
							if (BublexIAPV10.mCanvas.Button12Activate) {
								currentCtrlPos = 12;
								levelC.level12Button.ShowHover3frame(2);
								levelC.level8Button.ShowHover3frame(1);
							} else if (!BublexIAPV10.paidVersion && adinst.levelAdImage != null) {
								currentCtrlPos = 14;
								levelC.level8Button.ShowHover3frame(1);
								adHover = true;
							}
							repaintEnable = true;
							break;
				case 9:
				case 10:
				case 11:
				case 12:
							// From the last row the ad takes focus, and every unlocked third-row
							// button is set to frame 1.
							if (!BublexIAPV10.paidVersion) {
								if (adinst.levelAdImage != null) {
									currentCtrlPos = 14;
									adHover = true;
								}
								
								if (BublexIAPV10.mCanvas.Button9Activate) {
									levelC.level9Button.ShowHover3frame(1);
								}
								if (BublexIAPV10.mCanvas.Button10Activate) {
									levelC.level10Button.ShowHover3frame(1);
								}
								if (BublexIAPV10.mCanvas.Button11Activate) {
									levelC.level11Button.ShowHover3frame(1);
								}
								if (BublexIAPV10.mCanvas.Button12Activate) {
									levelC.level12Button.ShowHover3frame(1);
								}
							}	
							repaintEnable = true;
							break;
				case 13:
							currentCtrlPos = 1;
							levelC.level1Button.ShowHover3frame(2);
							levelC.ExitBut.setFrame(0);		
							repaintEnable = true;
							break;
				case 14:
							currentCtrlPos = 0;
							levelC.level1Button.ShowHover3frame(2);
							levelC.ExitBut.setFrame(0);
							adHover = false;
							repaintEnable = true;
							break;
				case 15:
							currentCtrlPos = 0;
							levelC.level1Button.ShowHover3frame(2);
							levelC.ExitBut.setFrame(0);
							adHover = false;
							inappHover = false;
							repaintEnable = true;
							break;
			}	
		if (!BublexIAPV10.paidVersion) { // lite
			if (gameOver || levelendok) {
				if (adinst.levelAdImage != null) {
					adHover = true; // hover for ad
				}
			}
		}
		}
		else if (keyValue.equals("Select") || keyCode == Canvas.FIRE || keyCode == 0) { 
			// Fire, Select or a key code of 0 all act on the highlighted item.
			repaintEnable = this.fireAction();
		}
		return repaintEnable;
	}
	



  
   
   /**
    * Acts on the level-screen cursor. 0 highlights level 1, 1 to 12 start that level through
    * levelsave and clear the cursor, 13 saves and leaves for loading, 14 runs the ad action in the
    * free build, and 15 opens the in-app screen when its banner has focus. It returns whether a
    * repaint is wanted.
    */
   private boolean fireAction() {
		boolean repaintEnable = false;
		
		switch ( currentCtrlPos )
		{
			// With nothing selected, fire only moves the cursor to level 1.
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

			// Setting value to the level's best before levelsave keeps the board's best time
			// consistent with the chosen level.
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
			// Exit by key: the same save-and-load path as the soft key and the touch exit.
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
			// Opens the in-app screen only when the banner has focus, then clears both focus
			// flags.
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

/**
 * Tests the loaded ball at the arrow tip against the moving chain with the ball's colour. It plays
 * the adding sound on a hit and the blast sound while mball is in its BLAST state. It also drives
 * background music on every frame: during a running round the music plays whenever bgsoundEnable
 * is set, and otherwise it stops when either sound flag is on.
 */
public void checkCollision()
{

	  if(mball.checkCollision(mball.MOVING_BALLS,arrowEndX,arrowEndY,bColor))
	   {	
		   if(this.soundEnable){
		      addingball.runAudioAction(AudioPlayer.PLAY);
		   }
	   }
	  
	   // This check runs on every frame while mball stays in BLAST, so the play call repeats for
	   // as long as that state lasts.
	   if(mball.STATE==mball.BLAST&& this.soundEnable)
	   {
	   blast.runAudioAction(AudioPlayer.PLAY);
	   }
	   // play background sound while a level is running, otherwise stop it
	   if ( (gameOver==false && levelendok==false&&pauseScreen==false)  && !platformString.startsWith("Nokia501") )
	   	{

	   		// Both branches play the music whenever bgsoundEnable is set; soundEnable does not
	   		// change the outcome here.
	   		if(this.soundEnable&&bgsoundEnable){
				bgsound.runAudioAction(AudioPlayer.PLAY);
	   		}
			else if(bgsoundEnable)
			{
				bgsound.runAudioAction(AudioPlayer.PLAY);

			}
	   	    
		}
	   else if(this.soundEnable|| bgsoundEnable)
	   	{
			// After the round ends or while paused, the music is stopped whenever any sound flag
			// is on.
			bgsound.runAudioAction(AudioPlayer.STOP);
	   	}
	   // Separate path for platforms with the excluded prefix, which the branch above sends to
	   // stop first; here the music restarts when bgsoundEnable is set.
	   if ( (gameOver==false && levelendok==false&&pauseScreen==false)&&platformString.startsWith("Nokia501"))
	   {
	  			if(bgsoundEnable){
							   		bgsound.runAudioAction(AudioPlayer.PLAY);
				
					   		}
							else if(bgsoundEnable)
							{
								bgsound.runAudioAction(AudioPlayer.STOP);
			
							}
					   	    
	   }
	   
}

	/**
	 * Resumes the round from outside this class. It clears the used press, re-enables movement and
	 * aiming, restarts the warm-up, and for a running round after the first paint starts a timer
	 * thread and the parent's loop.
	 */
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

	/**
	 * Fills tan[i] with tan of i times 0.01746, about i degrees in radians, times 1000 and
	 * truncated, for i from 0 to 89. For example, tan[45] is 1000 and tan[63] about 1964. The
	 * values rise steeply towards 89.
	 */
	public void initTanLUT(){
		                  
		for(int i = 0;i<90;i++){
			double rad = i*0.01746;
			float  val =(float)Math.tan( rad )*1000;
			tan[i]=(int)val;	 
		}           
	 }   
	 
	/**
	 * Turns a touch in the lower half into an aim angle around the pivot arrowRefX, arrowRefY.
	 * Both points are flipped to y-up, the slope dy/dx is scaled by 1000, and the table gives the
	 * angle whose tangent range holds the slope, capped at 89. A negative slope maps to 360 minus
	 * the angle (271 to 359), a positive one to 180 plus it (180 to 269). A vertical offset gives
	 * 270, and a horizontal one 181 or 359.
	 */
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
	 // Example with pivot (120,150), height 320 and touch (170,250): dx is 50 and dy is 70 minus
	 // 170, so -100. The slope is -2000, which lies between tan[63]≈1964 and tan[64]≈2052, so the
	 // angle is 63 and the result 297.
	 mpx=px;
	 mpy=(-(py-ScreenHeight));
	 rx=arrowRefX;     
	 ry=(-(arrowRefY-ScreenHeight));  
	 mpx -= rx;    
	 mpy -= ry;
	 // A zero dy would divide the table search by nothing useful, so it is decided by the side:
	 // left of the pivot gives 1, right or on it gives -1.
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
		 // Linear search for the bracket tan[theta] ≤ slope < tan[theta+1]; slopes beyond tan[89]
		 // stop at 89.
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


/**
 * Upper-half counterpart, with the same slope search and table. Here dy is py minus
 * super.screenHeight minus the flipped pivot y, without negating the touch y. A negative slope
 * maps to the angle itself (1 to 89) and otherwise to 180 minus it (90 to 180). A zero dy gives
 * 179 left of the pivot and 1 otherwise, and a zero dx gives 90.
 */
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
	 // Example: slope -2000 finds 63 and returns 63, while slope +2000 returns 180 minus 63, which
	 // is 117.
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
	 // Returns 1 while mball is in any state other than IDLE and 0 otherwise; Moving_Ball uses it
	 // to tell whether the chain is busy.
	 int checkcounts=0;
	  if(mball.STATE!=mball.IDLE)
	 checkcounts++;
	 
	 return checkcounts;
}
	
/**
 * Starts and steps the ball chain. In IDLE it waits for an idle chain, a running round and balls
 * left, then calls mball.Start and a first mball.doMovements in the same frame and switches to
 * MOVE. In MOVE it calls mball.doMovements each frame until mball goes idle, then returns to IDLE.
 */
public void Moving_Ball()
{   
	switch(LR_STATE)
	{
    
    case LR_IDLE: if(checkRLCount()==0 && mball.endRunning && mball.arrBallSeq.size()>0){
            mball.Start();
			mball.doMovements();
            LR_STATE=LR_MOVE;
    	    }else
            LR_STATE=LR_IDLE;
    	    break;
    // Both tests read the same mball state, so MOVE ends on the first frame mball reports IDLE,
    // without moving it.
    case LR_MOVE:if(checkRLCount()==0 || mball.STATE==mball.IDLE){
    	LR_STATE=LR_IDLE;break;}
            mball.doMovements();
            LR_STATE=LR_MOVE;break;
	}
 }


	/**
	 * Called when the canvas is hidden. It marks the parent as hidden, pauses a running round,
	 * mutes audio when either sound flag is on, and clears timerFlag so a later showNotify can
	 * start a new timer thread.
	 */
	public void hidenotify(){
		super.notifyStatus = HIDE;
		if (!gameOver && !levelendok)
		super.isPaused = true;
		if(this.soundEnable|| bgsoundEnable)
    	bgsound.runAudioAction(AudioPlayer.MUTE);
		timerFlag=false;
	}
	
	
	/**
	 * Called when the canvas is shown again. For a running round after the first paint it starts a
	 * timer thread and resumes, and it unmutes audio when either sound flag is on.
	 */
	public void showNotify() { 
		 //notify for coming back to thread
		super.notifyStatus = SHOW;
		if (!gameOver && !levelendok && firstPaint)
		{
			startTimerThread();
			resume();
		}
		if(this.soundEnable|| bgsoundEnable)
    	bgsound.runAudioAction(AudioPlayer.UNMUTE);
	}
	
	 /**
	  * Strict point-in-rectangle test, where the edges count as outside. With bx 10 and bw 20, x
	  * values 10 and 30 miss and 11 to 29 hit.
	  */
	 public boolean press(int x,int y,int bx,int by,int bw,int bh)
		{
			if(x>bx && x<bx+bw && y>by && y<by+bh)
				return true;
			return false;
		}

	
	/**
	 * Leaving the level screen always goes through the progress animation thread.
	 */
	public void switchDisplay(){
		progressBarThread();
	}

	/**
	 * Clears paintprogress so the next drawProgress blanks the screen once, then starts a
	 * MenuScreenThread for this canvas.
	 */
	private void progressBarThread()
	{
		paintprogress = false;
		Thread th = new MenuScreenThread(this);
		th.start();
	}
	
	/**
	 * Asks the main canvas to read its images and reactivate; it is package-private and final.
	 */
	final void load(){          

					BublexIAPV10.mCanvas.readImages();
					BublexIAPV10.mCanvas.reActiavate();
    }
    
	/**
	 * The first call after progressBarThread fills the screen black. Every call paints the current
	 * progress frame, steps to the next, and writes the wait text 80 pixels below the sprite's top
	 * on 640-wide screens and 60 otherwise. Nothing is cleared after the first call, so each frame
	 * paints over the previous one in place.
	 */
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
	
	/**
	 * Stops play from sizeChanged: it sets the parent's paused and play flags and clears timerFlag
	 * so a later resume can start a new timer thread.
	 */
	private void pause()
	{
		isPaused = true;
		timerFlag=false;
		isPlay = false;
	}
	/**
	 * Rotates src by theta degrees around its centre and draws it centred on the arrow pivot. It
	 * works pixel by pixel in 8.8 fixed point: sin and cos are scaled by 256, and products are
	 * shifted right by 8. Each destination pixel takes the source pixel found by the inverse
	 * rotation, clamped to the image edge, so the corners repeat edge colours. The result keeps
	 * the source size and is drawn with alpha.
	 */
	public void rotateImage(Graphics g,Image src, float theta)
	{
		int sw = src.getWidth();
		int sh = src.getHeight();
		
		// Two int arrays of the image size are allocated on every call, and drawHero calls this
		// once per frame.
		int srcData[] = new int[ sw * sh ];
		src.getRGB( srcData, 0, sw, 0,0,sw, sh );
		
		int dstData[] = new int[ sw * sh ];
		
		// The angle is negated, so destination pixels look up their source through the opposite
		// rotation.
		double rads = -theta * Math.PI / 180.0;
		
		float sa = (float)Math.sin(rads);
		float ca = (float)Math.cos(rads);
		
		// Example: theta 90 gives isa -256 and ica 0, so the destination pixel at offset (mx,my)
		// from the centre reads the source at (-my, mx).
		int isa = (int)( 256.0f * sa );
		int ica = (int)( 256.0f * ca );
		
		// my and mx run from minus half the size upward, so each offset is measured from the image
		// centre.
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
				
				// Source points outside the image are clamped to the nearest edge pixel.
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
		
		// StartheroX and StartheroY become the drawn image's top-left corner; drawHero uses them
		// on the next frame for the hero background.
		StartheroX=arrowRefX-sw/2;
		StartheroY=arrowRefY-sh/2;
		g.drawRGB( dstData, 0, sw, StartheroX,StartheroY,sw, sh, true );
	}

	/**
	 * Drops references to this canvas's images, sprites, Score, board and star buttons so they can
	 * be collected. None of these fields may be used afterwards until initScreen builds them
	 * again.
	 */
	private void nullImages() 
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
	
	
	/**
	 * Releases everything: the images above, the player, the physics, the ball chain, the pause
	 * panel, super.cp, the level screen, the free-build ad objects, and the four sounds, each
	 * stopped before release. Finally it clears the main canvas's setting flag.
	 */
	final void nullObject() 
	{
		nullImages();
		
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
		
		// super.cp is cleared here, so any later layout or resize call needs a new setup first.
		if ( super.cp != null )
			super.cp= null;
		
		
		levelC.nullObjects();
		if ( levelC != null ){
			levelC.nullObjects();
			levelC= null;
		}
		
		// Only the free build owns banner objects to release.
		if(!BublexIAPV10.paidVersion){
			if ( inApp != null ){
				inApp.nullImage();
				inApp= null;
			}
			if ( adinst != null )
				adinst= null;
		}
		// Each sound is stopped before its objects are released, so none keeps playing afterwards.
		if(super.addingball  != null)
		{
			super.addingball.runAudioAction(AudioPlayer.STOP);
			super.addingball.nullObjects();
		}
	
		if(super.blast != null)
		{
			super.blast.runAudioAction(AudioPlayer.STOP);
			super.blast.nullObjects();
		}
		if(super.bgsound  != null)
		{
			super.bgsound.runAudioAction(AudioPlayer.STOP);
			super.bgsound.nullObjects();
		}
		if(super.shooting  != null)
		{
			super.shooting.runAudioAction(AudioPlayer.STOP);
			super.shooting.nullObjects();
		}
		BublexIAPV10.mCanvas.setting = false;
	
		
	}

/**
 * Starts an InAppScreenThread for this canvas; the level screen calls it from a banner touch or
 * from the key cursor.
 */
private void switchToInAppScreen()
{
	Thread th = new InAppScreenThread(this);

	 th.start();
}
	
    /**
     * Handles the Back command, which initLevelWindow adds only on platforms with the tested
     * prefix. On the level screen it saves and leaves like the exit button; in a running, unpaused
     * round it opens the pause panel; while paused it returns to the level screen like the home
     * button.
     */
    public void commandAction(Command c, Displayable d)
    {     
    	if(platformString.startsWith("Nokia50"))	{
    	      if( c == backCommand )
	         {
    	      
    	      if(curScreen==LEVELSCREEN)
    	      {
   				 writeLevel();
   				 levelBack=true;
   				 switchToLoadScreen=true;
   				 switchDisplay();
    	      }else if(curScreen==GAMESCREEN&&!pauseScreen){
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
					    bgsound.runAudioAction(AudioPlayer.STOP);	
				}
    		}
    	      }else if(curScreen==GAMESCREEN&&pauseScreen)
    	      {
    	    	  // Same state changes as the home button on the pause panel.
    	    	  pointerPressed=true;
    				gameOver=false;
    				backToLevel=true;
    				startDomov=false;
    				rotatestate=false;
    				timerFlag=false;
    				pauseScreen=false;
    				playerCnt=0;
    				switchToLevelScreen=true;
					curScreen=LEVELSCREEN;
    	      }
	         }

    		
    	}
	     
     }
}
