package transform;

import android.content.Context;

import engine.LoadedResource;

import java.security.MessageDigest;

import load.ResourceTransform;

/** A transformation that simply returns the given resource. */
public final class IdentityTransformation<T> implements ResourceTransform<T> {
    /**
     * Shared untyped instance; it keeps no state, so one object serves every type.
     */
    public static final ResourceTransform<?> IDENTITY = new IdentityTransformation<>();

    @Override
    public LoadedResource<T> transform(Context context, LoadedResource<T> resource, int outWidth, int outHeight) {
        // Returns the same resource object, with no copy and no size change.
        return resource;
    }

    /**
     * Adds nothing, so this transform does not change a digest it is mixed into.
     */
    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Do nothing.
    }
}
