/*
 * Runs one level of a chain of colored balls travelling a track: star balls first run the track as
 * an intro, then the level's balls follow it, and a shot that lands on the chain inserts a new
 * ball behind the ball it hit. runStateMachine advances every ball's RandomTrackPath one step at a
 * time. It blasts runs of three or more same-colored balls, pulls the front part of the chain back
 * to close the gap, and fast-forwards everything once the lead ball finishes. The chain is
 * arrBallSeq, a Vector of pool indices held as decimal strings with the lead ball first, and
 * freeBallSeq holds pool indices outside the chain; the state machine, both paint methods and
 * checkCollision all share them. The sprite and image fields must be assigned before
 * initMovingBall, which must run before Start, doMovements and the paint methods.
 */
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MovingBall {

    int frameRate = 30; 
    int RandSeed = 123;
    int RandSeedOffset;

    /**
     * doPaint overwrites X, Y and COLOR for each ball it draws, and SetX/SetY/GetX/GetY read and
     * write these same fields.
     */
    int X, Y; 
    /**
     * W and H are the ball size used to space balls along the track, to size hit boxes and to set
     * how far the chain must move after an insertion or a blast.
     */
    int W, H, COLOR; 
    int Xoff, Yoff;
    /**
     * Half the blast sprite's size and half the end-point sprite's size, read in initMovingBall
     * and used to centre those sprites on a point.
     */
    int BXoff, BYoff;
    int EXoff, EYoff;

    int startX=0;
    int endX=0;
    int startY=0;
    int endY=0;
    int Dir=0;
    int speed=0;
    int score=0;
    int PlusStartX=0;
    int PlusStartY=0;
    int colors=0;
    int flyScore=0;
    int PlusNum=0;
    int numBalls = 100; // max No of Balls
    int numActBalls = 6; // Active Balls
    int numIntroBalls = 6; // Intro Balls 
    /**
     * freeBallIdx holds the pool index most recently taken from freeBallSeq by checkCollision;
     * numActBalls is replaced in initMovingBall by the number of balls the level's styles produce.
     */
    int freeBallIdx = numActBalls;
    /**
     * Points read by the INSERTBALL state; checkCollision sets arrowX0/arrowY0 to the hit ball's
     * position and all three M points to the probe point it was given.
     */
    int arrowX0, arrowY0;
    int arrowXM1, arrowYM1;
    int arrowXM2, arrowYM2;
    int arrowXM3, arrowYM3;

    /**
     * One pool entry: a color, a blast flag and its own RandomTrackPath, created from the static
     * screen size and the outer RandSeed current at construction time.
     */
    public class Balls {
        int X, Y, DX, DY;
        int COLOR;
        boolean BlastEn;
        RandomTrackPath rpath = null; 
        public Balls() 
        {
            rpath = new RandomTrackPath(screenWidth, screenHeight, RandSeed); 
        }
    }

    /**
     * Ordered color/count pairs kept in one Vector as decimal strings, color at index 2k and count
     * at 2k+1. For example addStyle(RED, 2) then addStyle(GREEN, 1) gives "0","2","2","1", so
     * getStyleColor(1) parses index 2 and returns 2, and getStyleColorNum(1) parses index 3 and
     * returns 1.
     */
    public class Style {
        int numStyles = 0;
        Vector bStyle = new Vector();
        public void addStyle(int color, int num) {
            // Counts pairs, so the Vector always holds twice this many entries.
            numStyles++;
            bStyle.addElement(color+"");
            bStyle.addElement(num+"");
        }
        /**
         * Takes a pair number, not a Vector index; an id at or past getNumStyles() makes elementAt
         * throw ArrayIndexOutOfBoundsException.
         */
        public int getStyleColor(int id) {
            id = id*2;
            return Integer.parseInt((String)bStyle.elementAt(id));
        }
        public int getStyleColorNum(int id) {
            id = id*2+1;
            return Integer.parseInt((String)bStyle.elementAt(id));
        }
        public int getNumStyles() {
            return numStyles;
        }
    }

    /**
     * checkCollision sets collisionWithBall on a hit, and the state machine clears it on the way
     * back to MOVING or in IDLE; while it is set, checkCollision ignores shots and getColor keeps
     * returning the same color.
     */
    boolean collisionWithBall = false;
    boolean ballEnd = false;
    boolean BlastEn = false;
    boolean plusScore = false;
    /**
     * timerFlag is raised when the chain goes into FASTFWD or END and cleared by initMovingBall;
     * timer and movingBallStart are raised when the chain starts moving after the intro.
     */
    boolean timer = false;
    boolean timerFlag = false;
    boolean movingBallStart = false;

    /**
     * colBallIdx is the chain position of the ball a shot hit and colBallDist that ball's
     * rpath.dist at the hit; lastDist is the dist of the ball just ahead of a blast gap, taken
     * when the gap opens.
     */
    int colBallIdx, colBallX, colBallY, colBallDist, lastDist; 
    /**
     * Inclusive chain positions of the run being blasted, and its length.
     */
    int blastStart, blastEnd, blastTot;
    /**
     * Top-left of the end-point sprite and its orientation code (0 right, 1 left, 2 up, 3 down,
     * from the last track segment), computed in paintBgWithPath.
     */
    int epx, epy, edir;

    /**
     * endMaxPaths is the track's point count, pathPerStep is 100 divided by it, and pathPer is the
     * lead ball's segment index times pathPerStep.
     */
    int endMaxPaths = 0;
    int pathPer = 0;
    int pathPerStep = 0;
    public final int HORZ_R = 0; 
    public final int HORZ_L = 1; 
    public final int VERT_U = 2; 
    public final int VERT_D = 3;

    /**
     * Static, so every instance shares one screen size; the constructor and setScreenSize
     * overwrite it, and each Balls reads it when its path is created.
     */
    static int screenWidth;
    static int screenHeight;
    int curLevel;
    int curSpeed;
    int endSpeed = 4;
    int curColor;
    int curBlastColor;
    int cnt = 0;
    int rVal = 0;
    int RandDur = 0;
    int frameCnt = 0;
    int curpath = 0;
    int horzImgW = 0;
    int horzImgH = 0;
    int vertImgW = 0;
    int vertImgH = 0;
    int c1ImgW = 0;
    int c1ImgH = 0;
    int c2ImgW = 0;
    int c2ImgH = 0;
    int c3ImgW = 0;
    int c3ImgH = 0;
    int c4ImgW = 0;
    int c4ImgH = 0;
    int epImgW = 0;
    int epImgH = 0;
    public final int MOVING_BALLS = 0;
    /**
     * Current state of runStateMachine, one of the state constants below.
     */
    int STATE = 0;
    /**
     * startRunning lets IDLE move on to INTRO and is cleared when the chain empties or finishes;
     * endRunning is cleared when a FASTFWD or END run completes.
     */
    boolean startRunning = false, endRunning = true;
    int pathStyle = 0;
    /**
     * Base indices into styleObj; style group k occupies entries Sn+5k, so the 25 styles form five
     * groups of five.
     */
    final int S0   = 0;
    final int S1   = 1;
    final int S2   = 2;
    final int S3   = 3;
    final int S4   = 4;

    Random rand = null;
    Sprite ballBlastSprite = null;
    Sprite redSprite = null;
    Sprite blueSprite = null;
    Sprite greenSprite = null;
    Sprite yellowSprite = null;
    Sprite starSprite = null;
    Sprite endPointSprite = null;

    Image horzImg = null;
    Image vertImg = null;
    Image c1Img = null;
    Image c2Img = null;
    Image c3Img = null;
    Image c4Img = null;
    Image offImage = null;
    /**
     * The background and track are drawn into offImage once; initMovingBall clears this flag so
     * the next level's track is redrawn.
     */
    boolean offImagePrepared = false;

    // State Machine for Moving Balls
    public final int IDLE = 0;
    /**
     * IDLE leads to INTRO and then MOVING; a hit goes through CHKBLAST, then BLAST and JOINBALLBWD
     * when a run is removed; when the lead ball finishes, the chain goes through FASTFWD back to
     * IDLE.
     */
    public final int INTRO = 1;
    public final int MOVING = 2;
    public final int INSERTBALL = 3;
    public final int CHKBLAST = 4;
    public final int BLAST = 5;
    public final int JOINBALLFWD = 6;
    public final int JOINBALLBWD = 7;
    public final int FASTFWD = 8;
    public final int END = 9;

    /**
     * Color codes stored in Balls.COLOR and in styles; random draws cover 0 to maxColors-1, which
     * excludes STAR.
     */
    public final int RED   = 0;
    public final int BLUE  = 1;
    public final int GREEN = 2;
    public final int YELLOW= 3;
    public final int STAR  = 4;

    int maxColors = 4;
    /**
     * Fixed pool of numBalls balls; the chain and free lists refer to entries by index.
     */
    Balls arrBalls[] = null;
    Balls introBalls[] = null;
    Balls randPath = null;
    int noOfStyles = 25;
    Style styleObj[] = null;
    /**
     * arrBallSeq is the chain with the lead ball first, freeBallSeq the unused pool indices and
     * levelSeq the style groups of the current level, all holding numbers as decimal strings.
     */
    Vector arrBallSeq = new Vector();
    Vector freeBallSeq = new Vector();
    Vector levelSeq = new Vector();

    /**
     * Seeds rand from the clock before the balls are built, so every path gets that same seed;
     * then allocates the pool, intro balls and styles, and an offscreen image of the screen size.
     */
    public MovingBall(int sw, int sh) {
        screenWidth = sw;
        screenHeight = sh;

        RandSeed = (int)System.currentTimeMillis();
        if(rand == null)
            rand = new Random(RandSeed);

        arrBalls = new Balls[numBalls];
        for(int i=0; i<numBalls;i++)
            arrBalls[i] = new Balls();

        introBalls = new Balls[numIntroBalls];
        for(int i=0; i<numIntroBalls; i++)
            introBalls[i] = new Balls();

        styleObj = new Style[noOfStyles];
        for(int i=0; i<noOfStyles; i++)
            styleObj[i] = new Style();

        initStyle();

        offImage = Image.createImage(screenWidth,screenHeight);
        offImagePrepared = false;
    }

    /**
     * Each of the 25 styles gets four color/count pairs, and the counts add up to the number of
     * balls the style contributes: styleObj[S0] gives 2+2+1+2 = 7. Every group 0 style gives 7,
     * and the largest styles give 9 in group 1, 10 in group 2, 14 in group 3 and 12 in group 4.
     */
    public void initStyle() {
        styleObj[S0].addStyle(RED, 2);
        styleObj[S0].addStyle(GREEN, 2);
        styleObj[S0].addStyle(BLUE, 1);
        styleObj[S0].addStyle(YELLOW, 2);

        styleObj[S1].addStyle(GREEN, 1);
        styleObj[S1].addStyle(YELLOW, 2);
        styleObj[S1].addStyle(RED, 2);
        styleObj[S1].addStyle(BLUE, 2);

        styleObj[S2].addStyle(YELLOW, 2);
        styleObj[S2].addStyle(BLUE, 2);
        styleObj[S2].addStyle(RED, 1);
        styleObj[S2].addStyle(GREEN, 2);

        styleObj[S3].addStyle(GREEN, 2);
        styleObj[S3].addStyle(RED, 2);
        styleObj[S3].addStyle(BLUE, 1);
        styleObj[S3].addStyle(YELLOW, 2);

        styleObj[S4].addStyle(RED, 2);
        styleObj[S4].addStyle(BLUE, 2);
        styleObj[S4].addStyle(GREEN, 2);
        styleObj[S4].addStyle(YELLOW, 1);

        styleObj[S0+5].addStyle(GREEN, 2);
        styleObj[S0+5].addStyle(YELLOW, 2);
        styleObj[S0+5].addStyle(RED, 3);
        styleObj[S0+5].addStyle(BLUE, 1);

        styleObj[S1+5].addStyle(BLUE, 2);
        styleObj[S1+5].addStyle(GREEN, 2);
        styleObj[S1+5].addStyle(RED, 1);
        styleObj[S1+5].addStyle(YELLOW, 2);

        styleObj[S2+5].addStyle(RED, 3);
        styleObj[S2+5].addStyle(YELLOW, 2);
        styleObj[S2+5].addStyle(GREEN, 2);
        styleObj[S2+5].addStyle(BLUE, 2);

        styleObj[S3+5].addStyle(RED, 1);
        styleObj[S3+5].addStyle(BLUE, 2);
        styleObj[S3+5].addStyle(YELLOW, 2);
        styleObj[S3+5].addStyle(GREEN, 3);

        styleObj[S4+5].addStyle(YELLOW, 1);
        styleObj[S4+5].addStyle(GREEN, 2);
        styleObj[S4+5].addStyle(BLUE, 3);
        styleObj[S4+5].addStyle(RED, 2);

        styleObj[S0+10].addStyle(GREEN, 1);
        styleObj[S0+10].addStyle(YELLOW, 2);
        styleObj[S0+10].addStyle(RED, 3);
        styleObj[S0+10].addStyle(BLUE, 4);

        styleObj[S1+10].addStyle(BLUE, 2);
        styleObj[S1+10].addStyle(GREEN, 1);
        styleObj[S1+10].addStyle(RED, 2);
        styleObj[S1+10].addStyle(YELLOW, 3);

        styleObj[S2+10].addStyle(RED, 1);
        styleObj[S2+10].addStyle(YELLOW, 2);
        styleObj[S2+10].addStyle(GREEN, 3);
        styleObj[S2+10].addStyle(BLUE, 4);

        styleObj[S3+10].addStyle(RED, 1);
        styleObj[S3+10].addStyle(BLUE, 2);
        styleObj[S3+10].addStyle(YELLOW, 2);
        styleObj[S3+10].addStyle(GREEN, 4);

        styleObj[S4+10].addStyle(YELLOW, 1);
        styleObj[S4+10].addStyle(GREEN, 4);
        styleObj[S4+10].addStyle(BLUE, 3);
        styleObj[S4+10].addStyle(RED, 2);

        styleObj[S0+15].addStyle(GREEN, 5);
        styleObj[S0+15].addStyle(YELLOW, 2);
        styleObj[S0+15].addStyle(RED, 3);
        styleObj[S0+15].addStyle(BLUE, 4);

        styleObj[S1+15].addStyle(BLUE, 2);
        styleObj[S1+15].addStyle(GREEN, 5);
        styleObj[S1+15].addStyle(RED, 2);
        styleObj[S1+15].addStyle(YELLOW, 3);

        styleObj[S2+15].addStyle(RED, 3);
        styleObj[S2+15].addStyle(YELLOW, 2);
        styleObj[S2+15].addStyle(GREEN, 5);
        styleObj[S2+15].addStyle(BLUE, 4);

        styleObj[S3+15].addStyle(RED, 3);
        styleObj[S3+15].addStyle(BLUE, 2);
        styleObj[S3+15].addStyle(YELLOW, 5);
        styleObj[S3+15].addStyle(GREEN, 4);

        styleObj[S4+15].addStyle(YELLOW, 1);
        styleObj[S4+15].addStyle(GREEN, 4);
        styleObj[S4+15].addStyle(BLUE, 5);
        styleObj[S4+15].addStyle(RED, 2);

        styleObj[S0+20].addStyle(GREEN, 1);
        styleObj[S0+20].addStyle(YELLOW, 2);
        styleObj[S0+20].addStyle(RED, 3);
        styleObj[S0+20].addStyle(BLUE, 6);

        styleObj[S1+20].addStyle(BLUE, 2);
        styleObj[S1+20].addStyle(GREEN, 1);
        styleObj[S1+20].addStyle(RED, 6);
        styleObj[S1+20].addStyle(YELLOW, 3);

        styleObj[S2+20].addStyle(RED, 1);
        styleObj[S2+20].addStyle(YELLOW, 2);
        styleObj[S2+20].addStyle(GREEN, 3);
        styleObj[S2+20].addStyle(BLUE, 5);

        styleObj[S3+20].addStyle(RED, 1);
        styleObj[S3+20].addStyle(BLUE, 2);
        styleObj[S3+20].addStyle(YELLOW, 2);
        styleObj[S3+20].addStyle(GREEN, 6);

        styleObj[S4+20].addStyle(YELLOW, 1);
        styleObj[S4+20].addStyle(GREEN, 6);
        styleObj[S4+20].addStyle(BLUE, 3);
        styleObj[S4+20].addStyle(RED, 2);
    }

    public void setScreenSize(int screenW, int screenH) {
        screenWidth = screenW;
        screenHeight = screenH;
    }

    /**
     * Builds a level: resets the paths, fills the chain from the level's style groups, puts the
     * remaining pool entries on the free list and lays the balls out one ball size apart behind
     * the track start.
     */
    public void initMovingBall(int seedOffset, int currLevel) {

        curLevel = currLevel;

        numBalls = 100;
        numActBalls = 6;
        numIntroBalls = 6;
        timerFlag = false;
        collisionWithBall = false;

        // The intro paths get a different second argument to initLevel than the chain paths below,
        // each larger when screenWidth is 640.
        int paths = 15;
        if(screenWidth == 640)
            paths = 20;

        for(int i=0; i<numIntroBalls; i++) 
        {
            introBalls[i].rpath.initLevel(curLevel, paths);
        }

        paths = 1;
        if(screenWidth == 640)
            paths = 2;

        for(int i=0; i<numBalls; i++) 
        {
            arrBalls[i].rpath.initLevel(curLevel, paths);
        }

        // initLevel switches on the curLevel field assigned above, so that assignment must come
        // first.
        initLevel(curLevel);

        curSpeed = 0;
        RandSeedOffset = seedOffset;
        // The short sleep lets the clock advance before it is read for the new seed, which also
        // mixes in seedOffset.
        try { Thread.sleep(25); }catch(Exception e) {}
        RandSeed = (int)System.currentTimeMillis() + RandSeedOffset;

        // These calls and the getWidth calls below need the sprite fields assigned beforehand.
        redSprite.setVisible(false);
        blueSprite.setVisible(false);
        greenSprite.setVisible(false);
        yellowSprite.setVisible(false);
        starSprite.setVisible(false);

        startRunning = false;
        STATE = IDLE;   
        // Half the ball size, used to centre ball sprites and hit boxes on path positions.
        Xoff = W/2; Yoff = H/2;
        BXoff = ballBlastSprite.getWidth()/2;
        BYoff = ballBlastSprite.getHeight()/2;
        EXoff = endPointSprite.getWidth()/2;
        EYoff = endPointSprite.getHeight()/2;

        // Reseeding here makes the style choices and ball colors below depend only on RandSeed.
        rand.setSeed(RandSeed);
        if(arrBallSeq.size()>0)
            arrBallSeq.removeAllElements();

        for(int i=0; i<numIntroBalls; i++) 
            introBalls[i].COLOR = STAR;

        int rval = 0;
        int numStyle = 0;
        int col = 0;
        int num = 0;
        int val = 0;
        cnt = 0;
        // Each levelSeq entry v picks a random style from styleObj[5v] to styleObj[5v+4], and that
        // style's counts decide how many consecutive pool entries join the chain; each gets a
        // random color from 0 to maxColors-1. Level 3 (groups 0, 1, 3) yields 26 to 30 balls, and
        // level 12 at most 84, within the 100-entry pool.
        for(int i=0; i<levelSeq.size(); i++) {
            val = Integer.parseInt((String)levelSeq.elementAt(i));
            switch(val) {
                case 0:
                    rval = rand.nextInt(5);
                    break;
                case 1:
                    rval = rand.nextInt(5)+5;
                    break;
                case 2:
                    rval = rand.nextInt(5)+10;
                    break;
                case 3:
                    rval = rand.nextInt(5)+15;
                    break;
                case 4:
                    rval = rand.nextInt(5)+20;
                    break;
            }
            numStyle = styleObj[rval].getNumStyles();
            for(int id=0; id < numStyle; id++) {
                col = styleObj[rval].getStyleColor(id);
                num = styleObj[rval].getStyleColorNum(id);
                for(int j=0; j<num; j++) {
                    arrBalls[cnt].BlastEn = false;
                    arrBalls[cnt].COLOR = rand.nextInt(maxColors);
                    arrBallSeq.addElement((cnt++)+"");
                }
            }
        }
        // Chain size for this level; it is 0 when curLevel is outside 1 to 12, because levelSeq
        // then stays empty.
        numActBalls = cnt;

        if(freeBallSeq.size()>0)
            freeBallSeq.removeAllElements();

        // Every pool entry after the chain starts out free, so checkCollision takes insertion
        // balls from the front of this list.
        for(int i=numActBalls; i<numBalls; i++)
            freeBallSeq.addElement(i+"");

        int px=0, py=0, pdx=0, pdy=0;
        // Places each ball one ball size behind the previous one, against the direction of its
        // first segment. If that segment runs right (dx > 0) and ball 0 starts at x 100 with W 20,
        // ball 1 starts at x 80; on an upward segment (dy < 0) the offset goes to y + H instead.
        // Balls from 1 on also get curSpeed, 0 here.
        for(int i=1; i<numActBalls; i++)
        {
            px = arrBalls[i-1].rpath.pathObj.getPathX(0);
            py = arrBalls[i-1].rpath.pathObj.getPathY(0);
            pdx = arrBalls[i-1].rpath.pathObj.getPathDx(0);
            pdy = arrBalls[i-1].rpath.pathObj.getPathDy(0);

            int tx = (pdx > 0) ? (px-W) : (pdx < 0) ? (px+W) : px;
            int ty = (pdy < 0) ? (py+H) : (pdy > 0) ? (py-H) : py;

            arrBalls[i].rpath.pathObj.setPointXY(tx, ty, 0);
            arrBalls[i].rpath.setSpeed(curSpeed);
        }

        int px1=0, py1=0, pdx1=0, pdy1=0;
        // Same layout for the intro balls, so the last intro ball starts furthest back.
        for(int i=1; i<numIntroBalls; i++)
        {
            px1 = introBalls[i-1].rpath.pathObj.getPathX(0);
            py1 = introBalls[i-1].rpath.pathObj.getPathY(0);
            pdx1 = introBalls[i-1].rpath.pathObj.getPathDx(0);
            pdy1 = introBalls[i-1].rpath.pathObj.getPathDy(0);

            int tx = (pdx1 > 0) ? (px1-W) : (pdx1 < 0) ? (px1+W) : px1;
            int ty = (pdy1 < 0) ? (py1+H) : (pdy1 > 0) ? (py1-H) : py1;

            introBalls[i].rpath.pathObj.setPointXY(tx, ty, 0);
            introBalls[i].rpath.setSpeed(curSpeed);
        }

        // Makes paintBgWithPath redraw the track for this level and recompute the end-point data.
        offImagePrepared = false;
        curpath = 0;
        endMaxPaths = 0;
    }

    /**
     * Levels 1 and 2, 3 and 4, 5 and 6, and 7 and 8 share sequences, levels 9 to 12 each differ,
     * group 2 appears only in level 10, and any other level leaves the list empty.
     */
    public void initLevel(int curL) {

        if(levelSeq.size()>0)
            levelSeq.removeAllElements();

        switch(curLevel) {
            case 1:
                levelSeq.addElement("0");
                levelSeq.addElement("1");
                break;
            case 2:
                levelSeq.addElement("0");
                levelSeq.addElement("1");
                break;
            case 3:
                levelSeq.addElement("0");
                levelSeq.addElement("1");
                levelSeq.addElement("3");
                break;
            case 4:
                levelSeq.addElement("0");
                levelSeq.addElement("1");
                levelSeq.addElement("3");
                break;
            case 5:
                levelSeq.addElement("0");
                levelSeq.addElement("1");
                levelSeq.addElement("3");
                levelSeq.addElement("4");
                break;
            case 6:
                levelSeq.addElement("0");
                levelSeq.addElement("1");
                levelSeq.addElement("3");
                levelSeq.addElement("4");
                break;
            case 7:
                levelSeq.addElement("0");
                levelSeq.addElement("1");
                levelSeq.addElement("3");
                levelSeq.addElement("4");
                levelSeq.addElement("0");
                break;
            case 8:
                levelSeq.addElement("0");
                levelSeq.addElement("1");
                levelSeq.addElement("3");
                levelSeq.addElement("4");
                levelSeq.addElement("0");
                break;
            case 9:
                levelSeq.addElement("0");
                levelSeq.addElement("1");
                levelSeq.addElement("3");
                levelSeq.addElement("4");
                levelSeq.addElement("0");
                levelSeq.addElement("1");
                break;
            case 10:
                levelSeq.addElement("0");
                levelSeq.addElement("1");
                levelSeq.addElement("3");
                levelSeq.addElement("4");
                levelSeq.addElement("0");
                levelSeq.addElement("1");
                levelSeq.addElement("2");
                break;
            case 11:
                levelSeq.addElement("0");
                levelSeq.addElement("1");
                levelSeq.addElement("3");
                levelSeq.addElement("4");
                levelSeq.addElement("0");
                levelSeq.addElement("1");
                levelSeq.addElement("3");
                break;
            case 12:
                levelSeq.addElement("0");
                levelSeq.addElement("1");
                levelSeq.addElement("3");
                levelSeq.addElement("4");
                levelSeq.addElement("0");
                levelSeq.addElement("1");
                levelSeq.addElement("3");
                levelSeq.addElement("4");
                break;
        }
    }

    /**
     * Lets the IDLE state start the intro on the next runStateMachine call.
     */
    public void Start(){
        startRunning = true;
    }

    public void Start(int off){
        startRunning = true;
    }

    public void doMovements() {
        runStateMachine();
    }

    public void SetX(int x){ X = x; }
    public void SetY(int y){ Y = y; }

    public int GetX(){ return X; }
    public int GetY(){ return Y; }

    public void SetState(int s){
        STATE = s;
    }

    /**
     * Color for the next shot: while a hit is still being resolved it returns the last chosen
     * color, otherwise it picks a new one through setColor.
     */
    public int getColor(){
        int ret = 0;
        if(collisionWithBall) {
            ret = curColor;
        }
        else {
            setColor();
            ret = curColor;
        }
        return ret;
    }

    public void setColor(){
        int ret = 0;
        int r1 = 0, r2 = 0, rval = 0, idx = 0;
        boolean pairFound = false;
        // Reseeding from the clock on each call makes each pick depend on the time it is made.
        RandSeed = (int)System.currentTimeMillis() + RandSeedOffset;
        rand.setSeed(RandSeed);
        // With 7 or more balls, scans adjacent pairs from the lead back and stops at the first
        // ball more than one width past the left edge, or at the first same-colored pair, whose
        // color becomes the candidate.
        if(arrBallSeq.size()>=7) {
            for(idx=1; idx< arrBallSeq.size(); idx++) {
                r1 = Integer.parseInt((String)arrBallSeq.elementAt(idx-1));
                r2 = Integer.parseInt((String)arrBallSeq.elementAt(idx));

                if(arrBalls[r2].X < -W) {
                    break;
                }
                else if(arrBalls[r1].COLOR == arrBalls[r2].COLOR) {
                    ret = arrBalls[r2].COLOR;
                    pairFound = true;
                    break;
                }
            }
            // Without a pair, the candidate is a random ball among the first idx chain positions,
            // idx being where the scan stopped; if position 4 is the first ball left of -W,
            // positions 0 to 3 are candidates.
            if(!pairFound) {

                rval = rand.nextInt(idx);
                r1 = Integer.parseInt((String)arrBallSeq.elementAt(rval));
                ret = arrBalls[r1].COLOR;
            }
            else if(STATE == BLAST) {
                if(ret == curBlastColor) {
                    for(idx=0; idx< arrBallSeq.size(); idx++) {
                        r2 = Integer.parseInt((String)arrBallSeq.elementAt(idx));
                        if(arrBalls[r2].COLOR != curBlastColor) {
                            ret = arrBalls[r2].COLOR;
                            break;
                        }
                    }
                }
            }
        }
        else {
            // Under 7 balls the candidate is a random ball's color; the chain must not be empty,
            // since nextInt(0) throws IllegalArgumentException.
            idx = rand.nextInt(arrBallSeq.size());
            r2 = Integer.parseInt((String)arrBallSeq.elementAt(idx));

            ret = arrBalls[r2].COLOR;
            if(STATE == BLAST) {
                if(ret == curBlastColor) {
                    for(idx=0; idx< arrBallSeq.size(); idx++) {
                        r2 = Integer.parseInt((String)arrBallSeq.elementAt(idx));
                        if(arrBalls[r2].COLOR != curBlastColor) {
                            ret = arrBalls[r2].COLOR;
                            break;
                        }
                    }
                }
            }

        }
        // Draws 0 to 6 out of 0 to 9, about 7 times in 10, keep the candidate; otherwise any of
        // the maxColors colors is chosen at random.
        rval = rand.nextInt(10);
        if(rval < 7)
            curColor = ret; 
        else
            curColor = rand.nextInt(maxColors);
    }

    /**
     * Each state advances some or all paths with getRandomPath(0, 0) and picks the next state from
     * their STATE values and dist.
     */
    public void runStateMachine()
    {
        int r = 0, s = 0, jb_id = 0, cb_id = 0, diff = 0, dist = 0;

        switch(STATE) {
            case IDLE:
                // Clears any pending hit and hides every ball sprite until Start sets
                // startRunning.
                collisionWithBall = false;

                redSprite.setVisible(false);
                blueSprite.setVisible(false);
                yellowSprite.setVisible(false);
                greenSprite.setVisible(false);
                starSprite.setVisible(false);

                if(startRunning==false) {
                    STATE = IDLE;
                    break;
                }

                // Starts all intro paths and shows the star sprite that doPaint uses for them.
                for(int i=0; i<numIntroBalls; i++)
                {   
                    introBalls[i].rpath.Start();
                }
                starSprite.setVisible(true);

                STATE = INTRO;

                break;
            case INTRO:
                // Intro balls move until their paths go idle; the state waits on the last intro
                // ball, which starts furthest back, then starts every chain path.
                for(int i=0; i<numIntroBalls; i++)
                {   
                    if(introBalls[i].rpath.STATE != RandomTrackPath.IDLE)  
                        introBalls[i].rpath.getRandomPath(0, 0);
                }

                if(introBalls[numIntroBalls - 1].rpath.STATE == RandomTrackPath.IDLE)  
                {
                    for(int i=0; i<numBalls; i++)
                        arrBalls[i].rpath.Start();

                    redSprite.setVisible(true);
                    blueSprite.setVisible(true);
                    greenSprite.setVisible(true);
                    yellowSprite.setVisible(true);

                    timer = true;
                    movingBallStart = true;
                    STATE = MOVING;
                } 
                else 
                    STATE = INTRO;

                break;
            case MOVING:
                // A pending hit takes priority: frameCnt is reset for CHKBLAST and no ball
                // advances this frame.
                if(collisionWithBall) {
                    frameCnt = 0;
                    STATE = CHKBLAST;
                }
                else
                {
                    // The lead index is read before the loop because the loop may remove that ball
                    // from the chain.
                    int lead = Integer.parseInt((String)arrBallSeq.elementAt(0));
                    for(int i=0; i<arrBallSeq.size(); i++) {
                        r = Integer.parseInt((String)arrBallSeq.elementAt(i));

                        // A ball whose path has gone idle leaves the chain and returns to the free
                        // pool; i-- keeps the loop on the entry that shifted into its place.
                        if(arrBalls[r].rpath.STATE != RandomTrackPath.IDLE)  
                            arrBalls[r].rpath.getRandomPath(0, 0);
                        else {
                            arrBallSeq.removeElementAt(i--);
                            freeBallSeq.addElement(r+"");
                        }
                    }
                    r = lead;

                    // Once the lead ball's path has ended, every remaining ball is switched to
                    // fast forward.
                    if(arrBalls[r].rpath.STATE == RandomTrackPath.IDLE)
                    { 
                        timerFlag = true;
                        for(int i=0; i<arrBallSeq.size(); i++) {
                            r = Integer.parseInt((String)arrBallSeq.elementAt(i));
                            arrBalls[r].rpath.setFastFwd(true);
                        }
                        STATE = FASTFWD;
                    }
                    else
                        STATE = MOVING;
                }
                break;
            case INSERTBALL:
                // frameCnt picks which stored arrow point the ball at colBallIdx is moved to,
                // while every other chain ball keeps moving.
                cb_id = Integer.parseInt((String)arrBallSeq.elementAt(colBallIdx));

                frameCnt++;

                if(frameCnt>12) {
                    arrBalls[cb_id].rpath.X = arrowX0;
                    arrBalls[cb_id].rpath.Y = arrowY0;
                }
                else if(frameCnt>8) {
                    arrBalls[cb_id].rpath.X = arrowXM1;
                    arrBalls[cb_id].rpath.Y = arrowYM1;
                }
                else if(frameCnt>4) {
                    arrBalls[cb_id].rpath.X = arrowXM2;
                    arrBalls[cb_id].rpath.Y = arrowYM2;
                }
                else if(frameCnt>0) {
                    arrBalls[cb_id].rpath.X = arrowXM3;
                    arrBalls[cb_id].rpath.Y = arrowYM3;
                }
                for(int i=0; i<arrBallSeq.size(); i++) {
                    r = Integer.parseInt((String)arrBallSeq.elementAt(i));
                    if(r != cb_id)
                        arrBalls[r].rpath.getRandomPath(0, 0);
                }
                if(frameCnt >= 1) {
                    frameCnt = 0;
                    STATE = CHKBLAST;
                }
                break;
            case CHKBLAST:

                boolean fastFwdEnable = false;

                // Only balls from the lead through the hit ball advance, so the front moves away
                // from the ball inserted behind the hit ball and opens room for it.
                cb_id = Integer.parseInt((String)arrBallSeq.elementAt(colBallIdx));

                for(int i=0; i<arrBallSeq.size(); i++) {
                    r = Integer.parseInt((String)arrBallSeq.elementAt(i));

                    if(arrBalls[r].rpath.STATE != RandomTrackPath.IDLE)  
                        arrBalls[r].rpath.getRandomPath(0, 0);
                    else
                    {
                        // If any of those paths has ended, the lead has reached the end and the
                        // whole chain fast-forwards.
                        fastFwdEnable = true;
                    }

                    if(r == cb_id)
                        break;
                }

                int pcnt = 0, ncnt = 0;
                blastTot = 0;

                if(fastFwdEnable == true) {
                    timerFlag = true;
                    for(int i=0; i<arrBallSeq.size(); i++) {
                        r = Integer.parseInt((String)arrBallSeq.elementAt(i));
                        arrBalls[r].rpath.setFastFwd(true);
                    }
                    STATE = FASTFWD;
                }

                else {

                    // Room is complete when the hit ball has moved exactly W from its dist at the
                    // hit; the test is exact equality, so until then this state repeats each
                    // frame.
                    if( Math.abs(arrBalls[cb_id].rpath.dist - colBallDist) == W)
                    {
                        // Counts the same-colored run around the inserted ball at colBallIdx+1:
                        // pcnt walks toward the lead, ncnt toward the tail including the inserted
                        // ball. For R G G [G] B, pcnt is 2 and ncnt 1, so blastTot is 3 and
                        // positions 1 to 3 blast.
                        int insertBallIdx = colBallIdx+1;

                        int ib_id = Integer.parseInt((String)arrBallSeq.elementAt(insertBallIdx));
                        curBlastColor = arrBalls[ib_id].COLOR;
                        if(insertBallIdx != 0) {
                            for(int i=insertBallIdx-1; i>=0; i--) {
                                r = Integer.parseInt((String)arrBallSeq.elementAt(i));
                                if(arrBalls[r].COLOR != arrBalls[ib_id].COLOR)
                                    break;
                                pcnt++;
                            }
                        }

                        for(int i=insertBallIdx; i<arrBallSeq.size(); i++) {
                            r = Integer.parseInt((String)arrBallSeq.elementAt(i));
                            if(arrBalls[r].COLOR != arrBalls[ib_id].COLOR)
                                break;
                            ncnt++;
                            arrBalls[r].rpath.setSpeed(curSpeed);
                        }

                        blastTot = pcnt + ncnt;

                        // flyScore is set on every check, 10 per ball in the run, even when
                        // nothing blasts.
                        flyScore = (blastTot) * 10;
                        if(blastTot >= 3) 
                        {
                            blastStart = insertBallIdx - pcnt;
                            blastEnd = insertBallIdx + ncnt - 1;
                            // Each blasted ball adds 10 to score; PlusStartX/Y and colors end up
                            // holding the last blasted ball's position and color.
                            for(int i=blastStart; i<=blastEnd; i++) {
                                r = Integer.parseInt((String)arrBallSeq.elementAt(i));
                                arrBalls[r].BlastEn = true;
                                colors = arrBalls[r].COLOR;   
                                score += 10;
                                plusScore = true;
                                PlusStartX = arrBalls[r].rpath.X;
                                PlusStartY = arrBalls[r].rpath.Y;
                            }

                            STATE = BLAST;
                            ballBlastSprite.setVisible(true);
                        }
                        else
                        {
                            // A run under three resumes normal movement and the inserted ball
                            // stays in the chain.
                            collisionWithBall = false;
                            STATE = MOVING;
                        }
                        // STATE may already be BLAST here, so setColor steers the next shot away
                        // from the color being blasted.
                        setColor();
                        frameCnt = 0;
                    }
                }
                break;
            case BLAST:
                // The blast shows for 10 frames, counted from the zero set in CHKBLAST, before the
                // run is removed.
                frameCnt++;
                if(frameCnt >= 10) { 
                    ballBlastSprite.setVisible(false);
                    // Removing at blastStart on each pass works because the following entries
                    // shift down; every run ball is stopped and returned to the free pool.
                    for(int i=blastStart; i<=blastEnd; i++)
                    {
                        r = Integer.parseInt((String)arrBallSeq.elementAt(blastStart));
                        arrBalls[r].BlastEn = false;
                        plusScore = false;
                        arrBalls[r].rpath.Stop();
                        arrBallSeq.removeElementAt(blastStart);
                        freeBallSeq.addElement(r+"");
                    }

                    // An empty chain means the level is cleared, so the machine stops and waits in
                    // IDLE.
                    if(arrBallSeq.size() <= 0) {
                        collisionWithBall = false;
                        startRunning = false;
                        STATE = IDLE;
                        break;
                    }

                    // A gap exists only when the run was inside the chain; a run at the lead or
                    // tail end leaves the chain joined.
                    if(blastStart != 0 && blastStart != arrBallSeq.size()) {

                        r = Integer.parseInt((String)arrBallSeq.elementAt(blastStart-1));
                        // lastDist is the dist of the ball just ahead of the gap, the reference
                        // for closing it.
                        lastDist = arrBalls[r].rpath.dist;

                        // A single ball ahead of the gap whose path has already ended is not
                        // pulled back.
                        if(blastStart == 1 && arrBalls[r].rpath.STATE == RandomTrackPath.IDLE) {
                            collisionWithBall = false;
                            STATE = MOVING;
                        }
                        else {
                            // Every ball ahead of the gap is reversed so the front part rolls back
                            // toward the tail.
                            for(int i=0; i<blastStart; i++) {
                                r = Integer.parseInt((String)arrBallSeq.elementAt(i));
                                arrBalls[r].rpath.setReverse(true);    
                            }
                            collisionWithBall = false;
                            STATE = JOINBALLBWD;
                        }
                    }
                    else  {
                        collisionWithBall = false;
                        STATE = MOVING;
                    }
                }
                else
                    STATE = BLAST;
                break;
            case JOINBALLFWD:
                // Moves every chain ball at step size 5; r ends as the tail ball, and when its
                // path has ended the chain goes to END.
                for(int i=0; i<arrBallSeq.size(); i++) {
                    r = Integer.parseInt((String)arrBallSeq.elementAt(i));
                    arrBalls[r].rpath.stepSize = 5;
                    arrBalls[r].rpath.getRandomPath(0, 0);
                }

                if(arrBalls[r].rpath.STATE == RandomTrackPath.IDLE)
                {
                    timerFlag = true;
                    STATE = END;
                    movingBallStart = false;
                }
                break;
            case JOINBALLBWD:
                // Only the reversed front part moves; the balls behind the gap wait.
                for(int i=0; i<blastStart; i++) {
                    r = Integer.parseInt((String)arrBallSeq.elementAt(i));
                    arrBalls[r].rpath.getRandomPath(0, 0);
                }

                jb_id = Integer.parseInt((String)arrBallSeq.elementAt(blastStart-1));
                // The gap is closed when the ball just ahead of it has moved back blastTot widths:
                // a 3-ball blast with W 20 needs a change in dist of exactly 60, after which
                // direction and speed are restored.
                diff = Math.abs(arrBalls[jb_id].rpath.dist - lastDist);
                dist = blastTot * W;

                if(diff == dist) {
                    for(int i=0; i<blastStart; i++) {
                        r = Integer.parseInt((String)arrBallSeq.elementAt(i));
                        arrBalls[r].rpath.setSpeed(curSpeed);
                        arrBalls[r].rpath.setReverse(false);
                    }
                    collisionWithBall = false;
                    STATE = MOVING;
                }
                break;
            case FASTFWD:
                // r ends as the tail ball; once its path has ended the run is over, and IDLE then
                // waits for another Start because startRunning is cleared.
                for(int i=0; i<arrBallSeq.size(); i++) {
                    r = Integer.parseInt((String)arrBallSeq.elementAt(i));
                    arrBalls[r].rpath.getRandomPath(0, 0);
                }

                if(arrBalls[r].rpath.STATE == RandomTrackPath.IDLE) 
                {
                    timerFlag = true;
                    endRunning = false;
                    startRunning = false;
                    STATE = IDLE;
                    movingBallStart = false;
                }
                break;
            case END:
                // Moves balls at step size 1, returns those whose paths ended to the free pool,
                // and waits for the tail ball to finish before going to IDLE.
                for(int i=0; i<arrBallSeq.size(); i++) {
                    r = Integer.parseInt((String)arrBallSeq.elementAt(i));
                    arrBalls[r].rpath.stepSize = 1;
                    if(arrBalls[r].rpath.STATE != RandomTrackPath.IDLE)  
                        arrBalls[r].rpath.getRandomPath(0, 0);
                    else {
                        arrBallSeq.removeElementAt(i);
                        freeBallSeq.addElement(r+"");
                    }
                }
                r = Integer.parseInt((String)arrBallSeq.elementAt(arrBallSeq.size()-1));
                if(arrBalls[r].rpath.STATE == RandomTrackPath.IDLE) 
                {
                    endRunning = false;
                    startRunning = false;
                    STATE = IDLE;
                }
                else
                    STATE = END;
                break;
        }
    }

    /**
     * Draws the chain balls in the listed states and a star for each intro ball during INTRO; in
     * IDLE nothing is drawn.
     */
    public void doPaint(Graphics g){

        int r = 0;
        if(STATE == MOVING || STATE == INSERTBALL || STATE == CHKBLAST || STATE == JOINBALLBWD || STATE == FASTFWD
                || STATE == BLAST || STATE == END) 
        {
            for(int i=0; i<arrBallSeq.size(); i++) {
                r = Integer.parseInt((String)arrBallSeq.elementAt(i));
                // X, Y, BlastEn and COLOR are reused as scratch copies of the ball being drawn.
                X = arrBalls[r].rpath.X;
                Y = arrBalls[r].rpath.Y;
                BlastEn = arrBalls[r].BlastEn;
                COLOR = arrBalls[r].COLOR;

                if (BlastEn) {

                    // A blasting ball shows the blast sprite, centred with BXoff/BYoff, instead of
                    // its color; the sprite advances on even frameCnt values unless the pause flag
                    // read through the shared canvas is set.
                    paintSprite(g, ballBlastSprite,(X-BXoff), (Y-BYoff));

                    if( (frameCnt%2 == 0) && BublexIAPV10.mCanvas.gc.pauseScreen != true )
                        ballBlastSprite.nextFrame();
                }else if(COLOR == RED) 
                {
                    // Each color has one shared sprite that is moved to each ball's position
                    // before painting, so it ends at the last ball drawn.
                    paintSprite(g, redSprite, (X-Xoff), (Y-Yoff));
                }
                else if(COLOR == BLUE) 
                {
                    paintSprite(g, blueSprite, (X-Xoff), (Y-Yoff));
                }
                else if(COLOR == GREEN) 
                {
                    paintSprite(g, greenSprite, (X-Xoff), (Y-Yoff));
                }
                else if(COLOR == YELLOW) 
                {
                    paintSprite(g, yellowSprite, (X-Xoff), (Y-Yoff));
                }
            }
        }
        else if(STATE == INTRO) 
        {
            // Every intro ball uses the star sprite, which advances one frame per call unless
            // paused.
            for(int i=0; i<numIntroBalls; i++)
            {
                X = introBalls[i].rpath.X;
                Y = introBalls[i].rpath.Y;
                COLOR = introBalls[i].COLOR;
                paintSprite(g, starSprite, (X-Xoff), (Y-Yoff)); 
            }

            if(BublexIAPV10.mCanvas.gc.pauseScreen != true)
                starSprite.nextFrame();
        }
    }

    /**
     * On the first call after initMovingBall, renders the background and the track from intro ball
     * 0's path into offImage, copies it to the screen and derives the end-point data; later calls
     * only copy offImage. Each call then draws the end-point sprite with a frame chosen from the
     * lead ball's progress.
     */
    public void paintBgWithPath(Graphics g) {
        // savedG keeps the screen Graphics because g is switched to offImage's Graphics while the
        // track is built.
        Graphics savedG = g;
        int sx=0,sy=0,ex=0,ey=0,dx=0,dy=0;
        int curdx=0, curdy=0, predx=0, predy=0;
        if(offImagePrepared == false) {
            g = offImage.getGraphics();
            g.drawImage(BublexIAPV10.mCanvas.gc.bgImage, 0, 0, Graphics.TOP|Graphics.LEFT); 
            int hw = horzImg.getWidth();
            int hh = horzImg.getHeight();
            int x = 0, y = 0, end = 0;
            int vw = vertImg.getWidth();
            int vh = vertImg.getHeight();

            // One segment per pair of consecutive path points, from point i to i+1, whose
            // direction comes from dx or dy of point i.
            for(int i=0; i<introBalls[0].rpath.pathObj.getNumPaths()-1; i++) {
                sx = introBalls[0].rpath.pathObj.getPathX(i);
                sy = introBalls[0].rpath.pathObj.getPathY(i);  
                ex = introBalls[0].rpath.pathObj.getPathX(i+1);
                ey = introBalls[0].rpath.pathObj.getPathY(i+1);
                dx = introBalls[0].rpath.pathObj.getPathDx(i);
                dy = introBalls[0].rpath.pathObj.getPathDy(i);
                if(dx != 0) {
                    g.setColor(0xff0000);
                    // Tiles go from the left end in steps of hw, and a final tile is placed flush
                    // with the right end, overlapping if needed: with ends 0 and 50 and hw 20,
                    // tiles land at 0, 20 and then 30.
                    if(dx > 0) {
                        x = sx; y = sy-hh/2; end = ex-hw;
                        for(int j=x; j<end;j+=hw) {
                            x=j;
                            g.drawImage(horzImg, x, y, Graphics.TOP|Graphics.LEFT); 
                        }
                        x = ex-hw; 
                        g.drawImage(horzImg, x, y, Graphics.TOP|Graphics.LEFT); 
                    }
                    else {
                        // A leftward segment is tiled the same way, from its end point ex up to
                        // sx.
                        x = ex; y = sy-hh/2; end = sx-hw;
                        for(int j=x; j<end;j+=hw) {
                            x=j;
                            g.drawImage(horzImg, x, y, Graphics.TOP|Graphics.LEFT); 
                        }
                        x = sx-hw; 
                        g.drawImage(horzImg, x, y, Graphics.TOP|Graphics.LEFT); 
                    }
                } 
                else if(dy != 0) { 
                    g.setColor(0xff00);
                    // Vertical segments are tiled the same way with vertImg, centred on the
                    // track's x, from the upper end down.
                    if(dy < 0) {
                        x = sx-vw/2; y = ey; end = sy-vh;
                        for(int j=y; j<end;j+=vh) {
                            y=j;
                            g.drawImage(vertImg, x, y, Graphics.TOP|Graphics.LEFT);
                        }
                        y = sy-vh; 
                        g.drawImage(vertImg, x, y, Graphics.TOP|Graphics.LEFT); 
                    }
                    else {
                        x = sx-vw/2; y = sy; end = ey-vh;
                        for(int j=y; j<end;j+=vh) {
                            y=j;
                            g.drawImage(vertImg, x, y, Graphics.TOP|Graphics.LEFT);
                        }
                        y = ey-vh; 
                        g.drawImage(vertImg, x, y, Graphics.TOP|Graphics.LEFT); 
                    }
                }

                // At each interior point a corner image is chosen from the incoming segment's
                // direction (i-1) and the outgoing one (i) and centred on the point; arriving
                // upward and leaving rightward draws c1Img.
                if(i > 0) {
                    curdx = introBalls[0].rpath.pathObj.getPathDx(i);
                    curdy = introBalls[0].rpath.pathObj.getPathDy(i);
                    predx = introBalls[0].rpath.pathObj.getPathDx(i-1);
                    predy = introBalls[0].rpath.pathObj.getPathDy(i-1);
                    if((predy<0 && curdx>0) || (predx<0 && curdy>0)){
                        x = sx - c1Img.getWidth()/2;
                        y = sy - c1Img.getHeight()/2;
                        g.drawImage(c1Img, x, y, Graphics.TOP|Graphics.LEFT); 
                    }
                    else if((predx>0 && curdy>0) || (predy<0 && curdx<0)){
                        x = sx - c2Img.getWidth()/2;
                        y = sy - c2Img.getHeight()/2;
                        g.drawImage(c2Img, x, y, Graphics.TOP|Graphics.LEFT); 
                    }
                    else if((predy>0 && curdx<0) || (predx>0 && curdy<0)){
                        x = sx - c3Img.getWidth()/2;
                        y = sy - c3Img.getHeight()/2;
                        g.drawImage(c3Img, x, y, Graphics.TOP|Graphics.LEFT); 
                    }
                    else if((predx<0 && curdy<0) || (predy>0 && curdx>0)){
                        x = sx - c4Img.getWidth()/2;
                        y = sy - c4Img.getHeight()/2;
                        g.drawImage(c4Img, x, y, Graphics.TOP|Graphics.LEFT); 
                    }
                }
            }
            // The finished background reaches the screen through savedG, and later calls reuse
            // offImage.
            savedG.drawImage(offImage, 0, 0, Graphics.TOP|Graphics.LEFT); 
            offImagePrepared = true;

            // The end point is the last path point and its direction comes from the last segment,
            // so the path needs at least two points for these indices.
            int idx = introBalls[0].rpath.pathObj.getNumPaths()-1;
            epx = introBalls[0].rpath.pathObj.getPathX(idx);
            epy = introBalls[0].rpath.pathObj.getPathY(idx);  
            idx = introBalls[0].rpath.pathObj.getNumPaths()-2;
            curdx = introBalls[0].rpath.pathObj.getPathDx(idx);
            curdy = introBalls[0].rpath.pathObj.getPathDy(idx);
            // The sprite is shifted by half its size plus a further quarter: with EXoff 16 a
            // leftward end moves 24 left and a rightward end 8 left, and up and down ends shift by
            // EYoff plus or minus half of EYoff the same way.
            if(curdx < 0) {
                edir = 1;
                epx -= EXoff + (EXoff/2);
                epy -= EYoff;
            }
            else if(curdx > 0) { 
                edir = 0;
                epx -= EXoff - (EXoff/2);
                epy -= EYoff;
            }
            else if(curdy < 0) { 
                edir = 2;
                epx -= EXoff;
                epy -= EYoff + (EYoff/2);
            }
            else if(curdy > 0) { 
                edir = 3;
                epx -= EXoff;
                epy -= EYoff/2;
            }

            // Integer division: with 15 points, pathPerStep is 100/15 = 6.
            endMaxPaths = introBalls[0].rpath.pathObj.getNumPaths(); 
            pathPerStep = 100/endMaxPaths; 
            pathPer = 0;
        }
        else
            g.drawImage(offImage, 0, 0, Graphics.TOP|Graphics.LEFT); 

        // Progress is the lead ball's current segment index times pathPerStep; with an empty chain
        // the previous value is kept.
        if(arrBallSeq.size()>0) {
            int r = Integer.parseInt((String)arrBallSeq.elementAt(0));
            pathPer = (arrBalls[r].rpath.curPath * pathPerStep);
        }
        // Maps progress to an end-point frame from 0 to 6: with pathPerStep 6 and the lead on
        // segment 8, pathPer is 48 and frame 4 is used.
        int frame=0;
        if(pathPer > 70)
            frame = 6;
        else if(pathPer > 60)
            frame = 5;
        else if(pathPer > 40)
            frame = 4;
        else if(pathPer > 30)
            frame = 3;
        else if(pathPer > 20)
            frame = 2;
        else if(pathPer > 10)
            frame = 1;

        // Orientation follows edir so the sprite lines up with the last segment.
        if(edir == 0)
            endPointSprite.setTransform(Sprite.TRANS_MIRROR);
        else if(edir == 3)
            endPointSprite.setTransform(Sprite.TRANS_MIRROR_ROT90);
        else if(edir == 1)
            endPointSprite.setTransform(Sprite.TRANS_NONE);
        else if(edir == 2)
            endPointSprite.setTransform(Sprite.TRANS_MIRROR_ROT270);

        paintSprite(savedG, endPointSprite, epx, epy);
        // The frame is set after painting, so a new frame shows on the next call.
        endPointSprite.setFrame(frame);
    }

    private void paintSprite(Graphics g, Sprite s, int x, int y){
        s.setPosition(x, y);
        s.paint(g);
    }

    /**
     * Drops the random source, sprites and images; initMovingBall and the paint methods cannot be
     * used again until these fields are reassigned.
     */
    public void nullObjects(){
        if(rand !=null) rand = null;
        if(ballBlastSprite !=null) ballBlastSprite = null;
        if(redSprite !=null) redSprite = null;
        if(blueSprite !=null) blueSprite = null;
        if(greenSprite !=null) greenSprite = null;
        if(yellowSprite !=null) yellowSprite = null;
        if(starSprite !=null) starSprite = null;
        if(endPointSprite !=null) endPointSprite = null;
        if(horzImg !=null) horzImg = null;
        if(vertImg !=null) vertImg = null;
        if(c1Img !=null) c1Img = null;
        if(c2Img !=null) c2Img = null;
        if(c3Img !=null) c3Img = null;
        if(c4Img !=null) c4Img = null;
        if(offImage !=null) offImage = null;
    }

    /**
     * Tests a shot point against the chain, and on a hit inserts a new ball of the given color
     * behind the ball hit and marks the hit for runStateMachine. Only id MOVING_BALLS is handled;
     * other ids return false.
     */
    boolean checkCollision(int id, int p1x, int p1y, int color)
    {
        boolean ret = false;
        switch(id) {
            case MOVING_BALLS:
                // A hit is accepted only in MOVING with no hit pending.
                if (collisionWithBall || STATE != MOVING) 
                {
                    ret = false;
                    return ret;
                }
                int r = 0;
                for(int i=0; i<arrBallSeq.size(); i++)
                {
                    r = Integer.parseInt((String)arrBallSeq.elementAt(i));
                    int bx = arrBalls[r].rpath.X - Xoff;
                    int by = arrBalls[r].rpath.Y - Yoff;

                    // Balls lying more than one ball size outside the screen are skipped.
                    if( (bx < -W) || (by < -H) || (bx > screenWidth) || (by > screenHeight))
                        continue;

                    // The hit box is the ball's W by H area, edges included: a ball centred at
                    // (100, 50) with W and H of 20 is hit for x 90 to 110 and y 40 to 60.
                    if( (p1x >= bx && p1x <= bx+W) && (p1y >= by && p1y <= by+H) )
                    {
                        // Takes the first free pool index; freeBallSeq must not be empty, or
                        // elementAt(0) throws ArrayIndexOutOfBoundsException.
                        freeBallIdx = Integer.parseInt((String)freeBallSeq.elementAt(0));
                        freeBallSeq.removeElementAt(0);

                        arrowX0 = arrBalls[r].rpath.X;
                        arrowY0 = arrBalls[r].rpath.Y;
                        arrBalls[freeBallIdx].rpath.X = arrBalls[r].rpath.X;
                        arrBalls[freeBallIdx].rpath.Y = arrBalls[r].rpath.Y;
                        arrBalls[freeBallIdx].BlastEn = false;
                        arrBalls[freeBallIdx].COLOR = color;

                        // Copying the hit ball's path progress puts the new ball at the same point
                        // of the track on the same route; CHKBLAST then moves the front away to
                        // make room.
                        arrBalls[freeBallIdx].rpath.maxPaths = arrBalls[r].rpath.maxPaths;
                        arrBalls[freeBallIdx].rpath.curPath = arrBalls[r].rpath.curPath;
                        arrBalls[freeBallIdx].rpath.speedCnt = arrBalls[r].rpath.speedCnt;
                        arrBalls[freeBallIdx].rpath.dX = arrBalls[r].rpath.dX;
                        arrBalls[freeBallIdx].rpath.dY = arrBalls[r].rpath.dY;
                        arrBalls[freeBallIdx].rpath.endX = arrBalls[r].rpath.endX;
                        arrBalls[freeBallIdx].rpath.endY = arrBalls[r].rpath.endY;
                        arrBalls[freeBallIdx].rpath.running = arrBalls[r].rpath.running;
                        arrBalls[freeBallIdx].rpath.STATE = arrBalls[r].rpath.STATE;

                        // Inserted at i+1, behind the hit ball toward the tail; colBallIdx keeps
                        // the hit ball's position, so the new ball sits at colBallIdx+1.
                        arrBallSeq.insertElementAt(freeBallIdx+"", i+1);

                        colBallIdx = i;
                        colBallDist = arrBalls[r].rpath.dist;
                        collisionWithBall = true;
                        ballEnd = true;
                        ret = collisionWithBall;
                        break;
                    }
                }
                // All three intermediate arrow points are set to the probe point on every call,
                // hit or not.
                arrowXM1 = p1x; arrowYM1 = p1y; 
                arrowXM2 = arrowXM1; arrowYM2 = arrowYM1; 
                arrowXM3 = arrowXM2; arrowYM3 = arrowYM2; 
                break;
        }
        if(collisionWithBall)
        {
            for(int i=0; i<arrBallSeq.size(); i++)
            {
                Integer.parseInt((String)arrBallSeq.elementAt(i));
            }
        }
        return ret;
    }
}
