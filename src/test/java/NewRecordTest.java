import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

/**
 * A batsman who passes the stored highest score breaks the record: its page is shown as a
 * notice during play, and the record is saved to the store "records" when the match ends.
 */
public class NewRecordTest {

	@Test
	public void brokenRecordIsShownThenSaved() {
		GameCanvas gc = RecMatch.start(0);
		MatchScreen m = gc.m_GP;
		// In a fresh store the highest score is 0, so any runs beat it.
		assertEquals("0", m.records.batsmanRecord.elementAt(2).toString());
		// the opener has made 60 off 30 balls; the check after each ball finds the new record
		m.batting.runsByBatter[0] = 60;
		m.batting.ballsFacedByBatter[0] = 30;
		m.records.checkBatsmanRecord();
		assertTrue(m.records.recordChanged);
		assertEquals(1, m.records.pendingRecordType); // HIGHEST RUNS page
		// the notice page is drawn for 18 frames, then play goes on
		GameHarness.waitUntil(() -> !m.records.recordChanged);
		assertEquals(18, m.records.noticeFrame);
		String name = (String) m.homePlayers.elementAt(0), team = m.teamName, opp = m.opponentName;
		// the innings runs out short of the target: the match ends and the records are saved
		m.batting.oversBowled = m.totalOvers;
		GameHarness.waitUntil(() -> GameHarness.current() instanceof WorldCupCanvas);
		// Record 1 holds the name, team, runs, balls and, at element 6, the opponent.
		Vector saved = new RecordDatabase().readRecord(1);
		assertEquals(name, saved.elementAt(0));
		assertEquals(team, saved.elementAt(1));
		assertEquals(Integer.valueOf(60), saved.elementAt(2));
		assertEquals(Integer.valueOf(30), saved.elementAt(3));
		assertEquals(opp, saved.elementAt(6));
	}
}
