/*
 * MIDlet entry point that shows a splash canvas, sets up in-app payment and ads, and then hands
 * the display to the menu canvas. startApp runs its body once per instance: it reads the paid
 * status, creates a billboard ad only when unpaid, starts payment initialization on a background
 * thread, and then either shows the splash and builds the menu or requests the start ad. The
 * static fields share the display, canvas, screen size and MIDlet with the rest of the program.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import com.nokia.payment.NPayException;

import vAdEngine.VservInterface;

public class BublexIAPV10 extends MIDlet implements VservInterface
{
	static Display display;
	static boolean paidVersion = false;
	static MenuCanvas mCanvas; 
	static int screenWidth = 0; 
	static int screenHeight = 0;
	static billBoardAd ad;
	startingProgressBar pb;
	boolean switchStartToMenuScreen = true;
	static NIAP NokiaInAppPurchase;
	static MIDlet midlet;

	public BublexIAPV10()
	{	
		pb = new startingProgressBar();
		pb.start();
		pb.setFullScreenMode(true);
		if ( NokiaInAppPurchase != null )
			NokiaInAppPurchase = null;
		
		NokiaInAppPurchase = new NIAP();
	}	


	public void startApp() {
		if (midlet == this) // started before: the platform resumes the paused game
			return;
				
		midlet = this;
		
		paidVersion = NokiaInAppPurchase.readStatus();

		if (paidVersion == false)
		{
			if (!(ad == null))
				ad = null;

			ad = new billBoardAd(midlet);
		}
		display = Display.getDisplay(this);

		// Payment setup runs on its own thread so startApp returns without waiting for it.
		InstallPaymentAPI();

              	switchStartToMenuScreen = true;
         	if (paidVersion == true)
              	{
             		display.setCurrent(pb);
          	        createObject();
          	}
             	else
                 	ad.requestStartAd();  	
	}

	public void setMid()
	{
		midlet = this;
	}


	public MIDlet getMid()
	{
		return midlet;
	}

	public void InstallPaymentAPI()
	{
		Thread th = new Thread(){

			public void run()
			{
				try {
					NokiaInAppPurchase.initPaymentAPI();
				} catch (NPayException e) {
					e.printStackTrace();
				}
			}

		};
		th.start();

	}

	/**
	 * Polls every 50 ms until both splash animations report completion, copying the splash's
	 * screen size on each pass so the menu is sized from the latest values, then stops and
	 * releases the splash before switching.
	 */
	public void createObject()
	{
		Thread th = new Thread(){

			public void run()
			{
				// wait until the splash animations have finished
				while(!(pb.logoMoveCompleted == true && pb.eversharpMoveCompleted == true))
				{
					try {

						screenWidth = pb.getScreenW();
						screenHeight = pb.getScreenH();
						Thread.sleep(50);
					} catch (InterruptedException e) {}
				}

				mCanvas = new MenuCanvas(midlet);
				mCanvas.initscreenSize(screenWidth, screenHeight);
				mCanvas.initScreen();
				mCanvas.setFullScreenMode(true);

				pb.stop();

				pb.nullObjects();
				if(pb != null)
					pb = null;
				switchToMenuScreen();
			}

		};
		th.start();
	}

	public void switchToMenuScreen()
	{
		mCanvas.playb = false;
		display.setCurrent(mCanvas);
		mCanvas.resume();
	}



	public void pauseApp() {		
	}

	public void destroyApp(boolean unconditional) {
	}

	public void constructorMainApp()
	{
		pb = new startingProgressBar();
		pb.start();
		pb.setFullScreenMode(true);
	}

	public void startMainApp()
	{
		display.setCurrent(pb);
		createObject();
		// False makes resumeMainApp wait and then switch to the menu.
		switchStartToMenuScreen = false;
	}

	public void resumeMainApp()
	{

		if ( switchStartToMenuScreen == false)
		{
			// Sleeps in 10 ms steps for as long as progressThreadCompleted on mCanvas.gc is true.
			while (mCanvas.gc.progressThreadCompleted)
			{
				try {
					Thread.sleep(10);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			switchToMenuScreen();
		}
	}

}
