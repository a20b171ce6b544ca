import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The -6 popup (OK goes on, BACK steps back, -7 closes it) and the -7 quit prompt (NO goes
 * back, YES goes to the menu; YES on the menu's EXIT shows the exit ad, which ends the MIDlet).
 */
public class PopupQuitTest {

	@Test
	public void popupOkAndBackAndTheQuitPrompt() {
		WorldCupCanvas menu = GameHarness.startToMenu(true);
		GameHarness.waitUntil(() -> WorldCupCanvas.inputReady == 1);
		GameHarness.key(-5);
		assertEquals(2, WorldCupCanvas.screenState);

		GameHarness.key(-6);
		assertTrue(menu.popupOpen);
		// -7 closes the popup without choosing, even with BACK under the cursor.
		GameHarness.key(-2, -7);
		assertFalse(menu.popupOpen);
		assertEquals(2, WorldCupCanvas.screenState);
		// OK (the first line, chosen as the popup opens) goes on to the fixtures.
		GameHarness.key(-6, -5);
		assertEquals(7, WorldCupCanvas.screenState);
		// BACK steps back: fixtures -> map -> menu.
		GameHarness.key(-6, -2, -6);
		assertEquals(2, WorldCupCanvas.screenState);
		GameHarness.key(-6, -2, -5);
		assertFalse(menu.popupOpen);
		assertEquals(1, WorldCupCanvas.screenState);

		// NEW GAME, then the map, lead to the fixtures.
		GameHarness.key(-5, -5);
		assertEquals(7, WorldCupCanvas.screenState);

		// The quit prompt over the fixtures: NO returns to them, YES to the menu.
		GameHarness.key(-7);
		assertEquals(17, WorldCupCanvas.screenState);
		// A second -7 answers NO.
		GameHarness.key(-7);
		assertEquals(7, WorldCupCanvas.screenState);
		GameHarness.key(-7, -5);
		assertEquals(1, WorldCupCanvas.screenState);
		// The menu comes back with the cursor on NEW GAME.
		assertEquals(1, menu.selectedIndex);

		// EXIT on the menu, YES: the exit ad ends the MIDlet.
		GameHarness.waitUntil(() -> WorldCupCanvas.inputReady == 1);
		// With no CONTINUE, up from NEW GAME wraps to EXIT.
		GameHarness.key(-1, -5);
		assertEquals(17, WorldCupCanvas.screenState);
		GameHarness.key(-5);
		GameHarness.waitUntil(() -> MIDletBridge.getCurrentMIDlet() != GameHarness.midlet);
	}
}
