/*
 * Glide transformation that centre-crops a loaded image to the aspect ratio of the device's real
 * screen size. It then shrinks the crop so its width fits the screen, and never enlarges it. The
 * cache key carries the screen dimensions.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import util.CachedFlags;
import util.LogHelper;

public class ScreenCropTransform extends BitmapTransformation {
    public Context context;

    public ScreenCropTransform(Context context) {
        this.context = context;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A null or recycled input yields null rather than an exception.
        if (toTransform == null || toTransform.isRecycled()) {
            return null;
        }

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();
        final Point screenSize = new Point();
        // getRealSize includes the system bar areas, giving the full physical resolution in the
        // current orientation.
        display.getRealSize(screenSize);

        // 机型判断结果缓存起来
        if (CachedFlags.isMix2 == null) {
            // CachedFlags.isMix2 is a Boolean left null until the first call, so the model check
            // runs once per process; when it matches, the longer screen side is replaced with 2160
            // before the ratio is computed.
            CachedFlags.isMix2 = Build.MODEL.toLowerCase().equals("mix 2");
        }
        if (CachedFlags.isMix2) {
            if (screenSize.x > screenSize.y) {
                screenSize.x = 2160;
            } else {
                screenSize.y = 2160;
            }
        }

        // 图片原始 宽 高
        int orgWidth = toTransform.getWidth();
        int orgHeight = toTransform.getHeight();
        int croppedWidth = orgWidth;
        int croppedHeight = orgHeight;
        int px = 0, py = 0;
        // Each scale is image size over screen size on one axis; the larger one tells which axis
        // has surplus to crop.
        float xScale = ((float) orgWidth * 1.f) / (float) screenSize.x;
        float yScale = ((float) orgHeight * 1.f) / (float) screenSize.y;
        float zoom = ((float) screenSize.x * 1.f) / (float) screenSize.y;
        // Keeps the full height and centres a crop that has the screen's aspect ratio. For
        // example, a 4000x3000 image on a 1080x2340 screen gives zoom 0.4615, so croppedWidth is
        // 1384, px is 1308 and scale is 0.78.
        if (xScale > yScale) {  // 照片较 手机屏幕 宽
            // Full height is kept, so py is 0 and the cut is horizontal only.
            py = (orgHeight - orgHeight) / 2;
            croppedWidth = (int) (orgHeight * zoom);
            px = (orgWidth - croppedWidth) / 2;
            croppedHeight = orgHeight;
        } else if (xScale < yScale) {  // 照片较 手机屏幕 窄
            px = (orgWidth - orgWidth) / 2;
            // Narrower image: full width is kept and the height is cut to width / zoom. For
            // example, 1000x3000 on 1080x2340 gives xScale 0.93 < yScale 1.28, croppedHeight 2166
            // and py 417.
            croppedHeight = (int) (orgWidth / zoom);
            py = (orgHeight - croppedHeight) / 2;
            croppedWidth = orgWidth;
        } else {
            // Same ratio: the whole image is used with no offset.
            px = (orgWidth - orgWidth) / 2;
            py = (orgHeight - orgHeight) / 2;
        }

        Bitmap bitmap = null;
        try {
            // scale is screen width over cropped width, capped at 1; in the 1000x3000 example 1080
            // / 1000 gives 1, so the crop keeps its full size.
            float scale = Math.min((screenSize.x * 1.f) / croppedWidth, 1.f);// 只缩小，不放大
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // filter false means no bilinear filtering is applied while scaling.
            bitmap = Bitmap.createBitmap(toTransform, px, py, croppedWidth, croppedHeight, matrix, false);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                LogHelper.logWithCaller(e.getMessage());
            }
            // On any failure the uncropped source is returned, so the load still yields a bitmap.
            bitmap = toTransform;
        }

        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The crop follows the screen's size, so a cached crop is kept apart per screen geometry.
        final Point screenSize = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(screenSize);
        // The key text is the class name followed by the size, ending for example in 1080x2340,
        // encoded with Glide's CHARSET.
        messageDigest.update(("app.wallpaper.ScreenCropTransform" + screenSize.x + "x" + screenSize.y).getBytes(CHARSET));
    }
}
