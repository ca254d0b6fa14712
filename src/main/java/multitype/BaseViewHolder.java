/*
 * A RecyclerView holder that caches child views by id and carries the model last bound to it,
 * which MultiTypeAdapter sets before each bind.
 */
package multitype;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.collection.SparseArrayCompat;

public final class BaseViewHolder extends RecyclerView.ViewHolder {
    public final SparseArrayCompat<View> viewCache = new SparseArrayCompat<>();
    public Object model;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The first call for an id runs findViewById and stores the result, and later calls read the
     * cache. A missing view makes the not-null check throw. The cast to T is unchecked, so a wrong
     * type fails where the result is used.
     */
    public final <T extends View> T getView(int id) {
        View view;
        int index = this.viewCache.indexOfKey(id);
        if (index < 0) {
            view = this.itemView.findViewById(id);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(resId)");
            this.viewCache.put(id, view);
        } else {
            view = this.viewCache.valueAt(index);
            Intrinsics.checkNotNullExpressionValue(view, "mViewCached.valueAt(pos)");
        }

        return (T) view;
    }
}
