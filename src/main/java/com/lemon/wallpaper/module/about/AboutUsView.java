/*
 * Builds and wires the About Us screen. createBinding inflates the layout, looks up every required
 * child view and stores them in mViewBind, throwing if any view is missing. onStart reads that
 * binding, so createBinding must run first. onStart makes the back icon finish the hosting
 * activity, shows a fixed version string, and attaches AboutUsClickListener instances to the user
 * protocol and privacy policy texts.
 */
package com.lemon.wallpaper.module.about;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.base.ActivityView;
import com.lemon.wallpaper.widget.StatusBar;

import kotlin.jvm.functions.Function1;

import app.ui.ActivityAboutUsBinding;

import widget.ViewClickUtils;

import kotlin.Unit;

import viewmodel.AboutUsClickListener;

public final class AboutUsView extends ActivityView {
    /**
     * Assigned only in createBinding; it stays null until that method returns successfully.
     */
    public ActivityAboutUsBinding mViewBind;

    @Override
    public void onStart(LifecycleOwner owner) {
        AppCompatImageView ivBack = mViewBind.aboutUsIvBack;
        // The back button's listener is debounced, so quick repeated taps do not call finish more
        // than once.
        ViewClickUtils.setDebouncedOnClickListener(ivBack, 0L, new Function1() {
            @Override
            public Object invoke(Object view) {
                // The argument is cast to View before the null check, so a non-View argument would
                // throw ClassCastException.
                Intrinsics.checkNotNullParameter((View) view, "it");
                getActivity().finish();
                // Function1 must return a value, so Unit.INSTANCE stands for "no result".
                return Unit.INSTANCE;
            }
        }, 1);
        // The version text is a literal; nothing here reads it from the installed package.
        mViewBind.aboutUsVersionName.setText("1.0.1");
        // The second argument, 0 here and 1 for the privacy policy, is the only difference between
        // the two listeners.
        mViewBind.tvUserProtocol.setOnClickListener(new AboutUsClickListener(this, 0));
        mViewBind.tvPrivacyPolicy.setOnClickListener(new AboutUsClickListener(this, 1));
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, Bundle savedInstanceState) {
        // Passing a null parent with attachToRoot false returns the layout's own root view, not
        // attached to any parent.
        View view = inflater.inflate(R.layout.activity_about_us, null, false);
        // id is updated before each lookup, so when the chain breaks it names the first missing
        // view; for example, if aboutUsVersionName is absent, the exception names
        // R.id.aboutUsVersionName.
        int id = R.id.aboutUsIvBack;
        AppCompatImageView aboutUsIvBack = ViewBindings.findChildViewById(view, R.id.aboutUsIvBack);
        if (aboutUsIvBack != null) {
            id = R.id.about_us_status_view;
            StatusBar aboutUsStatusView = ViewBindings.findChildViewById(view, R.id.about_us_status_view);
            if (aboutUsStatusView != null) {
                id = R.id.aboutUsVersionName;
                AppCompatTextView aboutUsVersionName = ViewBindings.findChildViewById(view, R.id.aboutUsVersionName);
                if (aboutUsVersionName != null) {
                    id = R.id.iv_app_logo;
                    ShapeableImageView ivAppLogo = ViewBindings.findChildViewById(view, R.id.iv_app_logo);
                    if (ivAppLogo != null) {
                        id = R.id.tv_about_us_title;
                        AppCompatTextView tvAboutUsTitle = ViewBindings.findChildViewById(view, R.id.tv_about_us_title);
                        if (tvAboutUsTitle != null) {
                            id = R.id.tv_privacy_policy;
                            AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(view, R.id.tv_privacy_policy);
                            if (tvPrivacyPolicy != null) {
                                id = R.id.tv_user_protocol;
                                AppCompatTextView tvUserProtocol = ViewBindings.findChildViewById(view, R.id.tv_user_protocol);
                                if (tvUserProtocol != null) {
                                    // The assignment stores the binding in mViewBind and returns
                                    // it in one step; the root view must be a ConstraintLayout or
                                    // the cast fails.
                                    return mViewBind = new ActivityAboutUsBinding((ConstraintLayout) view, aboutUsIvBack, aboutUsStatusView,
                                            aboutUsVersionName, ivAppLogo, tvAboutUsTitle, tvPrivacyPolicy, tvUserProtocol);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name, so the message identifies exactly which
        // view was missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
