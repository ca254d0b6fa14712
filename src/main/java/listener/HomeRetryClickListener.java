package listener;

import android.view.View;

import com.lemon.wallpaper.module.main.home.HomeFragView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Retry button of the Home tab's net-error layout: loads the categories again.
 */
public final class HomeRetryClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    public final HomeFragView view;

    public HomeRetryClickListener(HomeFragView view) {
        super(1);
        this.view = view;
    }

    @Override
    public Unit invoke(View it) {
        // The clicked view is unused; every tap calls loadCategories again.
        this.view.loadCategories();
        return Unit.INSTANCE;
    }
}
