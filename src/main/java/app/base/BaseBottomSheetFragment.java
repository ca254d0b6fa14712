package app.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.UserInitedUiInitiator;
import app.permission.ResultReceiver;
import com.lemon.wallpaper.base.BottomSheetFragmentView;
import com.lemon.wallpaper.dialog.wallpaper.WallpaperSetSelectView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet base; its create step assumes the subclass is a UserInitedUiInitiator.
 */
public abstract class BaseBottomSheetFragment extends com.google.android.material.bottomsheet.b_2 implements ViewModelHost {
    public BottomSheetFragmentView fragmentView;
    public androidx.activity.result.b_2<String[]> permissionLauncher;
    public b1.a_2 viewBinding;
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
    public void L(Bundle savedInstanceState) {
        super.L(savedInstanceState);
        // Throws ClassCastException for any subclass that is not a UserInitedUiInitiator.
        UserInitedUiInitiator initiator = (UserInitedUiInitiator)this;
        WallpaperSetSelectView wallpaperSetSelectView = new WallpaperSetSelectView();
        // The initiator's callback is copied at creation; later changes to it are not seen by this
        // view.
        wallpaperSetSelectView.callback = initiator.callback;
        Intrinsics.checkNotNullParameter(wallpaperSetSelectView, "<set-?>");
        this.fragmentView = wallpaperSetSelectView;
        this.getFragmentView();
        BottomSheetFragmentView fragmentView = this.getFragmentView();
        Intrinsics.checkNotNullParameter(this, "fragment");
        Intrinsics.checkNotNullParameter(this, "<set-?>");
        // The fragment is attached before j() is called on it and before S.a receives the view.
        fragmentView.fragment = this;
        fragmentView.getFragment().j();
        S.a(this.getFragmentView());
    }

    @Override
    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b1.a_2 viewBinding;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Relies on the fragment view set during creation; called earlier, the getter throws.
        this.viewBinding = this.getFragmentView().createBinding(inflater, container, savedInstanceState);
        this.getFragmentView();
        // Returns null when no binding was created.
        View view = (viewBinding = this.viewBinding) != null ? viewBinding.a() : null;
        return view;
    }

    @Override
    public void O() {
        super.O();
        this.getFragmentView();
        // The launcher is only set once the view is created, so destroying the view before that
        // throws here.
        androidx.activity.result.b_2<String[]> launcher = this.permissionLauncher;
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestPermission");
            throw null;
        }
        // Unregisters the launcher; a recreated view registers a fresh one.
        launcher.b();
    }

    @Override
    public void R(boolean hidden) {
        this.getFragmentView();
        Intrinsics.checkNotNullParameter(this, "owner");
    }

    @Override
    public void X(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.getFragmentView().onViewCreated(this);
        // Re-registered on every view creation, replacing any earlier launcher.
        androidx.activity.result.b_2 launcher = this.e0(new c.b_2(), new ResultReceiver(this));
        Intrinsics.checkNotNullParameter(launcher, "<set-?>");
        this.permissionLauncher = launcher;
    }

    @Override
    public Dialog v0(Bundle savedInstanceState) {
        // The dialog is built with the host's context and the theme held by f0_3.
        com.google.android.material.bottomsheet.a_2 dialog = new com.google.android.material.bottomsheet.a_2(this.l(), f0_3);
        this.getFragmentView();
        Intrinsics.checkNotNullParameter(this, "owner");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(dialog, "<set-?>");
        // The dialog is returned as built; the owner and dialog checks above only reject nulls.
        return dialog;
    }
}
