package app.base;

import androidx.lifecycle.h0_2;

/**
 * Supplies the view-model store for a screen.
 */
public interface ViewModelHost {
    h0_2 m();
}
