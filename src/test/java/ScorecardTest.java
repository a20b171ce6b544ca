import static org.junit.Assert.*;

import org.junit.Test;

/** At the end of an over the batting card shows, a key turns to the bowling card, a key plays on. */
public class ScorecardTest {

	@Test
	public void overEndShowsBattingThenBowlingCard() {
		MatchSetup.toTeamSheet(true);
		MatchScreen m = MatchSetup.toFirstBall().m_GP;
		Delivery d = m.batting;
		// Ten overs leaves the over count plenty of room, so the innings cannot end inside the
		// loop.
		m.totalOvers = 10; // room for every over the test plays: each last-ball wicket costs one more
		do { // the test skips to the last ball of an over; a wicket on it brings the picker first
			d.ballsInOver = 5;
			byte over = d.oversBowled;
			// The loop plays until oversBowled moves, so a ball that does not count just repeats.
			while (d.oversBowled == over) {
				MatchSetup.playBall(m);
			}
			// A wicket on the last ball opens the picker (canSelect) instead of the cards, and the
			// loop then tries another over.
			GameHarness.waitUntil(() -> m.shotPending || m.fielding.canSelect);
		} while (!m.shotPending);
		assertTrue(d.overJustEnded);
		assertFalse(m.runPending);
		GameHarness.paint(); // the batting card
		GameHarness.key(-5);
		assertTrue(m.runPending); // drawn before the batting card while both are set
		GameHarness.paint(); // the bowling card
		GameHarness.key(-5);
		assertFalse(m.runPending || m.shotPending || d.overJustEnded);
		int overs = 0;
		for (int i = 0; i < 11; i++) {
			overs += m.bowlers.overCounts[i];
		}
		// The eleven bowlers' over counts add up to the overs bowled.
		assertEquals(d.oversBowled, overs); // the overs are on the bowling card
		MatchSetup.playBall(m); // the next over starts
		// A wide leaves ballsInOver at 0, so either one proves the new over began.
		assertTrue(d.ballsInOver == 1 || d.wideRuns > 0);
		// the over's last ball is fielded while '5' runs: the cards still follow it
		d.ballsInOver = 5;
		MatchSetup.hitToField(m, false);
		// 53 is the key code of '5'.
		GameHarness.key(53);
		GameHarness.waitUntil(() -> m.shotPending);
		// The fielded last ball still closes the over, so the count is back to 0.
		assertEquals(0, d.ballsInOver);
	}
}
