/*
 * Animated sprite button that slides from a start point to an end point and becomes active on
 * arrival. Each constructor works out the travel distance for its direction code and divides it by
 * the frame count, timing × fbs, to get the per-call step; doMovement, called once per frame,
 * moves X and/or Y by that step and clamps at the end, and doPaint draws the current sprite frame
 * with one or two strings placed relative to the sprite. ReActivate puts the button back at its
 * start and clears the active flag so the slide can run again.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Buttons {

	private int StartX;	
	private int EndX;
	
	private int StartY;	
	private int EndY;
	
	private int FBS;
	private int W;
	private int H;
	private int X;
	private int Y;
	private float Timing;
    
	int ReturnStep = 0;
	double StepSize;//Calculate step from start point to end point
	double frameCount;//Calculate the frame count within this duration.
		
	 private Sprite ButtonImage;
	 private Image Buttons;
	 
	 int Count = 0;
	 private boolean First = true;	
	
	 private int State = 0;
	 
	 private boolean twoString = false;
	 private String ButString;
	 
	 private String bodyString;
	 
	 private int Yoff;
	 private int Xoff;
	 
	 private int Xoff1;
	 private int Yoff1;
	 
	 
	 /**
	  * Travel length along the moving axis, positive when the end lies in the direction of travel;
	  * it stays 0 for an unknown direction code, which gives a zero step.
	  */
	 private int Distance;
	 public final static int L2RState = 0;
	 public final static int R2LState = 1;
	 public final static int T2BState = 2;
	 public final static int B2TState = 3;
	 public final static int CROSS_3 = 4;
	 public final static int CROSS_1 = 5;
	 
	 private boolean Activate;
	 
	public Buttons(Image sprite,int startX,int startY,int endX, int endY,int w,int h,String ButtonString,int XoffSet,int Yoffset ,float timing,int fbs,int state,boolean shake)	
	{
		Buttons = sprite;
		StartX = startX;
		StartY = startY;
		EndX = endX;
		EndY = endY;
		Timing = timing;
		ButString = ButtonString;
		FBS = fbs;
		Yoff = Yoffset;
		Xoff = XoffSet;
		State = state;
		twoString = false;
		W = w;
		H = h;
		X = startX;
		Y = startY;

		
		if(State == L2RState)
			Distance = EndX - StartX;
		else if(State == R2LState)
			Distance = StartX - EndX;
		
		else if(State == T2BState)
			Distance = EndY - StartY;
		else if(State == B2TState)
			Distance = StartY - EndY;
		
		else if(State == CROSS_3)
			Distance = EndX - StartX;
		else if(State == CROSS_1)
			Distance = StartX - EndX;
			
		// Example: Distance 120, timing 0.5 and fbs 30 give frameCount 15 and StepSize 8.0, so the
		// button arrives after 15 doMovement calls.
		frameCount = (Timing * FBS) ;
		StepSize = Distance / frameCount;
				
		// The image is cut into W × H frames; frame 0 is the normal look and ShowHover switches to
		// frame 1.
		ButtonImage = new Sprite(Buttons,W,H);				
	}
	
/**
 * Same setup as the other constructor, plus a second string drawn at its own offset from the
 * sprite.
 */
public Buttons(Image sprite,int startX,int startY,int endX, int endY,int w,int h,String topString,int XoffSet1,int Yoffset1,String BodyString,int Xoffset2,int YOffset2 , float timing,int fbs,int state,boolean shake)	
	{
		Buttons = sprite;
		StartX = startX;
		StartY = startY;
		EndX = endX;
		EndY = endY;
		Timing = timing;
		ButString = topString;
		FBS = fbs;
		Yoff = Yoffset1;
		Xoff = XoffSet1;
		
		Yoff1 = YOffset2;
		Xoff1 = Xoffset2;
		
		bodyString = BodyString;
				
		State = state;
		twoString = true;
		W = w;
		H = h;

		X = StartX;
		Y = StartY;
		
		if(State == L2RState)
			Distance = EndX - StartX;
		else if(State == R2LState)
			Distance = StartX - EndX;
		
		else if(State == T2BState)
			Distance = EndY - StartY;
		else if(State == B2TState)
			Distance = StartY - EndY;
		
		else if(State == CROSS_3)
			Distance = EndX - StartX;
		else if(State == CROSS_1)
			Distance = StartX - EndX;
			
		frameCount = (Timing * FBS) ;
		StepSize = Distance / frameCount;
				
		ButtonImage = new Sprite(Buttons,W,H);				
	}	
	
	public void ShowHover(boolean frame)
	{
		if(frame)
			ButtonImage.setFrame(1);
		else
			ButtonImage.setFrame(0);			
	}
	
    public void ShowHover3frame(int frame)
	{
		
		ButtonImage.setFrame(frame);
				
	}
	public void nullObjects()
	{
		if ( Buttons != null )
			Buttons = null;
		
		if (ButtonImage!= null )				
			ButtonImage = null;				
	}
	
	/**
	 * True only on frame 1; other frames set through ShowHover3frame or setFrame count as not
	 * hovered.
	 */
	public boolean getHoverState()
	{
		boolean hoverState = false;
		if (ButtonImage.getFrame() == 1)
			hoverState = true;	
		
		return hoverState;
	}
	public void setFrame(int frame)
	{
		ButtonImage.setFrame(frame);
	}
	
	public int getFrame()
	{                             
		return ButtonImage.getFrame();
	}
	
	public int getX()
	{
		return X;
	}
	
	public void setX(int x)
	{
		X = x;
	}	
	
	public void setY(int y)
	{
		Y = y;
	}
	
	public int getY()
	{
		return Y;
	}
	public int getW()
	{
		return W;
	}
	public int getH()
	{
		return H;
	}
	
	public void SetButtonActivate(boolean activate)
	{
		Activate = activate;
	}
	 
	public boolean KeyActivate() 
	{
		return Activate;
	}
	
	public void SetString(String text)
	{
		ButString = text;
	}
	/**
	 * Direction codes outside the six listed leave the position unchanged.
	 */
	public void doMovement()
	{
		switch (State)
		{
		case L2RState : {LeftToRight();break;}
		case R2LState : {RightToLeft();break;}		
		case T2BState : {TopToBottom();break;}
		case B2TState : {BottomToTop();break;}
		case CROSS_3 : {CrossState_3();break;}
		case CROSS_1 : {CrossState_1();break;}		
		}
	}
	public void LeftToRight()
	{
		if (X <= EndX)
		{
			if(First)
				{	
					// X is an int, so the compound assignment truncates: with StepSize 7.5 each
					// call adds 7, not 7.5.
					X += StepSize;
				}
			}
		
				 
		   // The clamp pins X to EndX once it reaches or passes it, so an overshoot on the last
		   // step never shows.
		   if (X >= EndX)
			{	
				X = EndX;
				SetButtonActivate(true);//Set the button active after effect
			}								
	}
	
	
public void RightToLeft()
{
	if (X >= EndX)
	{
		X -= StepSize;
	}
	
				 
	   if (X <= EndX)
		{	
		    X = EndX;
		    SetButtonActivate(true);//Set the button active after effect
		}								
	}
	
   public void TopToBottom()
	{
		if (Y <= EndY)
			{
				Y += StepSize;
			}
			
						 
			   if (Y >= EndY)
				{	
					Y = EndY;
					SetButtonActivate(true);//Set the button active after effect
				}								
		}
	
public void BottomToTop()
	{
		if (Y >= EndY)
		{
			Y -= StepSize;
		}
			   if(Y <= EndY)
				{	
				   Y = EndY;
				   SetButtonActivate(true);//Set the button active after effect
				}								
		}

/**
 * Both axes move by the same StepSize, which comes from the horizontal distance; either axis
 * reaching its end sets Activate, and the other keeps moving until it reaches its own end.
 */
public void CrossState_3()
{
	//X-Y needs to change
	if ( Y <= EndY)
	{
		Y += StepSize;
	}
	
	 if (Y >= EndY)
		{	
		     Y = EndY;//Set the button active after effect
		     SetButtonActivate(true);
		}
	
	if (X <= EndX)
	{
		X += StepSize;
	}
	
			 
	   if (X >= EndX)
		{	
		    X = EndX;//Set the button active after effect
		    SetButtonActivate(true);
		}
	
}

/**
 * Mirror of CrossState_3, moving up and left.
 */
public void CrossState_1()
{
	//X-Y needs to change
	if ( Y >= EndY)
	{
		Y -= StepSize;
	}
	
	 if (Y <= EndY)
		{	
		     Y = EndY;//Set the button active after effect
		     SetButtonActivate(true);
		}
	
	if (X >= EndX)
	{
		X -= StepSize;
	}
	
			 
	   if (X <= EndX)
		{	
		    X = EndX;//Set the button active after effect
		    SetButtonActivate(true);
		}
	
	
}
	
	/**
	 * Strings are placed at offsets from the current X and Y, so they travel with the sprite; the
	 * body string is drawn before the top string.
	 */
	public void doPaint(Graphics g)
	{
		ButtonImage.setPosition(X,Y);
		ButtonImage.paint(g);
		
		if(twoString)
		{
			g.drawString(bodyString, X + Xoff1, Y + Yoff1, Graphics.LEFT | Graphics.TOP);	
		}
		g.drawString(ButString, X + Xoff, Y + Yoff, Graphics.LEFT | Graphics.TOP);
	}
	/**
	 * Passing false does nothing; for the cross directions both axes are reset.
	 */
	public void ReActivate(boolean reactivate)
	{
		if(reactivate)
		{	
			if (State == L2RState || State == R2LState)
			{
				setX(StartX);
				
			}
			else if (State == T2BState || State == B2TState)
			{
				setY(StartY);
				
			}
			
			else if (State == CROSS_3 || State == CROSS_1)
			{				
				
				setY(StartY);
				setX(StartX);
			}			
			First = true;
			SetButtonActivate(false);
		}
              
	}
	

}
