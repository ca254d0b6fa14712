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
import app.ui.HeaderBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lemon.wallpaper.base.ActivityView;
import com.lemon.wallpaper.module.about.AboutUsActivity;
import com.lemon.wallpaper.widget.StatusBar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import widget.ViewClickUtils;

import util.SpUtils;

import kotlin.Unit;

import androidx.core.content.ContextCompat;

/**
 * Settings view: back, about-us and a toggle for personalized recommendations.
 */
public final class SettingView extends ActivityView {

    public HeaderBinding binding;

    /**
     * Every binding read is null-checked; if any is null, control falls through to the
     * uninitialized-binding exception at the end.
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        HeaderBinding headerBinding = this.binding;
        if (headerBinding != null) {
            AppCompatImageView settingIvBack = headerBinding.image;
            Intrinsics.checkNotNullExpressionValue(settingIvBack, "mViewBind.settingIvBack");
            final class BackClick extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    Intrinsics.checkNotNullParameter((View) o, "it");
                    SettingView.this.getActivity().finish();
                    return Unit.INSTANCE;
                }

                public BackClick() {
                    super(1);
                }
            }
            ViewClickUtils.setDebouncedOnClickListener(settingIvBack, 0L, new BackClick(), 1);

            HeaderBinding headerBinding2 = this.binding;
            if (headerBinding2 != null) {
                AppCompatTextView settingTvAboutUs = headerBinding2.label;
                Intrinsics.checkNotNullExpressionValue(settingTvAboutUs, "mViewBind.settingTvAboutUs");
                final class AboutUsClick extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        Intrinsics.checkNotNullParameter((View) o, "it");
                        BaseActivity activity = SettingView.this.getActivity();
                        Intrinsics.checkNotNullParameter(activity, "context");
                        Intent intent = new Intent(activity, AboutUsActivity.class);
                        ContextCompat.startActivity(activity, intent, null);
                        return Unit.INSTANCE;
                    }

                    public AboutUsClick() {
                        super(1);
                    }
                }
                ViewClickUtils.setDebouncedOnClickListener(settingTvAboutUs, 0L, new AboutUsClick(), 1);

                // The icon reflects the stored preference; a missing key counts as enabled because
                // the default is true.
                int imageResId = 2131165318;
                if (SpUtils.getInstance().sp.getBoolean("key_personalized_recommendations", true)) {
                    imageResId = 2131165319;
                }
                HeaderBinding headerBinding3 = this.binding;
                if (headerBinding3 != null) {
                    headerBinding3.ivClear.setImageResource(imageResId);

                    HeaderBinding headerBinding4 = this.binding;
                    if (headerBinding4 != null) {
                        ImageView settingIvSwitch = headerBinding4.ivClear;
                        Intrinsics.checkNotNullExpressionValue(settingIvSwitch, "mViewBind.settingIvSwitch");
                        // Toggles the personalized recommendations preference
                        final class SwitchClick extends Lambda implements Function1 {
                            @Override
                            public Object invoke(Object o) {
                                Intrinsics.checkNotNullParameter((View) o, "it");
                                boolean enabled = !SpUtils.getInstance().sp.getBoolean("key_personalized_recommendations", true);
                                SpUtils.getInstance().sp.edit().putBoolean("key_personalized_recommendations", enabled).apply();
                                HeaderBinding binding = SettingView.this.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mViewBind");
                                    throw null;
                                }
                                // The icon is updated from the computed value, not re-read, so it
                                // matches what was just written.
                                binding.ivClear.setImageResource(enabled ? 2131165319 : 2131165318);
                                return Unit.INSTANCE;
                            }

                            public SwitchClick() {
                                super(1);
                            }
                        }
                        ViewClickUtils.setDebouncedOnClickListener(settingIvSwitch, 0L, new SwitchClick(), 1);
                        // This return is the only normal exit; every other path ends in the
                        // exception below.
                        return;
                    }
                }
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewBind");
        throw null;
    }

    /**
     * The layout is inflated without a parent; each lookup records its id in i so the error names
     * the missing view.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(2131427363, null, false);
        int i = 2131231156;
        AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131231156);
        if (ivBack != null) {
            i = 2131231157;
            ImageView ivSwitch = (ImageView) ViewBindings.findChildViewById(view, 2131231157);
            if (ivSwitch != null) {
                i = 2131231162;
                View tvAboutUs = ViewBindings.findChildViewById(view, 2131231162);
                if (tvAboutUs != null) {
                    i = 2131231163;
                    StatusBar headerLayout = (StatusBar) ViewBindings.findChildViewById(view, 2131231163);
                    if (headerLayout != null) {
                        i = 2131231164;
                        ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131231164);
                        if (layout != null) {
                            i = 2131231159;
                            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131231159);
                            if (tvTitle != null) {
                                i = 2131231165;
                                TextView tvDesc = (TextView) ViewBindings.findChildViewById(view, 2131231165);
                                if (tvDesc != null) {
                                    i = 2131231301;
                                    AppCompatTextView tvStauts = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131231301);
                                    if (tvStauts != null) {
                                        return this.binding =
                                            new HeaderBinding((ConstraintLayout) view, ivBack, ivSwitch, tvAboutUs, headerLayout, layout, tvTitle, tvDesc, tvStauts);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
