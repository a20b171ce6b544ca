import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** The PLAYED/WON/LOST tables of the stage; -3/-4 switch to the earlier stage's table and back. */
public class StandingsTest {

	@Test
	public void superEightTableCountsEarlierFixturesAndSwitchesToTheGroupTable() throws Exception {
		WorldCupCanvas menu = TourSteps.startSaved(null, 4, 1, 2);
		// the group table MatchScreen keeps on qualifying: group 0, wins of its three seeds
		RecordStore precords = RecordStore.openRecordStore("precords", true);
		for (String s : new String[] {"0", "1", "2", "0"}) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			new DataOutputStream(b).writeUTF(s);
			precords.addRecord(b.toByteArray(), 0, b.size());
		}
		precords.closeRecordStore();
		TourSteps.to(7, -5);
		TourSteps.to(8, -5);
		// Step 3 means the tables the asserts read are filled.
		GameHarness.waitUntil(() -> menu.dataLoadStep == 3);
		// WI (a2) is to play AUS (b1) in the 11th Super 8 match: the ten before it count
		assertEquals("[3, 2, 3, 2, 2, 3, 2, 3]", Arrays.toString(WorldCupCanvas.superPlayed));
		// The wins sum to 10, one for each match.
		assertEquals("[3, 2, 2, 1, 1, 1, 0, 0]", Arrays.toString(Arrays.copyOf(WorldCupCanvas.superWon, 8)));

		GameHarness.key(-3);
		assertTrue("-3 shows the group table", WorldCupCanvas.resultsShown);
		// Painting between the keys makes sure the group table is drawn before the switch back.
		GameHarness.paint();
		GameHarness.key(-4);
		assertFalse("-4 comes back to the Super 8 table", WorldCupCanvas.resultsShown);
	}
}
