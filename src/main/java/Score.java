/*
 * Draws a score and a rising "+N" popup from sprites whose frames 0 to 9 are digits. dopaint draws
 * the score; FlyingPlusScore resets the popup to PlusStartY, and while plusScore is true
 * dopaintNum draws it higher each call.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Score
   {
	int Score=0;
	int ScoreX;
	int ScoreY;
	int ScoreW;
	int ScoreH;
	int PlusStartX;
	int PlusStartY;
	int PlusEndY;
	int PlusNum;
	Sprite ScoreSprite=null;
	Sprite PlusSprite=null;
	boolean plusScore=false;
	int y,x;
	
	public void dopaintNum(Graphics g)
	{
		if(plusScore)
		DisplayPlusNums(g);
	}
	
	public void dopaint(Graphics g)
	{
	    paintScore(g);
	}
	
private void paintScore(Graphics g)
{
	String str=""+Score;
	
	// Negative scores are clamped to zero in the field itself, not just on screen.
	if(Score<=0)
	{
		str="0";
		Score=0;
	}
		
		
	int convertNo=0;
	int xpos=ScoreX;
	
	
	for(int h=0;h<str.length();h++)
	{
		// Each digit picks the frame of the same number, so 305 draws frames 3, 0, 5 spaced ScoreW
		// apart.
		convertNo=Integer.parseInt(str.substring(h,h+1));
		ScoreSprite.setFrame(convertNo);
		paintSprite(g,ScoreSprite,xpos,ScoreY);
		xpos+=ScoreW;
	}
}


public void FlyingPlusScore()
{
	y =PlusStartY;
	PlusSprite.setVisible(true);
}

public void DisplayPlusNums(Graphics g)
{
	String val					=""+PlusNum;
	int len						=val.length();
	String printData			="";
	int x = PlusStartX;      
	PlusSprite.setPosition(x, y);
	PlusSprite.setFrame(11);
	PlusSprite.paint(g);

	for(int  i=0;i<len;i++){
		printData						=val.substring(i,i+1);		
		x 								= x + PlusSprite.getWidth();
		PlusSprite.setPosition(x, y);
		PlusSprite.setFrame(Integer.parseInt(printData));
		PlusSprite.paint(g);
	}
		
	// The popup rises 4 pixels per call and hides once at or above PlusEndY.
	if(y>PlusEndY)
		y =y - 4;
	else
	{
	  plusScore=false;
	  PlusSprite.setVisible(false);
	}
}

public void scoreNullImage()
{
	if(ScoreSprite!=null)
	{
		ScoreSprite=null;
	}
}
private void paintSprite(Graphics g,Sprite sprite, int x, int y)
{
	sprite.setPosition(x, y);
	sprite.paint(g);
	
}


}
