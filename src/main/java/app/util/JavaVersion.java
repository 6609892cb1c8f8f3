/*
 * Parses the java.version property into a major version, reading the second field for old 1.x
 * strings.
 */
package app.util;

public class JavaVersion {
    public static final int majorVersion;
    static {
        int v;
        String[] parts = System.getProperty("java.version").split("[._]");
        v = Integer.parseInt(parts[0]);
        if (v == 1 && parts.length > 1) {
            v = Integer.parseInt(parts[1]);
        }
        majorVersion = v;
    }

}
