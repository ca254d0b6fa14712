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
import com.lemon.wallpaper.base.ActivityView;
import com.lemon.wallpaper.widget.StatusBar;

import kotlin.jvm.functions.Function1;

import app.ui.ItemDetailBinding;

import widget.ViewClickUtils;

import kotlin.Unit;

import viewmodel.AboutUsClickListener;

/**
 * mViewBind is only set in createBinding, so onStart needs createBinding to have run first or it
 * throws a NullPointerException.
 */
public final class AboutUsView extends ActivityView {
    public ItemDetailBinding mViewBind;

    @Override
    public void onStart(LifecycleOwner owner) {
        AppCompatImageView ivBack = mViewBind.image;
        // The back button goes through throttleClick so quick repeated taps do not call finish
        // more than once.
        ViewClickUtils.setDebouncedOnClickListener(ivBack, 0L, new Function1() {
            @Override
            public Object invoke(Object view) {
                Intrinsics.checkNotNullParameter((View) view, "it");
                getActivity().finish();
                return Unit.INSTANCE;
            }
        }, 1);
        // The version text is written into the title view as a fixed string and is not read from
        // the package.
        mViewBind.title.setText("1.0.1");
        // One listener class handles both views; the second argument, 0 or 1, tells them apart.
        mViewBind.action.setOnClickListener(new AboutUsClickListener(this, 0));
        mViewBind.subtitle.setOnClickListener(new AboutUsClickListener(this, 1));
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflates with a null parent and attachToRoot false; the caller attaches the root view.
        View view = inflater.inflate(2131427356, null, false);
        // id always holds the view being looked up, so when a lookup returns null, the error after
        // the chain names the view that was not found.
        int id = 2131230739;
        AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131230739);
        if (ivBack != null) {
            id = 2131230741;
            StatusBar statusBar = (StatusBar) ViewBindings.findChildViewById(view, 2131230741);
            if (statusBar != null) {
                id = 2131230740;
                AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131230740);
                if (firstText != null) {
                    id = 2131230989;
                    ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131230989);
                    if (imageView != null) {
                        id = 2131231298;
                        AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131231298);
                        if (secondText != null) {
                            id = 2131231300;
                            AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131231300);
                            if (thirdText != null) {
                                id = 2131231302;
                                AppCompatTextView fourthText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131231302);
                                if (fourthText != null) {
                                    // The binding is stored in mViewBind and also returned, so
                                    // onStart can reach the same views.
                                    return mViewBind = new ItemDetailBinding((ConstraintLayout) view, ivBack, statusBar,
                                            firstText, imageView, secondText, thirdText, fourthText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Any missing child aborts binding and reports the resource name that was being looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
