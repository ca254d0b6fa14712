/*
 * Opens the wallpaper detail screen when a wallpaper in the collect list is tapped. It reads the
 * current page and the has-next flag from the collect view's view model. It wraps them, with a
 * category typed "collect", the tapped position and the view's wallpaper list, into a
 * WallpaperDetailIntentBean, then starts WallpaperDetailActivity with the RecyclerView's context.
 */
package app.minecollect;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lemon.wallpaper.bean.CategoryInfoBean;
import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.bean.WallpaperDetailIntentBean;
import com.lemon.wallpaper.bean.WallpaperIntentCategoryBean;
import com.lemon.wallpaper.module.detail.WallpaperDetailActivity;
import com.lemon.wallpaper.module.main.mine.collect.MineCollectView;

import java.util.ArrayList;

import app.mine.tabs.WallpaperAdapter;

import kotlin.jvm.internal.Intrinsics;

import multitype.BaseViewHolder;

public final class CollectItemClickListener implements WallpaperAdapter.OnWallpaperClickListener {
    public final MineCollectView view;
    public final RecyclerView recyclerView;

    public CollectItemClickListener(MineCollectView view, RecyclerView recyclerView) {
        this.view = view;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemClick(BaseViewHolder holder, int position,
                            WallpaperBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "bean");
        MineCollectViewModel viewModel = (MineCollectViewModel) this.view.viewModel;
        // Falls back to page 1 when the view has no view model yet.
        int page = 1;
        if (viewModel != null) {
            page = viewModel.page;
        }

        CategoryInfoBean categoryInfo = new CategoryInfoBean();
        // The "collect" type is the only category data set here; the second
        // WallpaperIntentCategoryBean argument is left null.
        categoryInfo.type = "collect";
        WallpaperIntentCategoryBean intentCategory = new WallpaperIntentCategoryBean(categoryInfo,
                null);
        WallpaperDetailIntentBean intentBean = new WallpaperDetailIntentBean(page, intentCategory);
        MineCollectView collectView = this.view;
        ArrayList<WallpaperBean> wallpapers = collectView.wallpapers;
        MineCollectViewModel currentViewModel = (MineCollectViewModel) collectView.viewModel;
        // With no view model, the detail screen is told there is no next page.
        boolean hasNext = false;
        if (currentViewModel != null) {
            hasNext = currentViewModel.hasNext;
        }

        intentBean.localList(position, wallpapers, hasNext);
        // The listener holds no Activity, so the RecyclerView it was built with supplies the
        // context for starting the activity.
        Context context = this.recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        WallpaperDetailActivity.startWithData(context, intentBean);
    }
}
