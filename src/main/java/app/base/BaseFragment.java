package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.h0_2;

import app.permission.ResultReceiver;
import com.lemon.wallpaper.base.FragmentView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment base that builds a FragmentView, wires its binding and view models, and registers a
 * permission launcher.
 */
public abstract class BaseFragment extends Fragment implements FragmentViewProvider {
    public FragmentView fragmentView;
    public androidx.activity.result.b_2<String[]> permissionLauncher;
    public b1.a_2 viewBinding;
    public h0_2 viewModelStore;
    public static final int INITIAL_FLAGS = 0;

    @Override
    public void L(Bundle savedInstanceState) {
        super.L(savedInstanceState);
        // Must run before any getFragmentView call, which throws while the view is unset.
        FragmentView fragmentView = this.createFragmentView();
        Intrinsics.checkNotNullParameter(fragmentView, "<set-?>");
        this.fragmentView = fragmentView;
        this.getFragmentView();
        FragmentView fragmentView2 = this.getFragmentView();
        Intrinsics.checkNotNullParameter(this, "fragment");
        Intrinsics.checkNotNullParameter(this, "<set-?>");
        fragmentView2.fragment = this;
        // S.a receives the view only after its fragment link is set.
        S.a(this.getFragmentView());
    }

    @Override
    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b1.a_2 viewBinding;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.viewBinding = this.getFragmentView().createBinding(inflater, container, savedInstanceState);
        // The store is fetched once the binding exists and handed to the view before the root is
        // returned.
        this.viewModelStore = this.m();
        this.getFragmentView().viewModel = this.viewModelStore;
        View view = (viewBinding = this.viewBinding) != null ? viewBinding.a() : null;
        return view;
    }

    @Override
    public void O() {
        // Sets the base fragment flag directly instead of calling the superclass method.
        H = true;
        // The view is torn down before the launcher is released.
        this.getFragmentView().onDestroyView(this);
        androidx.activity.result.b_2<String[]> launcher = this.permissionLauncher;
        // Thrown when the view is destroyed without having been created, since the launcher is set
        // there.
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestPermission");
            throw null;
        }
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
        // A new launcher is registered each time the view is created.
        androidx.activity.result.b_2 launcher = this.e0(new c.b_2(), new ResultReceiver(this));
        Intrinsics.checkNotNullParameter(launcher, "<set-?>");
        this.permissionLauncher = launcher;
    }

    @Override
    public void s0(boolean menuVisible) {
        super.s0(menuVisible);
        this.getFragmentView();
        Intrinsics.checkNotNullParameter(this, "owner");
    }

    public final FragmentView getFragmentView() {
        FragmentView fragmentView = this.fragmentView;
        if (fragmentView != null) {
            return fragmentView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentView");
        throw null;
    }
}
