/*
 * Leaves the free game in two ways: by the close button, and by the back command on a Nokia501
 * platform, where the close button does nothing. Each way must end the MIDlet after exactly one
 * end ad. The ads are counted by a billBoardAd subclass that still runs the real request.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.microemu.app.util.MIDletSystemProperties;

/** Job 8: leaving the game from the menu. The paid exit is in PurchaseTest, behind a purchase. */
public class ExitTest {

	final int[] endAds = { 0 };

	private void countEndAds() {
		BublexIAPV10.ad = new billBoardAd(BublexIAPV10.midlet) {
			public void requestExitAd() {
				endAds[0]++;
				super.requestExitAd();
			}
		};
	}

	/**
	 * The platform property is set for the whole emulator, so it is put back after every test for
	 * the tests that follow.
	 */
	@After
	public void backToTheEmulatorsPlatform() {
		MIDletSystemProperties.setProperty("microedition.platform", "MicroEmulator");
	}

	@Test
	public void closeButtonEndsTheFreeGameThroughTheEndAd() {
		Phone.firstRun();
		countEndAds();
		// 240 * 86 / 100 + 16 is 206 + 16 = 222, and 320 / 100 + 16 is 3 + 16 = 19, so the tap
		// lands at (222, 19).
		Phone.tap(240 * 86 / 100 + 16, 320 / 100 + 16);
		assertTrue("the MIDlet ends", Phone.waitFor(() -> !Phone.gameRunning(), 5000));
		assertEquals(1, endAds[0]);
	}

	@Test
	public void backCommandEndsTheGameOnNokia50x() {
		Phone.firstRun();
		MIDletSystemProperties.setProperty("microedition.platform", "Nokia501");
		MenuCanvas menu = Phone.firstRun();
		countEndAds();
		Phone.tap(240 * 86 / 100 + 16, 320 / 100 + 16);
		assertTrue("Nokia50x has no close button", Phone.gameRunning());
		Phone.command(menu.backCommand);
		assertTrue("the MIDlet ends", Phone.waitFor(() -> !Phone.gameRunning(), 5000));
		assertEquals(1, endAds[0]);
	}
}
