import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The user bowls. At the over the user picks a bowler from the list, sets power, swing
 * and length with presses of '5', the run-up runs and the ball is bowled; the computer bats and
 * the bowler's figures (the bowling scorecard's columns) count the ball.
 */
public class BowlingMatchTest {

	@Test
	public void userPicksABowlerAndBowlsABallThatTheComputerBats() {
		GameCanvas gc = ChallengeTest.startChallenge(false);
		MatchScreen m = gc.m_GP;
		BowlerSprites b = m.bowlers;
		assertFalse(m.homeBatting);
		GameHarness.key(53); // past the intro (OPP TARGET IS ...)
		GameHarness.waitUntil(() -> !m.introShowing);
		GameHarness.key(53); // the over starts: the choice list comes up
		GameHarness.waitUntil(() -> b.overPending);
		// Pixel (4,38) lies inside row 0's highlight bar, which runs from x 3 and y 37 to 54.
		int[] bar = rgb(GameHarness.paint(), 4, 38);
		assertArrayEquals("highlight on the first row", new int[] {180, 180, 100}, bar);

		// Down to row 1, then pick.
		GameHarness.key(-2, -5); // the second bowler (POPAM, 122: medium)
		assertEquals(1, b.currentBowler);
		assertEquals(2, m.batting.bowlerKind);
		assertTrue("aiming is live", b.keyEnabled && !b.awaitingInput);

		// power, swing, length, release
		GameHarness.keyUntil(53, () -> !b.keyEnabled);
		GameHarness.waitUntil(() -> b.runupFrame > 0 || !b.active); // the run-up runs
		GameHarness.waitUntil(() -> m.sound.ballPlaying); // then the ball is bowled
		GameHarness.waitUntil(() -> m.fielding.shotType != 6); // the computer plays at it
		GameHarness.waitUntil(() -> b.keyEnabled && !m.umpire.running && !m.fieldingShown
				&& (m.batting.ballsInOver == 1 || b.runsConceded[1] > 0));
		// Every run of this first ball is conceded by bowler 1.
		GameHarness.waitUntil(() -> b.runsConceded[1] == m.runs);
		assertEquals(m.wicketsLost, b.wicketsTaken[1]);
		// Bowler 0 never bowled, so all his figures stay zero.
		assertEquals(0, b.overCounts[1] + b.overCounts[0] + b.runsConceded[0] + b.wicketsTaken[0]);
	}

	static int[] rgb(javax.microedition.lcdui.Image image, int x, int y) {
		int[] p = new int[1];
		image.getRGB(p, 0, 1, x, y, 1, 1);
		// Splits the packed ARGB pixel into red, green and blue.
		return new int[] {(p[0] >> 16) & 255, (p[0] >> 8) & 255, p[0] & 255};
	}
}
