/*
 * Abstract window-insets listener that keeps the BottomSheetBehavior its subclasses adjust.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;

public abstract class BottomSheetCallbackHolder implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetCallbackHolder(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }
}
