/*
 * Declares how a host creates the ViewModel that backs its view.
 */
package app.base;

import androidx.lifecycle.ViewModel;

public interface ViewModelHost {
    ViewModel createViewModel();
}
