package com.lemon.wallpaper.module.main;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page-change callback of the main screen's pager; the tabs drive the pages, so it has nothing
 * to add to them.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
}
