import static org.junit.Assert.*;

import org.junit.Test;

/** Rules: runs go to the striker and odd runs swap the strike; each wide adds a run and an extra; a run out puts the striker out, his runs counted. */
public class ScoringRulesTest {

	@Test
	public void runsWidesAndWicketsAreScored() {
		MatchSetup.toTeamSheet(true);
		MatchScreen m = MatchSetup.toFirstBall().m_GP;
		Delivery d = m.batting;
		ShotSelector f = m.fielding;
		// runs off the bat (the count a ball's running or boundary leaves)
		d.ballsInOver = 1;
		byte striker = f.currentBatsman;
		d.ballRuns = 3;
		// Reset before each call, as a fresh ball has it, so processBall scores this ball.
		f.runRecorded = false;
		f.processBall();
		assertEquals(3, m.runs);
		assertEquals(3, d.runsByBatter[striker]);
		// 3 is odd, so the strike changes; the 4 below is even and keeps it.
		assertNotEquals(striker, f.currentBatsman);
		byte other = f.currentBatsman;
		d.ballRuns = 4;
		f.runRecorded = false;
		f.processBall();
		assertEquals(7, m.runs);
		assertEquals(4, d.runsByBatter[other]);
		assertEquals(other, f.currentBatsman);
		// a wide on each of two balls: the umpire signals both
		for (int w = 1; w <= 2; w++) {
			d.resetDelivery(); // what '5' does before each ball
			d.isWide = true;
			d.ballSettled = false; // the umpire settles the ball once the signal's run is added
			m.umpire.start((byte) 2);
			GameHarness.waitUntil(() -> d.ballSettled);
			// Each wide adds one to the 7 off the bat, so w = 2 gives 9.
			assertEquals(7 + w, m.runs);
			assertEquals(w, d.wideRuns);
		}
		// Wides go to extras, so the batters still have only the 7 off the bat.
		assertEquals(7, d.runsByBatter[0] + d.runsByBatter[1]);
		// a wicket after one run is run (a run out): the striker is out, the run counts for him and
		// against the bowler, and the picker reopens
		d.resetDelivery();
		int bowled = m.bowlers.runsConceded[m.bowlers.currentBowler];
		d.ballRuns = 1;
		d.wicketHit = true;
		d.ballSettled = false;
		m.umpire.start((byte) 1);
		GameHarness.waitUntil(() -> d.ballSettled);
		assertEquals(1, m.wicketsLost);
		assertEquals(0, d.batterState[other]);
		assertEquals(other, d.lastWicketIndex);
		GameHarness.waitUntil(() -> f.canSelect);
		// The 9 so far plus the one run taken before the run out.
		assertEquals(10, m.runs);
		// The 4 this batter already had plus the run-out run.
		assertEquals(5, d.runsByBatter[other]);
		assertEquals(bowled + 1, m.bowlers.runsConceded[m.bowlers.currentBowler]);
	}
}
