package app.dialog;

import androidx.lifecycle.ViewModel;

import app.base.BaseBottomSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The set-wallpaper choice sheet; BaseBottomSheetFragment gives it a WallpaperSetSelectView that
 * reports the chosen option (1 desktop, 2 lock screen, 3 both) through callback.
 */
public final class WallpaperSetSelectDialog extends BaseBottomSheetFragment {
    /**
     * Receives the chosen option code, 1, 2 or 3; stays null until a caller assigns it.
     */
    public Function1<? super Integer, Unit> callback;

    @Override
    public ViewModel createViewModel() {
        // This sheet uses no view model.
        return null;
    }
}
