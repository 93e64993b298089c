/**
 * Counts seconds for a GameCanvas while both timerFlag fields allow it, adding one to paintTimeDur
 * and to paintTimeDur1 after each one-second sleep. When paintTimeDur reaches 999, it clears
 * owner.timerFlag and sets gameOver and adActive.
 */
class GameTimerThread extends Thread {
	
	final GameCanvas owner;
    GameTimerThread(GameCanvas canvas) {
    	owner = canvas;
	}
	
	
//	Counts elapsed seconds; ends the game once the counter reaches 999
	
    public void run()
    {
    	owner.timerFlag = true;
    	
    	while(owner.timerFlag && !owner.mball.timerFlag)
    	{
    		try {
    				Thread.sleep(1000);
    			} 
    		catch (InterruptedException ex) {
    											ex.printStackTrace();
    		}
    		owner.paintTimeDur++;
    		owner.paintTimeDur1++;
    		if(owner.paintTimeDur>=999)
    		{
    			owner.timerFlag = false;
    			owner.gameOver = true;
    			owner.adActive = true;
    		}
    	}
    }
 }
