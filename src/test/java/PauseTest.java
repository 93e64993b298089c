/*
 * Plays level 1 until its timer runs, then checks that pausing stops paintTimeDur, whether by the
 * pause button, the right soft key, hiding the screen or turning the phone. It also checks that
 * continue, restart and levels each do their job. The sound test reads the background Player's
 * state by reflection, showing that muting stops it and unmuting starts it again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.Test;

/** Job 12, the pause screen's sound buttons (6), the right soft key in a level (13) and turning the phone (16). */
public class PauseTest {

	/* the pause screen's buttons at 240x320, as GameCanvas.initPauseScreenPos places them */
	static final int[] PAUSE = { 210, 12 }, CONTINUE = { 76, 160 }, RESTART = { 38, 87 }, LEVELS = { 38, 164 },
			SOUND = { 38, 238 }, BACKGROUND_SOUND = { 76, 238 };

	GameCanvas game;

	@Before
	public void levelOne() {
		game = Phone.playLevelOne(Phone.firstRun());
		// Every test starts with the timer running, so each later reading is compared against a
		// clock that was counting.
		assertTrue(Phone.waitFor(() -> game.timerFlag, 5000));
	}

	private void tap(int[] button) {
		Phone.tap(button[0], button[1]);
	}

	private Player backgroundSound() {
		return (Player) Phone.field(game.bgsound, "player");
	}

	@Test
	public void pauseStopsTheLevelAndItsButtonsContinueRestartOrLeave() {
		tap(PAUSE);
		assertTrue(game.pauseScreen);
		Phone.sleep(1100); // the second that was running
		int time = game.paintTimeDur;
		Phone.sleep(2000);
		assertEquals("the timer stops", time, game.paintTimeDur);

		tap(CONTINUE);
		assertFalse(game.pauseScreen);
		assertTrue("the timer runs again", Phone.waitFor(() -> game.paintTimeDur > time, 3000));

		Phone.key(Phone.SOFT2);
		assertTrue("the right soft key pauses too", game.pauseScreen);
		tap(RESTART);
		assertFalse(game.pauseScreen);
		// Allowing 0 or 1 leaves room for one second to pass between the restart and this check.
		assertTrue("the level starts again", game.paintTimeDur <= 1);

		tap(PAUSE);
		tap(LEVELS);
		assertTrue(Phone.waitFor(() -> game.curScreen == 0, 3000));
	}

	@Test
	public void hidingTheScreenPausesAndShowingItResumes() {
		game.hideNotify();
		assertTrue(game.isPaused);
		// Waiting 1.1 s first lets any second already under way be counted, so the reading that
		// follows cannot change while paused.
		Phone.sleep(1100);
		int time = game.paintTimeDur;
		Phone.sleep(2000);
		assertEquals(time, game.paintTimeDur);
		game.showNotify();
		assertFalse(game.isPaused);
		assertTrue(Phone.waitFor(() -> game.paintTimeDur > time, 3000));
	}

	@Test
	public void soundButtonsMuteAndUnmuteTheEffectsAndTheBackgroundSound() {
		assertTrue(Phone.waitFor(() -> backgroundSound().getState() == Player.STARTED, 5000));
		tap(PAUSE);
		tap(SOUND);
		tap(BACKGROUND_SOUND);
		assertFalse("effects off", game.soundEnable);
		assertFalse("background sound off", game.bgsoundEnable);
		tap(CONTINUE);
		Phone.sleep(1000);
		// A second after continuing, the background Player must not be STARTED.
		assertNotEquals(Player.STARTED, backgroundSound().getState());

		tap(PAUSE);
		tap(SOUND);
		tap(BACKGROUND_SOUND);
		assertTrue(game.soundEnable);
		assertTrue(game.bgsoundEnable);
		tap(CONTINUE);
		assertTrue(Phone.waitFor(() -> backgroundSound().getState() == Player.STARTED, 3000));
	}

	@Test
	public void turningThePhonePausesWithTheMessageAndTurningBackResumes() {
		Phone.turn(320, 240);
		assertTrue(game.isPaused);
		assertEquals("the orientation message", 0xd6d6d6, Phone.pixel(20, 160));
		int time = game.paintTimeDur;
		Phone.sleep(1500);
		// The delta of 1 allows for one second being counted while the turn takes effect.
		assertEquals(time, game.paintTimeDur, 1);

		Phone.turn(240, 320);
		assertFalse(game.isPaused);
		assertNotEquals(0xd6d6d6, Phone.pixel(20, 160));
		// The timer must pass time + 1, beyond that allowance, to show that it counts again.
		assertTrue(Phone.waitFor(() -> game.paintTimeDur > time + 1, 3000));
	}
}
