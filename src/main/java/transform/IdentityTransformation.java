/*
 * Glide transformation that returns the input resource unchanged for any requested size and adds
 * nothing to the disk cache key.
 */
package transform;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

/** A transformation that simply returns the given resource. */
public final class IdentityTransformation<T> implements Transformation<T> {
    /**
     * One shared instance; the class holds no state, so it can be reused for any type.
     */
    public static final Transformation<?> IDENTITY = new IdentityTransformation<>();

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }
}
