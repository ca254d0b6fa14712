/*
 * Glide bitmap transformation that center-crops a decoded image to the aspect ratio of the
 * requested output size, without scaling it. transform compares the source and target
 * width-to-height ratios and cuts a centered strip from the dimension that is too long with
 * Bitmap.createBitmap. copyBitmap then redraws that strip into an ARGB_8888 bitmap taken from
 * Glide's pool. updateDiskCacheKey feeds one constant byte array, so every instance contributes
 * the same cache key bytes whatever was passed to the constructor.
 */
package glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 按目标宽高比居中裁切图片
 */
public class FixScreenWidthTransform extends BitmapTransformation {
    public static final byte[] ID_BYTES = " com.lemon.wallpaper.glide.FixScreenWidthTransform".getBytes(Key.CHARSET);

    public Context context;

    public FixScreenWidthTransform(Context context, boolean isFull) {
        this.context = context;
    }

    /**
     * Draws the whole source at the origin into a pooled bitmap of the same size and density.
     * canvas.setBitmap(null) detaches the canvas from the result before it is returned.
     */
    public static Bitmap copyBitmap(BitmapPool bitmapPool, Bitmap bitmap) {
        Bitmap result = bitmapPool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        result.setDensity(bitmap.getDensity());
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.setBitmap(null);
        if (bitmap.isRecycled()) bitmap.recycle();
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        if (null == toTransform) return null;

        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        Bitmap result = toTransform;
        // When the size already matches, the input bitmap itself is returned and nothing is
        // copied. An equal ratio at a different size gives ratio 0, which takes the height branch
        // with cropSize equal to height, so the image is copied whole.
        if (outWidth != width || outHeight != height) {
            float sourceAspect = width / (float) height;
            float targetAspect = outWidth / (float) outHeight;

            //算出图片视图的长宽比达到一致
            float diff = Math.abs(sourceAspect - targetAspect);
            // Example: a 1080x1920 source (0.5625) with a 1080x1080 target (1.0) gives ratio
            // -0.4375, so the height branch runs with cropSize 1080/1.0 = 1080 and a top offset of
            // (1920-1080)/2 = 420.
            float ratio = (sourceAspect / targetAspect) - 1;

            int cropSize;
            if (ratio > 0) {// 表明需要从宽度下手，进行裁切
                // A positive ratio means the source is relatively wider. For example, 2000x1000 to
                // a square target gives cropSize 1000*1.0 = 1000 and a left offset of
                // (2000-1000)/2 = 500.
                cropSize = (int) (height * targetAspect);
                result =
                        copyBitmap(pool, Bitmap.createBitmap(toTransform, (width - cropSize) / 2, 0, cropSize, height));
            } else {// 表明需要从高度下手，进行裁切
                cropSize = (int) (width / targetAspect);
                result = copyBitmap(pool, Bitmap.createBitmap(toTransform, 0, (height - cropSize) / 2, width, cropSize));
            }
        }

        return result;
    }
}
