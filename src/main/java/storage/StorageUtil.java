package storage;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Where saved wallpapers go: the app's folder under the shared Pictures folder, the same place
 * MediaStore puts them (relative path) and the files checked for an earlier save.
 */
public final class StorageUtil {
    /**
     * Also the folder MediaStore names the saved images after. Renaming it leaves earlier saves
     * outside the folder that is checked for them.
     */
    public static final String FOLDER = "LemonWallpaper";

    /** The image's file name: the last segment of its URL. */
    public static String getFileName(String url) {
        // For example, a URL whose path ends in /img/101.png gives 101.png. Its query part plays
        // no role.
        String name = Uri.parse(url).getLastPathSegment();
        // A URL with no path segment gives an empty name.
        return name != null ? name : "";
    }

    /** MediaStore's relative path of the folder (API 29 and later). */
    public static String getRelativePath() {
        return Environment.DIRECTORY_PICTURES + File.separator + FOLDER;
    }

    /** The folder's absolute path on the shared storage, ending with a separator. */
    public static String getDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getRelativePath()
                + File.separator;
    }
}
