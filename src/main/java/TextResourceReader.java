/*
 * Loads a text resource from the application's JAR and splits it into space-separated words. The
 * words are returned as a Vector of Strings in file order.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public final class TextResourceReader {

    public String resourceName;

    public TextResourceReader() {}

    public TextResourceReader(String resourceName) {
        this.resourceName = resourceName;
    }

    // Reads /text/<name>.txt and splits it at spaces; text after the last space is dropped
    public final Vector readWords() {
        StringBuffer buffer = new StringBuffer("");
        int i = 0;
        InputStream stream = null;
        Vector strings = new Vector();
        try {
            // Each byte read becomes one char, so multibyte encodings are not decoded.
            stream = this.getClass().getResourceAsStream("/text/" + this.resourceName + ".txt");
            while ((i = stream.read()) != -1) {
                buffer.append( (char) i);
            }
            int index = 0;
            int ii = 0;
            while (index != -1) {
                // Splits on single spaces only: "a  b c" yields "a", "" and "b", where the empty
                // string comes from the double space.
                index = String.valueOf(buffer).indexOf(' ', ii);
                if (index != -1) {
                    strings.addElement(String.valueOf(buffer).substring(ii, index));
                    ii = index + 1;
                }
            }
        } catch (IOException exc) {
            System.out.println("error: " +exc.toString());
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                    stream = null;
                }
            } catch (IOException exc) {
                System.out.println("error: " +exc.toString());
            }
        }
        return strings;
    }
}
