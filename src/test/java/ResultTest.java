import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.TreeMap;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

/**
 * The chase falls short, the user wins by runs, each side's best players show with their own
 * figures, the result is recorded and the menu returns; then the user's own chase falls short.
 */
public class ResultTest {

	@Test
	public void byRunsResultsShowEachSidesBestAndTheWinIsRecorded() throws Exception {
		MatchSetup.toTeamSheet(true);
		GameCanvas game = MatchSetup.toFirstBall();
		MatchScreen first = game.m_GP;
		first.runs = 30; // the test gives the first innings 30 runs, 18 of them to the first batsman
		first.batting.runsByBatter[0] = 18;
		first.records.checkBatsmanRecord(); // as after each ball: 18 is a new highest score
		// Waits out the record notice before going on.
		GameHarness.waitUntil(() -> !first.records.recordChanged);
		int cpuBowling = first.bowlers.currentBowler; // and two wickets (or three) to the opponent's bowler
		first.bowlers.wicketsTaken[cpuBowling] = 2;
		first.records.checkWicketsRecord(); // as after each wicket: a new record
		GameHarness.waitUntil(() -> !first.records.recordChanged);
		String userBatsman = (String) first.homePlayers.elementAt(0);
		// bowlerNames holds two entries per bowler, and index 2*i is bowler i's name.
		String cpuBowler = (String) first.bowlers.bowlerNames.elementAt(2 * cpuBowling);
		MatchSetup.toInningsBreak(game);
		// At least 30 + 1 = 31; the real last ball may have added runs.
		assertTrue(game.target >= 31);
		MatchScreen second = game.m_GP;
		GameHarness.key(-5);
		GameHarness.waitUntil(() -> second.bowlers.awaitingInput);
		// With the loop stopped, the fields set below stay as the test left them until it paints;
		// the pause lets the loop come to rest.
		game.stopAnimation(); // the test paints the result screen itself
		GameHarness.pause(1000);
		second.runs = 5; // the opponent's first batsman makes 5, the user's second bowler takes a wicket
		second.batting.runsByBatter[0] = 5;
		second.bowlers.wicketsTaken[1] = 1;
		String cpuBatsman = (String) second.awayPlayers.elementAt(0);
		String userBowler = (String) second.bowlers.bowlerNames.elementAt(2);
		second.batting.oversBowled = second.totalOvers; // the opponent's overs run out
		String text = Screen.text(game);
		assertTrue(text, text.contains(cpuBatsman + " 5(R)") && text.contains(cpuBowler + " " + game.bestWickets + "(W)"));
		assertTrue(text, text.contains(userBatsman + " 18(R)") && text.contains(userBowler + " 1(W)"));
		// Restarting the loop lets the match finish and return to the menu.
		game.startAnimation();
		GameHarness.waitUntil(() -> GameHarness.current() instanceof WorldCupCanvas);
		String after = results();
		String[] c = WorldCupCanvas.resultStore.readCountries();
		String user = c[WorldCupCanvas.selectedCountry].trim(), cpu = c[WorldCupCanvas.cpuTeam].trim();
		// outcome 1 means the first side of the triple won
		assertTrue(after, after.contains(user + " " + cpu + " 1 ") || after.contains(cpu + " " + user + " 0 "));

		// then a CHALLENGE chase falls short: LOST BY n RUNS, each name again with its own figure
		TourSteps.menu();
		TourSteps.to(7, -5); // CONTINUE to the fixtures
		MatchScreen chase = TourSteps.startMatch(true);
		GameCanvas game2 = (GameCanvas) GameHarness.current();
		GameHarness.key(-5);
		GameHarness.waitUntil(() -> !chase.introShowing);
		game2.stopAnimation();
		GameHarness.pause(1000);
		chase.runs = 7; // the user's first batsman makes 7, the opponent's bowler takes a wicket
		chase.batting.runsByBatter[0] = 7;
		// While the user bats, currentBowler is the opponent's bowler.
		chase.bowlers.wicketsTaken[chase.bowlers.currentBowler] = 1;
		String chaser = (String) chase.homePlayers.elementAt(0);
		String cpuBowler2 = (String) chase.bowlers.bowlerNames.elementAt(2 * chase.bowlers.currentBowler);
		chase.batting.oversBowled = chase.totalOvers;
		text = Screen.text(game2);
		// the opponent's innings was made up by the CHALLENGE (game.bestRunsName, game.bestWicketsName)
		assertTrue(text, text.contains(game2.bestRunsName + " " + game2.bestRuns + "(R)") && text.contains(cpuBowler2 + " 1(W)"));
		assertTrue(text, text.contains(chaser + " 7(R)") && text.contains(game2.bestWicketsName + " " + game2.bestWickets + "(W)"));
	}

	/** A screen that keeps what the game's bitmap font writes: each glyph is a clip one cell wide over the font strip. */
	static class Screen extends Graphics {
		/**
		 * Glyphs are keyed by y, then by x, so the text reads top to bottom and left to right.
		 */
		final TreeMap<Integer, TreeMap<Integer, Character>> glyphs = new TreeMap<>();
		/**
		 * The last clip set decides which font cell the next drawImage shows.
		 */
		int clipX, clipWidth;

		/**
		 * Paints one frame on the event thread into this Screen and returns its glyphs line by
		 * line.
		 */
		static String text(GameCanvas game) {
			Screen s = new Screen();
			GameHarness.onEventThread(() -> game.paint(s));
			StringBuffer b = new StringBuffer();
			for (TreeMap<Integer, Character> row : s.glyphs.values()) {
				int last = -100;
				for (java.util.Map.Entry<Integer, Character> g : row.entrySet()) {
					// A gap of more than 15 pixels is written as '|'; the start at -100 puts one
					// before each row's first glyph.
					b.append(g.getKey() - last > 15 ? "|" : "").append(g.getValue());
					last = g.getKey();
				}
				b.append('\n');
			}
			return b.toString();
		}

		public void setClip(int x, int y, int width, int height) {
			clipX = x;
			clipWidth = width;
		}

		public void drawImage(Image image, int x, int y, int anchor) {
			// Only clips narrower than 20 over the font strip are single glyphs; all other images
			// are ignored.
			if (image == HeaderRenderer.currentFont && clipWidth < 20) {
				// The cell is the clip's offset into the strip divided by the cell width: 24 in
				// with width 8 gives cell 3, 'D', and cell 28 gives '0'.
				int cell = (clipX - x) / clipWidth; // letters, then . / 0-9, then ( ) # ,
				char c = cell < 26 ? (char) ('A' + cell) : cell < 38 ? (char) ('.' + cell - 26) : "()#,".charAt(cell - 38);
				glyphs.computeIfAbsent(y, k -> new TreeMap<>()).put(clipX, c);
			}
		}

		/**
		 * Colours and boxes do not matter to the text, so these draw nothing.
		 */
		public void setColor(int r, int g, int b) {
		}

		public void fillRect(int x, int y, int width, int height) {
		}

		public void drawRect(int x, int y, int width, int height) {
		}
	}

	private static String results() throws Exception {
		RecordStore rs = RecordStore.openRecordStore("result", true);
		StringBuffer b = new StringBuffer();
		for (int i = 1; i <= rs.getNumRecords(); i++) {
			byte[] r = rs.getRecord(i);
			// Takes the leading UTF string of each record; records with no data show as '-'.
			b.append(r == null || r.length == 0 ? "-" : new DataInputStream(new ByteArrayInputStream(r)).readUTF()).append(' ');
		}
		rs.closeRecordStore();
		return b.toString();
	}
}
