class MenuAnimationThread extends Thread {
	
	final MenuCanvas owner;
	MenuAnimationThread(MenuCanvas canvas) {
		owner = canvas;
	}
	
	
//	Method called for game loop

	public void run()
	{
		// The menu's loop runs on this thread until gameMainRun returns.
		owner.gameMainRun();
	}
}
