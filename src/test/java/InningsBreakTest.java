import static org.junit.Assert.*;

import org.junit.Test;

/** After the last over the break shows score, best players, target and overs; a key starts the chase. */
public class InningsBreakTest {

	@Test
	public void lastOverLeadsToTheBreakAndTheSecondInnings() {
		MatchSetup.toTeamSheet(true);
		GameCanvas game = MatchSetup.toFirstBall();
		MatchScreen first = MatchSetup.toInningsBreak(game);
		MatchScreen second = game.m_GP;
		// The chase needs one run more than the first innings made, so 30 runs set a target of 31.
		assertEquals(first.runs + 1, game.target);
		assertEquals(first.wicketsLost, game.inningsWickets);
		int best = 0;
		// bestRuns must be the highest score among all 11 batters of the first innings.
		for (int i = 0; i < 11; i++) {
			best = Math.max(best, first.batting.runsByBatter[i]);
		}
		assertEquals(best, game.bestRuns);
		assertFalse(GameCanvas.firstInnings);
		assertFalse(second.homeBatting); // the user now bowls
		assertEquals(5, second.totalOvers);
		assertEquals(0, second.runs);
		GameHarness.paint(); // the break screen
		// -5 clears the break screen, and the second innings begins.
		GameHarness.key(-5);
		assertFalse(second.introShowing);
		GameHarness.waitUntil(() -> second.bowlers.awaitingInput); // the user picks the first bowler
	}
}
