/*
 * Holds a profile's bytes, whether they are compressed, and a version; the second constructor
 * argument is not stored.
 */
package app.dispatch;

public class ProfileData {
    public final byte[] bytes;
    public final boolean compressed;
    public final int version;

    public ProfileData(int version, int unused, byte[] bytes, boolean compressed) {
        this.version = version;
        this.bytes = bytes;
        this.compressed = compressed;
    }
}
