/*
 * Stand-in for the phone's audio player (see Manager): it moves through
 * UNREALIZED, REALIZED, PREFETCHED, STARTED and CLOSED as MIDP's Player says,
 * reports to its listeners, and is its own VolumeControl, which keeps its level
 * and its mute. It makes no sound.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.media.control.VolumeControl;

/**
 * Plays nothing; each call only moves the state field and reports STARTED, STOPPED or CLOSED to
 * the listeners.
 */
class SilentPlayer implements Player, VolumeControl {

	private final InputStream stream;
	private final String contentType;
	private final Vector listeners = new Vector();
	private int state = UNREALIZED;
	private int level = 100;
	private boolean muted = false;
	private long mediaTime = 0;

	SilentPlayer(InputStream stream, String contentType) {
		this.stream = stream;
		this.contentType = contentType;
	}

	public void realize() throws MediaException {
		checkNotClosed();
		if (state == UNREALIZED) {
			state = REALIZED;
		}
	}

	public void prefetch() throws MediaException {
		realize();
		if (state == REALIZED) {
			state = PREFETCHED;
		}
	}

	public void start() throws MediaException {
		prefetch();
		if (state == PREFETCHED) {
			state = STARTED;
			report(PlayerListener.STARTED, new Long(mediaTime));
		}
	}

	public void stop() throws MediaException {
		checkNotClosed();
		if (state == STARTED) {
			state = PREFETCHED;
			report(PlayerListener.STOPPED, new Long(mediaTime));
		}
	}

	public void deallocate() {
		checkNotClosed();
		if (state == STARTED) {
			state = PREFETCHED;
			report(PlayerListener.STOPPED, new Long(mediaTime));
		}
		if (state == PREFETCHED) {
			state = REALIZED;
		}
	}

	public void close() {
		if (state == CLOSED) {
			return;
		}
		state = CLOSED;
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
			}
		}
		report(PlayerListener.CLOSED, null);
	}

	public long setMediaTime(long now) throws MediaException {
		checkNotClosed();
		mediaTime = now < 0 ? 0 : now;
		return mediaTime;
	}

	public long getMediaTime() {
		checkNotClosed();
		return mediaTime;
	}

	public int getState() {
		return state;
	}

	public long getDuration() {
		checkNotClosed();
		// Always TIME_UNKNOWN, whereas a real player gives the media's length when known.
		return TIME_UNKNOWN;
	}

	public String getContentType() {
		checkNotClosed();
		return contentType;
	}

	/**
	 * The count is ignored, unlike a real player, which repeats playback that many times.
	 */
	public void setLoopCount(int count) {
		checkNotClosed();
	}

	public void addPlayerListener(PlayerListener playerListener) {
		checkNotClosed();
		if (playerListener != null) {
			listeners.addElement(playerListener);
		}
	}

	public void removePlayerListener(PlayerListener playerListener) {
		checkNotClosed();
		listeners.removeElement(playerListener);
	}

	public Control[] getControls() {
		checkNotClosed();
		return new Control[] { this };
	}

	public Control getControl(String controlType) {
		checkNotClosed();
		if ("VolumeControl".equals(controlType)
				|| "javax.microedition.media.control.VolumeControl".equals(controlType)) {
			return this;
		}
		return null;
	}

	public void setMute(boolean mute) {
		// Mute and level changes post no VOLUME_CHANGED event, unlike a real player's
		// VolumeControl.
		muted = mute;
	}

	public boolean isMuted() {
		return muted;
	}

	public int setLevel(int level) {
		this.level = level < 0 ? 0 : (level > 100 ? 100 : level);
		return this.level;
	}

	public int getLevel() {
		return level;
	}

	private void checkNotClosed() {
		if (state == CLOSED) {
			throw new IllegalStateException("Player is closed");
		}
	}

	private void report(String event, Object eventData) {
		for (int i = 0; i < listeners.size(); i++) {
			((PlayerListener) listeners.elementAt(i)).playerUpdate(this, event, eventData);
		}
	}
}
