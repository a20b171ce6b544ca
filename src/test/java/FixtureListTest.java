import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The fixture list of each stage; -1/-2 move within the unlocked slots and -5 picks the opponent. */
public class FixtureListTest {

	/**
	 * Static, so the anonymous Vector below can record the first index read.
	 */
	static int firstRead = -1;

	@Test
	public void eachStageOffersItsFixturesAndPicksTheOpponent() throws Exception {
		// ranks after a Super 8 that IND and AUS finished second and third in
		String[] ranks = {"SAF", "IND", "AUS", "NZL", "WI", "ENG", "SL", "PAK", "BAN", "ZIM", "KEN", "SCO"};
		WorldCupCanvas menu = TourSteps.startSaved(ranks, 6, 1, 2);
		TourSteps.to(7, -5);
		GameHarness.key(-2);
		assertEquals("no slot past the unlocked one", 0, menu.selectedIndex);
		GameHarness.key(-1, -1);
		assertEquals(1, menu.selectedIndex);
		TourSteps.to(8, -5);
		assertEquals("SL's second Super 8 match is against WI", "WI", WorldCupCanvas.countries[WorldCupCanvas.cpuTeam]);

		TourSteps.to(17, -7);
		TourSteps.to(1, -5);
		WorldCupCanvas.resultStore.saveMatchInfo(1, 3, 0);
		TourSteps.to(7, -5);
		TourSteps.to(8, -5);
		assertEquals("final: rank 1 meets rank 2", "SAF", WorldCupCanvas.countries[WorldCupCanvas.cpuTeam]);

		TourSteps.to(17, -7);
		TourSteps.to(1, -5);
		WorldCupCanvas.resultStore.saveMatchInfo(1, 2, 0);
		TourSteps.to(7, -5);
		TourSteps.to(8, -5);
		assertEquals("semifinal: rank 2 meets rank 3", "AUS", WorldCupCanvas.countries[WorldCupCanvas.cpuTeam]);
		TourSteps.to(15, -5, -5, -5);
		TourSteps.to(16, -7);
		GameHarness.pause(300);
		// the opponent's sheet shows the squad of the team in its title
		menu.playerInfo = new Vector(menu.playerInfo) {
			public synchronized Object elementAt(int i) {
				if (firstRead < 0) {
					firstRead = i;
				}
				return super.elementAt(i);
			}
		};
		Image sheet = Image.createImage(240, 320);
		// paint draws through screenGraphics, so it is pointed at the offscreen sheet.
		WorldCupCanvas.screenGraphics = sheet.getGraphics();
		GameHarness.onEventThread(() -> menu.paint(sheet.getGraphics()));
		// Each team takes 22 entries, 11 (name, role) pairs, so the index divided by 22 is the
		// team.
		assertEquals("AUS", WorldCupCanvas.gName[firstRead / 22]);
	}
}
