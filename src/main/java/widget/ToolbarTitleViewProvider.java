/*
 * Kotlin zero-argument function that returns the view with id ai_toolbar_title from the stored
 * toolbar, searching again on every invoke; findViewById gives null if the view is absent.
 */
package widget;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.widget.AppToolbar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToolbarTitleViewProvider extends Lambda implements Function0 {
    public final AppToolbar toolbar;

    public ToolbarTitleViewProvider(AppToolbar appToolbar) {
        super(0);
        this.toolbar = appToolbar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.toolbar.findViewById(R.id.ai_toolbar_title);
    }
}
