import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;

/**
 * The in-match pause menu, opened by -7 or by the game being hidden: CONTINUE, SOUND
 * ON/OFF, HELP, EXIT (back to the main menu, the match's animation loop ended).
 */
public class PauseMenuTest {

	@Test
	public void pauseMenuFromRightSoftKeyAndFromHiding() throws Exception {
		GameCanvas gc = RecMatch.start(0);
		GameHarness.key(-7);
		assertTrue(gc.inMenu);
		boolean sound = HeaderRenderer.soundOn;
		// Pause rows: CONTINUE 0, SOUND 1, HELP 2, EXIT 3.
		GameHarness.key(-2, -5); // SOUND ON/OFF
		assertEquals(!sound, HeaderRenderer.soundOn);
		GameHarness.key(-2, -5); // HELP, -5 leaves it
		assertTrue(gc.showingHelp);
		GameHarness.key(-5);
		assertFalse(gc.showingHelp);
		GameHarness.key(-1, -1, -5); // CONTINUE
		assertFalse(gc.inMenu);
		// a call hides the game; on return the match comes back paused
		Display display = Display.getDisplay(GameHarness.midlet);
		display.setCurrent(new Form("CALL"));
		// Hiding the canvas opens the pause menu by itself.
		GameHarness.waitUntil(() -> gc.inMenu);
		// startMainApp is what the MIDlet receives when the game comes back.
		GameHarness.midlet.startMainApp();
		GameHarness.waitUntil(() -> GameHarness.current() == gc);
		assertTrue(gc.inMenu);
		// The thread is kept now because EXIT clears m_GP and the loop must stop after it.
		Thread loop = gc.animThread;
		assertTrue(loop.isAlive());
		GameHarness.key(-2, -2, -2, -5); // EXIT
		GameHarness.waitUntil(() -> GameHarness.current() instanceof WorldCupCanvas);
		assertNull(gc.m_GP);
		// Gives the loop up to 3 s to end by itself.
		loop.join(3000);
		assertFalse("the match's repaint loop still runs", loop.isAlive());
	}
}
