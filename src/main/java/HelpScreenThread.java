/**
 * Builds the help screen off the UI thread: it creates a helpCanvas sized to the menu's screen,
 * initialises it in full-screen mode, stops lp, then makes it the current display.
 */
class HelpScreenThread extends Thread {
    final MenuCanvas owner;
    HelpScreenThread(MenuCanvas canvas) {
        owner = canvas;
    }
    
    
//    Thread to construct and initialize Canvas of HelpCanvas class
    
    public void run() {
        if (owner.hc != null) {
            owner.hc = null;
        }

        owner.hc = new helpCanvas();
        owner.hc.initScreenSize(owner.screenWidth, owner.screenHeight);
        owner.hc.initScreen();
        owner.hc.setFullScreenMode(true);
        owner.lp.stop();
        BublexIAPV10.display.setCurrent(owner.hc);
    }
}
