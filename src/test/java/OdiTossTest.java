import static org.junit.Assert.*;

import org.junit.Test;

/** O.D.I. overs, the toss with its coin animation, bat or bowl, then startMatchFull. */
public class OdiTossTest {

	@Test
	public void tossDecidesWhoChoosesAndTheMatchStartsWithTheChosenOvers() {
		WorldCupCanvas menu = MatchSetup.toModeScreen();
		// The second overs row is 10 OVERS.
		GameHarness.key(-2, -5, -2, -5); // O.D.I., 10 OVERS
		assertEquals(10, WorldCupCanvas.overs);
		GameHarness.waitUntil(() -> WorldCupCanvas.screenState == 12 || WorldCupCanvas.screenState == 13);
		if (WorldCupCanvas.screenState == 12) {
			GameHarness.key(-2, -5); // the user calls TAIL
			assertEquals("TAIL", WorldCupCanvas.tossCall);
		}
		// the result is hidden by screen 13's first paint only; the coin itself is waited for
		int[] maxRise = {0};
		// Keeps the coin's highest rise, so the wait ends only after it rose by at least 10 and
		// came back to 0.
		GameHarness.waitUntil(() -> (maxRise[0] = Math.max(maxRise[0], WorldCupCanvas.coinOffset)) >= 10
				&& WorldCupCanvas.coinOffset == 0 && WorldCupCanvas.inputReady == 1 && WorldCupCanvas.tossHidden == 0);
		boolean callerWon = WorldCupCanvas.coinToss.equals(WorldCupCanvas.tossCall);
		// tossCaller 0 is the user. The user wins by calling right, or when the opponent called
		// wrong.
		boolean userWon = callerWon == (menu.tossCaller == 0);
		GameHarness.key(-5);
		GameHarness.waitUntil(() -> WorldCupCanvas.screenState == 10);
		int before = menu.selectedIndex;
		GameHarness.key(-2); // only the toss winner (the user) may move between BATTING and BOWLING
		assertEquals(userWon, menu.selectedIndex != before);
		int choice = menu.selectedIndex; // confirming resets selectedIndex to 0
		GameHarness.key(-5);
		GameHarness.waitUntil(() -> WorldCupCanvas.screenState == 15);
		if (userWon) {
			assertEquals(choice == 0, menu.playerBatsFirst);
		} else {
			// An opponent's roll above 6 means it bowls, so the user bats first.
			assertEquals(menu.randomRoll > 6, menu.playerBatsFirst);
		}
		GameCanvas game = MatchSetup.play();
		// The 10 overs chosen on the menu reach the match.
		assertEquals(10, game.m_GP.totalOvers);
		assertEquals(menu.playerBatsFirst, game.m_GP.homeBatting);
		assertTrue(GameCanvas.firstInnings); // a two-innings match in its first innings
	}
}
