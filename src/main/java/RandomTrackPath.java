/*
 * Moves a point along a track of axis-aligned segments, one step per call. initLevel fills the
 * inner Path store with corner points built through cp, and each corner carries the per-step dx
 * and dy of the segment that leaves it. After Start, a two-state machine takes over: IDLE loads
 * segment 0, and MOVE steps X and Y toward the next corner and switches segment on reaching or
 * passing it. Going forward past the last corner returns it to IDLE with running false.
 * setReverse, setFastFwd and setOrigSpeed rescale the current step in place, and MOVE reapplies
 * the reverse and fast-forward flags each time it loads a segment. initLevel must precede Start,
 * since IDLE reads points 0 and 1.
 */
import java.util.Random;
import java.util.Vector;

/*******************************************************************
 * Class that returns a X & Y position that is on a path
 *******************************************************************/
public class RandomTrackPath
{

    //boolean on/off flags

    boolean running = false;

    /**
     * Screen size given to the constructor; it is only passed on to cp, which turns the layouts'
     * arguments into the stored corner coordinates.
     */
    int screenWidth = 0;
    int screenHeight = 0;

    /**
     * Level numbers accepted by initPathsStyle; each selects one hard-coded corner list, and any
     * other value leaves the path empty.
     */
    final int LEVEL1 = 1;
    final int LEVEL2 = 2;
    final int LEVEL3 = 3;
    final int LEVEL4 = 4;
    final int LEVEL5 = 5;
    final int LEVEL6 = 6;
    final int LEVEL7 = 7;
    final int LEVEL8 = 8;
    final int LEVEL9 = 9;
    final int LEVEL10 = 10;
    final int LEVEL11 = 11;
    final int LEVEL12 = 12;

    /**
     * States of the runTrackPaths machine: IDLE waits for running and then loads the first
     * segment, MOVE steps along segments.
     */
    public static final int IDLE = 0x00;
    public static final int MOVE = 0x01;

    /**
     * Start and Stop both put this back to IDLE, and runTrackPaths sets it to IDLE itself at the
     * end of the track.
     */
    int STATE = IDLE;

    // Current position along the path
    int Xoff = 0; //remainder
    /**
     * In reverse mode, the overshoot past a corner: Xoff holds what was left over on a horizontal
     * segment and Yoff on a vertical one, each is added along the next segment's axis, and then
     * both are cleared.
     */
    int Yoff = 0; //remainder
    /**
     * Current position and the result of each tick; it is snapped onto the corner when a segment
     * is passed and then moved to the next segment's start.
     */
    int X = 0;
    int Y = 0;

    /**
     * Corner the current segment leaves from; in reverse this is the higher-numbered corner, point
     * curPath + 1.
     */
    int startX;
    int startY;

    /**
     * Corner the current segment heads to; MOVE compares X or Y with it to detect arrival.
     */
    int endX;
    int endY;

    /**
     * Signed per-step movement of the current segment, loaded from the path, then times 10 in fast
     * forward and negated in reverse; the layouts give every non-final corner one zero component,
     * and the sign of the other one picks the arrival test in MOVE.
     */
    int dX = 0;
    int dY = 0;

    /**
     * Step actually applied in reverse mode: dX and dY times revSpeedMult, recomputed by
     * setReverse and at each reverse segment change, and halved by setOrigSpeed.
     */
    int revdX = 0;
    int revdY = 0;


    int fwddX = 0;
    int fwddY = 0;

    //total distance travelled
    int dist = 0;
    /**
     * dist grows by distStep on each forward step and shrinks by it on each reverse step, so it is
     * a signed running length; distStep is the magnitude of the active step on the moving axis,
     * e.g. revdX of -6 gives 6.
     */
    int distStep = 0; //distance added per step

    //-----------------------------------
    // package objects
    //-----------------------------------
   Random rand = null;
   /**
    * Every corner coordinate comes from its calcX and calcY, called with a float and the "PER"
    * mode.
    */
   compPostion cp =  null;

   int randSeed = 0;


   int level1 = 0;

   int noOfPaths = 10;



   /**
    * Corner list of the current level; refilled by each initPathsStyle call and read by
    * runTrackPaths and setReverse.
    */
   Path pathObj;

   /**
    * Speed codes for setSpeed; codes 0 to 3 all give stepSize 1 and SPEEDEND gives 5.
    */
   final int SPEED0 = 0;
   final int SPEED1 = 1;
   final int SPEED2 = 2;
   final int SPEED3 = 3;
   final int SPEEDEND = 4;
   int speedMode = SPEED0;

   //-----------------------------------
   // application independent variables
   //-----------------------------------
   final int TRACK_PATHS = 0;

   /**
    * Selects the movement routine in getRandomPath; only TRACK_PATHS (0) has one, and the field's
    * default of 0 already selects it before initPathsStyle runs.
    */
   int pathStyle;

   int curLevel = 0;

   /**
    * Number of corners, copied from pathObj; the track ends when a forward change makes curPath
    * equal maxPaths - 1, the last corner.
    */
   int maxPaths;

   /**
    * The current segment runs between point curPath and point curPath + 1 in both directions;
    * forward it starts at curPath, in reverse at curPath + 1.
    */
   int curPath;

   /**
    * Each MOVE call without a segment change adds stepSize to speedCnt and takes one step once it
    * reaches 1, resetting it to 0 rather than subtracting; so 1 and 5 both step on every call,
    * while 0, the value before any setSpeed call, never steps.
    */
   float stepSize = 0;
   float speedCnt = 0;
   /**
    * Multiplier for reverse steps: setReverse sets 2 when reverse starts before the last corner
    * and 1 otherwise, and reverse segment changes reuse the current value.
    */
   int  revSpeedMult = 1;

   //enable debugging
   boolean printEn = false;
   /**
    * initPathsStyle clears both flags, and MOVE reapplies them to each newly loaded segment.
    */
   boolean reverseEn = false;
   boolean fastFwdEn = false;

   /**
    * Stores the screen size and seed and builds the random source, the coordinate helper and an
    * empty path; no level is loaded, so initLevel must run before Start.
    */
   public RandomTrackPath(int sw, int sh, int seed)
   {
      running = false;
      screenWidth = sw;
      screenHeight = sh;
      randSeed = seed;

     if( rand == null) {
       // The clock is added to the seed, so the same seed gives a different sequence on runs
       // started at different times.
       rand = new Random(System.currentTimeMillis() + randSeed); //init random seed
     }

     cp = new compPostion(screenWidth, screenHeight);

     pathObj = new Path();

   }

   /**
    * Builds the track for Level with per-step speed dx, always in the TRACK_PATHS style.
    */
   public void initLevel(int Level, int dx)
   {
     initPathsStyle(TRACK_PATHS, Level, dx);
   }

   /**
    * Flat Vector of strings holding five entries per corner in insertion order: x, y, dx, dy and
    * id. Point n's entries start at index n * 5, so the getters take the insertion position, and
    * each value is stored as decimal text and parsed back on read.
    */
   public class Path {
     int noOfPaths = 0;
     Vector pathPoints = new Vector();

     public void addPoint(int x, int y, int dx, int dy, int id)
     {
        // Counts corners, not segments; a track has one segment fewer than this.
        noOfPaths++;
        pathPoints.addElement(new StringBuffer().append(x).toString());
        pathPoints.addElement(new StringBuffer().append(y).toString());
        pathPoints.addElement(new StringBuffer().append(dx).toString());
        pathPoints.addElement(new StringBuffer().append(dy).toString());
        pathPoints.addElement(new StringBuffer().append(id).toString());

     }

    //changes X and Y of an existing point
    public void setPointXY(int x, int y, int id)
    {
        int idx = id * 5; //to layout the points, the path ID id * 5
        // Only entries idx and idx + 1 are overwritten; the dx, dy and id entries and the count
        // stay, and an id past the last point throws ArrayIndexOutOfBoundsException.
        pathPoints.setElementAt(new StringBuffer().append(x).toString(), idx);
        pathPoints.setElementAt(new StringBuffer().append(y).toString(), idx + 1);
    }

    public int getNumPaths()
    {
      return noOfPaths;
    }

    public int getPathX(int id)
    {
       int idx = id * 5; //to layout the points, the path ID id * 5
       // Parses entry id * 5, e.g. id 2 reads index 10; an id at or past getNumPaths() throws
       // ArrayIndexOutOfBoundsException.
       return Integer.parseInt((String)pathPoints.elementAt(idx));
    }

     public int getPathY(int id)
     {
        int idx = id * 5 + 1; //to layout the points, the path ID id * 5
        return Integer.parseInt((String)pathPoints.elementAt(idx));
     }

     public int getPathDx(int id)
     {
        // Step of the segment that leaves point id; the last corner of every layout stores 0 here
        // and in dy.
        int idx = id * 5 + 2; //to layout the points, the path ID id * 5
        return Integer.parseInt((String)pathPoints.elementAt(idx));
     }

     public int getPathDy(int id)
     {
        int idx = id * 5 + 3; //to layout the points, the path ID id * 5
        return Integer.parseInt((String)pathPoints.elementAt(idx));
     }

     /**
      * Prints the four numeric fields of point id to standard output on one line.
      */
     public void printPath(int id)
     {
         int px = getPathX(id);
         int py = getPathY(id);
         int pdx = getPathDx(id);
         int pdy = getPathDy(id);

         System.out.println(new StringBuffer("Point P").append(id).append("x=").append(px).append(", y=").
                                              append(py).append(", dx=").append(pdx).append(", dy=").append(pdy).toString());


     }

     /**
      * Empties the store so a new level starts at index 0; otherwise new corners would be appended
      * after the old ones, and lookups by position would still return the old layout.
      */
     public void nullObjects()
     {
       if (pathPoints.size() > 0) {
          pathPoints.removeAllElements();
       }
       noOfPaths = 0;

     }

   }


   /**
    * Resets the speed state and rebuilds pathObj for Level; every layout gives each corner the
    * step toward the next corner, and the last corner gets 0, 0.
    */
   public void initPathsStyle(int style, int Level, int dx1)
   {
     pathStyle = style;
     int sx = 0;
     int sy = 0;
     int dy = 0;
     int dx = 0;



     curLevel = Level;
     // A new track starts forward at base speed; the position itself is only reset by IDLE after
     // Start.
     fastFwdEn = false;
     reverseEn = false;

     dx = dx1;
     // One magnitude serves both axes, so horizontal and vertical segments advance equally per
     // step.
     dy = dx;

     speedCnt = 0.0f;


     // Old corners must go first, since the getters index from the start of the store.
     pathObj.nullObjects();

     // Each case adds corners in travel order; e.g. in LEVEL1, point 0 with cp arguments (-5, 80)
     // steps +dx toward point 1 with arguments (20, 80), whose second argument matches.
     switch(curLevel)
     {
       case LEVEL1:  {  //rectangle
                         // Only LEVEL1 and LEVEL2 set the speed here; the other levels keep
                         // stepSize from an earlier setSpeed call.
                         setSpeed(SPEED3); //init start speed

                       /******* Starting point (P0) ************/
                       sx =  cp.calcX(-5.0f, "PER");
                       sy =  cp.calcY(80.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 0);

                       sx =  cp.calcX(20.0f, "PER");
                       sy =  cp.calcY(80.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, -dy, 1);

                       sx =  cp.calcX(20.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 2);

                       sx =  cp.calcX(80.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 3);

                       sx =  cp.calcX(80.0f, "PER");
                       sy =  cp.calcY(80.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 4);

                       /******** End point */
                       sx =  cp.calcX(40.0f, "PER");
                       sy =  cp.calcY(80.0f, "PER");
                       // Final corner with step 0, 0; reaching it going forward ends the track and
                       // leaves X and Y on it.
                       pathObj.addPoint( sx, sy, 0, 0, 5);

                       break;
                     }
       // Seven corners stepping +dx, +dy, +dx, -dy, +dx, +dy.
       case LEVEL2: {  //snake
                        setSpeed(SPEED3); //init start speed
                       /******* Starting point (P0) ************/
                       sx =  cp.calcX(-5.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 0);

                       sx =  cp.calcX(20.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 1);

                       sx =  cp.calcX(20.0f, "PER");
                       sy =  cp.calcY(80.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 2);

                       sx =  cp.calcX(70.0f, "PER");
                       sy =  cp.calcY(80.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, -dy, 3);

                       sx =  cp.calcX(70.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 4);

                       sx =  cp.calcX(90.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 5);

                       /******** End point */
                       sx =  cp.calcX(90.0f, "PER");
                       sy =  cp.calcY(70.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, 0, 6);

                       break;
                     }
       // Six corners stepping +dx, +dy, -dx, +dy, +dx.
       case LEVEL3: {
                        /******* Starting point (P0) ************/
                       sx =  cp.calcX(-5.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 0);

                       sx =  cp.calcX(90.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 1);

                       sx =  cp.calcX(90.0f, "PER");
                       sy =  cp.calcY(68.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 2);

                       sx =  cp.calcX(15.0f, "PER");
                       sy =  cp.calcY(68.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 3);

                       sx =  cp.calcX( 15.0f, "PER");
                       sy =  cp.calcY(88.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 4);

                       /******** End point */
                       sx =  cp.calcX(70.0f, "PER");
                       sy =  cp.calcY(88.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, 0, 5);

                       break;
                     }
       case LEVEL4: {
                        /******* Starting point (P0) ************/
                       sx =  cp.calcX(-5.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 0);

                       sx =  cp.calcX(82.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 1);

                       sx =  cp.calcX(82.0f, "PER");
                       sy =  cp.calcY(30.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 2);

                       sx =  cp.calcX(18.0f, "PER");
                       sy =  cp.calcY(30.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 3);

                       sx =  cp.calcX( 18.0f, "PER");
                       sy =  cp.calcY(80.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 4);

                       /******** End point */
                       sx =  cp.calcX(60.0f, "PER");
                       sy =  cp.calcY(80.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, 0, 5);

                       break;
                     }
       // Eight corners alternating horizontal and vertical runs, stepping +dx, +dy, -dx, +dy, +dx,
       // +dy, -dx.
       case LEVEL5: {
                        /******* Starting point (P0) ************/
                       sx =  cp.calcX(-5.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 0);

                       sx =  cp.calcX(90.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 1);

                       sx =  cp.calcX(90.0f, "PER");
                       sy =  cp.calcY(30.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 2);

                       sx =  cp.calcX(15.0f, "PER");
                       sy =  cp.calcY(30.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 3);

                       sx =  cp.calcX( 15.0f, "PER");
                       sy =  cp.calcY(70.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 4);

                        sx =  cp.calcX( 90.0f, "PER");
                       sy =  cp.calcY(70.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 5);

                       sx =  cp.calcX( 90.0f, "PER");
                       sy =  cp.calcY(88.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 6);

                       sx =  cp.calcX( 20.0f, "PER");
                       sy =  cp.calcY(88.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, 0, 7);


                       break;
                     }
       // Nine corners; the run from point 4 steps -dx before turning down the column at argument
       // 40.
       case LEVEL6: {
                        /******* Starting point (P0) ************/
                       sx =  cp.calcX(-5.0f, "PER");
                       sy =  cp.calcY(85.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 0);

                       sx =  cp.calcX(20.0f, "PER");
                       sy =  cp.calcY(85.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, -dy, 1);

                       sx =  cp.calcX(20.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 2);

                       sx =  cp.calcX(70.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 3);

                       sx =  cp.calcX( 70.0f, "PER");
                       sy =  cp.calcY(70.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 4);

                        sx =  cp.calcX( 40.0f, "PER");
                       sy =  cp.calcY(70.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 5);

                       sx =  cp.calcX( 40.0f, "PER");
                       sy =  cp.calcY(90.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 6);

                        sx =  cp.calcX( 90.0f, "PER");
                       sy =  cp.calcY(90.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, -dy, 7);

                       sx =  cp.calcX( 90.0f, "PER");
                       sy =  cp.calcY(35.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, 0, 8);


                       break;
                     }
       case LEVEL7: {
                        /******* Starting point (P0) ************/
                       sx =  cp.calcX(-5.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 0);

                       sx =  cp.calcX(90.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 1);

                       sx =  cp.calcX(90.0f, "PER");
                       sy =  cp.calcY(70.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 2);

                       sx =  cp.calcX(30.0f, "PER");
                       sy =  cp.calcY(70.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, -dy, 3);

                        sx =  cp.calcX(30.0f, "PER");
                       sy =  cp.calcY(35.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 4);

                       sx =  cp.calcX( 15.0f, "PER");
                       sy =  cp.calcY(35.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 5);

                        sx =  cp.calcX( 15.0f, "PER");
                       sy =  cp.calcY(88.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 6);

                        sx =  cp.calcX( 85.0f, "PER");
                       sy =  cp.calcY(88.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, 0, 7);

                       break;
                     }
       // Thirteen corners, the longest run of alternating turns before LEVEL9.
       case LEVEL8:  {
                        /******* Starting point (P0) ************/
                       sx =  cp.calcX(-5.0f, "PER");
                       sy =  cp.calcY(95.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 0);

                       sx =  cp.calcX(15.0f, "PER");
                       sy =  cp.calcY(95.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, -dy, 1);

                       sx =  cp.calcX(15.0f, "PER");
                       sy =  cp.calcY(70.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 2);

                       sx =  cp.calcX(5.0f, "PER");
                       sy =  cp.calcY(70.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, -dy, 3);

                        sx =  cp.calcX(5.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 4);

                       sx =  cp.calcX( 90.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 5);

                        sx =  cp.calcX( 90.0f, "PER");
                       sy =  cp.calcY(90.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 6);

                        sx =  cp.calcX( 80.0f, "PER");
                       sy =  cp.calcY(90.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, -dy, 7);

                       sx =  cp.calcX( 80.0f, "PER");
                       sy =  cp.calcY(65.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 8);

                         sx =  cp.calcX( 60.0f, "PER");
                       sy =  cp.calcY(65.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 9);

                         sx =  cp.calcX( 60.0f, "PER");
                       sy =  cp.calcY(88.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 10);

                           // Points 10 and 11 share the same arguments, so the segment between
                           // them has no length: MOVE finds X already at endX on its first check
                           // and changes segment without taking a step.
                           sx =  cp.calcX( 60.0f, "PER");
                       sy =  cp.calcY(88.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 11);

                       sx =  cp.calcX( 40.0f, "PER");
                       sy =  cp.calcY(88.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, 0, 12);

                       break;
                     }
       // Sixteen corners; point 0 enters at argument 50 rather than 20.
       case LEVEL9: {
                        /******* Starting point (P0) ************/
                       sx =  cp.calcX(-5.0f, "PER");
                       sy =  cp.calcY(50.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 0);

                       sx =  cp.calcX(5.0f, "PER");
                       sy =  cp.calcY(50.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 1);

                       /*********** snake rectangle */
                       sx =  cp.calcX(5.0f, "PER");
                       sy =  cp.calcY(90.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 2);

                        sx =  cp.calcX(15.0f, "PER");
                       sy =  cp.calcY(90.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, -dy, 3);

                       sx =  cp.calcX(15.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 4);

                       sx =  cp.calcX( 30.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 5);

                        sx =  cp.calcX( 30.0f, "PER");
                       sy =  cp.calcY(30.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 6);

                       sx =  cp.calcX( 50.0f, "PER");
                       sy =  cp.calcY(30.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, -dy, 7);

                       sx =  cp.calcX( 50.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 8);

                         sx =  cp.calcX( 90.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 9);

                         sx =  cp.calcX( 90.0f, "PER");
                       sy =  cp.calcY(70.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 10);

                           sx =  cp.calcX( 80.0f, "PER");
                       sy =  cp.calcY(70.0f, "PER");
                       // This corner's vertical step is written as dx; initPathsStyle sets dy
                       // equal to dx, so the value is the same.
                       pathObj.addPoint( sx, sy, 0, dx, 11);

                       sx =  cp.calcX( 80.0f, "PER");
                       sy =  cp.calcY(90.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 12);

                       sx =  cp.calcX( 50.0f, "PER");
                       sy =  cp.calcY(90.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, -dy, 13);

                        sx =  cp.calcX( 50.0f, "PER");
                       sy =  cp.calcY(85.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 14);

                        sx =  cp.calcX( 30.0f, "PER");
                       sy =  cp.calcY(85.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, 0, 15);
                       break;
                     }
       case LEVEL10: {
                        /******* Starting point (P0) ************/
                       sx =  cp.calcX(40.0f, "PER");
                       sy =  cp.calcY(110.0f, "PER"); //goes outside of screen
                       // The only layout whose first step is vertical.
                       pathObj.addPoint( sx, sy, 0, -dy, 0);

                       sx =  cp.calcX(40.0f, "PER");
                       sy =  cp.calcY(80.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 1);

                       sx =  cp.calcX(5.0f, "PER");
                       sy =  cp.calcY(80.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, -dy, 2);

                        sx =  cp.calcX(5.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 3);

                        sx =  cp.calcX(20.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 4);

                        sx =  cp.calcX(20.0f, "PER");
                       sy =  cp.calcY(50.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 5);

                        sx =  cp.calcX(35.0f, "PER");
                       sy =  cp.calcY(50.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, -dy, 6);

                        sx =  cp.calcX(35.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 7);

                        sx =  cp.calcX(90.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 8);

                        sx =  cp.calcX(90.0f, "PER");
                       sy =  cp.calcY(90.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 9);

                        sx =  cp.calcX(72.0f, "PER");
                       sy =  cp.calcY(90.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, -dy, 10);

                        sx =  cp.calcX(72.0f, "PER");
                       sy =  cp.calcY(70.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, 0, 11);


                       break;
                     }
       case LEVEL11: {
                        /******* Starting point (P0) ************/
                       sx =  cp.calcX(-5.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 0);

                       sx =  cp.calcX(95.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 1);

                       sx =  cp.calcX(95.0f, "PER");
                       sy =  cp.calcY(95.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 2);

                       sx =  cp.calcX(5.0f, "PER");
                       sy =  cp.calcY(95.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, -dy, 3);

                       sx =  cp.calcX(5.0f, "PER");
                       sy =  cp.calcY(31.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 4);

                         sx =  cp.calcX(85.0f, "PER");
                       sy =  cp.calcY(31.0f, "PER");
                       // The id argument jumps from 4 to 6 here, but lookups use insertion
                       // position, so this corner is still read as point 5.
                       pathObj.addPoint( sx, sy, 0, dy, 6);

                       sx =  cp.calcX(85.0f, "PER");
                       sy =  cp.calcY(80.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 7);

                       sx =  cp.calcX(25.0f, "PER");
                       sy =  cp.calcY(80.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, -dy, 8);

                       sx =  cp.calcX(25.0f, "PER");
                       sy =  cp.calcY(55.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, 0, 9);

                       break;
                     }
       case LEVEL12: {
                        /******* Starting point (P0) ************/
                       sx =  cp.calcX(-5.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 0);

                       sx =  cp.calcX(95.0f, "PER");
                       sy =  cp.calcY(20.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 1);

                       sx =  cp.calcX(95.0f, "PER");
                       sy =  cp.calcY(95.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 2);

                       sx =  cp.calcX(5.0f, "PER");
                       sy =  cp.calcY(95.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, -dy, 3);

                       sx =  cp.calcX(5.0f, "PER");
                       sy =  cp.calcY(30.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 4);

                         sx =  cp.calcX(85.0f, "PER");
                       sy =  cp.calcY(30.0f, "PER");
                       // As in LEVEL11, the id argument skips 5; position still makes this point
                       // 5, and the last corner is point 14.
                       pathObj.addPoint( sx, sy, 0, dy, 6);

                       sx =  cp.calcX(85.0f, "PER");
                       sy =  cp.calcY(80.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 7);

                       sx =  cp.calcX(75.0f, "PER");
                       sy =  cp.calcY(80.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, -dy, 8);

                       sx =  cp.calcX(75.0f, "PER");
                       sy =  cp.calcY(50.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 9);

                        sx =  cp.calcX(65.0f, "PER");
                       sy =  cp.calcY(50.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 10);

                       sx =  cp.calcX(65.0f, "PER");
                       sy =  cp.calcY(80.0f, "PER");
                       pathObj.addPoint( sx, sy, -dx, 0, 11);

                       sx =  cp.calcX(15.0f, "PER");
                       sy =  cp.calcY(80.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, -dy, 12);

                       sx =  cp.calcX(15.0f, "PER");
                       sy =  cp.calcY(45.0f, "PER");
                       pathObj.addPoint( sx, sy, dx, 0, 13);

                       sx =  cp.calcX(30.0f, "PER");
                       sy =  cp.calcY(45.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, dy, 14);

                       sx =  cp.calcX(30.0f, "PER");
                       sy =  cp.calcY(57.0f, "PER");
                       pathObj.addPoint( sx, sy, 0, 0, 15);

                       break;
                     }

       // Any other Level leaves the store empty; Start would then throw
       // ArrayIndexOutOfBoundsException when IDLE reads point 0.
       default:
       {
        //do nothing

       }

     }

   }


   /**
    * Only sets stepSize; unknown codes leave it unchanged, and speedMode is not updated.
    */
   public void setSpeed(int speed)
   {

      if(speed == SPEED0) {
        stepSize = 1;
      }
      else if(speed == SPEED1) {
         stepSize = 1;
      }
      else if(speed == SPEED2) {
          stepSize = 1;
      }
      else if(speed == SPEED3) {
         stepSize = 1;
      }
      else if(speed == SPEEDEND) {
          stepSize = 5;
      }

   }

   /**
    * Flips travel direction partway along a segment: it negates dX and dY on every call whatever
    * val is, so two calls with the same value cancel out. Turning reverse on aims back at corner
    * curPath and doubles the step; e.g. dX 3 becomes dX -3, revdX -6, distStep 6.
    */
   public void setReverse(boolean val)
   {
       reverseEn = val;
       revSpeedMult = 1;

      // The & evaluates both sides; on the last corner neither branch runs, so the end corner is
      // kept and the multiplier stays 1.
      if( (curPath < maxPaths -1) & !reverseEn)
      {
          endX = pathObj.getPathX(curPath + 1);
          endY = pathObj.getPathY(curPath + 1);
          revSpeedMult = 1;
      }
      else if( (curPath < maxPaths -1) & reverseEn)
      {
          endX = pathObj.getPathX(curPath);
          endY = pathObj.getPathY(curPath);
          revSpeedMult = 2; //double speed in reverse
      }

     //revert speed for reverse
     dX = -dX;
     dY = -dY;

     revdX = (dX * revSpeedMult);  //reverse step scaled by revSpeedMult
     revdY = (dY * revSpeedMult);

     // distStep follows whichever step MOVE will apply, so dist changes by the distance actually
     // moved.
     if(reverseEn) {
        distStep = (revdX != 0) ? Math.abs(revdX) : Math.abs(revdY);
     }
     else {
       distStep = (dX != 0) ? Math.abs(dX) : Math.abs(dY);
     }

   }

   /**
    * Turning it on scales the current step and distStep by 10 in place, and two true calls in a
    * row scale by 100; turning it off changes nothing until the next segment change loads unscaled
    * values. revdX and revdY are not scaled here.
    */
   public void setFastFwd(boolean val)
   {
     fastFwdEn = val;

     if(fastFwdEn) {
       dX = dX * 10;
       dY = dY * 10;
       distStep = distStep * 10;
     }

   }

   /**
    * Halves the reverse step and distStep with integer division, e.g. revdX -6 becomes -3 and -3
    * becomes -1; dX, dY and revSpeedMult stay, so the next reverse segment change scales by
    * revSpeedMult again.
    */
   public void setOrigSpeed()
   {
        //normal speed
       revdX = revdX / 2;
       revdY = revdY / 2;

       distStep = distStep /2;


   }

   /**
    * The immediate run in IDLE loads segment 0 and sets MOVE, so X, Y and dist are valid before
    * the first getRandomPath call; it reloads dX and dY, dropping any fast-forward or reverse
    * scaling applied before Start.
    */
   public void Start()
   {
       STATE = IDLE;
       running = true;
       runTrackPaths(0, 0); //dummy vars for first run

   }

   /**
    * Later getRandomPath calls then leave X, Y and dist as they are, and Start restarts from point
    * 0.
    */
   public void Stop()
   {
       STATE = IDLE;
       running = false;

   }

   //--------------------------------------------------------------------------------------------------------------
  //advances the path position based on update rate and speed set for the paths
  //--------------------------------------------------------------------------------------------------------------
   public int getRandomPath( int tarX, int tarY)
   {
      // Runs one tick of the selected style and always returns 1; the new position is left in X
      // and Y.
      switch(pathStyle) {
        case TRACK_PATHS: runTrackPaths(tarX, tarY); break;
              default:
        {
         //do nothing

        }
      }

      return 1;
   }


 /*******************************************************************
  * This method implements tracking paths on boundaries for a fixed screen size Path states are handled and the
  * path boundaries are controlled in here
  *******************************************************************/
   private void runTrackPaths( int tarX, int tarY)
  {

    //Finite state machine

    switch (STATE)
    {
        // Does nothing until running is set; then it puts X, Y on point 0 with the step of segment
        // 0 and aims at point 1, so the path needs at least two corners or elementAt throws.
        case IDLE:
        {
            //initialize state variables
            if(running) {

               curPath = 0;
               maxPaths = pathObj.getNumPaths();

               startX = pathObj.getPathX(curPath);
               startY = pathObj.getPathY(curPath);

               dX = pathObj.getPathDx(curPath);
               dY = pathObj.getPathDy(curPath);

               endX = pathObj.getPathX(curPath + 1);
               endY = pathObj.getPathY(curPath + 1);

               X = startX;
               Y = startY;

               Xoff = 0;
               Yoff = 0;

               speedCnt = 0;
               dist = 0;

                // The moving axis supplies distStep: dX 4 and dY 0 give 4, and dX 0 and dY -4 give
                // 4.
                distStep = (dX != 0) ? Math.abs(dX) : Math.abs(dY);

               STATE = MOVE;

            }
            else {

               STATE = IDLE;
            }

            break;
        }

        // Each call either switches segments or takes one step, never both; arrival is checked
        // before moving, so with dX 4, X 96 and endX 100 the call moves X to 100 and only the next
        // call detects it and switches.
        case MOVE:
        {
            boolean chPath = false;

             // Only the axis with a non-zero step is tested, dX first; a step that passes the
             // corner is caught as X or Y at or beyond endX or endY.
             if(dX < 0) {
                 if(X <= endX) {
                   chPath = true;

                   if(reverseEn) {
                     // Overshoot is kept only in reverse; e.g. revdX -6 taking X from 103 to 97
                     // with endX 100 stores Xoff 3.
                     Xoff = Math.abs(endX-X);
                     Yoff = 0;
                  }

                   X = endX; //position on border edge
                 }

             }
             else if(dX > 0) {
                 if(X >= endX) {
                   chPath = true;

                   if(reverseEn) {
                     Xoff = Math.abs(X-endX);
                     Yoff = 0;
                  }

                   X = endX; //position on border edge
                 }
             }
             else if(dY < 0) {
                 if(Y <= endY) {
                   chPath = true;

                    if(reverseEn) {
                     Xoff = 0;
                     Yoff = Math.abs(endY-Y);
                  }

                   Y = endY; //position on border edge
                 }
             }
             else if(dY > 0) {
                 if(Y >= endY) {
                   chPath = true;

                    if(reverseEn) {
                     Xoff = 0;
                     Yoff = Math.abs(Y-endY);
                  }

                   Y = endY; //position on border edge
                 }
             }


            if(chPath) {

                //change to the new path if at the end of the track
                if(!reverseEn) {
                  // Forward: the segment leaving the corner just reached becomes current.
                  curPath ++;
               }
               else if(curPath > 0) {
                  // Reverse: back to the segment that ends at the corner just reached.
                  curPath --;
               }
               else {
                  dist = dist - distStep; //backed to the start point: wait there, counting the steps
                  break;
               }

               maxPaths = pathObj.getNumPaths();

               // A fresh step is loaded from the path, so fast forward and reverse are reapplied
               // below; any halving from setOrigSpeed is lost at this point.
               dX = pathObj.getPathDx(curPath);
               dY = pathObj.getPathDy(curPath);

               distStep = (dX != 0) ? Math.abs(dX) : Math.abs(dY);

               if(fastFwdEn) {

                 dX = dX * 10;
                 dY = dY * 10;
                 distStep = distStep * 10;

               }
               if(reverseEn) {
                  //revert speed for reverse

                 dX = -dX;
                 dY = -dY;

                 revdX = (dX * revSpeedMult);  //reverse step scaled by revSpeedMult
                 revdY = (dY * revSpeedMult);

                 distStep = (revdX != 0) ? Math.abs(revdX) : Math.abs(revdY);
               }

               // Forward placement: the new segment runs from point curPath to curPath + 1, and X,
               // Y jump to its start, discarding any forward overshoot.
               if( (curPath < maxPaths -1) & !reverseEn)
               {
                  startX = pathObj.getPathX(curPath);
                  startY = pathObj.getPathY(curPath);

                  endX = pathObj.getPathX(curPath + 1);
                  endY = pathObj.getPathY(curPath + 1);

                  X = startX;
                  Y = startY;

               }
               else if( (curPath < maxPaths -1) & reverseEn) {
                  // Reverse placement: the segment is traversed from point curPath + 1 back to
                  // point curPath.
                  startX = pathObj.getPathX(curPath + 1);
                  startY = pathObj.getPathY(curPath + 1);

                  endX = pathObj.getPathX(curPath);
                  endY = pathObj.getPathY(curPath);

                  X = startX;
                  Y = startY;

                  //Add offset to missing pixels
                  if(Xoff != 0) {
                     // A horizontal overshoot carries onto the new vertical segment in its
                     // direction of travel; e.g. Xoff 3 with dY negative starts Y at the corner's
                     // Y minus 3.
                     Y = (dY < 0) ? Y - Xoff : (dY > 0) ? Y + Xoff : Y ;

                  }
                  // Likewise a vertical overshoot shifts X along the new horizontal step.
                  if(Yoff != 0) {
                      X = (dX < 0) ? X - Yoff : (dX > 0) ? X + Yoff : X ;
                  }

                  // Cleared so each overshoot is applied once.
                  Xoff = 0;
                  Yoff = 0;
               }
               else {
                 // Reached only going forward onto the last corner, since reverse changes keep
                 // curPath below maxPaths - 1; X and Y stay snapped on that corner.
                 STATE = IDLE;  //end of track
                 running = false;

               }
               // The call ends here, so no step is taken on the call that changes segment.
               break;
            }
            else { //no path change
                speedCnt = speedCnt + stepSize; //float

               if(speedCnt >= 1.0f)
               {
                 speedCnt = 0;
                 // Forward steps use dX, dY and add to dist; reverse steps use revdX, revdY and
                 // subtract, e.g. revdX -6 takes X from 100 to 94 and dist from 60 to 54.
                 if(!reverseEn) {
                   X = X + dX;
                   Y = Y + dY;

                   dist = dist + distStep;
                 }
                 else { //use reverse step to back over each path

                   X = X + revdX;
                   Y = Y + revdY;

                   dist = dist - distStep;

                 }

               }


               STATE = MOVE; //defaults to this state

            }

        }

        // MOVE has no break of its own after a step and falls through to here, which only breaks.
        default :
        {
            break;
        }

    }


  }





 }
