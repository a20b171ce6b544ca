/*
 * Seeds a saved tournament and leftover records, checks that NEW GAME empties the stores
 * "matchinfo", "result", "precords" and "country" and resets the stage, then moves the map cursor
 * and confirms a country.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** NEW GAME clears the tournament left from before and picks a country on the map. */
public class NewGameTest {

	@Test
	public void newGameClearsTheTournamentAndPicksACountry() throws Exception {
		String[] old = {"WI", "AUS", "NZL", "IND", "SAF", "ENG", "SL", "PAK", "BAN", "ZIM", "KEN", "SCO"};
		WorldCupCanvas menu = TourSteps.startSaved(old, 0, 1, 2);
		RecordStore precords = RecordStore.openRecordStore("precords", true);
		// A leftover "precords" record, so NEW GAME has this store to empty too.
		precords.addRecord(new byte[] {0, 1, 48}, 0, 3);
		precords.closeRecordStore();
		// Fills "result" with 36 records, giving the clear-out something to remove.
		WorldCupCanvas.resultStore.initResults();
		assertEquals(36, TourSteps.count("result"));
		assertEquals("CONTINUE is offered first", 0, menu.selectedIndex);

		// Down moves from CONTINUE (row 0) to NEW GAME.
		TourSteps.to(2, -2, -5);
		assertEquals(0, TourSteps.count("matchinfo"));
		assertEquals(0, TourSteps.count("result"));
		assertEquals(0, TourSteps.count("precords"));
		assertEquals(0, TourSteps.count("country"));
		assertEquals(0, WorldCupCanvas.matchStage);

		assertEquals(4, WorldCupCanvas.selectedCountry);
		GameHarness.key(-4);
		assertEquals(5, WorldCupCanvas.selectedCountry);
		GameHarness.key(-3, -3);
		assertEquals(2, WorldCupCanvas.selectedCountry);
		assertEquals("NEWZEALAND", menu.countries_full[WorldCupCanvas.selectedCountry]);

		TourSteps.to(7, -5);
		GameHarness.waitUntil(() -> WorldCupCanvas.countries != null);
		// The saved country order is gone, so the fixtures use the default names.
		assertEquals(Arrays.asList(WorldCupCanvas.gName), Arrays.asList(WorldCupCanvas.countries));
		assertEquals(2, WorldCupCanvas.selectedCountry);
		assertEquals(0, WorldCupCanvas.currentSlot);
	}
}
