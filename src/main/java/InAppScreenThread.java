class InAppScreenThread extends Thread {
	
	final GameCanvas owner;
    InAppScreenThread(GameCanvas canvas) {
    	owner = canvas;
	}
	
	
//	Thread that sets up the InApp Purchase screen and shows it
	
    public void run()
    {
    	// Uses this canvas's screen size; inApp must already exist when this thread starts.
    	owner.inApp.setScreenSize(owner.ScreenWidth,owner.ScreenHeight);
		owner.inApp.initScreen();
		owner.inApp.setFullScreenMode(true);
		BublexIAPV10.display.setCurrent(owner.inApp);
    }
 }
