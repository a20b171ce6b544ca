import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** The start ad hands control back and the trial check lets a first play through. */
public class StartTest {

	@Test
	public void startAdHandsControlToTheTrialCheckAndTheSoundPrompt() throws Exception {
		GameHarness.start();
		assertEquals("firstPlay_rms", GameHarness.midlet.recordStoreName);
		RecordStore trial = RecordStore.openRecordStore("firstPlay_rms", false);
		// Two records hold the first-play and last-play times that a first start writes.
		assertEquals(2, trial.getNumRecords());
		trial.closeRecordStore();
		assertTrue(GameHarness.current() instanceof BackgroundPainter);
	}
}
