/*
 * Restyles the label inside each tab's custom view as tabs change state: the selected tab turns
 * bold and the unselected one regular, both at 16sp. A null tab, a tab without a custom view, or a
 * custom view without a tabText child is left untouched.
 */
package app.mine.tabs;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lemon.wallpaper.R;

public final class TabFontStyler implements TabLayout.OnTabSelectedListener {
    // unselected tab: regular typeface
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView textView;
        if (tab != null) {
            View view = tab.getCustomView();
            if (view != null) {
                // The label is looked up by id inside the tab's own custom view, so each tab's
                // layout must contain a tabText view.
                textView = view.findViewById(R.id.tabText);
            } else {
                textView = null;
            }
            if (textView != null) {
                // Both callbacks set the same size, so only the weight differs between selected
                // and unselected tabs.
                textView.setTextSize(16.0F);
            }
            if (textView != null) {
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    // selected tab: bold typeface
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView textView;
        if (tab != null) {
            View view = tab.getCustomView();
            if (view != null) {
                textView = view.findViewById(R.id.tabText);
            } else {
                textView = null;
            }
            if (textView != null) {
                textView.setTextSize(16.0F);
            }
            if (textView != null) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }

    /**
     * Tapping the already selected tab changes nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
