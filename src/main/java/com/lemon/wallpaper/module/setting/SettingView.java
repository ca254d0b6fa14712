/*
 * Runs the settings screen: createBinding binds every required view of activity_setting, and
 * onStart then wires three taps. The back icon finishes the activity, the about-us text opens
 * AboutUsActivity, and the switch icon flips the boolean preference
 * key_personalized_recommendations in SpUtils' SharedPreferences. The switch icon always shows the
 * stored value, which counts as on when the key is missing. onStart needs createBinding to have
 * run first; otherwise it throws UninitializedPropertyAccessException naming mViewBind.
 */
package com.lemon.wallpaper.module.setting;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.base.BaseActivity;
import app.ui.ActivitySettingBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.base.ActivityView;
import com.lemon.wallpaper.module.about.AboutUsActivity;
import com.lemon.wallpaper.widget.StatusBar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import widget.ViewClickUtils;

import util.SpUtils;

import kotlin.Unit;

import androidx.core.content.ContextCompat;

public final class SettingView extends ActivityView {

    /**
     * Filled by createBinding; onStart and the switch click throw when it is still null.
     */
    public ActivitySettingBinding binding;

    @Override
    public void onStart(LifecycleOwner owner) {
        // Each nested check rereads the field; if any check finds null, control falls through to
        // the throw at the end of the method.
        ActivitySettingBinding settingBinding = this.binding;
        if (settingBinding != null) {
            AppCompatImageView settingIvBack = settingBinding.settingIvBack;
            Intrinsics.checkNotNullExpressionValue(settingIvBack, "mViewBind.settingIvBack");
            final class BackClick extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    Intrinsics.checkNotNullParameter((View) o, "it");
                    // Finishing the host activity closes the settings screen.
                    SettingView.this.getActivity().finish();
                    return Unit.INSTANCE;
                }

                public BackClick() {
                    super(1);
                }
            }
            ViewClickUtils.setDebouncedOnClickListener(settingIvBack, 0L, new BackClick(), 1);

            ActivitySettingBinding settingBinding2 = this.binding;
            if (settingBinding2 != null) {
                AppCompatTextView settingTvAboutUs = settingBinding2.settingTvAboutUs;
                Intrinsics.checkNotNullExpressionValue(settingTvAboutUs, "mViewBind.settingTvAboutUs");
                final class AboutUsClick extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        Intrinsics.checkNotNullParameter((View) o, "it");
                        BaseActivity activity = SettingView.this.getActivity();
                        // Throws if the view has no activity.
                        Intrinsics.checkNotNullParameter(activity, "context");
                        Intent intent = new Intent(activity, AboutUsActivity.class);
                        // Starts AboutUsActivity with no options bundle.
                        ContextCompat.startActivity(activity, intent, null);
                        return Unit.INSTANCE;
                    }

                    public AboutUsClick() {
                        super(1);
                    }
                }
                ViewClickUtils.setDebouncedOnClickListener(settingTvAboutUs, 0L, new AboutUsClick(), 1);

                // The icon starts as off and switches to on when the stored flag is true; with no
                // stored key the default is true, so a fresh install shows ic_set_on.
                int imageResId = R.drawable.ic_set_off;
                if (SpUtils.getInstance().sp.getBoolean("key_personalized_recommendations", true)) {
                    imageResId = R.drawable.ic_set_on;
                }
                ActivitySettingBinding settingBinding3 = this.binding;
                if (settingBinding3 != null) {
                    settingBinding3.settingIvSwitch.setImageResource(imageResId);

                    ActivitySettingBinding settingBinding4 = this.binding;
                    if (settingBinding4 != null) {
                        ImageView settingIvSwitch = settingBinding4.settingIvSwitch;
                        Intrinsics.checkNotNullExpressionValue(settingIvSwitch, "mViewBind.settingIvSwitch");
                        // Toggles the personalized recommendations preference
                        final class SwitchClick extends Lambda implements Function1 {
                            @Override
                            public Object invoke(Object o) {
                                Intrinsics.checkNotNullParameter((View) o, "it");
                                // Reads the current value with the same default of true and
                                // inverts it: a stored true (or a missing key) becomes false, and
                                // false becomes true.
                                boolean enabled = !SpUtils.getInstance().sp.getBoolean("key_personalized_recommendations", true);
                                // apply updates the in-memory preferences at once and writes to
                                // disk in the background, so the next read here already sees the
                                // new value.
                                SpUtils.getInstance().sp.edit().putBoolean("key_personalized_recommendations", enabled).apply();
                                ActivitySettingBinding binding = SettingView.this.binding;
                                // A click after the binding is cleared fails loudly here instead
                                // of updating a dead view.
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mViewBind");
                                    throw null;
                                }
                                // Example: when enabled is false, the icon becomes ic_set_off,
                                // matching the value just written.
                                binding.settingIvSwitch.setImageResource(enabled ? R.drawable.ic_set_on : R.drawable.ic_set_off);
                                return Unit.INSTANCE;
                            }

                            public SwitchClick() {
                                super(1);
                            }
                        }
                        ViewClickUtils.setDebouncedOnClickListener(settingIvSwitch, 0L, new SwitchClick(), 1);
                        // Returning here on the fully wired path skips the throw below.
                        return;
                    }
                }
            }
        }
        // Reached only when the binding was null at one of the checks above.
        Intrinsics.throwUninitializedPropertyAccessException("mViewBind");
        throw null;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without a parent; the returned root is the ConstraintLayout passed to the
        // binding.
        View view = inflater.inflate(R.layout.activity_setting, null, false);
        // i always holds the id being looked up, so the exception below names the first missing
        // view; all eight views are required.
        int i = R.id.settingIvBack;
        AppCompatImageView settingIvBack = ViewBindings.findChildViewById(view, R.id.settingIvBack);
        if (settingIvBack != null) {
            i = R.id.settingIvSwitch;
            ImageView settingIvSwitch = ViewBindings.findChildViewById(view, R.id.settingIvSwitch);
            if (settingIvSwitch != null) {
                i = R.id.setting_line;
                View settingLine = ViewBindings.findChildViewById(view, R.id.setting_line);
                if (settingLine != null) {
                    i = R.id.setting_status_view;
                    StatusBar settingStatusView = ViewBindings.findChildViewById(view, R.id.setting_status_view);
                    if (settingStatusView != null) {
                        i = R.id.setting_top_bar;
                        ConstraintLayout settingTopBar = ViewBindings.findChildViewById(view, R.id.setting_top_bar);
                        if (settingTopBar != null) {
                            i = R.id.settingTvAboutUs;
                            AppCompatTextView settingTvAboutUs = ViewBindings.findChildViewById(view, R.id.settingTvAboutUs);
                            if (settingTvAboutUs != null) {
                                i = R.id.setting_tv_personalized_recommendations;
                                TextView settingTvPersonalizedRecommendations = ViewBindings.findChildViewById(view, R.id.setting_tv_personalized_recommendations);
                                if (settingTvPersonalizedRecommendations != null) {
                                    i = R.id.tv_setting_title;
                                    AppCompatTextView tvSettingTitle = ViewBindings.findChildViewById(view, R.id.tv_setting_title);
                                    if (tvSettingTitle != null) {
                                        return this.binding =
                                            new ActivitySettingBinding((ConstraintLayout) view, settingIvBack, settingIvSwitch, settingLine, settingStatusView,
                                                settingTopBar, settingTvAboutUs, settingTvPersonalizedRecommendations, tvSettingTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
