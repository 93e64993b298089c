/*
 * Checks on a free first run that the banner ad shows at the foot of the level screen and of a
 * level's end screen, and that each tap on it reaches insertAd.action once, so the count goes to 1
 * and then to 2.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 15: the banner ad on the level screen and on a level's end screen, free. */
public class AdTest {

	@Test
	public void bannerAdShowsOnTheLevelAndEndScreensAndTappingItRunsItsAction() {
		MenuCanvas menu = Phone.firstRun();
		// A one-element array lets the anonymous subclass raise a count that the test can read,
		// since captured locals must stay final.
		final int[] actions = { 0 };
		final insertAd ad = new insertAd(menu.midlet) {
			public void action() {
				actions[0]++;
				super.action();
			}
		};
		ad.initscreenSize(240, 320);
		ad.start();
		menu.adIns = ad;

		final GameCanvas game = Phone.playToLevelScreen(menu);
		assertTrue(Phone.waitFor(() -> ad.levelAdImage != null, 3000));
		assertEquals("the blank ad at the foot of the level screen", 0xffffff, Phone.pixel(120, 295));
		Phone.tap(120, 295);
		assertEquals(1, actions[0]);

		Phone.tapButton(game.levelC.level1Button);
		assertTrue(Phone.waitFor(() -> game.timerFlag, 30000));
		game.paintTimeDur = 998; // the level ends on its timer
		assertTrue(Phone.waitFor(() -> game.gameOver, 5000));
		Phone.sleep(500);
		assertEquals("the ad on the end screen", 0xffffff, Phone.pixel(120, 295));
		Phone.tap(120, 295);
		assertEquals(2, actions[0]);
	}
}
