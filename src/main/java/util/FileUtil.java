/*
 * Path helpers. joinPath concatenates a folder and a name with exactly one separator between them,
 * unless the name itself starts with one. exists first checks the string as a file path. On
 * Android Q and later it falls back to treating the string as a content URI and opening it
 * read-only through the app's ContentResolver. Below Q, a missing file is reported as false.
 */
package util;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;

import com.lemon.wallpaper.app.LemonApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtil {

    /**
     * Joins a folder and a file name with one separator between them.
     */
    public static String joinPath(String dir, String name) {
        // "a/" + "b" and "a" + "b" both give "a/b", but a name that begins with a separator is not
        // trimmed.
        return dir.endsWith(File.separator) ? dir + name : dir + File.separator + name;
    }

    public static boolean exists(String path) {
        boolean isExist = new File(path).exists();
        if (isExist) return true;
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AssetFileDescriptor fileDescriptor = null;
                try {
                    Uri uri = Uri.parse(path);
                    fileDescriptor = LemonApplication.Companion.getAppContext().getContentResolver().openAssetFileDescriptor(uri, "r");
                    // A successful open is the existence test. The descriptor is closed in
                    // finally, and the method then returns true.
                    if (fileDescriptor != null) {

                    } else {
                        return false;
                    }
                } catch (FileNotFoundException e) {
                    return false;
                } finally {
                    if (fileDescriptor != null) {
                        try {
                            fileDescriptor.close();
                        } catch (IOException e) {
                            // A failure while closing still reports true, because the open had
                            // already succeeded.
                            return true;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }
}
