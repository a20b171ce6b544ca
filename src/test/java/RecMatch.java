import static org.junit.Assert.*;

/** Shared steps for the record, pause and bowl-out tests: menu keys to a match on the game canvas. */
public class RecMatch {

	/** NEW GAME, first fixture, then mode row {@code mode} (0 CHALLENGE, 2 BOWL OUT) and PLAY. */
	public static GameCanvas start(int mode) {
		GameHarness.startToMenu(false);
		// Presses -5 until each of the map, fixtures, standings and mode screen is shown.
		for (int state : new int[] {2, 7, 8, 9}) {
			GameHarness.keyUntil(-5, () -> WorldCupCanvas.screenState == state);
		}
		for (int i = 0; i < mode; i++) {
			GameHarness.key(-2);
		}
		// CHALLENGE asks bat or bowl (10); BOWL OUT goes straight to the team sheet (15).
		GameHarness.keyUntil(-5, () -> WorldCupCanvas.screenState == (mode == 0 ? 10 : 15));
		if (mode == 0) {
			GameHarness.keyUntil(-5, () -> WorldCupCanvas.screenState == 15); // bat
		}
		// PLAY on the team sheet.
		GameHarness.key(-5);
		GameHarness.waitUntil(() -> GameHarness.current() instanceof GameCanvas
				&& ((GameCanvas) GameHarness.current()).m_GP != null);
		GameCanvas gc = (GameCanvas) GameHarness.current();
		// A CHALLENGE match opens on its intro, and -5 clears it.
		if (mode == 0) {
			GameHarness.waitUntil(() -> gc.m_GP.introShowing);
			GameHarness.key(-5);
			assertFalse(gc.m_GP.introShowing);
		}
		return gc;
	}
}
