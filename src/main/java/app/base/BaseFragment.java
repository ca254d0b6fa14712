/*
 * Base fragment that gets its FragmentView from the subclass, links the view to the fragment, and
 * drives it through the view lifecycle. onCreateView inflates the binding, asks createViewModel
 * for a fresh view model, and hands that model to the view. After onViewCreated it registers a
 * multiple-permission launcher. onDestroyView notifies the view first and then unregisters the
 * launcher, which throws if no view was ever created.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.permission.PermissionResultCallback;
import com.lemon.wallpaper.base.FragmentView;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment implements FragmentViewProvider {
    public FragmentView fragmentView;
    public ActivityResultLauncher<String[]> permissionLauncher;
    public ViewBinding viewBinding;
    /**
     * Holds the model from the most recent onCreateView; it is replaced each time the view is
     * recreated.
     */
    public ViewModel viewModelStore;
    public static final int INITIAL_FLAGS = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentView fragmentView = this.createFragmentView();
        Intrinsics.checkNotNullParameter(fragmentView, "<set-?>");
        this.fragmentView = fragmentView;
        this.getFragmentView();
        FragmentView fragmentView2 = this.getFragmentView();
        Intrinsics.checkNotNullParameter(this, "fragment");
        Intrinsics.checkNotNullParameter(this, "<set-?>");
        fragmentView2.fragment = this;
        // The lifecycle gets the view as an observer only after its fragment link is set.
        this.getLifecycle().addObserver(this.getFragmentView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewBinding viewBinding;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.viewBinding = this.getFragmentView().createBinding(inflater, container, savedInstanceState);
        // The binding is created first, so the view model can be built against a view that already
        // exists; it is requested again on every view creation.
        this.viewModelStore = this.createViewModel();
        this.getFragmentView().viewModel = this.viewModelStore;
        View view = (viewBinding = this.viewBinding) != null ? viewBinding.getRoot() : null;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is told about destruction before the launcher check, so it is notified even
        // when the launcher is missing and the check throws.
        this.getFragmentView().onDestroyView(this);
        ActivityResultLauncher<String[]> launcher = this.permissionLauncher;
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestPermission");
            throw null;
        }
        launcher.unregister();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        this.getFragmentView();
        Intrinsics.checkNotNullParameter(this, "owner");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.getFragmentView().onViewCreated(this);
        // A new launcher is stored on every view creation, and the one stored earlier is
        // unregistered in onDestroyView.
        ActivityResultLauncher<String[]> launcher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this));
        Intrinsics.checkNotNullParameter(launcher, "<set-?>");
        this.permissionLauncher = launcher;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Throws if menu visibility changes before onCreate has set the fragment view; otherwise
        // it only checks the owner.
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
