import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The trial check's outcomes: a first play and a play within 60 days open the sound prompt,
 * a clock set back and an expired trial show their alerts, and EXIT on an alert ends the MIDlet.
 */
public class TrialTest {

	/**
	 * 24 × 60 × 60 × 1000 milliseconds.
	 */
	static final long DAY = 86400000L;

	/** Rewrites firstPlay_rms as an earlier session would have left it, then runs the Midlet's start. */
	static void startWith(long... times) throws Exception {
		try {
			// The store is missing on a first run, so the exception is ignored.
			RecordStore.deleteRecordStore("firstPlay_rms");
		} catch (Exception none) {
		}
		RecordStore rs = RecordStore.openRecordStore("firstPlay_rms", true);
		for (long time : times) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			new DataOutputStream(b).writeLong(time);
			// writeLong always writes 8 bytes.
			rs.addRecord(b.toByteArray(), 0, 8);
		}
		rs.closeRecordStore();
		restart();
	}

	/** Runs the start the ad hands back to, and waits for the screen it puts up. */
	static void restart() {
		Object before = GameHarness.current();
		// These are the two calls the start ad makes when it hands control back.
		GameHarness.midlet.constructorMainApp();
		GameHarness.midlet.startMainApp();
		// Any screen other than the one before counts as the start's answer.
		GameHarness.waitUntil(() -> GameHarness.current() != before);
	}

	static long record(int id) throws Exception {
		RecordStore rs = RecordStore.openRecordStore("firstPlay_rms", false);
		byte[] b = rs.getRecord(id);
		rs.closeRecordStore();
		return new java.io.DataInputStream(new java.io.ByteArrayInputStream(b)).readLong();
	}

	static void expectAlert(String start) {
		assertTrue(GameHarness.current() instanceof Alert);
		assertTrue(((Alert) GameHarness.current()).getString().startsWith(start));
	}

	@Test
	public void trialLetsFirstAndRecentPlaysInAndStopsClockChangesAndExpiredTrials() throws Exception {
		GameHarness.start();
		long now = System.currentTimeMillis();

		// First play: both records get this start's time.
		startWith();
		assertTrue(GameHarness.current() instanceof BackgroundPainter);
		assertEquals(record(1), record(2));
		// The stored time is within a minute of now.
		assertTrue(Math.abs(record(1) - now) < 60000);

		// Within 60 days: the first-play time stays, the last-play time moves to now.
		startWith(now - 59 * DAY, now - DAY);
		assertTrue(GameHarness.current() instanceof BackgroundPainter);
		assertEquals(now - 59 * DAY, record(1));
		// The last-play time is written after now was taken, so it is not earlier.
		assertTrue(record(2) >= now);

		// Clock set back before the last play.
		startWith(now - 5 * DAY, now + DAY);
		expectAlert("Your Phone time is changed");

		// 60 days gone: tries over, and the store is marked so later starts stop at once.
		startWith(now - 60 * DAY - 1000, now - DAY);
		expectAlert("Your game tries are over");
		RecordStore rs = RecordStore.openRecordStore("firstPlay_rms", false);
		// The third record is the mark that stops later starts.
		assertEquals(3, rs.getNumRecords());
		rs.closeRecordStore();
		// No rewrite of the store here: the mark alone brings the alert back.
		restart();
		expectAlert("Your game tries are over");

		// EXIT on the alert shows the exit ad, which ends the MIDlet (MicroEmulator then shows its
		// launcher; without --quit it does not call System.exit).
		Alert alert = (Alert) GameHarness.current();
		GameHarness.midlet.commandAction(GameHarness.midlet.exitCommand, alert);
		// Ends once the emulator's current MIDlet is no longer the game.
		GameHarness.waitUntil(() -> MIDletBridge.getCurrentMIDlet() != GameHarness.midlet);
	}
}
