import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java.awt.image.BufferedImage;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.impl.Rectangle;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.device.j2se.J2SEMutableImage;
import org.microemu.util.MemoryRecordStoreManager;

import static org.junit.Assert.assertTrue;

/**
 * The phone for the tests: MicroEmulator with no window, set up as its
 * org.microemu.app.Headless does, starting BublexIAPV10 as the emulator does.
 * Its record stores live in memory; the links the game opens are kept.
 */
class Phone {

	/* the emulated phone's key codes */
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT1 = -6, SOFT2 = -7;

	/**
	 * Every address the game asks the phone to open, in order; none is opened.
	 */
	static final List<String> requestedUrls = new ArrayList<String>();

	/** The screens painted one after the other, for those that show only a moment. */
	static final List<Class<?>> painted = new ArrayList<Class<?>>();

	private static Common emulator;

	private static final EmulatorContext context = new EmulatorContext() {
		private final DisplayComponent displayComponent = new NoUiDisplayComponent() {
			// Records the shown screen's class once for each run of repaints, so a screen seen
			// only briefly is still listed.
			public void repaintRequest(int x, int y, int width, int height) {
				super.repaintRequest(x, y, width, height);
				Displayable shown = current();
				// Repaints arrive on the emulator's threads while tests read the list.
				synchronized (painted) {
					if (shown != null && (painted.isEmpty() || painted.get(painted.size() - 1) != shown.getClass()))
						painted.add(shown.getClass());
				}
			}
		};
		private final InputMethod inputMethod = new J2SEInputMethod();
		private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
		private final FontManager fontManager = new J2SEFontManager();

		public DisplayComponent getDisplayComponent() {
			return displayComponent;
		}

		public InputMethod getDeviceInputMethod() {
			return inputMethod;
		}

		public DeviceDisplay getDeviceDisplay() {
			return deviceDisplay;
		}

		public FontManager getDeviceFontManager() {
			return fontManager;
		}

		public InputStream getResourceAsStream(String name) {
			// Resources load through the running MIDlet's class, so the game's files come from the
			// classpath.
			return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream(name);
		}

		public boolean platformRequest(String url) {
			requestedUrls.add(url);
			// False, so the game is not asked to exit to open the link.
			return false;
		}
	};

	/** Turns the phone on with a screen of width x height and starts the game. */
	static void start(int width, int height) {
		emulator = new Common(context);
		// Record stores in memory, the game's classes from the test classpath, and a screen of the
		// given size.
		List<String> params = new ArrayList<String>(Arrays.asList("--rms", "memory", "--usesystemclassloader",
				"--resizableDevice", "" + width, "" + height, "BublexIAPV10"));
		emulator.initParams(params, new DeviceEntry("Default device", null, DeviceImpl.DEFAULT_LOCATION, true, false),
				J2SEDevice.class);
		emulator.initMIDlet(true);
	}

	/** Starts the game again, as a new run on the same phone: the record stores stay. */
	static void restart() {
		MenuCanvas menu = BublexIAPV10.mCanvas;
		if (menu != null) {
			// the old run's loops would go on beside the new one
			menu.pause();
			if (menu.gc != null)
				menu.gc.exit();
		}
		// Record stores are left alone here, so saved progress and purchases carry into the new
		// run.
		emulator.initMIDlet(true);
	}

	/** A first run at 240x320. */
	static MenuCanvas firstRun() {
		return firstRun(240, 320);
	}

	/** A first run: turns the phone on at width x height, or empties its record stores and starts the game again. */
	static MenuCanvas firstRun(int width, int height) {
		// The emulator is made once; later first runs reuse it and keep its first screen size.
		if (emulator == null) {
			start(width, height);
		} else {
			((MemoryRecordStoreManager) MIDletBridge.getRecordStoreManager()).deleteStores();
			restart();
		}
		return waitForMenu();
	}

	static MenuCanvas waitForMenu() {
		waitForScreen(MenuCanvas.class);
		sleep(1000); // the buttons slide in
		return BublexIAPV10.mCanvas;
	}

	/** The menu's Play, then the level screen with its buttons in place. */
	static GameCanvas playToLevelScreen(MenuCanvas menu) {
		// Play's centre at 51% across and 61% down, as on the menu.
		tap(menu.screenWidth * 51 / 100, menu.screenHeight * 61 / 100);
		waitForScreen(GameCanvas.class);
		final GameCanvas game = menu.gc;
		// Level 12's button is the one awaited before the level buttons count as in place.
		assertTrue("the level buttons slide in", waitFor(() -> game.levelC.level12Button.KeyActivate(), 10000));
		return game;
	}

	/** The level screen's level 1, then the chain rolling along the track. */
	static GameCanvas playLevelOne(MenuCanvas menu) {
		final GameCanvas game = playToLevelScreen(menu);
		tapButton(game.levelC.level1Button);
		assertTrue("the chain rolls in", waitFor(() -> game.mball.STATE == game.mball.MOVING, 30000));
		return game;
	}

	/** Stops the game's loop, so that a test can step it. */
	static void hold(EoCanvas game) {
		game.isPaused = true;
		// 300 ms lets a frame already under way finish before the test steps the game.
		sleep(300);
	}

	static void tapButton(Buttons button) {
		// Taps the button's centre.
		tap(button.getX() + button.getW() / 2, button.getY() + button.getH() / 2);
	}

	static void waitForScreen(final Class<?> screen) {
		assertTrue("the phone shows " + screen.getName(), waitFor(() -> screen.isInstance(current()), 20000));
	}

	/** The colour of a pixel on the phone's screen, as last painted. */
	static int pixel(int x, int y) {
		displayAccess().serviceRepaints();
		J2SEMutableImage screen = (J2SEMutableImage) context.getDisplayComponent().getDisplayImage();
		// Drops the alpha byte, so colours compare as 0xRRGGBB.
		return ((BufferedImage) screen.getImage()).getRGB(x, y) & 0xffffff;
	}

	/** Turns the phone so that its screen is width x height, as the emulator's resize does: the next paint is on a new screen of that size. */
	static void turn(int width, int height) {
		((DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay())
				.setDisplayRectangle(new Rectangle(0, 0, width, height));
		try {
			// Clearing the display image makes the next paint build one of the new size.
			java.lang.reflect.Field image = NoUiDisplayComponent.class.getDeclaredField("displayImage");
			image.setAccessible(true);
			image.set(context.getDisplayComponent(), null);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		// Tells the current screen its size changed, as a real turn does.
		displayAccess().sizeChanged();
		settle();
	}

	static void command(javax.microedition.lcdui.Command command) {
		displayAccess().commandAction(command, current());
		settle();
	}

	static boolean gameRunning() {
		return MIDletBridge.getCurrentMIDlet() instanceof BublexIAPV10;
	}

	static Displayable current() {
		DisplayAccess display = displayAccess();
		return display == null ? null : display.getCurrent();
	}

	private static DisplayAccess displayAccess() {
		MIDletAccess midlet = MIDletBridge.getMIDletAccess();
		return midlet == null ? null : midlet.getDisplayAccess();
	}

	static void tap(int x, int y) {
		displayAccess().pointerPressed(x, y);
		displayAccess().pointerReleased(x, y);
		settle();
	}

	/** Holds a key down for a while, as a thumb does. */
	static void hold(int keyCode, long millis) {
		displayAccess().keyPressed(keyCode);
		sleep(millis);
		displayAccess().keyReleased(keyCode);
		settle();
	}

	static void key(int keyCode) {
		displayAccess().keyPressed(keyCode);
		displayAccess().keyReleased(keyCode);
		settle();
	}

	/** Waits until the phone has handled the events sent before, then lets the game run a few frames. */
	static void settle() {
		final boolean[] handled = { false };
		DisplayAccess access = displayAccess();
		if (access != null) // an event may have ended the MIDlet
			access.getDisplay().callSerially(() -> handled[0] = true);
		assertTrue("the phone handles its events", waitFor(() -> handled[0] || !gameRunning(), 10000));
		// 200 ms lets the game run a few frames after its events.
		sleep(200);
	}

	/** A field that the game keeps private, read as the tests need it. */
	static Object field(Object owner, String name) {
		try {
			// getDeclaredField looks only in the object's own class, not in its superclasses.
			java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	interface Condition {
		boolean holds();
	}

	static boolean waitFor(Condition condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			try {
				if (condition.holds())
					return true;
			} catch (NullPointerException e) {
				// the game is still building what the condition looks at
			}
			sleep(50);
		}
		// One last check at the deadline, now letting a NullPointerException out.
		return condition.holds();
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Rethrown unchecked so callers and lambdas need no catch.
			throw new RuntimeException(e);
		}
	}
}
