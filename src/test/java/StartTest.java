/*
 * Runs the free start from first launch on a 240x320 phone. The splash's two logos must slide into
 * their end positions. The menu must then come up unpaid, with the start ad having handed control
 * back and the banner ad prepared.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 1: the free start. The paid start is in PurchaseTest, behind a purchase. */
public class StartTest {

	@Test
	public void freeStartShowsTheSplashThenTheStartAdHandsBackToTheMenuAndAResumeKeepsIt() throws Exception {
		Phone.start(240, 320);
		Phone.waitForScreen(startingProgressBar.class);
		final startingProgressBar splash = (startingProgressBar) Phone.current();
		assertTrue("both logos slide in", Phone.waitFor(() -> splash.logoMoveCompleted && splash.eversharpMoveCompleted, 10000));
		assertEquals(splash.eoxysBtnEY, splash.eoxysBtnY);
		assertEquals(splash.eversharpBtnEX, splash.eversharpBtnX);

		MenuCanvas menu = Phone.waitForMenu();
		assertFalse("a first run is free", BublexIAPV10.paidVersion);
		assertFalse("the start ad handed back through startMainApp",
				((BublexIAPV10) MIDletBridge.getCurrentMIDlet()).switchStartToMenuScreen);
		assertNotNull("the free menu prepares the banner ad", menu.adIns);

		// pauseApp, then startApp, as the platform calls them on a resume; a second later the
		// shown screen and mCanvas must still be the first menu, not a new one.
		MIDletBridge.getMIDletAccess().pauseApp();
		MIDletBridge.getMIDletAccess().startApp(); // the platform resumes the game
		Phone.sleep(1000);
		assertSame("the resumed game keeps its menu", menu, Phone.current());
		assertSame(menu, BublexIAPV10.mCanvas);
	}
}
