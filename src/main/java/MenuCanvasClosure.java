class MenuCanvasClosure extends Thread {
	
	final MenuCanvas owner;
	MenuCanvasClosure(MenuCanvas canvas) {
		owner = canvas;
	}
	
	
//	Method called for game loop

	public void run()
	{
		owner.gameMainRun();
	}
}
