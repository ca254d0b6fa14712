/*
 * Picks and caches one process-wide wallpaper setter under a lock. It takes the PNG setter when
 * WallpaperFlags.usePngSetter is set, else the reflective setter when WallpaperManager has
 * getWallpaperFile(int), else the plain JPEG setter. Later changes to the flag do not replace the
 * cached instance.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;

public abstract class WallpaperSetter {
    public static WallpaperSetter instance;
    public final static Object lock = new Object();

    public abstract boolean apply(Context context, Bitmap bitmap, int i);

    public static WallpaperSetter getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                if (WallpaperFlags.usePngSetter) {
                    instance = new PngWallpaperSetter(context.getApplicationContext());
                } else {
                    boolean hasWallpaperFile = false;
                    try { //反射
                        // getWallpaperFile(int) serves only as a probe for the flag-aware API;
                        // NoSuchMethodException leaves the JPEG choice.
                        WallpaperManager.class.getMethod("getWallpaperFile", int.class);
                        hasWallpaperFile = true;
                    } catch (NoSuchMethodException e) {}

                    if (hasWallpaperFile) {
                        instance = new ReflectiveWallpaperSetter(context.getApplicationContext());
                    } else {
                        instance = new JpegWallpaperSetter(context.getApplicationContext());
                    }
                }
            }
            return instance;
        }
    }
}
