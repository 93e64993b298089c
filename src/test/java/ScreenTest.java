import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Job 16: the screens at 640x360, through compPostion's layout and resize as they use them. */
public class ScreenTest {

	@Test
	public void screensLayOutAt640x360() {
		MenuCanvas menu = Phone.firstRun(640, 360);
		assertEquals("calcW: 10% of the width", 64, menu.setW);
		assertEquals("calcH of an ABS value: square buttons", 64, menu.setH);
		// Integer division gives 640*51/100 = 326 and 360*61/100 = 219, a point inside the Play
		// button.
		assertEquals("the Play button in place", 0x30c030, Phone.pixel(640 * 51 / 100, 360 * 61 / 100));

		GameCanvas game = Phone.playToLevelScreen(menu);
		assertEquals("calcX below zero: the pause screen starts off the screen", -204, game.pausescreen.bgStartX);
		assertEquals("calcY: 45% of the height", 162, game.pausescreen.pauseBtnEndY);
		assertEquals("calcY of an ABS value: the banner starts above the screen", -46, game.inApp.startY);
		assertEquals("resize to exactly the frames asked", game.levelC.ExitW, game.levelC.ExitBut.getWidth());

		NIAP banner = game.inApp;
		// The middle of the banner where it comes to rest.
		Phone.tap(banner.X + banner.bannerW / 2, banner.endY + banner.bannerH / 2);
		Phone.waitForScreen(NIAP.class);
		Image board = banner.bg;
		assertEquals(banner.bgW, board.getWidth());
		assertEquals(banner.bgH, board.getHeight());
		int[] corner = new int[1], middle = new int[1];
		board.getRGB(corner, 0, 1, 0, 0, 1, 1);
		board.getRGB(middle, 0, 1, board.getWidth() / 2, board.getHeight() / 2, 1, 1);
		// ">>>" rather than ">>", so an opaque pixel gives 255 and not -1.
		assertEquals("resize keeps the cut-out transparent", 0, corner[0] >>> 24);
		assertEquals(0xfff0f0f0, middle[0]);
	}

	@Test
	public void theSplashFillsTheScreenHeldUpright() {
		Phone.firstRun(640, 360);
		Phone.turn(360, 640);
		try {
			Image screen = Image.createImage(360, 640);
			new startingProgressBar().paint(screen.getGraphics());
			int[] pixel = new int[1];
			screen.getRGB(pixel, 0, 1, 180, 600, 1, 1);
			// Masked to compare colour only, whatever the alpha.
			assertEquals("the splash scaled up to the screen", 0x303030, pixel[0] & 0xffffff);
		} finally {
			// Turned back even on failure, so later tests start at 640x360.
			Phone.turn(640, 360);
		}
	}

	/* Turning a level to 360x640 pauses it and turning back resumes it. The orientation message is
	 * not asserted: MicroEmulator's drawRGB throws for the hero's pixels beyond a 360-wide screen,
	 * where a phone clips them, so its paint ends before the message. */
	@Test
	public void turningALevelTo360x640PausesAndTurningBackResumes() {
		GameCanvas game = Phone.playLevelOne(Phone.firstRun(640, 360));
		// Waits until the level timer runs, so there is something for the turn to pause.
		assertTrue(Phone.waitFor(() -> game.timerFlag, 5000));
		Phone.turn(360, 640);
		assertTrue(game.isPaused);

		Phone.turn(640, 360);
		assertFalse(game.isPaused);
		int time = game.paintTimeDur;
		// Resumed means the play time grows again.
		assertTrue(Phone.waitFor(() -> game.paintTimeDur > time, 3000));
	}
}
