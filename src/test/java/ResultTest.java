import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Job 19: the chase falls short, the user wins by runs, the result is recorded and the tournament screen returns. */
public class ResultTest {

	@Test
	public void defendedTotalIsAWinByRunsAndIsRecorded() throws Exception {
		MatchSetup.toTeamSheet(true);
		GameCanvas game = MatchSetup.toFirstBall();
		game.m_GP.runs = 30; // the test gives the first innings 30 runs
		MatchSetup.toInningsBreak(game);
		assertTrue(game.target >= 31);
		MatchScreen second = game.m_GP;
		GameHarness.key(-5);
		GameHarness.waitUntil(() -> second.shotSelector.awaitingInput);
		second.batting.oversBowled = second.totalOvers; // the opponent's overs run out at 0 runs
		GameHarness.waitUntil(() -> second.matchOver || GameHarness.current() instanceof WorldCupCanvas);
		GameHarness.waitUntil(() -> GameHarness.current() instanceof WorldCupCanvas);
		String after = results();
		String[] c = WorldCupCanvas.resultStore.readCountries();
		String user = c[WorldCupCanvas.selectedCountry].trim(), cpu = c[WorldCupCanvas.cpuTeam].trim();
		// outcome 1 means the first side of the triple won
		assertTrue(after, after.contains(user + " " + cpu + " 1 ") || after.contains(cpu + " " + user + " 0 "));
	}

	private static String results() throws Exception {
		RecordStore rs = RecordStore.openRecordStore("result", true);
		StringBuffer b = new StringBuffer();
		for (int i = 1; i <= rs.getNumRecords(); i++) {
			byte[] r = rs.getRecord(i);
			b.append(r == null || r.length == 0 ? "-" : new DataInputStream(new ByteArrayInputStream(r)).readUTF()).append(' ');
		}
		rs.closeRecordStore();
		return b.toString();
	}
}
