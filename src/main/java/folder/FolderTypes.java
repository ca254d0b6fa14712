package folder;

/**
 * The kinds of picker folder, written to a Parcel by name: 1 a MediaStore bucket, 2 all media,
 * 3 videos only.
 */
public final class FolderTypes {
    public static final String[] NAMES = {"BUCKET", "ALL", "VIDEO"};

    public static String nameOf(int type) {
        // Types are one-based: 1 maps to NAMES[0], and out-of-range values give null.
        return type >= 1 && type <= NAMES.length ? NAMES[type - 1] : null;
    }

    public static int valueOf(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        // Zero means an unknown or null name.
        return 0;
    }
}
