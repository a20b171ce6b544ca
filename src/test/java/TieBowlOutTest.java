import static org.junit.Assert.*;

import org.junit.Test;

/** A chase that ends level goes to a bowl-out on the match canvas. */
public class TieBowlOutTest {

	@Test
	public void levelScoresAfterTheLastOverStartTheBowlOut() {
		GameCanvas gc = RecMatch.start(0);
		MatchScreen m = gc.m_GP;
		assertFalse(m.ballMode);
		// the chase ends one run short of the target: the scores are level
		m.runs = (short) (gc.target - 1);
		m.batting.oversBowled = m.totalOvers;
		GameHarness.waitUntil(() -> m.ballMode);
		assertFalse(m.matchOver);
		GameHarness.waitUntil(() -> m.bowlOut.bowlerUsed != null); // the pick list is drawn
		// the bowl-out takes keys: pick five bowlers
		GameHarness.key(-5, -2, -5, -2, -5, -2, -5, -2, -5);
		GameHarness.waitUntil(() -> m.bowlOut.selectionDone);
		assertEquals(5, m.bowlOut.selectedCount);
		// the computer bowls the first turn, then it is the player's
		GameHarness.waitUntil(() -> m.bowlOut.turnCount == 1 && m.batting.ballY == 185);
	}
}
