package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.n_2;

/**
 * Keeps the behavior it was created for so the callback can reach it.
 */
public class BottomSheetCallbackHolder implements n_2.a_2 {
    public final BottomSheetBehavior behavior;

    public BottomSheetCallbackHolder(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }
}
