package stub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stands in for the device's media store (authority "media") under Robolectric, the app's host, whose own
 * media provider renames every file it places. Like a device's, it keeps a row per insert, with the row's
 * file at shared storage / relative path / display name, opened by openOutputStream / openInputStream; a
 * query scans each row's file for its size and image bounds, as the media scanner does. It answers the
 * calls of SaveImageCoroutine (insert, the lookup by name, delete) and of the picker's MediaLoader (the
 * image query), and Glide's look-up of a thumbnail, of which it makes none. Every volume's image collection
 * is the one table here. Installed for each test, and by the
 * start, through com.lemon.wallpaper.testing.StubServerRule.
 */
public final class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " relative_path TEXT, mime_type TEXT, date_added INTEGER, date_modified INTEGER,"
                + " bucket_display_name TEXT, _size INTEGER DEFAULT 0, width INTEGER DEFAULT 0,"
                + " height INTEGER DEFAULT 0, orientation INTEGER DEFAULT 0)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String relativePath = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        // Any display name is stored as given, so a second insert of the same name in the same
        // folder gets a row sharing the first one's file. A device's media store renames the new
        // file instead.
        if (TextUtils.isEmpty(relativePath)) {
            relativePath = Environment.DIRECTORY_PICTURES;
        }
        relativePath = relativePath.endsWith("/") ? relativePath : relativePath + "/";
        File file = values.containsKey(MediaStore.MediaColumns.DATA)
                ? new File(values.getAsString(MediaStore.MediaColumns.DATA))
                : new File(Environment.getExternalStorageDirectory(), relativePath + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        long now = System.currentTimeMillis() / 1000L;
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        if (!row.containsKey(MediaStore.MediaColumns.DATE_ADDED)) {
            row.put(MediaStore.MediaColumns.DATE_ADDED, now);
        }
        if (!row.containsKey(MediaStore.MediaColumns.DATE_MODIFIED)) {
            row.put(MediaStore.MediaColumns.DATE_MODIFIED, now);
        }
        file.getParentFile().mkdirs();
        long id = db.insert("images", null, row);
        return id < 0 ? null : ContentUris.withAppendedId(collection(uri), id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPathSegments().contains("thumbnails")) {
            return new MatrixCursor(projection); // no thumbnails are made: Glide reads the image itself
        }
        scan();
        return db.query("images", projection, where(uri, selection), args(uri, selectionArgs), null, null,
                TextUtils.isEmpty(sortOrder) ? null : sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // A changed display name or relative path only rewrites the row here; the file stays put,
        // whereas a device's media store moves it.
        return db.update("images", values, where(uri, selection), args(uri, selectionArgs));
    }

    /** Deletes the rows and, as a device does, their files. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try (Cursor cursor = db.query("images", new String[] {MediaStore.MediaColumns.DATA}, where(uri, selection), args(uri, selectionArgs), null, null, null)) {
            while (cursor.moveToNext()) {
                new File(cursor.getString(0)).delete();
            }
        }
        return db.delete("images", where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        return isRow(uri) ? DatabaseUtils.stringForQuery(db, "SELECT mime_type FROM images WHERE " + where(uri, null), args(uri, null))
                : "vnd.android.cursor.dir/image";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = db.query("images", new String[] {MediaStore.MediaColumns.DATA}, where(uri, null), args(uri, null), null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException("no media row for " + uri);
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /** The media scanner's part: each row takes its file's size and image bounds. */
    private void scan() {
        try (Cursor cursor = db.query("images", new String[] {"_id", MediaStore.MediaColumns.DATA}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                File file = new File(cursor.getString(1));
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), bounds);
                ContentValues scanned = new ContentValues();
                scanned.put(MediaStore.MediaColumns.SIZE, file.length());
                scanned.put(MediaStore.MediaColumns.WIDTH, Math.max(bounds.outWidth, 0));
                scanned.put(MediaStore.MediaColumns.HEIGHT, Math.max(bounds.outHeight, 0));
                db.update("images", scanned, "_id=?", new String[] {cursor.getString(0)});
            }
        }
    }

    /** The selection, limited to the row that a uri ending in an id names (its id the first argument). */
    private static String where(Uri uri, String selection) {
        if (!isRow(uri)) {
            return selection;
        }
        return "_id=?" + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ")");
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (!isRow(uri)) {
            return selectionArgs;
        }
        String[] all = new String[1 + (selectionArgs == null ? 0 : selectionArgs.length)];
        all[0] = uri.getLastPathSegment();
        if (selectionArgs != null) {
            System.arraycopy(selectionArgs, 0, all, 1, selectionArgs.length);
        }
        return all;
    }

    private static boolean isRow(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && TextUtils.isDigitsOnly(last);
    }

    /** content://media/VOLUME/images/media for a uri of the collection or of one of its rows. */
    private static Uri collection(Uri uri) {
        String text = uri.toString();
        return isRow(uri) ? Uri.parse(text.substring(0, text.lastIndexOf('/'))) : uri;
    }
}
