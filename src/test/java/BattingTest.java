import static org.junit.Assert.*;

import org.junit.Test;

/** Job 13: pick the openers, '5' calls each ball, a shot key swings, the ball is scored. */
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
			int legal = d.ballsInOver + 6 * d.oversBowled, wides = d.wideRuns;
			if (m.fielding.canSelect) {
				GameHarness.key(-5, -5); // a wicket fell: pick the next batsman
			}
			GameHarness.waitUntil(() -> d.inningChanged && !m.stadium.overlay.running);
			GameHarness.key(53); // '5' calls the ball
			assertTrue("length " + d.landingLength, d.landingLength >= 115 && d.landingLength < 145);
			assertTrue(d.bowlingType > 0);
			assertTrue(m.umpire.idle);
			GameHarness.waitUntil(() -> m.sound.ballPlaying);
			GameHarness.waitUntil(() -> d.ballY < 140);
			GameHarness.key(shots[b]);
			assertEquals(types[b], m.fielding.shotType);
			assertTrue(m.fielding.shotPlayed);
			GameHarness.waitUntil(() -> !m.sound.ballPlaying && d.ballY == 185 && !m.menuOpen
					&& !m.umpire.running && !GameFlags.animating);
			boolean wide = d.wideRuns == wides + 1;
			assertTrue("ball " + b + " counted", wide || d.ballsInOver + 6 * d.oversBowled == legal + 1);
			assertEquals(m.runs, d.wideRuns + d.runsByBatter[0] + d.runsByBatter[1] + d.legByeRuns);
			if (wide) {
				assertTrue("EXTRA shown", d.messageFrames > 0);
			}
		}
		// a hit to the leg side: the fielders chase it, the keeper's popup shows and closes
		GameHarness.waitUntil(() -> d.inningChanged && !m.umpire.running);
		m.menuOpen = true;
		m.stadium.setShot((byte) 5);
		GameHarness.waitUntil(() -> m.stadium.overlayActive);
		GameHarness.waitUntil(() -> !m.menuOpen && !GameFlags.animating && !m.stadium.overlay.running);
	}
}
