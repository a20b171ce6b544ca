/*
 * Stand-in for the phone's AMR audio: MicroEmulator 2.0.4's Manager gives no player for
 * "audio/amr". This one gives a silent Player that keeps its state. It stands before
 * MicroEmulator on the class path and is not packed into the game's jar.
 */
package javax.microedition.media;

import java.io.InputStream;

public final class Manager {

	public static Player createPlayer(InputStream stream, String type) {
		return new Player() {
			private int state = UNREALIZED;

			public void realize() {
				if (state == UNREALIZED) {
					state = REALIZED;
				}
			}

			public void prefetch() {
				realize();
				if (state == REALIZED) {
					state = PREFETCHED;
				}
			}

			// MMAPI throws IllegalStateException when a closed Player is started; this stub sets
			// STARTED instead.
			public void start() {
				prefetch();
				state = STARTED;
			}

			public void stop() {
				if (state == STARTED) {
					state = PREFETCHED;
				}
			}

			public void deallocate() {
				if (state == PREFETCHED) {
					state = REALIZED;
				}
			}

			public void close() {
				state = CLOSED;
			}

			public long setMediaTime(long time) {
				return 0;
			}

			public long getMediaTime() {
				return 0;
			}

			public int getState() {
				return state;
			}

			public long getDuration() {
				return 0;
			}

			public String getContentType() {
				return null;
			}

			public void setLoopCount(int count) {
			}

			public void addPlayerListener(PlayerListener listener) {
			}

			public void removePlayerListener(PlayerListener listener) {
			}

			public Control[] getControls() {
				return new Control[0];
			}

			public Control getControl(String type) {
				return null;
			}
		};
	}
}
