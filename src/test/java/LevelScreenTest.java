/*
 * Writes progress to the record store before Play, then checks the level screen against it: which
 * levels unlock, the stars each shows, and that a locked level ignores a tap. It also checks that
 * the exit button, FIRE and the right soft key work, and that a stored level and its best plays
 * survive leaving and a fresh run.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** Jobs 9 and 11, and the keypad (13) on the level screen. */
public class LevelScreenTest {

	MenuCanvas menu;

	@Before
	public void firstRun() {
		menu = Phone.firstRun();
	}

	/** Progress as GameCanvas.writeLevel stores it: the level reached, then the twelve best plays. */
	private void storeProgress(String... levelAndBestPlays) {
		// firstRun has already emptied the stores, so this record is the only progress the level
		// screen finds.
		saveGamedb store = new saveGamedb();
		store.setFileName(levelAndBestPlays);
		store.writeRecord();
	}

	@Test
	public void onlyUnlockedLevelsStartAndEachShowsItsStars() {
		// Level 3 is reached, and the first two levels have best plays of 45 and 65; the other ten
		// values are zero, which reads as not played.
		storeProgress("3", "45", "65", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0");
		final GameCanvas game = Phone.playToLevelScreen(menu);
		levelClass levels = game.levelC;
		assertEquals("level 1 in 45 s: three stars", 3, levels.starlevel1Button.getFrame());
		assertEquals("level 2 in 65 s: two stars", 2, levels.starlevel2Button.getFrame());
		assertEquals("level 3 not played yet", 0, levels.starlevel3Button.getFrame());
		assertEquals("level 3 is unlocked", 1, levels.level3Button.getFrame());
		assertEquals("level 4 is locked", 0, levels.level4Button.getFrame());

		Phone.tapButton(levels.level4Button);
		// curScreen 0 is the level screen and 1 a level in play, as the wait below shows.
		assertEquals("a locked level does not start", 0, game.curScreen);
		Phone.tapButton(levels.level3Button);
		assertTrue(Phone.waitFor(() -> game.curScreen == 1, 3000));
		assertEquals(3, game.Level);
	}

	@Test
	public void exitButtonGoesThroughPleaseWaitBackToTheMenu() {
		GameCanvas game = Phone.playToLevelScreen(menu);
		Phone.tap(game.levelC.ExitBut.getX() + 5, game.levelC.ExitBut.getY() + 5);
		Phone.waitForScreen(MenuCanvas.class);
		assertTrue("Please Wait was drawn", game.paintprogress);
	}

	@Test
	public void keypadStartsALevelAndTheRightSoftKeyLeaves() {
		final GameCanvas game = Phone.playToLevelScreen(menu);
		Phone.key(Phone.LEFT);
		Phone.key(Phone.FIRE);
		assertTrue("FIRE on level 1 starts it", Phone.waitFor(() -> game.curScreen == 1, 3000));

		// A fresh run and level screen are needed because FIRE has already started level 1 on the
		// first one.
		GameCanvas again = Phone.playToLevelScreen(Phone.firstRun());
		Phone.key(Phone.SOFT2);
		Phone.waitForScreen(MenuCanvas.class);
		assertTrue(again.levelBack);
	}

	@Test
	public void levelNineReachedStaysLevelNineAfterLeavingAndARestart() {
		storeProgress("9", "40", "50", "75", "0", "0", "0", "0", "0", "0", "0", "0", "0");
		GameCanvas game = Phone.playToLevelScreen(menu);
		Phone.tap(game.levelC.ExitBut.getX() + 5, game.levelC.ExitBut.getY() + 5); // writeLevel
		Phone.waitForScreen(MenuCanvas.class);

		Phone.restart();
		GameCanvas next = Phone.playToLevelScreen(Phone.waitForMenu());
		assertEquals(9, next.Level);
		assertEquals("best plays are kept", 75, next.level3BestPlay);
		// The activate flags are read from the new run's menu canvas: 9 is on, and 10 and 12 are
		// off.
		assertTrue(BublexIAPV10.mCanvas.Button9Activate);
		assertFalse("level 10 stays locked", BublexIAPV10.mCanvas.Button10Activate);
		assertFalse(BublexIAPV10.mCanvas.Button12Activate);
	}
}
