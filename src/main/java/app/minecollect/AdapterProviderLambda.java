/*
 * A two-argument function that returns the one item binder it was built with on every call;
 * MineCollectListSetup stores it as the binder lookup for wallpaper items.
 */
package app.minecollect;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import multitype.ItemBinder;

public final class AdapterProviderLambda extends Lambda implements
        Function2 {
    public final ItemBinder adapter;

    @Override
    public Object invoke(Object receiver, Object index) {
        ((Number) index).intValue();
        Intrinsics.checkNotNullParameter(receiver, "$this$null");
        return this.adapter;
    }

    public AdapterProviderLambda(ItemBinder adapter) {
        super(2);
        this.adapter = adapter;
    }
}
