import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** The main menu's items and moves; CONTINUE is there only while a tournament is saved. */
public class MainMenuTest {

	/**
	 * Waits until the main menu (state 1) takes keys, then returns the canvas on show.
	 */
	static WorldCupCanvas menu() {
		GameHarness.waitUntil(() -> WorldCupCanvas.screenState == 1 && WorldCupCanvas.inputReady == 1);
		return (WorldCupCanvas) GameHarness.current();
	}

	@Test
	public void continueOnlyWithASavedTournamentAndTheCursorWrapsOverTheItems() throws Exception {
		GameHarness.start();
		// A tournament saved by an earlier session: country 3, group stage, fixture slot 1.
		RecordStore rs = RecordStore.openRecordStore("matchinfo", true);
		// Each value becomes its own 4-byte big-endian int record, added in this order.
		for (int value : new int[] {3, 0, 1}) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			new DataOutputStream(b).writeInt(value);
			rs.addRecord(b.toByteArray(), 0, 4);
		}
		rs.closeRecordStore();
		// The records are written before -7 brings up the menu, so the menu finds a saved
		// tournament.
		GameHarness.key(-7);
		WorldCupCanvas menu = menu();
		assertTrue(menu.continueFlag);
		assertEquals(5, MenuAnimator.menuCount);
		assertEquals(0, menu.selectedIndex);
		// Up from the top wraps to index 5. With CONTINUE shown, two downs from 5 pass 0 and reach
		// 1.
		GameHarness.key(-1);
		assertEquals(5, menu.selectedIndex);
		GameHarness.key(-2, -2);
		assertEquals(1, menu.selectedIndex);
		// Up to CONTINUE at 0, then -6 selects it.
		GameHarness.key(-1, -6);
		// CONTINUE opens the saved country's fixtures at the saved slot.
		assertEquals(7, WorldCupCanvas.screenState);
		assertEquals(3, WorldCupCanvas.selectedCountry);
		// selectedIndex is now the fixture cursor, set to slot 1 from the third record.
		assertEquals(1, menu.selectedIndex);

		// Back to the menu through the quit prompt, then NEW GAME drops the saved tournament.
		GameHarness.key(-7, -5);
		menu();
		// Down to NEW GAME (1) and select it; state 2 is the map.
		GameHarness.key(-2, -5);
		assertEquals(2, WorldCupCanvas.screenState);
		GameHarness.key(-7, -5);
		menu();
		// NEW GAME dropped the saved tournament, so CONTINUE is gone and the cursor starts on NEW
		// GAME (1).
		assertFalse(menu.continueFlag);
		assertEquals(4, MenuAnimator.menuCount);
		assertEquals(1, menu.selectedIndex);
		GameHarness.key(-1);
		// Without CONTINUE the cursor wraps between 1 and 5 and never lands on 0.
		assertEquals(5, menu.selectedIndex);
		GameHarness.key(-2);
		assertEquals(1, menu.selectedIndex);
		// Three downs from 1 reach index 4, which opens state 5.
		GameHarness.key(-2, -2, -2, -5);
		assertEquals(5, WorldCupCanvas.screenState);
	}
}
