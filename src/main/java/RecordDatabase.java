/*
 * Persists eight fixed-layout records in an MIDP record store named "records", each a sequence of
 * UTF strings and ints written with DataOutputStream. The constructor opens or creates the store
 * and, when the store is empty, adds default records so that record IDs 1 to 8 exist. readRecord
 * decodes a record by its ID into a Vector of String and Integer values. saveRecord checks a
 * Vector against the same per-ID layout, serializes it into a shared byte buffer and overwrites
 * the record. Record 5 differs from the fixed layouts: it stores a count followed by that many
 * string triples.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

public final class RecordDatabase {
    /**
     * Record ID whose layout is a count-prefixed list of string triples. saveRecord copies it into
     * pendingMode to request the count prefix.
     */
    public static byte listMode = 5;
    private RecordStore store = null;
    /**
     * Scratch buffer shared by every write: each record is built here, and the buffer is reset
     * after the record is stored.
     */
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private DataOutputStream out = new DataOutputStream(buffer);
    /**
     * Number of triples read from record 5 by the last readRecord(5).
     */
    public int count = 0;
    /**
     * -1 means no count prefix. writeEntries sets it back to -1 after every write.
     */
    public byte pendingMode = -1;

    public RecordDatabase() {
        try {
            store = RecordStore.openRecordStore("records", true);

            // A fresh store hands out record IDs from 1 upward, so adding the defaults in order 1
            // to 8 gives each layout the ID that readRecord and saveRecord switch on.
            if (store.getNumRecords() == 0) {
                writeDefaults();
            }
        } catch (RecordStoreFullException e) {
            e.printStackTrace();
        } catch (RecordStoreNotFoundException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }

    // types: 0 reads a UTF string, 1 reads an int
    private static void readEntries(byte[] types, Vector values, DataInputStream in) {
        // Appends one value per type code to values, in order, and codes other than 0 and 1 read
        // nothing. A failed read prints the error and moves on, so values can end up shorter than
        // types.
        int len = types.length;

        for (int i = 0; i < len; i++) {
            switch (types[i]) {
                case 0:
                    try {
                        values.addElement(in.readUTF());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        // The int is boxed as an Integer so that saveRecord's instanceof Integer
                        // checks accept the same values when they are written back.
                        values.addElement(Integer.valueOf(String.valueOf(in.readInt())));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Returns the decoded values, an empty Vector for an ID without a layout here, or null if any
     * exception is thrown while reading.
     */
    public final Vector readRecord(int recordId) {
        ByteArrayInputStream buf = null;
        DataInputStream in = null;
        Vector result = new Vector();

        Vector fallback;
        try {
            byte[] data = new byte[store.getRecordSize(recordId)];
            // The stream wraps data before getRecord fills it. ByteArrayInputStream reads from
            // that same array, so it sees the record bytes.
            buf = new ByteArrayInputStream(data);
            in = new DataInputStream(buf);
            store.getRecord(recordId, data, 0);
            int len;
            switch (recordId) {
                case 1:
                    readEntries(new byte[]{0,0,1,1,1,1,0}, result, in);
                    break;
                case 2:
                    readEntries(new byte[]{0,0,1,1,1,0}, result, in);
                    break;
                case 3:
                    readEntries(new byte[]{0,1,1,0}, result, in);
                    break;
                case 4:
                    readEntries(new byte[]{0,1,1,0}, result, in);
                    break;
                // Record 5 holds an int count n, then n groups of three UTF strings. For example,
                // count 2 yields a Vector of six strings, and the count is kept in the field.
                case 5:
                    count = in.readInt();

                    for (len = 0; len < count; ++len) {
                        readEntries(new byte[]{0,0,0}, result, in);
                    }
                    break;
                case 6:
                    readEntries(new byte[]{0,0,1,0}, result, in);
                    break;
                case 7:
                    readEntries(new byte[]{0,0,1,0}, result, in);
                    break;
                case 8:
                    readEntries(new byte[]{0,0,1,0}, result, in);
            }

            // Returned from inside try, so finally still closes the streams.
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            fallback = null;
        } finally {
            if (in != null) {
                try {
                    in.reset();
                    in.close();
                    buf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return fallback;
    }

    /**
     * Builds each default record in buffer with the layout readRecord expects for that ID: empty
     * strings and zero ints, except for record 4's first int of -1.
     */
    private void writeDefaults() {
        try {
            for (int i = 1; i < 9; i++) {
                switch (i) {
                    case 1:
                        out.writeUTF("");
                        out.writeUTF("");
                        out.writeInt(0);
                        out.writeInt(0);
                        out.writeInt(0);
                        out.writeInt(0);
                        out.writeUTF("");
                        break;
                    case 2:
                        out.writeUTF("");
                        out.writeUTF("");
                        out.writeInt(0);
                        out.writeInt(0);
                        out.writeInt(0);
                        out.writeUTF("");
                        break;
                    case 3:
                        out.writeUTF("");
                        out.writeInt(0);
                        out.writeInt(0);
                        out.writeUTF("");
                        break;
                    case 4:
                        out.writeUTF("");
                        out.writeInt(-1);
                        out.writeInt(0);
                        out.writeUTF("");
                        break;
                    // Record 5 gets a count of 0, so readRecord(5) returns no entries even though
                    // three strings follow the count.
                    case 5:
                        out.writeInt(0);
                        out.writeUTF("");
                        out.writeUTF("");
                        out.writeUTF("");
                        break;
                    case 6:
                        out.writeUTF("");
                        out.writeUTF("");
                        out.writeInt(0);
                        out.writeUTF("");
                        break;
                    case 7:
                        out.writeUTF("");
                        out.writeUTF("");
                        out.writeInt(0);
                        out.writeUTF("");
                        break;
                    case 8:
                        out.writeUTF("");
                        out.writeUTF("");
                        out.writeInt(0);
                        out.writeUTF("");
                }

                // Adds each record as soon as it is built, which keeps the add order equal to the
                // ID.
                addBufferedRecord();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void addBufferedRecord() {
        try {
            out.flush();
            byte[] data = buffer.toByteArray();
            // The record is added only when the available space strictly exceeds its length. For
            // example, with 120 bytes free, a 120-byte record adds nothing, and the later defaults
            // then get IDs one lower.
            if (store.getSizeAvailable() - data.length > 0) {
                store.addRecord(data, 0, data.length);
            }

            // Reset so that the next record starts from an empty buffer.
            buffer.reset();
        } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
        } catch (RecordStoreFullException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes values into buffer in order: a String as UTF, an Integer as int, and other types
     * write nothing. The caller's Vector is emptied afterwards, and pendingMode is cleared so that
     * only the save that set it gets a count prefix.
     */
    private void writeEntries(Vector values) {
        int len = values.size();

        // Count prefix for record 5. For example, 9 values write 3, matching the triples that
        // readRecord(5) loops over.
        if (pendingMode == listMode) {
            try {
                out.writeInt(len / 3);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < len; i++) {
            if (values.elementAt(i) instanceof String) {
                try {
                    out.writeUTF(values.elementAt(i).toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (values.elementAt(i) instanceof Integer) {
                try {
                    out.writeInt(Integer.parseInt(values.elementAt(i).toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        values.removeAllElements();
        pendingMode = -1;
    }

    /**
     * Overwrites record recordIndex with values. A wrong count or type returns at once, before
     * anything is flushed or stored, so the record and the caller's Vector are left as they were.
     * After writeEntries runs, values is empty.
     */
    public final void saveRecord(int recordIndex, Vector values) {
        try {
            switch (recordIndex) {
                case 1:
                    if (values.size() != 7) {
                        System.out.println("ERROR!!! No of parameter is wrong");
                        return;
                    }

                    if (!(values.elementAt(0) instanceof String) || !(values.elementAt(1) instanceof String) || !(values.elementAt(2) instanceof Integer) || !(values.elementAt(3) instanceof Integer) || !(values.elementAt(4) instanceof Integer) || !(values.elementAt(5) instanceof Integer) || !(values.elementAt(6) instanceof String)) {
                        System.out.println("ERROR!!! Parameter is of wrong type");
                        return;
                    }

                    writeEntries(values);
                    break;
                case 2:
                    if (values.size() != 6) {
                        System.out.println("ERROR!!! No of parameter is wrong");
                        return;
                    }

                    if (!(values.elementAt(0) instanceof String) || !(values.elementAt(1) instanceof String) || !(values.elementAt(2) instanceof Integer) || !(values.elementAt(3) instanceof Integer) || !(values.elementAt(4) instanceof Integer) || !(values.elementAt(5) instanceof String)) {
                        System.out.println("ERROR!!! Parameter is of wrong type");
                        return;
                    }

                    writeEntries(values);
                    break;
                case 3:
                    if (values.size() != 4) {
                        System.out.println("ERROR!!! No of parameter is wrong");
                        return;
                    }

                    if (!(values.elementAt(0) instanceof String) || !(values.elementAt(1) instanceof Integer) || !(values.elementAt(2) instanceof Integer) || !(values.elementAt(3) instanceof String)) {
                        System.out.println("ERROR!!! Parameter is of wrong type");
                        return;
                    }

                    writeEntries(values);
                    break;
                case 4:
                    if (values.size() != 4) {
                        System.out.println("ERROR!!! No of parameter is wrong");
                        return;
                    }

                    if (!(values.elementAt(0) instanceof String) || !(values.elementAt(1) instanceof Integer) || !(values.elementAt(2) instanceof Integer) || !(values.elementAt(3) instanceof String)) {
                        System.out.println("ERROR!!! Parameter is of wrong type");
                        return;
                    }

                    writeEntries(values);
                    break;
                case 5:
                    // Accepts 3, 6, 9 and so on values, and only the first triple's types are
                    // checked here.
                    if (values.size() % 3 != 0 || values.size() < 3) {
                        System.out.println("ERROR!!! No of parameter is wrong");
                        return;
                    }

                    if (!(values.elementAt(0) instanceof String) || !(values.elementAt(1) instanceof String) || !(values.elementAt(2) instanceof String)) {
                        System.out.println("ERROR!!! Parameter is of wrong type");
                        return;
                    }

                    // Set just before writeEntries so that it writes the triple count ahead of the
                    // strings.
                    pendingMode = listMode;
                    writeEntries(values);
                    break;
                case 6:
                    if (values.size() != 4) {
                        System.out.println("ERROR!!! No of parameter is wrong");
                        return;
                    }

                    if (!(values.elementAt(0) instanceof String) || !(values.elementAt(1) instanceof String) || !(values.elementAt(2) instanceof Integer) || !(values.elementAt(3) instanceof String)) {
                        System.out.println("ERROR!!! Parameter is of wrong type");
                        return;
                    }

                    writeEntries(values);
                    break;
                case 7:
                    if (values.size() != 4) {
                        System.out.println("ERROR!!! No of parameter is wrong");
                        return;
                    }

                    if (!(values.elementAt(0) instanceof String) || !(values.elementAt(1) instanceof String) || !(values.elementAt(2) instanceof Integer) || !(values.elementAt(3) instanceof String)) {
                        System.out.println("ERROR!!! Parameter is of wrong type");
                        return;
                    }

                    writeEntries(values);
                    break;
                case 8:
                    if (values.size() != 4) {
                        System.out.println("ERROR!!! No of parameter is wrong");
                        return;
                    }

                    if (!(values.elementAt(0) instanceof String) || !(values.elementAt(1) instanceof String) || !(values.elementAt(2) instanceof Integer) || !(values.elementAt(3) instanceof String)) {
                        System.out.println("ERROR!!! Parameter is of wrong type");
                        return;
                    }

                    writeEntries(values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An index outside 1 to 8 matches no case, so an empty byte array reaches setRecord below.
        try {
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        byte[] data = buffer.toByteArray();

        try {
            // setRecord replaces the whole record, so the stored bytes are exactly those built for
            // this call.
            store.setRecord(recordIndex, data, 0, data.length);
        } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
        } catch (InvalidRecordIDException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }

        // Cleared so that the next save or default write starts empty.
        buffer.reset();
    }
}
