/*
 * Loads an image path synchronously through Glide at its original size, optionally cropped to the
 * screen by ScreenCropTransform. It passes the result to the shared WallpaperSetter and returns
 * the outcome as a SetResult. Because it blocks on get(), Glide rejects calls from the main
 * thread.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import util.LogHelper;

/*
仅仅获得Bitmap，不考虑显示
完成Bitmap选定后的设置壁纸
 */
public class WallpaperLoader {

    public static enum SetResult {
        SUCCESS, FAIL, UNCHECK
    }

    /**
     * 通过指定路径path设置壁纸，设置是同步进行的，所有可以很容易拿到设置结果，
     * 但是耗时略长，建议在子线程中使用
     */
    public static SetResult setWallpaper(Context context, String path, boolean checkRatio, int which) {
        Bitmap bitmap = null;
        if (checkRatio) {
            try {
                // Integer.MIN_VALUE is Glide's original-size marker, and skipMemoryCache keeps the
                // large decode out of the memory cache; get() waits for the load, and any failure
                // leaves bitmap null.
                bitmap = Glide.with(context).asBitmap().skipMemoryCache(true)
                        .override(Integer.MIN_VALUE).load(path)
                        .transform(new ScreenCropTransform(context))
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    LogHelper.logWithCaller(e.getMessage());
                }
            }
        } else {
            try {
                bitmap = Glide.with(context).asBitmap().skipMemoryCache(true)
                        .override(Integer.MIN_VALUE).load(path)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    LogHelper.logWithCaller(e.getMessage());
                }
            }
        }
        LogHelper.logVerbose("AppWallpaperManager", "setWallpaperPath() result null ? = " + (bitmap == null) );
        // A null result from a failed load, or a recycled bitmap, ends here with FAIL before any
        // setter is called.
        if (bitmap == null || bitmap.isRecycled()) {
            return SetResult.FAIL;
        }

        boolean success;

        // 3 表示桌面和锁屏都设置
        if (which == 3) {
            success = WallpaperSetter.getInstance(context).apply(context, bitmap, WallpaperManager.FLAG_LOCK);
            success &= WallpaperSetter.getInstance(context).apply(context, bitmap, WallpaperManager.FLAG_SYSTEM);
        }
        else {
            success = WallpaperSetter.getInstance(context).apply(context, bitmap, which);
        }

        return success ? SetResult.SUCCESS : SetResult.FAIL;
    }
}
