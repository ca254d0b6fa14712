/*
 * A CursorLoader fixed to MediaStore's external images: it always reads the same columns, passes
 * the caller's filter as the selection and sorts by date added, newest first.
 */
package query;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * Loads the device's images from MediaStore, newest first; filter is an optional extra selection.
 */
public class MediaQuery extends CursorLoader {
    /**
     * MediaLoader reads each of these columns by name with getColumnIndexOrThrow, so dropping one
     * here makes that read throw.
     */
    public static final String[] PROJECTION = {
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.ORIENTATION};

    public MediaQuery(Context context, String filter) {
        // The selection arguments are null, so the filter must hold its values inline, not as ?
        // placeholders; a null filter selects every image.
        super(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, filter, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }
}
