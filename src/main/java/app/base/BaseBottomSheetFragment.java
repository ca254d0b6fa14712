/*
 * Bottom sheet base that, on create, wraps the subclass's callback in a WallpaperSetSelectView and
 * binds that view to the fragment and its lifecycle. The view then drives the rest: onCreateView
 * returns the root of the binding it inflates, and onViewCreated hands it the fragment before a
 * multiple-permission launcher is registered. onDestroyView unregisters the launcher, so a view
 * must have been created first. onCreateDialog returns a BottomSheetDialog with no other setup.
 * Because every step reads the fragment view through getFragmentView, any of them fails if it runs
 * before onCreate.
 */
package app.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import app.dialog.WallpaperSetSelectDialog;
import app.permission.PermissionResultCallback;
import com.lemon.wallpaper.base.BottomSheetFragmentView;
import com.lemon.wallpaper.dialog.wallpaper.WallpaperSetSelectView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet base; its create step assumes the subclass is a WallpaperSetSelectDialog.
 */
public abstract class BaseBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements ViewModelHost {
    /**
     * Set once in onCreate; getFragmentView throws while this is still null.
     */
    public BottomSheetFragmentView fragmentView;
    public ActivityResultLauncher<String[]> permissionLauncher;
    public ViewBinding viewBinding;
    public static final int INITIAL_FLAGS = 0;

    public final BottomSheetFragmentView getFragmentView() {
        BottomSheetFragmentView bottomSheetFragmentView = this.fragmentView;
        if (bottomSheetFragmentView != null) {
            return bottomSheetFragmentView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentView");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException for any subclass that is not a WallpaperSetSelectDialog.
        WallpaperSetSelectDialog selectDialog = (WallpaperSetSelectDialog)this;
        WallpaperSetSelectView wallpaperSetSelectView = new WallpaperSetSelectView();
        // The dialog's callback is copied at creation; later changes to it are not seen by this
        // view.
        wallpaperSetSelectView.callback = selectDialog.callback;
        Intrinsics.checkNotNullParameter(wallpaperSetSelectView, "<set-?>");
        this.fragmentView = wallpaperSetSelectView;
        this.getFragmentView();
        BottomSheetFragmentView fragmentView = this.getFragmentView();
        Intrinsics.checkNotNullParameter(this, "fragment");
        Intrinsics.checkNotNullParameter(this, "<set-?>");
        // The fragment is attached before its lifecycle is read and the view is added to it as an
        // observer.
        fragmentView.fragment = this;
        fragmentView.getFragment().getLifecycle();
        this.getLifecycle().addObserver(this.getFragmentView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewBinding viewBinding;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // If the view returns no binding, the method returns null and the fragment has no view of
        // its own.
        this.viewBinding = this.getFragmentView().createBinding(inflater, container, savedInstanceState);
        this.getFragmentView();
        View view = (viewBinding = this.viewBinding) != null ? viewBinding.getRoot() : null;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.getFragmentView();
        // The launcher exists only after onViewCreated has run; without that, this throws
        // UninitializedPropertyAccessException naming "requestPermission".
        ActivityResultLauncher<String[]> launcher = this.permissionLauncher;
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestPermission");
            throw null;
        }
        launcher.unregister();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only confirms that the fragment view is set; the hidden flag is not acted on.
        this.getFragmentView();
        Intrinsics.checkNotNullParameter(this, "owner");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.getFragmentView().onViewCreated(this);
        // The view receives onViewCreated before the launcher is registered, and each new view
        // replaces the stored launcher.
        ActivityResultLauncher<String[]> launcher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this));
        Intrinsics.checkNotNullParameter(launcher, "<set-?>");
        this.permissionLauncher = launcher;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built with the host's context and the fragment's theme.
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this.requireContext(), this.getTheme());
        // Like onHiddenChanged, this only checks that the fragment view exists before the dialog
        // is returned.
        this.getFragmentView();
        Intrinsics.checkNotNullParameter(this, "owner");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(dialog, "<set-?>");
        return dialog;
    }
}
