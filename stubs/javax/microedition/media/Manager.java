/*
 * Stand-in for the phone's javax.microedition.media.Manager, ahead of
 * MicroEmulator's on the class path: MicroEmulator has no player for "audio/mp3",
 * and these machines have no sound device. It hands out SilentPlayer, which goes
 * through a Player's states and makes no sound. MicroEmulator's Player,
 * PlayerListener, Control and control interfaces stay in use.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

public final class Manager {

	public static final String TONE_DEVICE_LOCATOR = "device://tone";

	private static final String MP3 = "audio/mp3";

	public static String[] getSupportedContentTypes(String protocol) {
		return new String[] { MP3 };
	}

	public static Player createPlayer(String locator) throws IOException, MediaException {
		return new SilentPlayer(null, null);
	}

	public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
		if (!MP3.equals(type)) {
			throw new MediaException("No player for " + type);
		}
		return new SilentPlayer(stream, type);
	}
}
