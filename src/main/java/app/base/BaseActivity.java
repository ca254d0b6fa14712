/*
 * Base activity that sets up an edge-to-edge window, then builds and wires the subclass's
 * ActivityView and shows the binding that view inflates. The steps in onCreate run in a fixed
 * order: createActivityView, link the view to the activity, add it as a lifecycle observer,
 * inflate the binding, call createViewModel, set the content view, and register a
 * multiple-permission launcher that reports to PermissionResultCallback. onDestroy unregisters
 * that launcher, so it depends on onCreate having reached its last step.
 */
package app.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBinding;

import app.permission.PermissionResultCallback;
import com.lemon.wallpaper.base.ActivityView;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity implements ActivityViewProvider {
    /**
     * Null until onCreate assigns it; read it through getActivityView, which throws while it is
     * unset.
     */
    public ActivityView activityView;
    public ActivityResultLauncher<String[]> permissionLauncher;
    public ViewBinding viewBinding;
    public static final int INITIAL_FLAGS = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View view = window.getDecorView();
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, view);
        insetsController.show(WindowInsetsCompat.Type.statusBars());
        insetsController.show(WindowInsetsCompat.Type.navigationBars());
        // Status bar icons are drawn dark, which suits the transparent bar laid over light
        // content.
        insetsController.setAppearanceLightStatusBars(true);
        // The flag lets layout extend behind the status bar, which is made transparent next.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.WHITE);
        // The view is stored and given its activity before it is added as a lifecycle observer, so
        // any lifecycle callback it receives can already reach the activity.
        ActivityView activityView = this.createActivityView();
        Intrinsics.checkNotNullParameter(activityView, "<set-?>");
        this.activityView = activityView;
        this.getActivityView();
        this.getActivityView().activity = this;
        this.getLifecycle().addObserver(this.getActivityView());
        ActivityView activityView2 = this.getActivityView();
        LayoutInflater layoutInflater = this.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // The view inflates the binding and may return null; the null then reaches setContentView
        // through the check below.
        this.viewBinding = activityView2.createBinding(layoutInflater, savedInstanceState);
        // Runs only after the binding exists; its result is not kept here.
        this.createViewModel();
        this.getActivityView();
        view = this.viewBinding != null ? this.viewBinding.getRoot() : null;
        this.setContentView(view);
        ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
        PermissionResultCallback callback = new PermissionResultCallback(this);
        // AndroidX requires launchers to be registered before the activity is STARTED, which is
        // why this happens inside onCreate.
        this.permissionLauncher = this.registerForActivityResult(contract, callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityResultLauncher<String[]> launcher = this.permissionLauncher;
        // If onCreate stopped before registering the launcher, destruction throws
        // UninitializedPropertyAccessException naming "requestPermission" instead of
        // unregistering.
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestPermission");
            throw null;
        }
        launcher.unregister();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has assigned the view.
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
