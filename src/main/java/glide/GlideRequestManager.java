/*
 * Glide RequestManager subclass whose builders are GlideRequestBuilder instances and whose default
 * options are GlideRequestOptions. b constructs the builder directly, while e, n, load and
 * loadString call the superclass and cast the result. Those casts hold only when the superclass
 * path builds through b. t wraps plain RequestOptions in a fresh GlideRequestOptions before
 * handing them on.
 */
package glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.request.RequestOptions;
import com.lemon.wallpaper.glide.GlideRequestBuilder;
import com.lemon.wallpaper.glide.GlideRequestOptions;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // Each manager gets its own new RequestTracker.
        super(glide, lifecycle, treeNode, new RequestTracker(), glide.k, context);
    }

    @Override
    public RequestBuilder e() {
        return (GlideRequestBuilder) super.e();
    }

    @Override
    public RequestBuilder b(Class resourceClass) {
        return new GlideRequestBuilder<>(e, this, resourceClass, f);
    }

    @Override
    public RequestBuilder n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public RequestBuilder load(String string) {
        return (GlideRequestBuilder) n().load(string);
    }

    public GlideRequestBuilder<Drawable> loadString(String string) {
        // Returns the same builder as load(String), but typed as GlideRequestBuilder<Drawable>, so
        // callers can use the subclass's methods without casting.
        return (GlideRequestBuilder) n().load(string);
    }

    @Override
    public RequestBuilder load(Integer integer) {
        return (GlideRequestBuilder) n().load(integer);
    }

    @Override
    public void t(RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.t(requestOptions);
        } else {
            // Options that are not already GlideRequestOptions are applied onto a new one, so
            // super.t only ever receives the subclass type.
            super.t(new GlideRequestOptions().applyOptions(requestOptions));
        }
    }
}
