import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

/** The record checks of CricketRecords: what beats a record, what does not, and what raises a notice. */
public class CricketRecordsRulesTest {

	static int at(Vector v, int i) {
		return Integer.parseInt(v.elementAt(i).toString());
	}

	@Test
	public void recordChecks() {
		MatchScreen m = RecMatch.start(0).m_GP;
		CricketRecords r = m.records;
		// highest score: the second batsman beats the stored 0 when the first does not
		m.batting.runsByBatter[1] = 40;
		// waitingForBall must be false before each check, as if a ball had been bowled.
		m.fielding.waitingForBall = false; // a ball has been bowled
		r.checkBatsmanRecord();
		assertEquals(40, at(r.batsmanRecord, 2));
		assertTrue(r.recordChanged && r.pendingRecordType == 1);
		// the holder extends his own record: saved, but no second notice
		r.recordChanged = false;
		m.batting.runsByBatter[1] = 45;
		m.fielding.waitingForBall = false;
		r.checkBatsmanRecord();
		assertEquals(45, at(r.batsmanRecord, 2));
		assertFalse(r.recordChanged);
		// equalling the record is no record
		m.batting.runsByBatter[0] = 45;
		m.fielding.waitingForBall = false;
		r.checkBatsmanRecord();
		// The stored name is still the second batsman's, found at homePlayers index 2.
		assertEquals(m.homePlayers.elementAt(2), r.batsmanRecord.elementAt(0));
		// most sixes: a tie keeps the holder
		m.fielding.currentBatsman = 1;
		m.batting.sixesByBatter[1] = 3;
		r.checkMaxSixRecord();
		m.fielding.currentBatsman = 0;
		m.batting.sixesByBatter[0] = 3;
		r.checkMaxSixRecord();
		// Batsman 1 reached 3 sixes first and keeps the record against an equal 3.
		assertEquals(m.homePlayers.elementAt(2), r.maxSixRecord.elementAt(0));
		assertEquals(6, r.pendingRecordType);
		// fastest fifty: a stored 0 means none yet; then only fewer balls beat it
		m.batting.ballsFacedByBatter[0] = 40;
		r.checkFastestFifty((byte) 0);
		m.batting.ballsFacedByBatter[1] = 45;
		r.checkFastestFifty((byte) 1);
		assertEquals(40, at(r.fastestFiftyRecord, 2));
		m.batting.ballsFacedByBatter[1] = 35;
		r.checkFastestFifty((byte) 1);
		assertEquals(35, at(r.fastestFiftyRecord, 2));
		// most wickets: the ball just bowled counts in the bowler's overs
		m.bowlers.currentBowler = 2;
		m.bowlers.wicketsTaken[2] = 3;
		m.bowlers.overCounts[2] = 2;
		m.bowlers.runsConceded[2] = 14;
		m.batting.ballsInOver = 3;
		r.checkWicketsRecord();
		assertEquals(m.bowlers.bowlerNames.elementAt(4), r.wicketsRecord.elementAt(0));
		// 16 is 2 overs of 6 balls, the 3 balls of this over and the ball just bowled.
		assertEquals(16, at(r.wicketsRecord, 2));
		assertEquals(3, at(r.wicketsRecord, 4));
		assertEquals(2, r.pendingRecordType);
		// team totals, checked and saved at an innings end: the lowest starts as none (-1)
		int[][] totals = {{50, 50, 50}, {60, 60, 50}, {20, 60, 20}}; // runs, highest, lowest
		for (int[] t : totals) {
			// A new CricketRecords reads what the last one saved.
			m.records = r = new CricketRecords(m); // as each new innings reads the store
			m.runs = (short) t[0];
			r.updateRecords();
			assertEquals(t[1], at(m.screenState.readRecord(3), 1));
			assertEquals(t[2], at(m.screenState.readRecord(4), 1));
		}
	}
}
