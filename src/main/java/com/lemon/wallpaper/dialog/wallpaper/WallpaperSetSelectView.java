/*
 * Drives a bottom sheet where the user picks where a wallpaper goes, then gates that choice behind
 * a storage permission request. createBinding must run first, because onViewCreated reads the
 * stored binding to attach debounced click listeners. A target tap stores its option number in
 * selectedOption and launches the fragment's permissionLauncher. onPermissionsGranted later passes
 * that stored number to callback and dismisses, while showPermissionRationale shows a dialog
 * pointing to app settings. Cancel dismisses without calling callback.
 */
package com.lemon.wallpaper.dialog.wallpaper;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;

import androidx.viewbinding.ViewBinding;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.base.BottomSheetFragmentView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.FooterBinding;

import androidx.viewbinding.ViewBindings;

import widget.ViewClickUtils;
import util.ContextUtils;

import dialog.PermissionDialog;

import kotlin.Unit;

import java.util.Map;

public final class WallpaperSetSelectView extends BottomSheetFragmentView {
    /**
     * Set by createBinding and cleared in onDestroy. Each listener block in onViewCreated re-reads
     * it and skips wiring when it is null.
     */
    public FooterBinding binding;
    /**
     * Receives selectedOption once storage access is granted. When it is null, a grant only
     * dismisses the sheet.
     */
    public Function1<? super Integer, Unit> callback;

    /**
     * Carries the tapped option across the asynchronous permission request: it is written just
     * before launch and read in onPermissionsGranted. It stays 0 if a grant arrives before any
     * tap, and a second tap before the result overwrites the first.
     */
    public int selectedOption;

    /**
     * Stores the option before launching, so the result handler reads the right value. If the
     * fragment or its permissionLauncher is unset, it throws UninitializedPropertyAccessException
     * with the option already stored. Write and read external storage are requested together in
     * one launch.
     */
    public static final void requestStorageFor(final WallpaperSetSelectView wallpaperSetSelectView, int option) {
        wallpaperSetSelectView.selectedOption = option;
        ActivityResultLauncher<String[]> launcher = wallpaperSetSelectView.getFragment().permissionLauncher;
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestPermission");
            throw null;
        }
        launcher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
    }

    /**
     * Drops the binding, so this object no longer references the view tree. A later onViewCreated
     * on this instance would wire nothing.
     */
    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        this.binding = null;
    }

    /**
     * Inflates dialog_setting_wallpaper without attaching it to container, then looks up the four
     * children by id. i always holds the id being looked up, so a failure names the first missing
     * view. For example, if settingAll and settingDesktop exist but settingLockScreen does not,
     * the message names settingLockScreen. The root LinearLayout fills both the first and the last
     * constructor slot.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_setting_wallpaper, container, false);
        int i = R.id.settingAll;
        AppCompatTextView settingAll = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.settingAll);
        if (settingAll != null) {
            i = R.id.settingDesktop;
            AppCompatTextView settingDesktop = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.settingDesktop);
            if (settingDesktop != null) {
                i = R.id.settingLockScreen;
                AppCompatTextView settingLockScreen = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.settingLockScreen);
                if (settingLockScreen != null) {
                    i = R.id.settingWallpaperCancel;
                    Button cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.settingWallpaperCancel);
                    if (cancelButton != null) {
                        FooterBinding binding = new FooterBinding((LinearLayout) view, settingAll, settingDesktop, settingLockScreen, cancelButton, (LinearLayout) view);
                        this.binding = binding;
                        return binding;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into its full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Does nothing when the fragment has no context, as happens when it is not attached. Both maps
     * are ignored, so the dialog text is the same whichever permission was refused. The negative
     * button only dismisses, and the positive one hands context to ContextUtils.openAppSettings.
     */
    @Override
    public void showPermissionRationale(Map<String, Boolean> granted, Map<String, Boolean> denied) {
        Context context = getFragment().getContext();
        if (context != null) {
            PermissionDialog dialog = new PermissionDialog(context);
            dialog.onNegativeClick = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
            };
            dialog.onPositiveClick = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ContextUtils.openAppSettings(context);
                    return Unit.INSTANCE;
                }
            };
            String title = context.getString(R.string.string_store_perm_title);
            dialog.setTitleText(title);
            String message = context.getString(R.string.string_store_perm_info);
            dialog.setMessageText(message);
            String cancelText = context.getString(R.string.string_think_about_later);
            dialog.negativeText = cancelText;
            String confirmText = context.getString(R.string.string_tv_fast_set_str);
            dialog.positiveText = confirmText;
            dialog.show();
        }
    }

    /**
     * permissionMap is not inspected, so any call counts as a grant. The callback runs before
     * dismiss, and dismiss runs even when callback is null.
     */
    @Override
    public void onPermissionsGranted(Map<String, Boolean> permissionMap) {
        Function1<? super Integer, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(Integer.valueOf(selectedOption));
        }
        getFragment().dismiss();
    }

    @Override
    public void onViewCreated(LifecycleOwner lifecycleOwner) {
        // The four blocks are independent, and a null binding leaves every view without a
        // listener.
        FooterBinding binding = this.binding;
        if (binding != null) {
            // desktop (subtitle) maps to option 1, lock screen (action) to option 2, both (title) to
            // option 3; the numbers
            // are what callback receives.
            final AppCompatTextView desktopView = (AppCompatTextView) binding.subtitle;

            if (desktopView != null) {
                // A target tap only records its option and starts the permission request. callback
                // fires later, from onPermissionsGranted.
                ViewClickUtils.setDebouncedOnClickListener(desktopView, 0L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        requestStorageFor(WallpaperSetSelectView.this, 1);

                        return Unit.INSTANCE;
                    }
                }, 1);
            }
        }
        FooterBinding binding2 = this.binding;
        if (binding2 != null) {
            final AppCompatTextView lockScreenView = (AppCompatTextView) binding2.action;

            if (lockScreenView != null) {
                ViewClickUtils.setDebouncedOnClickListener(lockScreenView, 0L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        requestStorageFor(WallpaperSetSelectView.this, 2);

                        return Unit.INSTANCE;
                    }
                }, 1);
            }
        }
        FooterBinding binding3 = this.binding;
        if (binding3 != null) {
            final AppCompatTextView allView = (AppCompatTextView) binding3.title;

            if (allView != null) {
                ViewClickUtils.setDebouncedOnClickListener(allView, 0L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        requestStorageFor(WallpaperSetSelectView.this, 3);

                        return Unit.INSTANCE;
                    }
                }, 1);
            }
        }
        FooterBinding binding4 = this.binding;
        if (binding4 != null) {
            final Button cancelButton = (Button) binding4.toolbar;

            if (cancelButton != null) {
                // Cancel dismisses directly, skipping the permission request and callback, and
                // leaves selectedOption unchanged.
                ViewClickUtils.setDebouncedOnClickListener(cancelButton, 0L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        WallpaperSetSelectView.this.getFragment().dismiss();

                        return Unit.INSTANCE;
                    }
                }, 1);
            }
        }
    }
}
