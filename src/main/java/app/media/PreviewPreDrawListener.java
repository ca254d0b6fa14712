/*
 * One-shot pre-draw hook that builds the selection preview once the ViewPager2 has been laid out:
 * it creates a PreviewImageAdapter over the current selection, passes the pager's measured size
 * when known, attaches the adapter and keeps the page indicator in step with the current page.
 */
package app.media;

import android.view.ViewTreeObserver;

import androidx.viewpager2.widget.ViewPager2;

import app.media.grid.PreviewImageAdapter;
import com.media.picker.ui.PreviewGalleryActivity;
import selection.MediaSelection;

public class PreviewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final PreviewGalleryActivity activity;

    public PreviewPreDrawListener(PreviewGalleryActivity activity) {

        this.activity = activity;

    }

    @Override
    public boolean onPreDraw() {

        // Removed first so this runs once; otherwise every frame would build a new adapter.
        activity.viewPager.getViewTreeObserver().removeOnPreDrawListener(this);

        // 新建适配器
        activity.galleryAdapter = new PreviewImageAdapter(activity, MediaSelection.getInstance().getSelected());

        // With a zero width or height the adapter keeps its own screen size values.
        if (activity.viewPager.getWidth() > 0 && activity.viewPager.getHeight() > 0) {
            activity.galleryAdapter.screenWidth = activity.viewPager.getWidth();
            activity.galleryAdapter.screenHeight = activity.viewPager.getHeight();
        }

        activity.viewPager.setAdapter(activity.galleryAdapter);
        activity.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {

                // The indicator is 1-based: page 0 shows as 1.
                PreviewGalleryActivity.updatePageIndicator(activity, position + 1);
            }
        });
        // Up to three pages on each side of the current one are kept alive.
        activity.viewPager.setOffscreenPageLimit(3);

        PreviewGalleryActivity.updatePageIndicator(activity, activity.viewPager.getCurrentItem() + 1);

        // Returning false cancels this draw pass; the next one draws the pager with its adapter
        // attached.
        return false;
    }
}
