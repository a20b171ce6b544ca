import static org.junit.Assert.*;

import org.junit.Test;

/** The mode screen offers CHALLENGE, O.D.I. and BOWL OUT, each leading to its own set-up. */
public class ModeTest {

	@Test
	public void eachModeLeadsToItsSetUp() {
		WorldCupCanvas menu = MatchSetup.toModeScreen();
		GameHarness.key(-5); // CHALLENGE: bat or bowl
		GameHarness.waitUntil(() -> WorldCupCanvas.screenState == 10);
		assertTrue(WorldCupCanvas.challengeMode);
		assertFalse(WorldCupCanvas.odiMode);
		// -6 opens the popup, and down to BACK with -5 returns to the mode screen.
		GameHarness.key(-6, -2, -5); // popup BACK
		GameHarness.waitUntil(() -> WorldCupCanvas.screenState == 9);

		GameHarness.key(-2, -5); // O.D.I.: overs
		GameHarness.waitUntil(() -> WorldCupCanvas.screenState == 11);
		assertTrue(WorldCupCanvas.odiMode);
		assertFalse(WorldCupCanvas.challengeMode);
		GameHarness.key(-6, -2, -5);
		GameHarness.waitUntil(() -> WorldCupCanvas.screenState == 9);

		GameHarness.key(-1, -5); // up from the top row wraps to BOWL OUT
		// BOWL OUT goes straight to the team sheet (15), with no overs or toss.
		GameHarness.waitUntil(() -> WorldCupCanvas.screenState == 15);
		assertTrue(WorldCupCanvas.bowlOutMode);
		// BOWL OUT is row 2, the bottom of the three.
		assertEquals(2, menu.selectedIndex);
	}
}
