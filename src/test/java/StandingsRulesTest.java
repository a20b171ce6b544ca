import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Standings and ranking rules of ResultStore: recording from either side, counting, re-ranking per stage. */
public class StandingsRulesTest {

	/**
	 * The store is reopened on every read so that it sees the latest write.
	 */
	static String outcome(int record) throws Exception {
		RecordStore s = RecordStore.openRecordStore("result", true);
		String v = new java.io.DataInputStream(new java.io.ByteArrayInputStream(s.getRecord(record))).readUTF();
		s.closeRecordStore();
		return v;
	}

	@Test
	public void resultsCountAndRankTheTeamsOfEachStage() throws Exception {
		GameHarness.startToMenu(false);
		ResultStore rs = WorldCupCanvas.resultStore;
		rs.initCountries();
		WorldCupCanvas.countries = rs.readCountries();
		rs.saveMatchInfo(4, 0, 1);
		rs.initResults();
		// SAF v WI is stored SAF first: a WI win reads "0" whichever side reports it
		rs.recordResult(0, 4, 0);
		assertEquals("0", outcome(3));
		rs.recordResult(4, 0, 1);
		assertEquals("0", outcome(3));

		// Slot 1 limits the count to fixtures before the second one.
		WorldCupCanvas.selectedSlot = 1;
		rs.computeStandings(); // before WI v BAN only SAF v WI counts
		assertEquals("played", "[1, 1, 0]", Arrays.toString(new int[] {WorldCupCanvas.teamAWins, WorldCupCanvas.teamBWins, WorldCupCanvas.teamCWins}));
		assertEquals("won", "[0, 1, 0]", Arrays.toString(new int[] {WorldCupCanvas.teamALosses, WorldCupCanvas.teamBLosses, WorldCupCanvas.teamCLosses}));
		rs.recordResult(4, 8, 1);
		assertEquals("WI, winner of group 0, goes first", 0, rs.findPosition(4, 0, "WI"));
		assertEquals("[WI, AUS, NZL, IND, SAF, ENG, SL, PAK, BAN, ZIM, KEN, SCO]", Arrays.toString(rs.readCountries()));

		// Super 8, SAF as a2: three losses leave it out, three wins put it in the top four
		RecordStore.deleteRecordStore("result");
		// Reloaded because the group result reordered the countries.
		WorldCupCanvas.countries = rs.readCountries();
		rs.saveMatchInfo(4, 1, 0);
		rs.initResults();
		for (int opp : new int[] {3, 6, 1}) {
			rs.recordResult(4, opp, 0);
		}
		assertEquals(4, rs.findPosition(4, 1, "SAF"));
		for (int opp : new int[] {3, 6, 1}) {
			// Recording a fixture again replaces its result, so these wins undo the losses above.
			rs.recordResult(4, opp, 1);
		}
		assertEquals(1, rs.findPosition(4, 1, "SAF"));
		assertEquals("the other Super 8 teams keep their order behind them",
				"[WI, SAF, AUS, NZL, IND, ENG, SL, PAK, BAN, ZIM, KEN, SCO]", Arrays.toString(rs.readCountries()));

		// semifinals 1 v 4 and 2 v 3: AUS beating SAF takes the second final place
		RecordStore.deleteRecordStore("result");
		// Stage 2, the semifinals, with the country at index 1.
		rs.saveMatchInfo(1, 2, 0);
		rs.initResults();
		// The indexes point into the current order: 1 is SAF and 2 is AUS, and 0 makes SAF the
		// loser.
		rs.recordResult(1, 2, 0);
		assertEquals(1, rs.findPosition(2, 2, "AUS"));
		assertEquals("[WI, AUS, SAF, NZL]", Arrays.toString(Arrays.copyOf(rs.readCountries(), 4)));
	}
}
