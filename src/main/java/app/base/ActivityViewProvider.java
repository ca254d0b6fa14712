/*
 * Declares how an activity supplies the ActivityView that BaseActivity attaches to itself.
 */
package app.base;

import com.lemon.wallpaper.base.ActivityView;

public interface ActivityViewProvider extends ViewModelHost {
    ActivityView createActivityView();
}
