import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/** Shared steps of the tournament tests: a saved tournament, the way to a match, a match's end. */
public class TourSteps {

	/** Starts the game with a tournament saved by an earlier run, then opens the main menu. */
	public static WorldCupCanvas startSaved(String[] ranking, int country, int stage, int slot) throws Exception {
		GameHarness.start();
		// With null, the country store keeps whatever is already in it.
		if (ranking != null) {
			RecordStore store = RecordStore.openRecordStore("country", true);
			for (String code : ranking) {
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				new DataOutputStream(b).writeUTF(code);
				store.addRecord(b.toByteArray(), 0, b.size());
			}
			store.closeRecordStore();
		}
		// A separate ResultStore writes the save as an earlier run would have left it.
		new ResultStore(null).saveMatchInfo(country, stage, slot);
		// a restart forgets what saveMatchInfo also left in memory
		WorldCupCanvas.selectedCountry = 0;
		WorldCupCanvas.matchStage = 0;
		WorldCupCanvas.currentSlot = 0;
		// -7 answers the sound prompt NO, so the tests run silent.
		GameHarness.key(-7);
		return menu();
	}

	/** Waits for the main menu to finish sliding in and take keys. */
	public static WorldCupCanvas menu() {
		// Keys sent while the menu is still sliding in (inputReady not 1) would be lost.
		GameHarness.waitUntil(() -> GameHarness.current() instanceof WorldCupCanvas
				&& WorldCupCanvas.screenState == 1 && WorldCupCanvas.inputReady == 1);
		return (WorldCupCanvas) GameHarness.current();
	}

	public static void to(int screen, int... keys) {
		GameHarness.key(keys);
		// The keys go first; the wait ends only on the given screen.
		GameHarness.waitUntil(() -> WorldCupCanvas.screenState == screen);
	}

	/** From the fixture list: picks the fixture under the cursor and starts a CHALLENGE. */
	public static MatchScreen startMatch(boolean bat) {
		to(8, -5);
		to(10, -5, -5);
		if (!bat) {
			// Moves the choice from batting to bowling before it is confirmed.
			GameHarness.key(-2);
		}
		to(15, -5);
		GameHarness.key(-5);
		// m_GP stays null until the match is built.
		GameHarness.waitUntil(() -> GameHarness.current() instanceof GameCanvas
				&& ((GameCanvas) GameHarness.current()).m_GP != null);
		return ((GameCanvas) GameHarness.current()).m_GP;
	}

	/** Ends the match as its last ball would (target reached or overs done); the game's own end follows. */
	public static WorldCupCanvas endMatch(MatchScreen m, boolean userWins) {
		GameCanvas game = (GameCanvas) GameHarness.current();
		// The side that should win must be the one batting when the target is reached. Otherwise
		// the overs run out and the batting side falls short.
		if (userWins == m.homeBatting) {
			m.runs = (short) game.target;
		} else {
			m.batting.oversBowled = m.totalOvers;
		}
		// Set only after the score, so the end of the match sees the final figures.
		m.matchOver = true;
		return menu();
	}

	public static int count(String store) throws Exception {
		// Opened with create set to true, so a missing store counts 0.
		RecordStore s = RecordStore.openRecordStore(store, true);
		int n = s.getNumRecords();
		s.closeRecordStore();
		return n;
	}
}
