import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * '#' in a match opens BATTING SCORECARD, BOWLING SCORECARD and PREVIOUS RECORDS; the
 * records list leads to the 8 record pages read from the record store "records".
 */
public class RecordsMenuTest {

	@Test
	public void hashMenuScorecardsAndTheEightRecordPages() {
		GameCanvas gc = RecMatch.start(0);
		MatchScreen m = gc.m_GP;
		// 35 is '#', which opens the menu; -5 picks its first row.
		GameHarness.key(35, -5);
		assertTrue(m.shotPending && !m.menuActive); // batting scorecard
		// The cursor stays where it was, so each down reaches the next row.
		GameHarness.key(35, -2, -5);
		assertTrue(m.runPending && !m.menuActive); // bowling scorecard
		GameHarness.key(35, -2, -5);
		assertTrue(m.exitRequested); // the list of the 8 records
		// the pages show what the record store holds (its defaults in a fresh store)
		assertEquals(m.screenState.readRecord(1), m.records.batsmanRecord);
		assertEquals(m.screenState.readRecord(8), m.records.fastestHundredRecord);
		for (int page = 0; page < 8; page++) {
			GameHarness.key(-5);
			assertTrue(m.pausedFlag && !m.exitRequested && m.aiming);
			assertEquals(page, ScorecardRenderer.menuSelection);
			// the page the game paints now, drawn onto an image of our own
			Image img = Image.createImage(240, 320);
			// A renderer on a 240x320 image of the test's own lets the page be checked by pixel.
			ScorecardRenderer r = new ScorecardRenderer(gc, img.getGraphics());
			r.drawRecordPage(ScorecardRenderer.menuSelection);
			int[] px = new int[1];
			// The pixel at x 4, 38 above mid-height, lies inside the record box.
			img.getRGB(px, 0, 1, 4, gc.screenHeight / 2 - 38, 1, 1);
			assertEquals("dark record box on page " + page, page != 4,
					(px[0] & 0xffffff) == 0x141414);
			// '#' returns to the list, and down moves to the next record.
			GameHarness.key(35, -2); // back to the list, next record
			assertTrue(m.exitRequested && !m.pausedFlag);
		}
		// '#' twice: the list goes to the menu, then the menu to play.
		GameHarness.key(35, 35); // list -> menu -> the match
		assertFalse(m.menuActive || m.aiming || m.exitRequested);
	}
}
