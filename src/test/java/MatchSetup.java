import static org.junit.Assert.*;

/** Drives the menus from the main menu to an O.D.I. team sheet or match, as a player does. */
public class MatchSetup {

	/** NEW GAME, first fixture, standings, mode screen (state 9). */
	public static WorldCupCanvas toModeScreen() {
		WorldCupCanvas menu = GameHarness.startToMenu(false);
		GameHarness.waitUntil(() -> WorldCupCanvas.inputReady == 1);
		// Selects NEW GAME, the row a fresh menu starts on.
		GameHarness.key(-5);
		GameHarness.waitUntil(() -> WorldCupCanvas.screenState == 2);
		// The map (2), then the fixtures (7) and the standings (8), lead to the mode screen (9).
		GameHarness.key(-5, -5, -5);
		GameHarness.waitUntil(() -> WorldCupCanvas.screenState == 9);
		return menu;
	}

	/** O.D.I., 5 overs, the toss, then the side that bats first; ends on the team sheet (15). */
	public static WorldCupCanvas toTeamSheet(boolean userBatsFirst) {
		WorldCupCanvas menu = toModeScreen();
		// Down to O.D.I. and select it, then confirm the first overs row, 5 overs.
		GameHarness.key(-2, -5, -5);
		// State 12, the toss call, appears only when the user calls. Otherwise the toss goes
		// straight to 13.
		GameHarness.waitUntil(() -> WorldCupCanvas.screenState == 12 || WorldCupCanvas.screenState == 13);
		if (WorldCupCanvas.screenState == 12) {
			// Calls the row the cursor is on.
			GameHarness.key(-5);
		}
		// Keys on screen 13 count only once inputReady is 1.
		GameHarness.waitUntil(() -> WorldCupCanvas.screenState == 13 && WorldCupCanvas.inputReady == 1);
		GameHarness.key(-5);
		GameHarness.waitUntil(() -> WorldCupCanvas.screenState == 10);
		// If a down key moves the cursor, the user chooses; if it doesn't, the opponent does.
		int before = menu.selectedIndex;
		GameHarness.key(-2);
		if (menu.selectedIndex != before) {
			// the user chooses (won the toss, or the opponent lost it): BATTING is row 0
			if ((menu.selectedIndex == 0) != userBatsFirst) {
				GameHarness.key(-2);
			}
		} else {
			// the opponent's roll decides; the test picks the roll (0-6 it bats, 7-19 it bowls)
			menu.randomRoll = userBatsFirst ? 10 : 3;
			menu.randomStep = 1;
		}
		GameHarness.key(-5);
		GameHarness.waitUntil(() -> WorldCupCanvas.screenState == 15);
		assertEquals(userBatsFirst, menu.playerBatsFirst);
		return menu;
	}

	/** PLAY on the team sheet; waits for the match canvas with its MatchScreen. */
	public static GameCanvas play() {
		GameHarness.key(-5);
		// Returns only once m_GP is set, so callers can use it at once.
		GameHarness.waitUntil(() -> GameHarness.current() instanceof GameCanvas && ((GameCanvas) GameHarness.current()).m_GP != null);
		return (GameCanvas) GameHarness.current();
	}

	/** From the team sheet to the first ball: intro cleared, the two openers picked. */
	public static GameCanvas toFirstBall() {
		GameCanvas game = play();
		MatchScreen m = game.m_GP;
		GameHarness.waitUntil(() -> m.introShowing);
		// -5 clears the intro.
		GameHarness.key(-5);
		GameHarness.waitUntil(() -> !m.introShowing);
		// Three presses pick the two openers; canSelect going false means the pick is over.
		GameHarness.key(-5, -5, -5);
		GameHarness.waitUntil(() -> !m.fielding.canSelect);
		return game;
	}

	/** Calls one ball with '5' and lets it pass without a shot; waits until it is settled. */
	public static void playBall(MatchScreen m) {
		Delivery d = m.batting;
		// At most four presses. The loop stops as soon as the pick closes.
		for (int i = 0; i < 4 && m.fielding.canSelect; i++) {
			GameHarness.key(-5); // a wicket fell: pick the next batsman
		}
		// oversBowled > 0 skips this before the first over is done. Up to three presses clear the
		// scorecards shown after an over.
		for (int i = 0; i < 3 && d.overJustEnded && d.oversBowled > 0; i++) {
			GameHarness.key(-5); // past the over's scorecards
		}
		// A ball can be called only once the last one has settled and the stadium overlay has
		// stopped.
		GameHarness.waitUntil(() -> d.ballSettled && !m.stadium.overlay.running);
		// 53 is the key code of '5', which calls the ball.
		GameHarness.key(53);
		// Waiting for this ball's sound first keeps the checks below from matching the previous,
		// settled ball.
		GameHarness.waitUntil(() -> m.sound.ballPlaying);
		// An innings ending on this ball replaces m_GP, and the rest of the condition might then
		// never come true.
		GameHarness.waitUntil(() -> m.game.m_GP != m // the innings ended on this ball
				|| !m.sound.ballPlaying && d.ballY == 185 && !m.fieldingShown && !m.umpire.running && !GameFlags.animating);
	}

	/**
	 * Waits until the batsman stands ready (shot type 6) for the next ball: the last ball and, after
	 * a wicket, the pick of the next batsman and his walk in are over.
	 */
	public static void toBatsmanReady(MatchScreen m) {
		Delivery d = m.batting;
		// A wicket opens the batsman pick before the batsman stands ready, so either state ends
		// this first wait.
		GameHarness.waitUntil(() -> m.fielding.canSelect || d.ballSettled && !m.umpire.running && m.fielding.shotType == 6);
		for (int i = 0; i < 4 && m.fielding.canSelect; i++) {
			GameHarness.key(-5); // a wicket fell: pick the next batsman
		}
		GameHarness.waitUntil(() -> d.ballSettled && !m.stadium.overlay.running && !m.umpire.running && m.fielding.shotType == 6);
	}

	/** Calls a ball the batsman hits into the field (off the edge if {@code edged}); returns while the fielders chase it. */
	public static void hitToField(MatchScreen m, boolean edged) {
		Delivery d = m.batting;
		toBatsmanReady(m);
		d.resetDelivery(); // what '5' does before each ball
		d.ballSettled = false;
		d.isExtraDelivery = edged;
		d.pendingOutcome = 5; // the chase that ends in the keeper's popup
		d.ballHit = true;
		d.ballX = 1000; // beyond the 176-wide field
		m.sound.ballPlaying = true;
		GameHarness.waitUntil(() -> m.fieldingShown);
	}

	/** Bats the first innings to its last ball (the test skips to it), plays it and waits for the break. */
	public static MatchScreen toInningsBreak(GameCanvas game) {
		MatchScreen first = game.m_GP;
		// Jumps to the last over's sixth ball: with 5 overs that is oversBowled 4 and ballsInOver
		// 5.
		first.batting.oversBowled = (byte) (first.totalOvers - 1);
		first.batting.ballsInOver = 5;
		// Loops in case a ball leaves the over unfinished. Stops once the overs are done or m_GP
		// is replaced.
		while (game.m_GP == first && first.batting.oversBowled < first.totalOvers) {
			playBall(first);
		}
		// During the break the new MatchScreen of the second innings shows its intro.
		waitUntil(() -> game.m_GP != first && game.m_GP != null && game.m_GP.introShowing);
		return first;
	}

	static void waitUntil(java.util.function.BooleanSupplier c) {
		GameHarness.waitUntil(c);
	}
}
