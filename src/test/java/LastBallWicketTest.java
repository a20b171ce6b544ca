import static org.junit.Assert.*;

import org.junit.Test;

/** Rule: a wicket on an over's last ball still ends the over; the next key picks the batsman and the computer's next bowler bowls. */
public class LastBallWicketTest {

	@Test
	public void wicketOnTheLastBallHandsTheNextOverToTheNextBowler() {
		MatchSetup.toTeamSheet(true);
		MatchScreen m = MatchSetup.toFirstBall().m_GP;
		Delivery d = m.batting;
		// balls left alone until the over's sixth hits the stumps
		for (int ball = 0; ball < 40; ball++) {
			if (!d.overJustEnded || d.oversBowled == 0) { // not on an over's scorecard
				// Every ball is made the sixth of an over, so whichever ball takes a wicket is an
				// over's last ball.
				d.ballsInOver = 5;
				d.oversBowled = 1;
			}
			// Counted before the ball, to tell whether this ball took a wicket.
			int wickets = m.wicketsLost;
			MatchSetup.playBall(m);
			if (m.wicketsLost > wickets) {
				GameHarness.waitUntil(() -> m.fielding.canSelect);
				// ballsInOver back at 0 shows that the wicket also ended the over.
				if (d.ballsInOver == 0) {
					break;
				}
				d.consecutiveWickets[m.bowlers.currentBowler] = 0; // no hattrick ends the innings
			}
		}
		assertEquals(0, d.ballsInOver);
		assertTrue(m.fielding.canSelect);
		byte bowler = m.bowlers.currentBowler;
		MatchSetup.playBall(m);
		// The new over gets another bowler even though the last one ended on a wicket, and the
		// overs go from 1 to 2.
		assertNotEquals(bowler, m.bowlers.currentBowler);
		assertEquals(2, d.oversBowled);
	}
}
