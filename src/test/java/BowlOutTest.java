import static org.junit.Assert.*;

import org.junit.Test;

/**
 * BOWL OUT. The player picks 5 bowlers, the computer bowls the even turns, four presses of
 * '5' lock power, swing, length and release; level after 10 turns goes on to sudden death.
 */
public class BowlOutTest {

	@Test
	public void fiveBowlersFourPressesAndSuddenDeath() {
		GameCanvas gc = RecMatch.start(2);
		MatchScreen m = gc.m_GP;
		CricketCanvas b = m.bowlOut;
		assertTrue(m.ballMode && m.bowlOutMatch);
		GameHarness.waitUntil(() -> b.bowlerUsed != null);
		// The second -5 picks the same row again, so the count stays at 1.
		GameHarness.key(-5, -5); // the same bowler twice counts once
		assertEquals(1, b.selectedCount);
		for (int n = 2; n <= 5; n++) { // a row down and pick, four times; a key that races the list's paint goes again
			int picked = n;
			// Moves down until the cursor stands on a bowler not yet used.
			GameHarness.keyUntil(-2, () -> b.bowlerUsed[b.listCursor] == 0);
			GameHarness.keyUntil(-5, () -> b.selectedCount == picked);
		}
		GameHarness.waitUntil(() -> b.selectionDone);
		for (int i = 0; i < 5; i++) {
			assertTrue(m.homePlayers.contains(b.bowlerName2[i]));
			for (int j = 0; j < i; j++) {
				assertNotEquals(b.bowlerName2[i], b.bowlerName2[j]);
			}
		}
		// straight to the tenth turn, level: no result, sudden death goes on
		b.turnCount = 10;
		// the even turns are the computer's: it bowls without a key
		GameHarness.waitUntil(() -> b.randomDelivery);
		GameHarness.waitUntil(() -> b.turnCount == 11);
		assertFalse(m.matchOver);
		// the player's side is one ahead after the next pair of turns: it wins
		b.team1Wickets = (byte) (b.team2Wickets + 1);
		bowlByKeys(m, b);
		GameHarness.waitUntil(() -> m.matchOver);
		assertEquals(12, b.turnCount);
		assertTrue(b.userWon);
		GameHarness.waitUntil(() -> GameHarness.current() instanceof WorldCupCanvas);
	}

	private static void bowlByKeys(MatchScreen m, CricketCanvas b) {
		// The presses are sent only once the ball is back at y 185, the delivery is ready and
		// input is on; an earlier press would be lost.
		GameHarness.waitUntil(() -> m.batting.ballY == 185 && b.deliveryReady && m.game.inputEnabled);
		assertFalse(b.randomDelivery);
		GameHarness.key(53);
		assertTrue(b.powerLocked);
		GameHarness.key(53);
		assertTrue(b.aimLocked);
		GameHarness.key(53);
		assertTrue(b.lengthLocked);
		GameHarness.key(53);
		assertTrue(b.ballReleased);
	}
}
