/*
 * Buys the full version from the level screen's in-app banner through NIAP's screen. NPayManager
 * approves only inside buyWithApproval; otherwise the purchase fails. A refusal leaves a Fail
 * response and the game free. An approval is stored and keeps 20 credits, and after a restart
 * there is no ad, no banner and no end ad on exit.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.nokia.payment.NPayManager;

/** Job 14, buying the full version; behind an approved purchase, jobs 2 (paid start) and 8 (paid exit). */
public class PurchaseTest {

	MenuCanvas menu;

	@Before
	public void firstRun() {
		menu = Phone.firstRun();
	}

	/** The level screen's in-app banner, NIAP's screen, then Buy. */
	private void buyOnTheLevelScreen() {
		GameCanvas game = Phone.playToLevelScreen(menu);
		final NIAP banner = game.inApp;
		// The banner is tapped only after it reaches endY, its resting place.
		assertTrue("the banner slides in", Phone.waitFor(() -> banner.Y == banner.endY, 5000));
		Phone.tap(banner.X + banner.bannerW / 2, banner.Y + banner.bannerH / 2);
		Phone.waitForScreen(NIAP.class);
		Phone.tap(banner.butX + banner.butW / 2, banner.butY + banner.butH / 2);
		Phone.waitForScreen(GameCanvas.class);
	}

	private void buyWithApproval() {
		NPayManager.setApproveForTest(true);
		try {
			buyOnTheLevelScreen();
		} finally {
			// Approval is switched off in finally, so a failure inside the purchase cannot leave
			// later tests approving.
			NPayManager.setApproveForTest(false);
		}
		assertTrue("the game turns paid", Phone.waitFor(() -> BublexIAPV10.paidVersion, 5000));
	}

	@Test
	public void refusedPurchaseReturnsToTheGameStillFree() {
		buyOnTheLevelScreen();
		assertTrue(BublexIAPV10.NokiaInAppPurchase.responseString.startsWith("Fail"));
		assertFalse(BublexIAPV10.paidVersion);
		// A new NIAP reads the stored status itself, so this checks the record store and not only
		// the flag.
		assertFalse("the purchase store says not paid", new NIAP().readStatus());
	}

	@Test
	public void approvedPurchaseIsStoredAndTheNextStartIsPaidWithNoAdAndNoBanner() {
		buyWithApproval();
		assertTrue("the purchase store says paid", new NIAP().readStatus());
		final PurchaseStore store = new PurchaseStore("NIAP");
		final boolean[] restored = { false };
		// restorePurchasesFromRecordStore reports through its callback, so the credits are read
		// only after it has run.
		store.restorePurchasesFromRecordStore(() -> restored[0] = true);
		assertTrue(Phone.waitFor(() -> restored[0], 5000));
		assertEquals("the credits are kept", 20, store.getCredits(BublexIAPV10.NokiaInAppPurchase.id));

		// ad is cleared first, so a null after the restart shows that the paid start made no ad.
		BublexIAPV10.ad = null;
		Phone.restart();
		MenuCanvas paidMenu = Phone.waitForMenu();
		assertTrue(BublexIAPV10.paidVersion);
		assertNull("no ad is requested", BublexIAPV10.ad);
		assertNull(paidMenu.adIns);
		assertNull("no in-app banner", Phone.playToLevelScreen(paidMenu).inApp);
	}

	@Test
	public void paidLevelEndScreenTakesTheDownKey() {
		buyWithApproval();
		Phone.restart();
		final GameCanvas game = Phone.playLevelOne(Phone.waitForMenu());
		assertTrue(Phone.waitFor(() -> game.timerFlag, 5000));
		game.paintTimeDur = 998; // the level ends on its timer
		assertTrue(Phone.waitFor(() -> game.gameOver, 5000));
		game.keyReleased(Phone.DOWN);
		assertFalse("no ad to focus", game.adHover);
	}

	@Test
	public void paidGameEndsAtOnceOnTheRightSoftKey() {
		buyWithApproval();
		Phone.restart();
		Phone.waitForMenu();
		final int[] endAds = { 0 };
		BublexIAPV10.ad = new billBoardAd(BublexIAPV10.midlet) {
			public void requestExitAd() {
				// The real request is not called, so the subclass only counts.
				endAds[0]++;
			}
		};
		Phone.key(Phone.SOFT2);
		assertTrue("the MIDlet ends", Phone.waitFor(() -> !Phone.gameRunning(), 5000));
		assertEquals("no end ad", 0, endAds[0]);
	}
}
