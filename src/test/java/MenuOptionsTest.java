import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * OPTIONS switches the sound, HELP scrolls, ABOUT and back, and the box shown after the
 * game was hidden (a call) goes on with CONTINUE or ends the MIDlet with EXIT.
 */
public class MenuOptionsTest {

	@Test
	public void optionsHelpAboutAndTheInterruptionBox() {
		WorldCupCanvas menu = GameHarness.startToMenu(true);
		GameHarness.waitUntil(() -> WorldCupCanvas.inputReady == 1);
		// Down to OPTIONS (index 2) and open it, state 3.
		GameHarness.key(-2, -5);
		assertEquals(3, WorldCupCanvas.screenState);
		// -5 turns the sound off and -6 turns it back on.
		GameHarness.key(-5);
		assertFalse(HeaderRenderer.soundOn);
		GameHarness.key(-6);
		assertTrue(HeaderRenderer.soundOn);
		// Leaving OPTIONS returns to the menu with the cursor still on row 2.
		GameHarness.key(-2, -5);
		assertEquals(1, WorldCupCanvas.screenState);
		assertEquals(2, menu.selectedIndex);

		// HELP: down scrolls the text up, up scrolls it back, never past the top.
		GameHarness.key(-2, -5);
		assertEquals(4, WorldCupCanvas.screenState);
		// Scrolling needs the help text to reach below y 220; the first paints set textY.
		GameHarness.waitUntil(() -> HeaderRenderer.textY > 220);
		// Each down moves the text 20 up, giving -20, then -40.
		GameHarness.key(-2);
		GameHarness.waitUntil(() -> HeaderRenderer.scrollOffset == -20);
		GameHarness.key(-2);
		GameHarness.waitUntil(() -> HeaderRenderer.scrollOffset == -40);
		GameHarness.key(-1, -1);
		GameHarness.waitUntil(() -> HeaderRenderer.scrollOffset == 0 && !HeaderRenderer.canScrollUp);
		// At the top, up changes nothing and the offset stays 0.
		GameHarness.key(-1);
		assertEquals(0, HeaderRenderer.scrollOffset);
		// -5 leaves HELP for the menu.
		GameHarness.key(-5);
		assertEquals(1, WorldCupCanvas.screenState);

		// Index 4 opens state 5, and -6 returns to the menu with the cursor kept at 4.
		GameHarness.key(-2, -5);
		assertEquals(5, WorldCupCanvas.screenState);
		GameHarness.key(-6);
		assertEquals(1, WorldCupCanvas.screenState);
		assertEquals(4, menu.selectedIndex);

		// A call hides the game; on return the box offers CONTINUE and EXIT.
		Display display = GameHarness.midlet.display;
		// Showing a Form hides the canvas, and the menu marks itself paused.
		display.setCurrent(new Form("call"));
		GameHarness.waitUntil(() -> menu.paused);
		// Back on the canvas, -5 picks CONTINUE and the menu keeps its state.
		display.setCurrent(menu);
		GameHarness.waitUntil(() -> GameHarness.current() == menu);
		assertEquals(1, WorldCupCanvas.screenState);
		GameHarness.key(-5);
		assertFalse(menu.paused);
		assertEquals(1, WorldCupCanvas.screenState);

		display.setCurrent(new Form("call"));
		GameHarness.waitUntil(() -> menu.paused);
		display.setCurrent(menu);
		GameHarness.waitUntil(() -> GameHarness.current() == menu);
		// Down to EXIT: the MIDlet ends, so the emulator's current MIDlet changes.
		GameHarness.key(-2, -5);
		GameHarness.waitUntil(() -> MIDletBridge.getCurrentMIDlet() != GameHarness.midlet);
	}
}
