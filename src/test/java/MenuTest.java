/*
 * Drives the menu at 240x320 by taps and keys, at points worked out from the layout's percents. It
 * covers Play through Please Wait, the settings tray sliding in and out, help's three pages, and
 * the sound switch passed on to the game. It also covers the links handed to the phone, turning
 * the screen, and the keypad's route. Tray buttons are told apart by the colour of the pixel at
 * their middle.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** Jobs 3 to 7, the keypad (13) on the menu and help, and turning the menu (16), at 240x320. */
public class MenuTest {

	/* the menu's layout at 240x320: percents of the screen, as MenuCanvas.initComPosition sets them */
	static final int W = 240, H = 320, SET = 33;

	MenuCanvas menu;

	@Before
	public void firstRun() {
		menu = Phone.firstRun();
	}

	private void tapSettings() {
		// With SET 33, SET / 2 is 16, so the settings button is tapped at (16, 16).
		Phone.tap(SET / 2, SET / 2);
		Phone.sleep(800); // the tray slides
	}

	@Test
	public void playShowsPleaseWaitThenTheLevelScreen() {
		Phone.painted.clear();
		Phone.tap(W * 51 / 100, H * 61 / 100);
		Phone.waitForScreen(GameCanvas.class);
		assertEquals("the level screen", 0, menu.gc.curScreen);
		// Please Wait shows only briefly, so the painted list, cleared before the tap, is searched
		// for it instead of the current screen.
		int wait = Phone.painted.indexOf(loadingProgressBar.class);
		assertTrue("Please Wait is shown first", wait >= 0 && wait < Phone.painted.indexOf(GameCanvas.class));
	}

	@Test
	public void settingsButtonSlidesTheTrayInAndOut() {
		// Each row holds a tray button's top-left x and y from the percents, and the colour its
		// middle shows when out. For example, the third row is at 240 * 15 / 100 = 36 for both x
		// and y, so its middle pixel is (52, 52).
		int[][] tray = { { W * 20 / 100, 0, 0x4080ff }, { 0, H * 25 / 100, 0xa060ff }, { W * 15 / 100, W * 15 / 100, 0xffd020 },
				{ 0, H * 45 / 100, 0x3b5998 }, { W * 15 / 100, H * 45 / 100, 0x1da1f2 } };
		tapSettings();
		assertTrue(menu.setting);
		for (int[] button : tray)
			assertEquals("a tray button is out", button[2], Phone.pixel(button[0] + SET / 2, button[1] + SET / 2));
		tapSettings();
		assertFalse(menu.setting);
		for (int[] button : tray)
			assertNotEquals("a tray button is in", button[2], Phone.pixel(button[0] + SET / 2, button[1] + SET / 2));
	}

	@Test
	public void helpPagesThroughThreePagesAndHomeReturnsToTheMenu() {
		tapSettings();
		Phone.tap(W * 20 / 100 + SET / 2, SET / 2);
		Phone.waitForScreen(helpCanvas.class);
		helpCanvas help = menu.hc;
		// Taps go to the middle of the left and right buttons, one pixel toward the screen's
		// centre, at half height.
		int next = W - help.butW / 2 - 1, back = help.butW / 2 + 1, middle = H / 2;
		Phone.tap(next, middle);
		Phone.tap(next, middle);
		assertEquals("the third page", 2, help.currentScreen);
		assertEquals(0xf0a0f0, Phone.pixel(W / 2, H / 2));
		Phone.tap(back, middle);
		Phone.tap(back, middle);
		assertEquals("back to the first page", 0, help.currentScreen);
		Phone.tap(back, middle); // on the first page the left button is home
		Phone.waitForScreen(MenuCanvas.class);
	}

	@Test
	public void soundButtonTurnsTheGameSoundOffAndOn() {
		tapSettings();
		Phone.tap(W * 15 / 100 + SET / 2, W * 15 / 100 + SET / 2);
		assertFalse(menu.soundEnable);
		Phone.tap(W * 15 / 100 + SET / 2, W * 15 / 100 + SET / 2);
		assertTrue(menu.soundEnable);
		// A third tap turns sound off again before Play, so the game must start with it off.
		Phone.tap(W * 15 / 100 + SET / 2, W * 15 / 100 + SET / 2);
		GameCanvas game = Phone.playToLevelScreen(menu);
		assertFalse("the game has the menu's sound setting", game.soundEnable);
	}

	@Test
	public void linksHandTheirAddressToThePhone() {
		Phone.requestedUrls.clear();
		tapSettings();
		Phone.tap(SET / 2, H * 25 / 100 + SET / 2);
		Phone.tap(SET / 2, H * 45 / 100 + SET / 2);
		Phone.tap(W * 15 / 100 + SET / 2, H * 45 / 100 + SET / 2);
		// Phone keeps every address passed to platformRequest in order, so the three taps must
		// give the more, FBurl and twitterurl links in that order.
		assertEquals(java.util.Arrays.asList(menu.more, menu.FBurl, menu.twitterurl), Phone.requestedUrls);
	}

	@Test
	public void turningTheMenuPausesWithTheMessageAndTurningBackResumes() {
		Phone.turn(H, W);
		assertTrue(menu.isPaused);
		assertEquals("the orientation message", 0xd6d6d6, Phone.pixel(20, 160));
		Phone.turn(W, H);
		assertFalse(menu.isPaused);
		assertNotEquals(0xd6d6d6, Phone.pixel(20, 160));
	}

	@Test
	public void keypadReachesPlayAndHelpAndTheRightSoftKeyLeavesHelp() {
		Phone.key(Phone.UP); // play
		Phone.key(Phone.UP); // settings
		Phone.key(Phone.FIRE);
		assertTrue("FIRE on settings opens the tray", menu.setting);
		Phone.sleep(800);
		Phone.key(Phone.RIGHT); // info
		Phone.key(Phone.FIRE);
		Phone.waitForScreen(helpCanvas.class);
		Phone.key(Phone.LEFT); // home
		Phone.key(Phone.LEFT); // the left arrow
		Phone.key(Phone.FIRE);
		assertEquals("no page before the first", 0, menu.hc.currentScreen);
		Phone.key(Phone.RIGHT);
		Phone.key(Phone.FIRE);
		assertEquals("FIRE on the right arrow turns the page", 1, menu.hc.currentScreen);
		Phone.key(Phone.SOFT2);
		Phone.waitForScreen(MenuCanvas.class);

		// The sleep lets the menu's buttons slide in before DOWN moves focus to Play.
		Phone.sleep(800);
		Phone.key(Phone.DOWN); // play
		Phone.key(Phone.FIRE);
		Phone.waitForScreen(GameCanvas.class);
	}
}
