package mediastore;

import android.content.ContentUris;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.media.picker.bean.MediaLocalInfo;

import query.MediaQuery;

import java.util.ArrayList;

/**
 * Reads the picker's local media from MediaStore through a loader. The query state is static and
 * reset by the caller before each load: type 1 is images, offset the number of rows already read,
 * filter an extra selection, cache the items read so far.
 */
public final class MediaLoader {
    /**
     * These fields are static, so every load in the process shares them.
     */
    public static int type = 1;
    public static int offset = 0;
    public static String filter;
    public static final ArrayList<MediaLocalInfo> cache = new ArrayList<>();

    /**
     * Hands the query to the loader manager and turns each finished cursor into media items.
     */
    public static final class Callbacks implements LoaderManager.LoaderCallbacks<Cursor> {
        public final MediaQuery query;
        public final LoadResultCallback resultCallback;

        public Callbacks(MediaQuery query, LoadResultCallback resultCallback) {
            this.query = query;
            this.resultCallback = resultCallback;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return query;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            // A null cursor leaves cache, offset and the listener untouched.
            if (cursor == null) {
                return;
            }
            // Each load replaces the cache instead of appending, so offset ends as this cursor's
            // row count.
            cache.clear();
            // A loader kept over a recreation hands the same cursor again, already read to its end.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                MediaLocalInfo info = new MediaLocalInfo();
                // getColumnIndexOrThrow throws when a column is missing, so every column read here
                // must stay in MediaQuery.PROJECTION.
                info.id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                info.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                info.name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                info.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
                info.modifiedTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));
                info.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));
                info.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                info.width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH));
                info.height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT));
                info.bucketName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                info.orientation = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION));
                // The static type is read during parsing, so a change made before the load
                // finishes tags every item with the new value.
                info.mediaType = type;
                // The content URI is built from the row id; id 42 gives the external images URI
                // ending in "/42".
                info.contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, info.id);
                cache.add(info);
            }
            offset = cache.size();
            // The listener gets a copy, so a later load clearing the cache leaves its list intact.
            resultCallback.onLoaded(new ArrayList<>(cache));
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    }
}
