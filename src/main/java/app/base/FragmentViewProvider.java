/*
 * Declares how a fragment supplies the FragmentView that BaseFragment drives.
 */
package app.base;

import com.lemon.wallpaper.base.FragmentView;

public interface FragmentViewProvider extends ViewModelHost {
    FragmentView createFragmentView();
}
