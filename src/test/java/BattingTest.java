import static org.junit.Assert.*;

import org.junit.Test;

/** Pick the openers, '5' calls each ball, a shot key swings, the ball is scored, '5' runs. */
public class BattingTest {

	@Test
	public void eachCalledBallIsAFreshDeliveryThatEndsScored() {
		MatchSetup.toTeamSheet(true);
		GameCanvas game = MatchSetup.toFirstBall();
		MatchScreen m = game.m_GP;
		Delivery d = m.batting;
		assertEquals(1, d.batterState[0]);
		assertEquals(1, d.batterState[1]);
		assertEquals(2, d.batterState[2]);
		int[] shots = {56, 52, 54}, types = {4, 0, 1}; // straight, cover, on drive
		for (int b = 0; b < shots.length; b++) {
			// Legal balls so far are ballsInOver + 6 * oversBowled; a wide adds one to wideRuns
			// but not a ball.
			int legal = d.ballsInOver + 6 * d.oversBowled, wides = d.wideRuns;
			MatchSetup.toBatsmanReady(m);
			GameHarness.key(53); // '5' calls the ball
			assertTrue("length " + d.landingLength, d.landingLength >= 115 && d.landingLength < 145);
			assertTrue(d.bowlingType > 0);
			assertTrue(m.umpire.idle);
			GameHarness.waitUntil(() -> m.sound.ballPlaying);
			// The shot key is pressed only once the ball has come below y 140, so it lands while
			// the ball is on its way.
			GameHarness.waitUntil(() -> d.ballY < 140);
			GameHarness.key(shots[b]);
			assertEquals(types[b], m.fielding.shotType);
			assertTrue(m.fielding.shotPlayed);
			// settled: a padded ball stops short of the keeper, so its y stays where it ended
			GameHarness.waitUntil(() -> !m.sound.ballPlaying && d.ballSettled && !m.fieldingShown
					&& !m.umpire.running && !GameFlags.animating);
			boolean wide = d.wideRuns == wides + 1;
			assertTrue("ball " + b + " counted", wide || d.ballsInOver + 6 * d.oversBowled == legal + 1);
			int batted = 0; // after a wicket the new batsman (index 2 on) scores too
			for (int i = 0; i < d.runsByBatter.length; i++) {
				batted += d.runsByBatter[i];
			}
			// Every run in the total must come from wides, the batsmen's runs or leg-byes.
			assertEquals(m.runs, d.wideRuns + batted + d.legByeRuns);
			if (wide) {
				assertTrue("EXTRA shown", d.messageFrames > 0);
			}
		}
		// the cover drive's short ball (1 in 4) leaves pitchedOutside set: the next call is a fresh delivery again
		MatchSetup.toBatsmanReady(m);
		// Forcing pitchedOutside on shows that the next call still starts a fresh delivery
		// whatever the last ball left behind.
		d.pitchedOutside = true;
		GameHarness.key(53);
		GameHarness.waitUntil(() -> d.ballY < 140);
		MatchSetup.toBatsmanReady(m); // that ball settles before the runs below are counted
		// a hit into the field, then an edge: '5' runs one run while the fielders chase each; the run
		// reaches the total and the bowler, and the striker off the bat or the leg-byes off the edge,
		// whose signal then ends
		for (int edge = 0; edge < 2; edge++) {
			int runs = m.runs, byes = d.legByeRuns, bowled = m.bowlers.runsConceded[m.bowlers.currentBowler];
			byte striker = m.fielding.currentBatsman;
			int batted = d.runsByBatter[striker];
			MatchSetup.hitToField(m, edge == 1);
			GameHarness.key(53);
			GameHarness.waitUntil(() -> d.ballSettled && !m.fieldingShown && !m.umpire.running);
			assertEquals(runs + 1, m.runs);
			assertEquals(bowled + 1, m.bowlers.runsConceded[m.bowlers.currentBowler]);
			// A hit off the bat (edge 0) gives the striker 1 and no leg-bye; the edge (edge 1)
			// gives a leg-bye and nothing to the striker.
			assertEquals(batted + 1 - edge, d.runsByBatter[striker]);
			assertEquals(byes + edge, d.legByeRuns);
		}
	}
}
