import static org.junit.Assert.*;

import org.junit.Test;

/**
 * CHALLENGE sets a random target over 4 to 7 overs (BackgroundPainter.startMatchSetup ->
 * GameCanvas.startChase) and the user bats a one-innings chase of it.
 */
public class ChallengeTest {

	/** NEW GAME, first country, first fixture, CHALLENGE, then bat (row 0) or bowl (row 1). */
	static GameCanvas startChallenge(boolean bat) {
		GameHarness.startToMenu(false);
		GameHarness.keyUntil(-5, () -> WorldCupCanvas.screenState == 2);
		GameHarness.keyUntil(-5, () -> WorldCupCanvas.screenState == 9);
		GameHarness.keyUntil(-5, () -> WorldCupCanvas.screenState == 10);
		assertTrue(WorldCupCanvas.challengeMode);
		// Row 1 is bowling; without the key the user bats.
		if (!bat) GameHarness.key(-2);
		GameHarness.keyUntil(-5, () -> WorldCupCanvas.screenState == 15);
		GameHarness.key(-5);
		GameHarness.waitUntil(() -> GameHarness.current() instanceof GameCanvas);
		return (GameCanvas) GameHarness.current();
	}

	@Test
	public void challengeSetsARandomTargetOverFourToSevenOversAndTheUserBats() {
		GameCanvas gc = startChallenge(true);
		MatchScreen m = gc.m_GP;
		assertTrue(m.homeBatting);
		assertTrue("overs " + m.totalOvers, m.totalOvers >= 4 && m.totalOvers <= 7);
		assertEquals(WorldCupCanvas.overs, m.totalOvers);
		// overs * (10..16) plus -4..4
		assertTrue("target " + gc.target, gc.target >= m.totalOvers * 10 - 4 && gc.target <= m.totalOvers * 16 + 4);
		assertFalse("a one-innings chase", GameCanvas.firstInnings);
		assertTrue(m.introShowing);
		// the intro (YOUR TARGET IS ...) gives way to the match on a key; the computer bowls
		GameHarness.key(53);
		GameHarness.waitUntil(() -> !m.introShowing);
		// Presses until a ball has counted or a run has been scored.
		GameHarness.keyUntil(53, () -> m.batting.ballsInOver + m.batting.oversBowled > 0 || m.runs > 0);
		// Ten entries are five (name, role) pairs, so at least five bowlers.
		assertTrue(m.bowlers.bowlerNames.size() >= 10);
	}
}
