/*
 * Saves a tournament with team 4 (WI) in group stage 0 at fixture slot 1, records its first win,
 * then plays the next fixture from the menu and ends it as a win. The test then checks that the
 * stage moves to 1 and the ranking is rewritten. It also checks the result and group-table store
 * sizes and that the saved stage reloads.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

/** Winning the last group match records the result and moves the tournament on to the Super 8. */
public class TournamentProgressionTest {

	@Test
	public void lastGroupWinTakesTheTeamIntoTheSuperEight() throws Exception {
		// startSaved zeroes the in-memory stage, slot and country, so the match's stage and slot
		// must come from the saved record.
		WorldCupCanvas menu = TourSteps.startSaved(null, 4, 0, 1);
		ResultStore rs = WorldCupCanvas.resultStore;
		rs.initCountries();
		rs.initResults();
		rs.recordResult(4, 0, 1); // WI beat SAF in its first group match

		TourSteps.to(7, -5);
		assertEquals(1, menu.selectedIndex);
		MatchScreen match = TourSteps.startMatch(true);
		GameCanvas game = (GameCanvas) GameHarness.current();
		assertEquals("the match knows its stage", 0, game.stage);
		assertEquals("the match knows its fixture slot", 1, game.subStage);
		assertEquals("BAN", match.opponentName);
		// With bat chosen, userWins true makes endMatch set runs to the target, so the game's own
		// end path runs.
		WorldCupCanvas back = TourSteps.endMatch(match, true);

		assertNotSame(menu, back);
		assertEquals("CONTINUE is offered first", 0, back.selectedIndex);
		assertEquals(1, WorldCupCanvas.matchStage);
		assertEquals("WI tops group 0", 0, WorldCupCanvas.selectedCountry);
		assertEquals(0, WorldCupCanvas.currentSlot);
		assertEquals("[WI, AUS, NZL, IND, SAF, ENG, SL, PAK, BAN, ZIM, KEN, SCO]", Arrays.toString(rs.readCountries()));
		assertEquals("the Super 8 results are seeded", 36, TourSteps.count("result"));
		assertEquals("the group table is kept", 4, TourSteps.count("precords"));
		// Setting -1 first shows loadMatchInfo reads stage 1 back from the store rather than
		// leaving memory as it was.
		WorldCupCanvas.matchStage = -1;
		rs.loadMatchInfo();
		assertEquals(1, WorldCupCanvas.matchStage);
	}
}
