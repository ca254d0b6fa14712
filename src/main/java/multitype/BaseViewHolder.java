package multitype;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import m.i_2;

public final class BaseViewHolder extends RecyclerView.ViewHolder {
    public final i_2<View> viewCache = new i_2<>();
    public Object model;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Looks a view up by id once, then serves it from the cache. The cast to T is unchecked, so a
     * wrong type fails at the caller.
     */
    public final <T extends View> T getView(int id) {
        View view;
        i_2<View> cache = this.viewCache;
        if (cache.e) {
            cache.c();
        }

        int index = m.d_2.a(cache.f, cache.h, id);
        if (index < 0) {
            view = this.itemView.findViewById(id);
            // An id that is absent from the item view throws here rather than caching null.
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(resId)");
            this.viewCache.g(id, view);
        } else {
            view = (View) this.viewCache.j(index);
            Intrinsics.checkNotNullExpressionValue(view, "mViewCached.valueAt(pos)");
        }

        return (T) view;
    }
}
