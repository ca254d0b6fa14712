/*
 * Drives paging for the online gallery grid. On each downward scroll it checks how close the last
 * visible cell is to the end and asks the fragment for the next page.
 */
package app.media;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridScrollLoadListener extends RecyclerView.OnScrollListener {
    public final PickerGalleryFragment fragment;

    public GridScrollLoadListener(PickerGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();
        // 向下滑动到距末尾3项以内时加载下一页
        boolean shouldLoadMore = lastVisibleItem >= totalItemCount - 3 && dy > 0 && !fragment.loadingMore;
        if (shouldLoadMore) {
            // Example: with 30 items, a last visible position of 27 or more passes. Setting
            // loadingMore before the request stops later scroll events from starting a second one
            // until onPageLoaded resets it. The dy > 0 test also ignores upward scrolls and the
            // zero-delta call RecyclerView makes after layout.
            fragment.loadingMore = true;
            fragment.loadOnlineData();
        }
    }
}
