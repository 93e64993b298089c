/**
 * Moves an arrow end point and three triangle points around a pivot at ArrowRefX/ArrowRefY. The
 * four GamePhysicsFor methods apply the same state logic, each to a different coordinate pair. vx,
 * vy, height and temp are scratch fields that every call overwrites.
 */
public class gamePhysics {
	/**
	 * Step used by the ACCEL and DECEL states. Each step moves a point by velocity times 2*dt,
	 * which is 0.126.
	 */
	float dt = 0.063f;
	private final int ARROW_IDLE = 0;
	private final int ARROW_ACCEL = 1;
	private final int ARROW_DECEL = 2;
	private final int ARROW_ROT = 3;
	private final int ARROW_STEADY = 4;
	/**
	 * Holds whatever state the last call passed, including values that no case handles.
	 */
	int ARROWSTATE = ARROW_IDLE;
	float vx = 0.0f; 
	float vy = 0.0f;
	float ArrowRefX = 0.0f;
	float ArrowRefY = 0.0f;
	float ArrowEndX = 0.0f;
	float ArrowEndY = 0.0f;
	float TriangleRefX = 0.0f;
	float TriangleRefY = 0.0f;
	float TriangleX1 = 0.0f;
	float TriangleY1 = 0.0f;
	float TriangleX2 = 0.0f;
	float TriangleY2 = 0.0f;
	float temp = 0.0f;
	float X = 0.0f; 
	float Y = 0.0f;
	float height = 0.0f;
	int screenwidth = 0;
	int screenheight = 0;
	
	/**
	 * Integer screen coordinates are stored as floats so the ACCEL and DECEL states can build up
	 * fractional moves.
	 */
	public gamePhysics(int ArrowPosX, int ArrowPosY,int ArrowEndX,int ArrowEndY, int TriRefX,int TriRefY,int TriPoint1X,int TriPoint1Y,int TriPoint2X,int TriPoint2Y, int ScreenWidth, int ScreenHeight)	{
		ArrowRefX = ArrowPosX;
		ArrowRefY = ArrowPosY;
		this.ArrowEndX = ArrowEndX;
		this.ArrowEndY = ArrowEndY;
		TriangleRefX = TriRefX;
		TriangleRefY = TriRefY;
		TriangleX1 = TriPoint1X;
		TriangleY1 = TriPoint1Y;
		TriangleX2 = TriPoint2X;
		TriangleY2 = TriPoint2Y;
		screenwidth = ScreenWidth;
		screenheight =  ScreenHeight;
	}
	
	public void setArrowEndX(int x) {
		ArrowEndX = x; 
	}
	
	public void setArrowEndY(int y) {
		ArrowEndY = y; 
	}
	
	public float getArrowEndX() {
		return ArrowEndX; 
	}
	
	public float getArrowEndY() {
		return ArrowEndY; 
	}
	
	public void setTriangleRefX(int x) {
		TriangleRefX = x; 
	}
	
	public void setTriangleRefY(int y) {
		TriangleRefY = y; 
	}
	
	public float getTriangleRefX() {
		return TriangleRefX; 
	}
	
	public float getTriangleRefY() {
		return TriangleRefY; 
	}
	
	public void setTriangleX1(int x) {
		TriangleX1 = x; 
	}
	
	public void setTriangleY1(int y) {
		TriangleY1 = y; 
	}
	
	public float getTriangleX1() {
		return TriangleX1; 
	}
	
	public float getTriangleY1() {
		return TriangleY1; 
	}
	
	
	public void setTriangleX2(int x) {
		TriangleX2 = x; 
	}
	
	public void setTriangleY2(int y) {
		TriangleY2 = y; 
	}
	
	public float getTriangleX2() {
		return TriangleX2; 
	}
	
	public float getTriangleY2() {
		return TriangleY2; 
	}
	
	/**
	 * IDLE and ROT place the end point absolutely, on a circle of the given radius around the
	 * pivot, and ignore accel. ACCEL and DECEL nudge it from where it already is and ignore
	 * radius. STEADY and unknown states leave it unchanged.
	 */
	public void GamePhysicsForArrowPos(int ArrowState, float accel, double AOD, float radius) {
		// Degrees to radians using 0.017444, close to pi/180; an AOD of 90 gives about 1.5700.
		double AODrad = AOD * 0.017444;
		
		ARROWSTATE = ArrowState;
		switch (ARROWSTATE) {
		case ARROW_IDLE:
			//Compute X and Y based on AOD and Radius, then add back to ArrowRefX and ArrowRefY
			vx = (float) (radius * Math.cos(AODrad));
			vy = (float) (radius * Math.sin(AODrad));
			// Screen y grows downward, so this works out to ArrowRefY - vy, and a positive sine
			// moves the point up. With ArrowRefY 300, radius 50 and AOD 90, ArrowEndY comes out at
			// about 250.
			height = screenheight - ArrowRefY;
			ArrowEndX = vx + ArrowRefX;
			ArrowEndY = screenheight - (vy + height);
			
			break;
		case ARROW_ACCEL:
			// The same accel*dt is added to both components. With accel 10 and AOD 0, vx is 10.63
			// and vy is 0.63, so X grows by about 1.34 and Y shrinks by about 0.08.
			temp = accel*dt;
			vx = (float) (accel * Math.cos(AODrad) + temp);
			vy = (float) (accel * Math.sin(AODrad) + temp);
			
			//change of velocity multiple by dt will get the change of position
			ArrowEndX += vx * 2 * dt;
			ArrowEndY -= vy * 2 * dt;
			
			
			break;
		case ARROW_DECEL:
			temp = accel*dt;
			vx = (float) (accel * Math.cos(AODrad) + temp);
			vy = (float) (accel * Math.sin(AODrad) + temp);
			
			//change of velocity multiple by dt will get the change of position
			ArrowEndX -= vx * 2 * dt;
			ArrowEndY += vy * 2 * dt;
			break;
		// Same placement as IDLE.
		case ARROW_ROT:
			vx = (float) (radius * Math.cos(AODrad));
			vy = (float) (radius * Math.sin(AODrad));
			height = screenheight - ArrowRefY;
			ArrowEndX = vx + ArrowRefX;
			ArrowEndY = screenheight - (vy + height);
			break;
		default:
			break;
		
		}
	}

	/**
	 * Same logic as GamePhysicsForArrowPos, applied to TriangleRefX/TriangleRefY. IDLE and ROT
	 * still measure from the arrow pivot, not from the triangle reference.
	 */
	public void GamePhysicsForTriRefPos(int ArrowState, float accel, double AOD, float radius) {
		double AODrad = AOD * 0.017444;
		
		ARROWSTATE = ArrowState;
		switch (ARROWSTATE) {
		case ARROW_IDLE:
			//Compute X and Y based on AOD and Radius, then add back to ArrowRefX and ArrowRefY
			vx = (float) (radius * Math.cos(AODrad));
			vy = (float) (radius * Math.sin(AODrad));
			height = screenheight - ArrowRefY;
			TriangleRefX = vx + ArrowRefX;
			TriangleRefY = screenheight - (vy + height);
			
			break;
		case ARROW_ACCEL:
			temp = accel*dt;
			vx = (float) (accel * Math.cos(AODrad) + temp);
			vy = (float) (accel * Math.sin(AODrad) + temp);
			
			//change of velocity multiple by dt will get the change of position
			TriangleRefX += vx * 2 * dt;
			TriangleRefY -= vy * 2 * dt;
			
			
			break;
			
		case ARROW_DECEL:
			temp = accel*dt;
			vx = (float) (accel * Math.cos(AODrad) + temp);
			vy = (float) (accel * Math.sin(AODrad) + temp);
			
			//change of velocity multiple by dt will get the change of position
			TriangleRefX -= vx * 2 * dt;
			TriangleRefY += vy * 2 * dt;
			break;
		case ARROW_ROT:
			vx = (float) (radius * Math.cos(AODrad));
			vy = (float) (radius * Math.sin(AODrad));
			height = screenheight - ArrowRefY;
			TriangleRefX = vx + ArrowRefX;
			TriangleRefY = screenheight - (vy + height);
			break;
		default:
			break;
		
		}
	}
	
	/**
	 * Same logic, applied to TriangleX1/TriangleY1.
	 */
	public void GamePhysicsForTri0Pos(int ArrowState, float accel, double AOD, float radius) {
		double AODrad = AOD * 0.017444;
		
		ARROWSTATE = ArrowState;
		switch (ARROWSTATE) {
		case ARROW_IDLE:
			//Compute X and Y based on AOD and Radius, then add back to ArrowRefX and ArrowRefY
			vx = (float) (radius * Math.cos(AODrad));
			vy = (float) (radius * Math.sin(AODrad));
			height = screenheight - ArrowRefY;
			TriangleX1 = vx + ArrowRefX;
			TriangleY1 = screenheight - (vy + height);
			
			break;
		case ARROW_ACCEL:
			temp = accel*dt;
			vx = (float) (accel * Math.cos(AODrad) + temp);
			vy = (float) (accel * Math.sin(AODrad) + temp);
			
			//change of velocity multiple by dt will get the change of position
			TriangleX1 += vx * 2 * dt;
			TriangleY1 -= vy * 2 * dt;
			
			
			break;
			
		case ARROW_DECEL:
			temp = accel*dt;
			vx = (float) (accel * Math.cos(AODrad) + temp);
			vy = (float) (accel * Math.sin(AODrad) + temp);
			
			//change of velocity multiple by dt will get the change of position
			TriangleX1 -= vx * 2 * dt;
			TriangleY1 += vy * 2 * dt;
			break;
		case ARROW_ROT:
			vx = (float) (radius * Math.cos(AODrad));
			vy = (float) (radius * Math.sin(AODrad));
			height = screenheight - ArrowRefY;
			TriangleX1 = vx + ArrowRefX;
			TriangleY1 = screenheight - (vy + height);
			break;
		default:
			break;
		
		}
	}

	/**
	 * Same logic, applied to TriangleX2/TriangleY2.
	 */
	public void GamePhysicsForTri1Pos(int ArrowState, float accel, double AOD, float radius) {
		double AODrad = AOD * 0.017444;
		
		ARROWSTATE = ArrowState;
		switch (ARROWSTATE) {
		case ARROW_IDLE:
			//Compute X and Y based on AOD and Radius, then add back to ArrowRefX and ArrowRefY
			vx = (float) (radius * Math.cos(AODrad));
			vy = (float) (radius * Math.sin(AODrad));
			height = screenheight - ArrowRefY;
			TriangleX2 = vx + ArrowRefX;
			TriangleY2 = screenheight - (vy + height);
			
			break;
		case ARROW_ACCEL:
			temp = accel*dt;
			vx = (float) (accel * Math.cos(AODrad) + temp);
			vy = (float) (accel * Math.sin(AODrad) + temp);
			
			//change of velocity multiple by dt will get the change of position
			TriangleX2 += vx * 2 * dt;
			TriangleY2 -= vy * 2 * dt;
			
			
			break;
			
		case ARROW_DECEL:
			temp = accel*dt;
			vx = (float) (accel * Math.cos(AODrad) + temp);
			vy = (float) (accel * Math.sin(AODrad) + temp);
			
			//change of velocity multiple by dt will get the change of position
			TriangleX2 -= vx * 2 * dt;
			TriangleY2 += vy * 2 * dt;
			break;
		case ARROW_ROT:
			vx = (float) (radius * Math.cos(AODrad));
			vy = (float) (radius * Math.sin(AODrad));
			height = screenheight - ArrowRefY;
			TriangleX2 = vx + ArrowRefX;
			TriangleY2 = screenheight - (vy + height);
			break;
		default:
			break;
		
		}
	}
}
