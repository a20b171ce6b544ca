import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Tournament progression rules: a last group match lost knocks the team out; a semifinal won in the field leads to the final, and the final won gets the cup. */
public class ProgressionRulesTest {

	@Test
	public void lossKnocksOutAndDefendedSemifinalReachesTheFinal() throws Exception {
		TourSteps.startSaved(null, 4, 0, 1);
		ResultStore rs = WorldCupCanvas.resultStore;
		rs.initCountries();
		rs.initResults();
		// Outcome 0 means the first side of the triple lost.
		rs.recordResult(4, 0, 0); // WI lost to SAF
		TourSteps.to(7, -5);
		TourSteps.endMatch(TourSteps.startMatch(true), false);
		assertEquals("knocked out: no Super 8", 0, WorldCupCanvas.matchStage);
		assertEquals(4, WorldCupCanvas.selectedCountry);
		assertEquals(Arrays.asList(WorldCupCanvas.gName), Arrays.asList(rs.readCountries()));
		// After the knock-out there are 9 result records and no precords.
		assertEquals(9, TourSteps.count("result"));
		assertEquals(0, TourSteps.count("precords"));

		// IND, ranked 4th, bowls in the semifinal against SAF and keeps the chase short
		RecordStore.deleteRecordStore("result");
		rs.saveMatchInfo(3, 2, 0);
		TourSteps.to(7, -5);
		MatchScreen semi = TourSteps.startMatch(false);
		assertEquals("SAF", semi.opponentName);
		TourSteps.endMatch(semi, true);
		// Winning the semifinal moves the stage to 3, the final.
		assertEquals(3, WorldCupCanvas.matchStage);
		// The finalist becomes rank 0 in the stored countries, and selectedCountry follows it.
		assertEquals("IND", rs.readCountries()[0]);
		assertEquals("the finalist is IND at its new rank", 0, WorldCupCanvas.selectedCountry);
		// Set to -1 so that only loadMatchInfo can bring back 0 from the store.
		WorldCupCanvas.selectedCountry = -1;
		rs.loadMatchInfo();
		assertEquals(0, WorldCupCanvas.selectedCountry);

		// the final's chase reaches its target: the winner gets the cup screen (the 80-wide cup)
		TourSteps.to(7, -5);
		MatchScreen fin = TourSteps.startMatch(true);
		GameHarness.waitUntil(() -> fin.introShowing);
		GameHarness.key(-5);
		// Runs equal to the target end the chase at once.
		fin.runs = (short) ((GameCanvas) GameHarness.current()).target;
		GameHarness.waitUntil(() -> MatchScreen.resultImage != null && MatchScreen.resultImage.getWidth() == 80);
	}
}
