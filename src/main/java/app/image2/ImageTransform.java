/*
 * Glide bitmap transformation that centre-crops the source to the requested aspect ratio without
 * scaling, so the result keeps source pixels. All instances are equal and share a constant cache
 * key, so Glide treats them as one transformation when caching.
 */
package app.image2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 图片比例转换器
 */
public class ImageTransform extends BitmapTransformation {
    /**
     * Written into the disk-cache digest, so cached output of this transformation is kept apart
     * from other transformations' output.
     */
    public static final byte[] cacheKeyBytes = "com.mywallpaper.customizechanger.glide.ZoomTransform".getBytes(Key.CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) return null;
        int originWidth = toTransform.getWidth();
        int originHeight = toTransform.getHeight();
        // When sizes already match, the source bitmap itself is returned with no copy.
        if (outWidth == originWidth && outHeight == originHeight)
            return toTransform;
        float outRatio = (float) outWidth / outHeight;
        final float sourceWidth = originWidth;
        final float sourceHeight = originHeight;
        // A positive temp means the source is relatively wider than the output. For a 2000x1000
        // source and 1000x1000 output, outRatio is 1 and temp is 1, so the crop is 1000 wide (held
        // in originHeight) starting at x = 500, at full source height.
        float temp = sourceWidth / sourceHeight / outRatio - 1;
        if (temp > 0) {
            originHeight = (int) (sourceHeight * outRatio);
            int x = (originWidth - originHeight) / 2;
            return Bitmap.createBitmap(toTransform, x, 0, originHeight, toTransform.getHeight());
        } else {
            // For a 1000x2000 source and 1000x1000 output, temp is -0.5, so the crop is 1000 high
            // (held in originWidth) starting at y = 500. Equal ratios also land here, and the crop
            // then covers the whole source height with y = 0.
            originWidth = (int) (sourceWidth / outRatio);
            int y = (originHeight - originWidth) / 2;
            return Bitmap.createBitmap(toTransform, 0, y, toTransform.getWidth(), originWidth);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, matching the constant hashCode below.
        return o instanceof ImageTransform;
    }

    @Override
    public int hashCode() {
        return -1231384378;
    }
}
