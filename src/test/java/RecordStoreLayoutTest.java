import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

/** The 8 records of the store "records": defaults and saved records read back in their layouts. */
public class RecordStoreLayoutTest {

	static Vector v(Object... values) {
		Vector out = new Vector();
		for (Object o : values) {
			out.addElement(o);
		}
		return out;
	}

	@Test
	public void eachRecordWrittenAndReadBack() {
		GameHarness.start();
		RecordDatabase db = new RecordDatabase(); // a fresh store gets the defaults
		Integer zero = Integer.valueOf(0);
		assertEquals(v("", "", zero, zero, zero, zero, ""), db.readRecord(1));
		assertEquals(v("", "", zero, zero, zero, ""), db.readRecord(2));
		assertEquals(v("", zero, zero, ""), db.readRecord(3));
		// Record 4's default number is -1, where the others default to 0.
		assertEquals(v("", Integer.valueOf(-1), zero, ""), db.readRecord(4));
		// Record 5 has no default entries; the saved one below holds six strings.
		assertEquals(v(), db.readRecord(5)); // no hattricks yet
		for (int id = 6; id <= 8; id++) {
			assertEquals(v("", "", zero, ""), db.readRecord(id));
		}
		Vector[] records = {
			v("ROZOR", "WI", 61, 33, 5, 2, "SAF"),
			v("NADIS", "SAF", 16, 14, 3, "WI"),
			v("WI", 180, 4, "SAF"),
			v("SAF", 42, 10, "WI"),
			v("KEGUD", "WI", "SAF", "ZODEF", "SAF", "WI"),
			v("MEVEL", "WI", 7, "SAF"),
			v("TEGEK", "WI", 21, "SAF"),
			v("BEVUM", "SAF", 48, "WI"),
		};
		for (int i = 0; i < 8; i++) {
			// A copy is saved so the expected list stays intact whatever saveRecord does with its
			// argument.
			db.saveRecord(i + 1, (Vector) records[i].clone());
		}
		for (int i = 0; i < 8; i++) {
			assertEquals("record " + (i + 1), records[i], db.readRecord(i + 1));
		}
		// a list of the wrong length or field types is not saved
		db.saveRecord(3, v("WI", 200, "SAF"));
		db.saveRecord(6, v("MEVEL", "WI", "7", "SAF"));
		assertEquals(records[2], db.readRecord(3));
		assertEquals(records[5], db.readRecord(6));
		// the store keeps its records for the next match
		assertEquals(records[4], new RecordDatabase().readRecord(5));
	}
}
