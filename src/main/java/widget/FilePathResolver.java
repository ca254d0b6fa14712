/*
 * Queries a content URI for its _data column and returns the first row's string. It returns null
 * when the query gives no cursor or no rows.
 */
package widget;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * 文件路径解析类
 */
public class FilePathResolver {

    /**
     * 从 Uri 获取 _data 列的值
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);

            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            // Runs on every exit, including when getColumnIndexOrThrow() throws because the column
            // is absent.
            if (cursor != null) cursor.close();
        }
        return null;
    }
}
