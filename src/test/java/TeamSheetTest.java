import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

/** Job 12: the two team sheets, -7 switches sides, -5 PLAY goes through LOADING to the match. */
public class TeamSheetTest {

	@Test
	public void sheetsSwitchAndPlayLoadsTheMatchWithBothSquads() {
		WorldCupCanvas menu = MatchSetup.toTeamSheet(true);
		String[] countries = WorldCupCanvas.resultStore.readCountries();
		Vector own = menu.getTeamPlayers(WorldCupCanvas.selectedCountry);
		Vector opp = menu.getTeamPlayers(WorldCupCanvas.cpuTeam);
		assertEquals(22, own.size());
		assertFalse(own.elementAt(0).equals(opp.elementAt(0)));
		GameHarness.key(-7);
		assertEquals(16, WorldCupCanvas.screenState);
		GameHarness.key(-7);
		assertEquals(15, WorldCupCanvas.screenState);
		GameHarness.key(-7);
		GameHarness.key(-5); // PLAY from the opponent's sheet
		GameHarness.waitUntil(() -> GameHarness.current() instanceof BackgroundPainter || GameHarness.current() instanceof GameCanvas);
		GameCanvas game = MatchSetup.play();
		MatchScreen m = game.m_GP;
		assertEquals(countries[WorldCupCanvas.selectedCountry], m.teamName);
		assertEquals(countries[WorldCupCanvas.cpuTeam], m.opponentName);
		assertEquals(own, m.homePlayers);
		assertEquals(opp, m.awayPlayers);
		for (int i = 1; i < 22; i += 2) {
			assertTrue(String.valueOf(own.elementAt(i)).trim().matches("0?[1-4]2*|4"));
		}
		GameHarness.paint();
	}
}
