/**
 * Builds the game screen off the UI thread: it drops the menu's images, creates a GameCanvas with
 * the menu's screen size and sound setting, initialises it, reads its level, stops lp, then makes
 * it current.
 */
class GameScreenThread extends Thread {
	
	final MenuCanvas owner;
	GameScreenThread(MenuCanvas canvas) {
		owner = canvas;
	}
	
	
//	Thread to construct and initialize Canvas of Game Canvas class

	public void run() {
		owner.nullImages();
		if (owner.gc != null)
			owner.gc = null;
		owner.gc = new GameCanvas(owner.midlet);

		owner.gc.setScreenSize(owner.screenWidth, owner.screenHeight);
		owner.gc.setSoundEnable(owner.soundEnable);
		owner.gc.initScreen();
		owner.gc.readLevel();
		owner.gc.setFullScreenMode(true);
		owner.lp.stop();
		BublexIAPV10.display.setCurrent(owner.gc);
	}
}
