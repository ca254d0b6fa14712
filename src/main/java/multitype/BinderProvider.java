/*
 * A two-argument provider that returns the same binder on every call, whatever the item and index.
 */
package multitype;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BinderProvider extends Lambda implements Function2 {
    public final ItemBinder<Object> binder;

    @Override
    public Object invoke(Object receiver, Object index) {
        ((Number) index).intValue();
        // The receiver must be non-null or the check throws; the index is only unboxed before this
        // and is not otherwise used.
        Intrinsics.checkNotNullParameter(receiver, "$this$addInterfaceType");
        return binder;
    }

    public BinderProvider(ItemBinder<Object> binder) {
        super(2);
        this.binder = binder;
    }
}
