/*
 * Configures the collect list when called with a MultiTypeAdapter and its RecyclerView. It sets a
 * two-column vertical grid and creates a WallpaperAdapter whose clicks go to
 * CollectItemClickListener. It then registers that adapter as the binder for WallpaperBean items
 * and returns Unit.
 */
package app.minecollect;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.module.main.mine.collect.MineCollectView;

import java.lang.reflect.Modifier;

import app.mine.tabs.WallpaperAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import multitype.ItemBinder;
import multitype.BinderProvider;
import multitype.MultiTypeAdapter;

public final class MineCollectListSetup extends Lambda implements Function2 {
    public final MineCollectView view;

    public MineCollectListSetup(MineCollectView view) {
        super(2);
        this.view = view;
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        MultiTypeAdapter setup = (MultiTypeAdapter) receiver;
        RecyclerView recyclerView = (RecyclerView) it;
        Intrinsics.checkNotNullParameter(setup, "$this$setup");
        Intrinsics.checkNotNullParameter(recyclerView, "it");
        // Span count 2, orientation 1 (vertical), not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 2, 1, false);
        recyclerView.setLayoutManager(layoutManager);
        WallpaperAdapter adapter = new WallpaperAdapter();
        // The listener gets the RecyclerView so it can take a context from it on click.
        adapter.listener = new CollectItemClickListener(this.view, recyclerView);
        Class<WallpaperBean> itemClass = WallpaperBean.class;
        // Interface item types are registered apart from concrete classes.
        if (Modifier.isInterface(itemClass.getModifiers())) {
            setup.addType(itemClass, new BinderProvider((ItemBinder) adapter));
        } else {
            // Concrete classes go straight into the type-to-binder map, through a function that
            // returns the same adapter for every position.
            setup.typeBinders.put(itemClass, new AdapterProviderLambda(adapter));
        }

        return Unit.INSTANCE;
    }
}
