/*
 * Builds the views of the mine page: it inflates a layout with a settings icon, a status bar view,
 * a tab strip, a top bar and a pager, and stores them in a FooterBinding. onViewCreated then wires
 * the icon to SettingOpenListener and styles the tab strip, reading the binding that createBinding
 * stored. onDestroyView clears that binding again.
 */
package com.lemon.wallpaper.module.main.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.base.FragmentView;
import com.lemon.wallpaper.widget.StatusBar;

import app.mine.tabs.TabFontStyler;

import app.mine.tabs.SettingOpenListener;

import app.ui.FooterBinding;

import widget.ViewClickUtils;

public final class MineFragView extends FragmentView {

    public FooterBinding binding;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_mine, container, false);
        // id follows each lookup so a missing view is named in the exception; the layout must hold
        // all five views under these ids, and they are checked in this order.
        int id = R.id.mineIvSetting;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mineIvSetting);
        if (image != null) {
            id = R.id.mineStatusView;
            StatusBar bar = (StatusBar) ViewBindings.findChildViewById(view, R.id.mineStatusView);
            if (bar != null) {
                id = R.id.mineTabLayout;
                TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.mineTabLayout);
                if (tabs != null) {
                    id = R.id.mineTopBar;
                    ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.mineTopBar);
                    if (layout != null) {
                        id = R.id.mineVp2;
                        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.mineVp2);
                        if (pager != null) {
                            return binding = new FooterBinding((ConstraintLayout) view, image, bar, tabs, layout, pager);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView(LifecycleOwner owner) {
        // Clearing the binding once the view is gone stops the old views from being held; the null
        // checks in onViewCreated rely on this field.
        binding = null;
    }

    /**
     * Each step checks binding again, so without a binding none of these steps runs.
     */
    @Override
    public void onViewCreated(LifecycleOwner owner) {
        if (binding != null) {
            AppCompatImageView image = (AppCompatImageView) binding.image;
            if (image != null) {
                // The shared INSTANCE handles clicks on the settings icon.
                ViewClickUtils.setDebouncedOnClickListener(image, 0L, SettingOpenListener.INSTANCE, 1);
            }
        }
        if (binding != null) {
            TabLayout tab = (TabLayout) binding.subtitle;
            if (tab != null) {
                tab.setTabRippleColor(null);
            }
        }
        if (binding != null) {
            TabLayout tab = (TabLayout) binding.subtitle;
            if (tab != null) {
                // Each createBinding inflates a new tab strip, so this listener attaches to the
                // fresh strip of every new view rather than stacking on an old one.
                tab.addOnTabSelectedListener(new TabFontStyler());
            }
        }
    }

}
