/*
 * Starts the game from a saved tour with country 6, stage 1 and slot 2, picks CONTINUE, and checks
 * that those three values come back and the cursor rests on the saved slot.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** After a restart CONTINUE brings back the saved country, stage and fixture slot. */
public class ContinueTest {

	@Test
	public void continueRestoresCountryStageAndSlot() throws Exception {
		WorldCupCanvas menu = TourSteps.startSaved(null, 6, 1, 2);
		assertEquals("CONTINUE is offered first", 0, menu.selectedIndex);

		TourSteps.to(7, -5);
		assertEquals(6, WorldCupCanvas.selectedCountry);
		assertEquals(1, WorldCupCanvas.matchStage);
		assertEquals(2, WorldCupCanvas.currentSlot);
		assertEquals("the cursor stands on the saved slot", 2, menu.selectedIndex);
		// The country names may not be filled in yet when the slot is restored, so the test waits
		// before indexing them.
		GameHarness.waitUntil(() -> WorldCupCanvas.countries != null);
		assertEquals("SL", WorldCupCanvas.countries[WorldCupCanvas.selectedCountry]);
	}
}
