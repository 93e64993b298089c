/**
 * Plain mutable holder of integer coordinates for the screen, fish, boat and blast, with get/set
 * pairs that read or write one field each; no method checks ranges or keeps one field in step with
 * another, so callers must keep any relation between them.
 */
public class PlayerClass {
	
	/**
	 * Every field starts at 0, so a getter called before its setter returns 0.
	 */
	int ScrX=0;
	int ScrY=0;
	int FishX=0;
	int FishX1=0;
	int FishY=0;
	int x=0;
	int BoatX=0;
	int BoatY=0;
	int BoatX1=0;
	int BoatY1=0;
	int BlastX=0;
	int BlastY=0;
	
	public void setScreenX(int Value)
	{
        ScrX=Value;
    }

    public int getScreenX()
    {
        return ScrX;
    }
    
   
	
	public void setScreenY(int Value)
	{
       ScrY=Value;
   }

   public int getScreenY()
   {
       return ScrY;
   }
  
	//<=====Fish Methods===>
	public void setfishX(int Value)
	{
       FishX=Value;
   }

   public int getfishX()
   {
       return FishX;
   }
	
   public void setfishY(int Value)
	{
      FishY=Value;
  }

  public int getfishY()
  {
      return FishY;
  }
  
  /**
   * FishX1 is stored apart from FishX, and neither setter changes the other.
   */
  public void setfishX1(int Value)
	{
     FishX1=Value;
 }

 public int getfishX1()
 {
     return FishX1;
 }
  
  /**
   * Writes the field x, which no other method here reads or derives a value from.
   */
  public void setX(int Value)
  {
   x=Value;
}

public int getX()
{
   return x;
}
  
//<==Boat===>
   public void setboatX(int Value)
     {
      BoatX=Value;
   }

   public int getboatX()
   {
      return BoatX;
   }

	public void setboatY(int Value)
  {
        BoatY=Value;
    }

    public int getboatY()
    {
        return BoatY;
    }

	/**
	 * Only BoatX1 changes here; BoatX and BoatY keep their own values.
	 */
	public void setboatX1(int Value)
  {
       BoatX1=Value;
   }

   public int getboatX1()
   {
       return BoatX1;
   }
   
 //<====Boat Blast===>
	public void setblastX(int Value)
	{
      BlastX=Value;
  }

  public int getblastX()
  {
      return BlastX;
  }

	public void setblastY(int Value)
{
       BlastY=Value;
   }

   public int getblastY()
   {
       return BlastY;
   }
	
	
}
