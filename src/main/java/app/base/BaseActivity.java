package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import app.permission.ResultReceiver;
import com.lemon.wallpaper.base.ActivityView;
import f0.p0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Activity base that builds an ActivityView, inflates its binding as content and registers a
 * permission launcher.
 */
public abstract class BaseActivity extends androidx.appcompat.app.g_2 implements ActivityViewProvider {
    public ActivityView activityView;
    public androidx.activity.result.b_2<String[]> permissionLauncher;
    public b1.a_2 viewBinding;
    public static final int INITIAL_FLAGS = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View view = window.getDecorView();
        p0_2 insetsController = new p0_2(window, view);
        // Adjusts system bar behavior through the insets controller before any content is set.
        insetsController.a.b(1);
        insetsController.a.b(2);
        insetsController.a.a(true);
        // Flag 1024 lets layout extend behind the status bar, which is made transparent next.
        window.getDecorView().setSystemUiVisibility(1024);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(-1);
        // The view must exist before getActivityView is used, or that getter throws.
        ActivityView activityView = this.createActivityView();
        Intrinsics.checkNotNullParameter(activityView, "<set-?>");
        this.activityView = activityView;
        this.getActivityView();
        // The view needs its activity set before its binding is created.
        this.getActivityView().activity = this;
        h.a(this.getActivityView());
        ActivityView activityView2 = this.getActivityView();
        LayoutInflater layoutInflater = this.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        this.viewBinding = activityView2.createBinding(layoutInflater, savedInstanceState);
        this.m();
        this.getActivityView();
        // A null binding leaves the content view unset, passing null.
        view = this.viewBinding != null ? this.viewBinding.a() : null;
        this.setContentView(view);
        c.b_2 contract = new c.b_2();
        ResultReceiver callback = new ResultReceiver(this);
        // The incrementing counter gives each launcher a unique registry key.
        this.permissionLauncher = n.c(androidx.activity.e_2.a("activity_rq#").append(m.getAndIncrement()).toString(), this, contract, callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        androidx.activity.result.b_2<String[]> launcher = this.permissionLauncher;
        if (launcher == null) {
            // Thrown when onDestroy runs before onCreate registered the launcher.
            Intrinsics.throwUninitializedPropertyAccessException("requestPermission");
            throw null;
        }
        // Unregisters the launcher so its registry entry does not outlive the activity.
        launcher.b();
    }

    /**
     * Throws instead of returning null when read before onCreate assigns the view.
     */
    public final ActivityView getActivityView() {
        ActivityView activityView = this.activityView;
        if (activityView != null) {
            return activityView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityView");
        throw null;
    }
}
