/*
 * Keeps tournament progress in three MIDP record stores. The "country" store holds twelve names,
 * and each record id is that name's current rank. The "matchinfo" store holds the selected
 * country, stage and slot as three int records. The "result" store holds matches as runs of three
 * records: first side, second side and outcome flag. initResults seeds the matches for the current
 * matchStage, recordResult rewrites a flag, computeStandings tallies the flags into static
 * counters on WorldCupCanvas, and findPosition turns those counters into a new rank order and
 * reports where a name now stands. The methods share WorldCupCanvas statics, chiefly matchStage,
 * selectedCountry, selectedSlot, groupIndex and the store handles, so the stage must be set before
 * the other methods run.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Handles persistence of cup state and match results (RMS).
 */
public final class ResultStore {
    /**
     * Canvas whose tableReader is replaced whenever a fixture or result list is loaded from a text
     * resource.
     */
    public WorldCupCanvas state;
    /**
     * Write buffer shared by initCountries, saveMatchInfo and initResults. After each value it is
     * copied out with toByteArray and then reset, so each record holds exactly one writeUTF or
     * writeInt value and never the values written before it.
     */
    public ByteArrayOutputStream buffer;
    public DataOutputStream out;

    // Result records last read from the "result" store.
    public String[] results;
    /**
     * findPosition sets this before it calls computeStandings. While it is true, computeStandings
     * tallies every stored match of the stage instead of only the matches before the current
     * fixture, and the stage-2 branch reads the semi-final flags at all.
     */
    public boolean forceScan = false;
    /**
     * Scratch copy of the last record written through buffer.
     */
    public byte[] bytes;
    /**
     * Holds the id returned by the last addRecord, or the record count in readCountries and
     * computeStandings.
     */
    public int recordId;

    /**
     * Only wires out onto buffer and opens no store, so readCountries returns twelve nulls until
     * initCountries has filled the "country" store.
     */
    public ResultStore(WorldCupCanvas canvas) {
        try {
            state = canvas;
            buffer = new ByteArrayOutputStream();
            out = new DataOutputStream(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Seeds the "country" store with the first 12 entries of gName, one writeUTF string per
     * record, only when the store is empty, so record ids 1..12 hold ranks 1..12 after first run.
     * If the store already has any records nothing is written, even if fewer than 12.
     */
    public final void initCountries() {

        try {
            WorldCupCanvas.countryStore = RecordStore.openRecordStore("country", true);
            // openRecordStore with create set to true makes the store when it is absent, so a
            // record count of zero marks the first run.
            if (WorldCupCanvas.countryStore.getNumRecords() <= 0) {
                for (int i = 0; i < 12; i++) {
                    out.flush();
                    out.writeUTF(WorldCupCanvas.gName[i]);
                    bytes = buffer.toByteArray();
                    // Without this reset, record n would carry names 1 to n, because toByteArray
                    // returns everything written since the last reset.
                    buffer.reset();
                    // On a new store, RMS hands out record ids 1, 2, 3 and so on in order.
                    // readCountries and swapRank rely on this when they treat a record id as a
                    // rank.
                    recordId = WorldCupCanvas.countryStore.addRecord(bytes, 0, bytes.length);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                WorldCupCanvas.countryStore.closeRecordStore();
            }
            catch (RecordStoreNotOpenException ex) {
                ex.printStackTrace();
            } catch (RecordStoreException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns the names in rank order, with array slot i-1 taken from record i. Each record must
     * fit the 100-byte buffer, which holds the two-byte writeUTF length prefix plus the encoded
     * name. An empty store yields twelve nulls. More than twelve records raise an index exception;
     * it is caught and the first twelve names are returned.
     */
    public final String[] readCountries() {

        String country[] = new String[12];
        byte[] recData = new byte[100];
        // Both streams wrap recData itself, so each getRecord overwrites the bytes the stream
        // reads from, and no new stream is needed for each record.
        ByteArrayInputStream bais = new ByteArrayInputStream(recData);
        DataInputStream dis = new DataInputStream(bais);
        try {
            WorldCupCanvas.countryStore = RecordStore.openRecordStore("country", true);
            recordId = WorldCupCanvas.countryStore.getNumRecords();
            for (int i = 1; i <= recordId; i++) {
                // Bytes left over from a longer earlier record stay in recData, but readUTF stops
                // at the length given in its own prefix, so it never reads them.
                WorldCupCanvas.countryStore.getRecord(i, recData, 0);
                country[i - 1] = dis.readUTF();
                // reset moves the stream back to its mark, the start of recData, so the next
                // readUTF decodes the next record from offset 0 instead of continuing past this
                // one.
                dis.reset();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception in retrieving records " + e);
        }
        finally {
            try {
                dis.close();
                bais.close();
                WorldCupCanvas.countryStore.closeRecordStore();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return country;
    }

    /**
     * Exchanges the names at two 1-based ranks (record ids). It reads the whole list, swaps the
     * two names in memory and rewrites all twelve records. For example, swapRank(1, 5) moves the
     * name from record 5 to record 1 and the name from record 1 to record 5. All twelve names must
     * be present: a null makes writeUTF throw, the exception is printed, and records from that
     * rank on keep their old values.
     */
    private void swapRank(int first, int second) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        byte[] bytes = null;
        // readCountries opens and closes the store itself, so it runs before the store is opened
        // again here.
        String[] country = readCountries();
        try {
            WorldCupCanvas.countryStore = RecordStore.openRecordStore("country", true);

            String s1 = country[first - 1];
            String s2 = country[second - 1];
            country[second - 1] = s1;
            country[first - 1] = s2;
            for (int j = 1; j <= 12; j++) {
                dos.writeUTF(country[j - 1]);
                bytes = baos.toByteArray();
                WorldCupCanvas.countryStore.setRecord(j, bytes, 0, bytes.length);
                // Resets the buffer so the next record holds only its own name.
                baos.reset();
            }
        }
        catch (Exception e) {
            System.out.println("Exception in changerank " + e);
            e.printStackTrace();
        }
        finally {
            try {
                baos.close();
                dos.close();
                WorldCupCanvas.countryStore.closeRecordStore();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Reorders the country ranks from the current standings and returns the 0-based rank of parm01
     * in the rewritten list, or 12 when no trimmed name matches it. Setting forceScan first makes
     * the tally cover every stored match. computeStandings runs before the arguments are copied
     * into WorldCupCanvas, so it sees the stage and country already stored there. The copied
     * matchStage then chooses the branch below, and stage 3 changes no ranks.
     */
    public final byte findPosition(int selectIndicator, int matchStage, String parm01) {

        forceScan = true;
        int count = 0;
        int hCase = -1;

        computeStandings();

        System.out.println("won_1 " + WorldCupCanvas.teamALosses);
        System.out.println("won_2 " + WorldCupCanvas.teamBLosses);
        System.out.println("won_3 " + WorldCupCanvas.teamCLosses);
        System.out.println("won_3 " + WorldCupCanvas.teamCLosses);

        WorldCupCanvas.selectedCountry = selectIndicator;
        WorldCupCanvas.matchStage = matchStage;

        if (WorldCupCanvas.matchStage == 0) {

            // For 0 to 11, groupIndex becomes selectedCountry mod 4, which matches the swaps below
            // that treat ranks 1+g, 5+g and 9+g as one group. Any other value leaves groupIndex
            // unchanged.
            if (WorldCupCanvas.selectedCountry == 0 || WorldCupCanvas.selectedCountry == 4 || WorldCupCanvas.selectedCountry == 8) {
                WorldCupCanvas.groupIndex = 0;
            } else if ((WorldCupCanvas.selectedCountry == 1) || (WorldCupCanvas.selectedCountry == 5) || (WorldCupCanvas.selectedCountry == 9)) {
                WorldCupCanvas.groupIndex = 1;
            } else if ((WorldCupCanvas.selectedCountry == 2) || (WorldCupCanvas.selectedCountry == 6) || (WorldCupCanvas.selectedCountry == 10)) {
                WorldCupCanvas.groupIndex = 2;
            } else if ((WorldCupCanvas.selectedCountry == 3) || (WorldCupCanvas.selectedCountry == 7) || (WorldCupCanvas.selectedCountry == 11)) {
                WorldCupCanvas.groupIndex = 3;
            }

            // Determine which is having the maximum number of wins
            int highest = Math.max(Math.max(WorldCupCanvas.teamALosses, WorldCupCanvas.teamBLosses), WorldCupCanvas.teamCLosses);
            // The swaps treat teamALosses, teamBLosses and teamCLosses as the counters for ranks
            // 1+g, 5+g and 9+g, and sort those three ranks by descending counter. Ties go to the
            // earlier test, so equal counters keep their current order; with all three equal,
            // hCase is 0 and nothing moves.
            if (highest == WorldCupCanvas.teamALosses) {
                int higher = Math.max(WorldCupCanvas.teamBLosses, WorldCupCanvas.teamCLosses);
                if (higher == WorldCupCanvas.teamBLosses) {
                    hCase = 0;
                } else {
                    hCase = 1;
                }
            } else if (highest == WorldCupCanvas.teamBLosses) {
                int higher = Math.max(WorldCupCanvas.teamALosses, WorldCupCanvas.teamCLosses);
                if (higher == WorldCupCanvas.teamALosses) {
                    hCase = 2;
                } else {
                    hCase = 3;
                }
            } else if (highest == WorldCupCanvas.teamCLosses) {
                int higher = Math.max(WorldCupCanvas.teamALosses, WorldCupCanvas.teamBLosses);
                if (higher == WorldCupCanvas.teamALosses) {
                    hCase = 4;
                } else {
                    hCase = 5;
                }
            }
            // Example with g = 2 and counters A=1, B=2, C=1: highest is B and higher is A, so
            // hCase 2 swaps ranks 3 and 7. Case 3 needs the order B, C, A, which takes two swaps:
            // exchanging 1+g and 5+g gives B, A, C, then exchanging 5+g and 9+g gives B, C, A.
            switch (hCase) {
                case 0: {
                    break;
                }
                case 1: {
                    swapRank(5 + WorldCupCanvas.groupIndex, 9 + WorldCupCanvas.groupIndex);
                    break;
                }
                case 2: {
                    swapRank(1 + WorldCupCanvas.groupIndex, 5 + WorldCupCanvas.groupIndex);
                    break;
                }
                case 3: {
                    swapRank(1 + WorldCupCanvas.groupIndex, 5 + WorldCupCanvas.groupIndex);
                    swapRank(5 + WorldCupCanvas.groupIndex, 9 + WorldCupCanvas.groupIndex);
                    break;
                }
                // Starting from A, B, C, exchanging 1+g and 9+g gives C, B, A, and then exchanging
                // 5+g and 9+g gives C, A, B. Each swap reads and rewrites all twelve records.
                case 4: {
                    swapRank(1 + WorldCupCanvas.groupIndex, 9 + WorldCupCanvas.groupIndex);
                    swapRank(5 + WorldCupCanvas.groupIndex, 9 + WorldCupCanvas.groupIndex);
                    break;
                }
                case 5: {
                    swapRank(1 + WorldCupCanvas.groupIndex, 9 + WorldCupCanvas.groupIndex);
                    break;
                }
            }
        } else if (WorldCupCanvas.matchStage == 1) {

            // The sentinels 8 to 11 point at slots set to -1, so any real count of 0 or more at
            // index 0..7 beats them. The loops below pick up to four indices with the largest
            // superWon, and maxInfoFound counts how many are fixed so far.
            int maxLossIndex = 8;
            int maxLossIndex1 = 9;
            int maxLossIndex2 = 10;
            int maxLossIndex3 = 11;
            // This overwrites superWon[8..11]; it assumes the array has at least 12 slots and
            // that those slots carry no other data.
            WorldCupCanvas.superWon[8] = -1;
            WorldCupCanvas.superWon[9] = -1;
            WorldCupCanvas.superWon[10] = -1;
            WorldCupCanvas.superWon[11] = -1;
            int maxInfoFound = 0;
            // This pass keeps the earliest index that holds the largest count, because the test is
            // strict. The next pass appends later indices with the same count, in index order,
            // until four places are held.
            for (int i = 0; i < 8; i++) {
                if (WorldCupCanvas.superWon[maxLossIndex] < WorldCupCanvas.superWon[i]) {
                    maxLossIndex = i;
                    maxInfoFound = 1;
                }
            }

            for (int i = 0; i < 8; i++) {
                if ((WorldCupCanvas.superWon[maxLossIndex] == WorldCupCanvas.superWon[i]) && (i != maxLossIndex)) {
                    if (maxInfoFound == 1) {
                        maxLossIndex1 = i;
                        maxInfoFound = 2;
                    } else if (maxInfoFound == 2) {
                        maxLossIndex2 = i;
                        maxInfoFound = 3;
                    } else if (maxInfoFound == 3) {
                        maxLossIndex3 = i;
                        maxInfoFound = 4;
                    }
                }
            }

            // look for the 2nd maximum
            if (maxInfoFound == 1) {
                // Runs only when the largest count belongs to one index. The search starts from
                // sentinel slot 9, so any real count replaces it, and indices that tie the second
                // count then fill the remaining places.
                for (int i = 0; i < 8; i++) {
                    if ((WorldCupCanvas.superWon[maxLossIndex1] < WorldCupCanvas.superWon[i]) && (i != maxLossIndex)) {
                        maxLossIndex1 = i;
                        maxInfoFound = 2;
                    }
                }
                for (int i = 0; i < 8; i++) {
                    if ((WorldCupCanvas.superWon[maxLossIndex1] == WorldCupCanvas.superWon[i]) && (i != maxLossIndex1)) {
                        if (maxInfoFound == 2) {
                            maxLossIndex2 = i;
                            maxInfoFound = 3;
                        } else if (maxInfoFound == 3) {
                            maxLossIndex3 = i;
                            maxInfoFound = 4;
                        }
                    }
                }
            }
            // look for the 3rd maximum
            if (maxInfoFound == 2) {
                // Runs when two places are held. It finds the largest count outside them, starting
                // from sentinel slot 10, and a tie for that count takes the fourth place.
                for (int i = 0; i < 8; i++) {
                    if ((WorldCupCanvas.superWon[maxLossIndex2] < WorldCupCanvas.superWon[i]) && (i != maxLossIndex) && (i != maxLossIndex1)) {
                        maxLossIndex2 = i;
                        maxInfoFound = 3;
                    }
                }

                for (int i = 0; i < 8; i++) {
                    if ((WorldCupCanvas.superWon[maxLossIndex2] == WorldCupCanvas.superWon[i]) && (i != maxLossIndex2)) {
                        if (maxInfoFound == 3) {
                            maxLossIndex3 = i;
                            maxInfoFound = 4;
                        }
                    }
                }

            }
            // look for the 4th maximum
            if (maxInfoFound == 3) {
                // The fourth place goes to the earliest index outside the three held places that
                // has the largest remaining count. Example with counts 3,5,5,1,4,0,2,5 at indices
                // 0 to 7: the first pass picks 1, the tie pass adds 2 and 7, and this step adds 4,
                // so the order is 1, 2, 7, 4.
                for (int i = 0; i < 8; i++) {
                    if ((WorldCupCanvas.superWon[maxLossIndex3] < WorldCupCanvas.superWon[i]) && (i != maxLossIndex) && (i != maxLossIndex1) && (i != maxLossIndex2)) {
                        maxLossIndex3 = i;
                    }
                }
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            byte[] bytes = null;
            // Reads the current rank list before the store is opened again for the rewrite.
            String[] country = readCountries();

            String[] sTeam = new String[12];
            try {
                WorldCupCanvas.countryStore = RecordStore.openRecordStore("country", true);

                // The four picked teams take ranks 1 to 4; the other Super 8 teams follow in their
                // old order as ranks 5 to 8, and ranks 9 to 12 are copied unchanged.
                sTeam[0] = country[maxLossIndex];
                sTeam[1] = country[maxLossIndex1];
                sTeam[2] = country[maxLossIndex2];
                sTeam[3] = country[maxLossIndex3];
                int rank = 4;
                // With picks 1, 2, 7 and 4, this loop appends indices 0, 3, 5 and 6 and then 8 to
                // 11, which fills sTeam exactly. The total stays at twelve only when the four
                // picks are distinct indices below 8.
                for (int i = 0; i < 12; i++) {
                    if (i >= 8 || (i != maxLossIndex && i != maxLossIndex1 && i != maxLossIndex2 && i != maxLossIndex3)) {
                        sTeam[rank++] = country[i];
                    }
                }

                // Overwrites records 1 to 12 with the new order, one name per record.
                for (int j = 1; j <= 12; j++) {
                    dos.writeUTF(sTeam[j - 1]);
                    bytes = baos.toByteArray();
                    WorldCupCanvas.countryStore.setRecord(j, bytes, 0, bytes.length);
                    baos.reset();
                }
            }
            catch (Exception e) {
                System.out.println("Exception in changerank " + e);
                e.printStackTrace();
            }
            finally {
                try {
                    baos.close();
                    dos.close();
                    WorldCupCanvas.countryStore.closeRecordStore();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } else if (WorldCupCanvas.matchStage == 2) {

            // Called again now that matchStage is 2. With forceScan set, computeStandings reads
            // both semi-final flags and sets teamCLosses or teamDLosses to 1 when the matching
            // flag is "0".
            computeStandings();

            // initResults pairs rank 1 with rank 4 and rank 2 with rank 3. A "0" flag in the
            // second match credits its second-listed side, rank 3, which moves up to rank 2. In
            // the same way, rank 4 moves to rank 1 when the first match's flag is "0".
            if (WorldCupCanvas.teamCLosses == 1) {
                swapRank(3, 2);
            }

            if (WorldCupCanvas.teamDLosses == 1) {
                swapRank(4, 1);
            }

        }

        // Reads the list after any rewrite and scans for parm01 by trimmed name. count stops at 12
        // when the name is absent, and every entry must be non-null for trim to succeed.
        String[] teams = readCountries();

        while ((count < 12) && (!teams[count].trim().equals(parm01.trim()))) {
            count++;
        }

        return (byte) count;
    }

    /**
     * Copies the three values into WorldCupCanvas and persists them as records 1 to 3: selected
     * country, then stage, then slot, each written as a four-byte writeInt. On an empty store the
     * values are added as new records. Later calls overwrite them in place with setRecord, which
     * expects records 1 to 3 to exist.
     */
    public final void saveMatchInfo(int country, int stage, int limit) {
        WorldCupCanvas.selectedCountry = country;
        WorldCupCanvas.matchStage = stage;
        WorldCupCanvas.currentSlot = limit;

        int[] MatchInfo = new int[3];
        MatchInfo[0] = country;
        MatchInfo[1] = stage;
        MatchInfo[2] = limit;

        try {
            WorldCupCanvas.matchInfoStore = RecordStore.openRecordStore("matchinfo", true);
            if (WorldCupCanvas.matchInfoStore.getNumRecords() <= 0) {
                for (int i = 0; i < 3; i++) {
                    out.flush();
                    out.writeInt(MatchInfo[i]);
                    bytes = buffer.toByteArray();
                    buffer.reset();
                    recordId = WorldCupCanvas.matchInfoStore.addRecord(bytes, 0, bytes.length);
                }
            } else {
                for (int i = 1; i <= 3; i++) {
                    out.flush();
                    out.writeInt(MatchInfo[i - 1]);
                    bytes = buffer.toByteArray();
                    WorldCupCanvas.matchInfoStore.setRecord(i, bytes, 0, bytes.length);
                    buffer.reset();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                WorldCupCanvas.matchInfoStore.closeRecordStore();
            }
            catch (RecordStoreNotOpenException ex) {
                ex.printStackTrace();
            } catch (RecordStoreException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Restores selectedCountry, matchStage and currentSlot from records 1 to 3 and returns the
     * record count. A return of 0 means nothing was saved, and the three fields keep their values.
     * With more than three records, the array index fails before any field is set; the exception
     * is printed and the count is still returned.
     */
    public final int loadMatchInfo() {

        int t = 0;
        try {
            WorldCupCanvas.matchInfoStore = RecordStore.openRecordStore("matchinfo", true);
            int[] MatchInfo = new int[3];
            byte recData[] = new byte[100];
            ByteArrayInputStream bais = new ByteArrayInputStream(recData);
            DataInputStream dis = new DataInputStream(bais);

            t = WorldCupCanvas.matchInfoStore.getNumRecords();
            if (t > 0) {
                for (int i = 1; i <= t; i++) {
                    WorldCupCanvas.matchInfoStore.getRecord(i, recData, 0);
                    MatchInfo[i - 1] = dis.readInt();
                    // Moves the stream back to the start of recData so the next record's int is
                    // read from offset 0.
                    dis.reset();
                }
                WorldCupCanvas.selectedCountry = MatchInfo[0];
                WorldCupCanvas.matchStage = MatchInfo[1];
                WorldCupCanvas.currentSlot = MatchInfo[2];
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                WorldCupCanvas.matchInfoStore.closeRecordStore();
            }
            catch (RecordStoreNotOpenException ex) {
                ex.printStackTrace();
            } catch (RecordStoreException ex) {
                ex.printStackTrace();
            }
        }
        return t;
    }

    /**
     * Seeds the result store for the current matchStage, but only when the store is empty, so a
     * resumed game keeps its recorded flags. Stage 0 writes nine records (three matches), stage 1
     * writes thirty-six (twelve matches), and stages 2 and 3 write six (two matches). For any
     * other stage, the store is opened and closed without writing.
     */
    public final void initResults() {
        try {
            WorldCupCanvas.resultRecordStore = RecordStore.openRecordStore("result", true);
            if (WorldCupCanvas.matchStage == 0) {
                // Uses the same mapping from country to group as findPosition; the group index
                // picks which of the four fixture arrays supplies the nine records.
                if (WorldCupCanvas.selectedCountry == 0 || WorldCupCanvas.selectedCountry == 4 || WorldCupCanvas.selectedCountry == 8) {
                    WorldCupCanvas.groupIndex = 0;
                } else if ((WorldCupCanvas.selectedCountry == 1) || (WorldCupCanvas.selectedCountry == 5) || (WorldCupCanvas.selectedCountry == 9)) {
                    WorldCupCanvas.groupIndex = 1;
                } else if ((WorldCupCanvas.selectedCountry == 2) || (WorldCupCanvas.selectedCountry == 6) || (WorldCupCanvas.selectedCountry == 10)) {
                    WorldCupCanvas.groupIndex = 2;
                } else if ((WorldCupCanvas.selectedCountry == 3) || (WorldCupCanvas.selectedCountry == 7) || (WorldCupCanvas.selectedCountry == 11)) {
                    WorldCupCanvas.groupIndex = 3;
                }
                try {
                    if (WorldCupCanvas.resultRecordStore.getNumRecords() <= 0) {
                        for (int i = 0; i < 9; i++) {

                            out.flush();
                            // If groupIndex is outside 0 to 3, nothing is written, and the empty
                            // buffer is added as a zero-length record.
                            if (WorldCupCanvas.groupIndex == 0) {
                                out.writeUTF(WorldCupCanvas.teamAFixture[i]);
                            } else if (WorldCupCanvas.groupIndex == 1) {
                                out.writeUTF(WorldCupCanvas.teamBFixture[i]);
                            } else if (WorldCupCanvas.groupIndex == 2) {
                                out.writeUTF(WorldCupCanvas.teamCFixture[i]);
                            } else if (WorldCupCanvas.groupIndex == 3) {
                                out.writeUTF(WorldCupCanvas.teamDFixture[i]);
                            }

                            byte[] bytes = buffer.toByteArray();
                            buffer.reset();
                            recordId = WorldCupCanvas.resultRecordStore.addRecord(bytes, 0, bytes.length);
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (WorldCupCanvas.matchStage == 1) {
                try {
                    if (WorldCupCanvas.resultRecordStore.getNumRecords() <= 0) {

                        // The first 36 words of the "Mresults" text resource become records 1 to
                        // 36 in order, so the resource must hold at least 36 words laid out as
                        // side, side, flag.
                        state.tableReader = new TextResourceReader("Mresults");
                        Vector superOne = state.tableReader.readWords();
                        byte[] bytes = null;
                        for (int i = 1; i <= 36; i++) {
                            out.flush();
                            out.writeUTF(superOne.elementAt(i - 1).toString().trim());
                            bytes = buffer.toByteArray();
                            buffer.reset();
                            recordId = WorldCupCanvas.resultRecordStore.addRecord(bytes, 0, bytes.length);
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (WorldCupCanvas.matchStage == 2 || WorldCupCanvas.matchStage == 3) {
                String[] country = readCountries();

                try {
                    if (WorldCupCanvas.resultRecordStore.getNumRecords() <= 0) {

                        // The semi-finals pair rank 1 with rank 4 (records 1 to 3) and rank 2 with
                        // rank 3 (records 4 to 6). Each flag starts as "1", which computeStandings
                        // reads as a result for the first-listed side until recordResult
                        // overwrites it.
                        WorldCupCanvas.semiFixtures[0] = country[0];
                        WorldCupCanvas.semiFixtures[1] = country[3];
                        WorldCupCanvas.semiFixtures[2] = "1";
                        WorldCupCanvas.semiFixtures[3] = country[1];
                        WorldCupCanvas.semiFixtures[4] = country[2];
                        WorldCupCanvas.semiFixtures[5] = "1";

                        for (int i = 0; i < 6; i++) {
                            out.flush();
                            out.writeUTF(WorldCupCanvas.semiFixtures[i]);
                            byte[] bytes = buffer.toByteArray();
                            buffer.reset();
                            recordId = WorldCupCanvas.resultRecordStore.addRecord(bytes, 0, bytes.length);
                        }
                    }

                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        catch (RecordStoreException e) {
            e.printStackTrace();
        }
        finally {
            try {
                WorldCupCanvas.resultRecordStore.closeRecordStore();
            }
            catch (RecordStoreNotOpenException ex) {
                ex.printStackTrace();
            } catch (RecordStoreException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the tally counters from the result store for the current matchStage, after clearing
     * the eight win and loss counters. In stages 0 and 1, a flag of "1" credits the first-listed
     * side of its match and "0" credits the second. Without forceScan, stages 0 and 1 count only
     * the matches stored before the fixture of selectedCountry and selectedSlot, and stage 2 keeps
     * its preset counters.
     */
    public final void computeStandings() {
        WorldCupCanvas.teamAWins = 0;
        WorldCupCanvas.teamBWins = 0;
        WorldCupCanvas.teamCWins = 0;
        WorldCupCanvas.teamDWins = 0;
        WorldCupCanvas.teamALosses = 0;
        WorldCupCanvas.teamBLosses = 0;
        WorldCupCanvas.teamCLosses = 0;
        WorldCupCanvas.teamDLosses = 0;

        int lastRecord = 0;
        byte[] recData = new byte[100];
        // The reader wraps recData, so each getRecord below refills the bytes it decodes.
        ByteArrayInputStream bais = new ByteArrayInputStream(recData);
        DataInputStream dis = new DataInputStream(bais);
        if (WorldCupCanvas.matchStage == 0) {
            results = new String[9];
            String opp1 = null;
            String opp2 = null;

            String own = WorldCupCanvas.countries[WorldCupCanvas.selectedCountry].trim();

            // The group fixture list is loaded once from the "GroupS" resource and kept on
            // WorldCupCanvas for later calls.
            if (WorldCupCanvas.groupFixtures == null) {
                state.tableReader = new TextResourceReader("GroupS");
                WorldCupCanvas.groupFixtures = state.tableReader.readWords();
            }

            // The opponent's name sits at index selectedCountry*4 + selectedSlot*2; for country 2
            // and slot 1, that is element 10.
            opp1 = WorldCupCanvas.groupFixtures.elementAt(WorldCupCanvas.selectedCountry * 4 + WorldCupCanvas.selectedSlot * 2).toString().trim();
            try {
                WorldCupCanvas.resultRecordStore = RecordStore.openRecordStore("result", true);
                recordId = WorldCupCanvas.resultRecordStore.getNumRecords();
                int i = 0;
                // Copies every record into results; stage 0 expects exactly nine, and a larger
                // count overflows the array, so the exception skips the tallies.
                for (int k = 1; k <= recordId; k++) {
                    WorldCupCanvas.resultRecordStore.getRecord(k, recData, 0);
                    results[i] = dis.readUTF();
                    i++;
                    dis.reset();
                }
                // j takes the values 1, 4 and 7, the record id of each match's first side.
                // lastRecord ends as the id of the last match naming both own and opp1, or 0 when
                // none does.
                for (int j = 1; j <= recordId; j += 3) {
                    WorldCupCanvas.resultRecordStore.getRecord(j, recData, 0);
                    String parm06 = dis.readUTF().trim();
                    dis.reset();
                    WorldCupCanvas.resultRecordStore.getRecord(j + 1, recData, 0);
                    String parm07 = dis.readUTF().trim();
                    if (((own.equals(parm06)) || (own.equals(parm07))) && ((opp1.equals(parm06)) || (opp1.equals(parm07)))) {
                        lastRecord = j;
                    }
                    dis.reset();
                }

                if (forceScan) {
                    lastRecord = 9;
                }

                // The test m < lastRecord - 1 keeps only matches stored before the current one.
                // lastRecord 1 counts none, 4 counts the match at m = 0, 7 counts two, and 9 (from
                // forceScan) counts all three at m = 0, 3 and 6.
                for (int m = 0; m < lastRecord - 1; m = m + 3) {
                    // Count matches involving a team A side
                    if ((results[m].trim().equals("SAF") || results[m].trim().equals("AUS") || results[m].trim().equals("NZL") || results[m].trim().equals("IND") || results[m + 1].trim().equals("SAF") || results[m + 1].trim().equals("AUS") || results[m + 1].trim().equals("NZL") || results[m + 1].trim().equals("IND"))) {

                        // These checks ignore the flag. A match between sides from two code sets
                        // raises both counters, so they count matches played rather than results.
                        WorldCupCanvas.teamAWins = WorldCupCanvas.teamAWins + 1;
                    }
                    // Count matches involving a team B side
                    if ((results[m].trim().equals("WI") || results[m].trim().equals("ENG") || results[m].trim().equals("SL") || results[m].trim().equals("PAK") || results[m + 1].trim().equals("WI") || results[m + 1].trim().equals("ENG") || results[m + 1].trim().equals("SL") || results[m + 1].trim().equals("PAK"))) {

                        WorldCupCanvas.teamBWins = WorldCupCanvas.teamBWins + 1;
                    }
                    // Count matches involving a team C side
                    if ((results[m].equals("BAN") || results[m].equals("ZIM") || results[m].equals("KEN") || results[m].equals("SCO") || results[m + 1].equals("BAN") || results[m + 1].equals("ZIM") || results[m + 1].equals("KEN") || results[m + 1].equals("SCO"))) {

                        WorldCupCanvas.teamCWins = WorldCupCanvas.teamCWins + 1;
                    }
                }

                // Across this loop and the next, each match adds to at most one counter. This loop
                // credits the first-listed side when the flag is "1", and the next loop credits
                // the second-listed side when it is "0".
                for (int g = 0; g < lastRecord - 1; g = g + 3) {

                    if (((results[g].trim().equals("SAF") || results[g].trim().equals("AUS") || results[g].trim().equals("NZL") || results[g].trim().equals("IND")) && ((results[g + 2].trim().equals("1"))))) {

                        WorldCupCanvas.teamALosses = WorldCupCanvas.teamALosses + 1;
                    } else if (((results[g].trim().equals("WI") || results[g].trim().equals("ENG") || results[g].trim().equals("SL") || results[g].trim().equals("PAK")) && ((results[g + 2].trim().equals("1"))))) {

                        WorldCupCanvas.teamBLosses = WorldCupCanvas.teamBLosses + 1;
                    } else if (((results[g].trim().equals("BAN") || results[g].trim().equals("ZIM") || results[g].trim().equals("KEN") || results[g].trim().equals("SCO")) && ((results[g + 2].trim().equals("1"))))) {

                        WorldCupCanvas.teamCLosses = WorldCupCanvas.teamCLosses + 1;
                    }
                }
                for (int h = 0; h < lastRecord - 1; h = h + 3) {

                    if (((results[h + 1].trim().equals("SAF") || results[h + 1].trim().equals("AUS") || results[h + 1].trim().equals("NZL") || results[h + 1].trim().equals("IND")) && ((results[h + 2].trim().equals("0"))))) {

                        WorldCupCanvas.teamALosses = WorldCupCanvas.teamALosses + 1;
                    } else if (((results[h + 1].trim().equals("WI") || results[h + 1].trim().equals("ENG") || results[h + 1].trim().equals("SL") || results[h + 1].trim().equals("PAK")) && ((results[h + 2].trim().equals("0"))))) {

                        WorldCupCanvas.teamBLosses = WorldCupCanvas.teamBLosses + 1;
                    } else if (((results[h + 1].trim().equals("BAN") || results[h + 1].trim().equals("ZIM") || results[h + 1].trim().equals("KEN") || results[h + 1].trim().equals("SCO")) && ((results[h + 2].trim().equals("0"))))) {

                        WorldCupCanvas.teamCLosses = WorldCupCanvas.teamCLosses + 1;
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                System.out.println("Exception in retrieving records " + e);
            }
            finally {
                try {
                    WorldCupCanvas.resultRecordStore.closeRecordStore();
                    dis.close();
                    bais.close();

                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        if (WorldCupCanvas.matchStage == 1) {
            // The counters for the eight ids are cleared first so that repeated calls do not
            // accumulate.
            for (int i = 0; i < 8; i++) {
                WorldCupCanvas.superPlayed[i] = 0;
                WorldCupCanvas.superWon[i] = 0;
            }
            results = new String[36];
            int cnt = 0;
            try {
                WorldCupCanvas.resultRecordStore = RecordStore.openRecordStore("result", true);
                // Reads exactly 36 records whatever the store holds; if a record is missing, the
                // exception skips all the tallies.
                for (int j = 1; j <= 36; j++) {
                    WorldCupCanvas.resultRecordStore.getRecord(j, recData, 0);
                    results[cnt] = dis.readUTF();
                    cnt++;
                    dis.reset();
                }
                String[] info = new String[3];
                info[1] = WorldCupCanvas.countries[WorldCupCanvas.selectedCountry].trim();

                // The super-stage fixture list is loaded once from the "SuperS" resource and
                // cached on WorldCupCanvas.
                if (WorldCupCanvas.superFixtures == null) {
                    state.tableReader = new TextResourceReader("SuperS");
                    WorldCupCanvas.superFixtures = state.tableReader.readWords();
                }

                // The opponent's name sits at index selectedCountry*6 + selectedSlot*2; country 1
                // with slot 2 gives element 10.
                info[2] = WorldCupCanvas.superFixtures.elementAt(WorldCupCanvas.selectedCountry * 6 + WorldCupCanvas.selectedSlot * 2).toString().trim();

                // Map the team names to their super-stage ids
                for (int k = 1; k <= 2; k++) {
                    if (info[k].equals(WorldCupCanvas.countries[0].trim())) {
                        info[k] = "a1";
                    } else if (info[k].equals(WorldCupCanvas.countries[1].trim())) {
                        info[k] = "b1";
                    } else if (info[k].equals(WorldCupCanvas.countries[2].trim())) {
                        info[k] = "c1";
                    } else if (info[k].equals(WorldCupCanvas.countries[3].trim())) {
                        info[k] = "d1";
                    } else if (info[k].equals(WorldCupCanvas.countries[4].trim())) {
                        info[k] = "a2";
                    } else if (info[k].equals(WorldCupCanvas.countries[5].trim())) {
                        info[k] = "b2";
                    } else if (info[k].equals(WorldCupCanvas.countries[6].trim())) {
                        info[k] = "c2";
                    } else if (info[k].equals(WorldCupCanvas.countries[7].trim())) {
                        info[k] = "d2";
                    }
                }

                String parm01 = null;
                String parm02 = null;

                // k is the 0-based index of each match's first record, so lastRecord ends as that
                // index for the last match naming both ids, or 0.
                for (int k = 0; k < 36; k = k + 3) {
                    parm01 = (results[k].trim());
                    parm02 = (results[k + 1].toString().trim());

                    if (((info[1].equals(parm01)) || (info[1].equals(parm02))) && ((info[2].equals(parm01)) || (info[2].equals(parm02)))) {
                        lastRecord = k;
                    }
                }

                if (forceScan) {
                    lastRecord = 36;
                }
                String[] TeamIds = new String[8];
                TeamIds[0] = "a1";
                TeamIds[1] = "b1";
                TeamIds[2] = "c1";
                TeamIds[3] = "d1";
                TeamIds[4] = "a2";
                TeamIds[5] = "b2";
                TeamIds[6] = "c2";
                TeamIds[7] = "d2";

                // The test l < lastRecord counts only matches before the current one; for example,
                // lastRecord 9 counts the matches at 0, 3 and 6, and 36 counts all twelve.
                for (int k = 0; k < 8; k++) {
                    for (int l = 0; l < lastRecord; l = l + 3) {
                        if (results[l].trim().equals(TeamIds[k]) || results[l + 1].trim().equals(TeamIds[k])) {
                            WorldCupCanvas.superPlayed[k] = WorldCupCanvas.superPlayed[k] + 1;
                        }
                    }

                }

                for (int k = 0; k < 8; k++) {
                    for (int l = 0; l < lastRecord; l = l + 3) {
                        // Because && binds tighter than ||, this reads as (flag "1" and id listed
                        // first) or (flag "0" and id listed second).
                        if ((results[l + 2].trim().equals("1")) && (results[l].trim().equals(TeamIds[k])) || (results[l + 2].trim().equals("0")) && (results[l + 1].trim().equals(TeamIds[k]))) {
                            WorldCupCanvas.superWon[k] = WorldCupCanvas.superWon[k] + 1;
                        }
                    }

                }

            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                try {
                    WorldCupCanvas.resultRecordStore.closeRecordStore();
                }
                catch (RecordStoreNotOpenException ex) {
                    ex.printStackTrace();
                } catch (RecordStoreException ex) {
                    ex.printStackTrace();
                }
            }
        }

        if (WorldCupCanvas.matchStage == 2) {

            String own = WorldCupCanvas.countries[WorldCupCanvas.selectedCountry].trim();

            // Preset counters chosen by which of the first four countries entries is selected.
            // They stand only while forceScan is false, because the block below clears the loss
            // counters and sets them from the stored flags.
            if ((own.equals(WorldCupCanvas.countries[0])) || (own.equals(WorldCupCanvas.countries[3]))) {
                WorldCupCanvas.teamAWins = 0;
                WorldCupCanvas.teamBWins = 1;
                WorldCupCanvas.teamCWins = 1;
                WorldCupCanvas.teamDWins = 0;
                WorldCupCanvas.teamALosses = 0;
                WorldCupCanvas.teamBLosses = 1;
                WorldCupCanvas.teamCLosses = 0;
                WorldCupCanvas.teamDLosses = 0;
            } else if ((own.equals(WorldCupCanvas.countries[1])) || (own.equals(WorldCupCanvas.countries[2]))) {
                WorldCupCanvas.teamAWins = 0;
                WorldCupCanvas.teamBWins = 0;
                WorldCupCanvas.teamCWins = 0;
                WorldCupCanvas.teamDWins = 0;
                WorldCupCanvas.teamALosses = 0;
                WorldCupCanvas.teamBLosses = 0;
                WorldCupCanvas.teamCLosses = 0;
                WorldCupCanvas.teamDLosses = 0;
            }

            if (forceScan) {
                results = new String[6];
                int cnt = 0;
                try {
                    WorldCupCanvas.resultRecordStore = RecordStore.openRecordStore("result", true);
                    for (int i = 1; i <= 6; i++) {
                        WorldCupCanvas.resultRecordStore.getRecord(i, recData, 0);
                        results[cnt] = dis.readUTF();
                        cnt++;
                        dis.reset();
                    }

                    WorldCupCanvas.resultRecordStore.getNumRecords();

                    WorldCupCanvas.teamALosses = 0;
                    WorldCupCanvas.teamBLosses = 0;
                    WorldCupCanvas.teamCLosses = 0;
                    WorldCupCanvas.teamDLosses = 0;

                    // Records 3 and 6 are the two semi-final flags. In the first match, "1" sets
                    // teamALosses and "0" sets teamDLosses; the second match sets teamBLosses or
                    // teamCLosses in the same way. Any other flag leaves both counters at 0.
                    if (results[2].equals("1")) {
                        WorldCupCanvas.teamALosses = 1;
                    } else if (results[2].equals("0")) {
                        WorldCupCanvas.teamDLosses = 1;
                    }
                    if (results[5].equals("1")) {
                        WorldCupCanvas.teamBLosses = 1;
                    } else if (results[5].equals("0")) {
                        WorldCupCanvas.teamCLosses = 1;
                    }

                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                finally {
                    try {
                        WorldCupCanvas.resultRecordStore.closeRecordStore();
                    }
                    catch (RecordStoreNotOpenException ex) {
                        ex.printStackTrace();
                    } catch (RecordStoreException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        // Reads the flags the same way as stage 2, but regardless of forceScan. The win counters
        // keep the zeros set on entry.
        if (WorldCupCanvas.matchStage == 3) {
            results = new String[6];
            int cnt = 0;
            try {
                WorldCupCanvas.resultRecordStore = RecordStore.openRecordStore("result", true);

                for (int i = 1; i <= 6; i++) {
                    WorldCupCanvas.resultRecordStore.getRecord(i, recData, 0);
                    results[cnt] = dis.readUTF();
                    cnt++;
                    dis.reset();
                }

                WorldCupCanvas.resultRecordStore.getNumRecords();

                WorldCupCanvas.teamALosses = 0;
                WorldCupCanvas.teamBLosses = 0;
                WorldCupCanvas.teamCLosses = 0;
                WorldCupCanvas.teamDLosses = 0;

                if (results[2].equals("1")) {
                    WorldCupCanvas.teamALosses = 1;
                } else if (results[2].equals("0")) {
                    WorldCupCanvas.teamDLosses = 1;
                }
                if (results[5].equals("1")) {
                    WorldCupCanvas.teamBLosses = 1;
                } else if (results[5].equals("0")) {
                    WorldCupCanvas.teamCLosses = 1;
                }

            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                try {
                    WorldCupCanvas.resultRecordStore.closeRecordStore();
                }
                catch (RecordStoreNotOpenException ex) {
                    ex.printStackTrace();
                } catch (RecordStoreException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Stores one match outcome for the current matchStage by rewriting the flag record of the
     * stored match that names both sides. parm03 is written unchanged when parm01 is listed first,
     * and inverted ("1" for 0, otherwise "0") when it is listed second. So with 0 or 1,
     * computeStandings credits parm01 for 1 and parm02 for 0. parm01 and parm02 index the rank
     * list in stages 0 and 2 and TeamIds in stage 1; stage 3 writes nothing.
     */
    public final void recordResult(int parm01, int parm02, int parm03) {

        byte[] recData = new byte[100];
        ByteArrayInputStream bais = new ByteArrayInputStream(recData);
        DataInputStream dis = new DataInputStream(bais);

        // The rank list is read once, before the result store is opened.
        String[] country = readCountries();

        String[] TeamIds = new String[8];
        TeamIds[0] = "a1";
        TeamIds[1] = "b1";
        TeamIds[2] = "c1";
        TeamIds[3] = "d1";
        TeamIds[4] = "a2";
        TeamIds[5] = "b2";
        TeamIds[6] = "c2";
        TeamIds[7] = "d2";

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            byte[] bytes = null;
            WorldCupCanvas.resultRecordStore = RecordStore.openRecordStore("result", true);
            if (WorldCupCanvas.matchStage == 0) {
                results = new String[9];
                int cnt = 0;
                for (int k = 1; k <= 9; k++) {
                    WorldCupCanvas.resultRecordStore.getRecord(k, recData, 0);
                    results[cnt] = dis.readUTF();
                    cnt++;
                    dis.reset();
                }

                // j is the 0-based index of each match's first side, so its flag is record id j +
                // 3; for the match at j = 3, that is record 6.
                for (int j = 0; j < 9; j = j + 3) {
                    if ((((country[parm01].trim()).equals(results[j])) || ((country[parm01].trim()).equals(results[j + 1]))) && (((country[parm02].trim()).equals(results[j])) || ((country[parm02].trim()).equals(results[j + 1])))) {
                        if (((country[parm01].trim()).equals(results[j])) && ((country[parm02].trim()).equals(results[j + 1]))) {
                            dos.writeUTF("" + parm03);
                        } else if (((country[parm01].trim()).equals(results[j + 1])) && ((country[parm02].trim()).equals(results[j]))) {
                            if (parm03 == 0) {
                                dos.writeUTF("1");
                            } else {
                                dos.writeUTF("0");
                            }
                        }
                        bytes = baos.toByteArray();
                        WorldCupCanvas.resultRecordStore.setRecord(j + 3, bytes, 0, bytes.length);
                        dos.flush();
                        // Resets the buffer so a later write starts empty.
                        baos.reset();
                    }
                }
            } else if (WorldCupCanvas.matchStage == 1) {
                results = new String[36];
                int cnt = 0;
                try {
                    for (int v = 1; v <= 36; v++) {
                        WorldCupCanvas.resultRecordStore.getRecord(v, recData, 0);
                        results[cnt] = dis.readUTF();
                        cnt++;
                        dis.reset();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                // The same search over twelve matches, comparing the ids a1 to d2 picked by parm01
                // and parm02, which must be 0 to 7.
                for (int j = 0; j < 36; j = j + 3) {
                    if ((((TeamIds[parm01].trim()).equals(results[j])) || ((TeamIds[parm01].trim()).equals(results[j + 1]))) && (((TeamIds[parm02].trim()).equals(results[j])) || ((TeamIds[parm02].trim()).equals(results[j + 1])))) {
                        if (((TeamIds[parm01].trim()).equals(results[j])) && ((TeamIds[parm02].trim()).equals(results[j + 1]))) {
                            dos.writeUTF("" + parm03);
                        } else if (((TeamIds[parm01].trim()).equals(results[j + 1])) && ((TeamIds[parm02].trim()).equals(results[j]))) {
                            if (parm03 == 0) {
                                dos.writeUTF("1");
                            } else {
                                dos.writeUTF("0");
                            }
                        }
                        bytes = baos.toByteArray();
                        WorldCupCanvas.resultRecordStore.setRecord(j + 3, bytes, 0, bytes.length);
                        dos.flush();
                        baos.reset();
                    }
                }
            }
            else if (WorldCupCanvas.matchStage == 2) {
                // The semi-finals sit at records 1 to 3 and 4 to 6. The flag goes to record 3 or
                // record 6, depending on which pair names both sides, in either order.
                String[] Country = readCountries();
                results = new String[6];
                int cnt = 0;
                WorldCupCanvas.resultRecordStore.getNumRecords();

                for (int s = 1; s <= 6; s++) {
                    WorldCupCanvas.resultRecordStore.getRecord(s, recData, 0);
                    results[cnt] = dis.readUTF();
                    cnt++;
                    dis.reset();
                    bais.reset();
                }

                dos.flush();
                baos.reset();

                // Because && binds tighter than ||, each half pairs two equality tests. If the
                // sides match neither semi-final in either order, bytes stays empty and neither
                // setRecord below runs.
                if (((Country[parm01].trim()).equals(results[0].trim())) && ((Country[parm02].trim()).equals(results[1].trim())) || ((Country[parm01].trim()).equals(results[3].trim())) && ((Country[parm02].trim()).equals(results[4].trim()))) {
                    dos.writeUTF("" + parm03);
                } else if (((Country[parm01].trim()).equals(results[1].trim())) && ((Country[parm02].trim()).equals(results[0].trim())) || ((Country[parm01].trim()).equals(results[4].trim())) && ((Country[parm02].trim()).equals(results[3].trim()))) {

                    if (parm03 == 0) {
                        dos.writeUTF("1");
                    } else {
                        dos.writeUTF("0");
                    }

                }

                bytes = baos.toByteArray();

                // This test ignores order, so it picks the record once the flag has already been
                // oriented above.
                if (((Country[parm01].trim()).equals(results[0].trim())) && ((Country[parm02].trim()).equals(results[1].trim())) || ((Country[parm01].trim()).equals(results[1].trim())) && ((Country[parm02].trim()).equals(results[0].trim()))) {
                    WorldCupCanvas.resultRecordStore.setRecord(3, bytes, 0, bytes.length);
                } else if (((Country[parm01].trim()).equals(results[3].trim())) && ((Country[parm02].trim()).equals(results[4].trim())) || ((Country[parm01].trim()).equals(results[4].trim())) && ((Country[parm02].trim()).equals(results[3].trim()))) {
                    WorldCupCanvas.resultRecordStore.setRecord(6, bytes, 0, bytes.length);
                }

                dos.flush();
                baos.reset();
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                WorldCupCanvas.resultRecordStore.closeRecordStore();
            }
            catch (RecordStoreNotOpenException ex) {
                ex.printStackTrace();
            } catch (RecordStoreException ex) {
                ex.printStackTrace();
            }
        }
    }
}
