/*
 * Applies each download-list event from the view model to a MineDownView: it toggles which views
 * are visible, keeps the view's pendingItems and wallpapers lists in step with the loaded pages,
 * updates the adapter, and stops the refresh layout's refresh and load-more indicators. First-page
 * events replace both lists, load-more events append to them, empty events clear them, and error
 * events clear them only for a first-page error.
 */
package com.lemon.wallpaper.module.main.mine.download

import android.view.View
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector
import util.LogHelper

/**
 * Holds only the view; all list and widget state it changes lives on MineDownView.
 */
class DownloadStateCollector(private val view: MineDownView) : FlowCollector<MineDownEvent?> {

    @Suppress("NotifyDataSetChanged")
    override suspend fun emit(value: MineDownEvent?) {
        // The state flow starts at null, so that first value is skipped.
        val state = value ?: return
        when (state) {
            is MineDownEvent.ShowFirstPageDataEvent -> {
                val data = state.list
                val hasMore = state.hadNext
                // 第一页成功请求到了数据
                LogHelper.logVerbose(view.className, "showFirstData()")
                // 隐藏基础组件, 显示结果列表
                view.binding?.list?.isVisible = true
                view.binding?.animation?.isVisible = false
                view.binding?.content?.tabs?.isVisible = false
                view.binding?.header?.toolbar?.isVisible = false
                // 更新列表
                view.pendingItems.clear()
                view.pendingItems.addAll(data)
                view.wallpapers.clear()
                view.wallpapers.addAll(data)
                view.adapter?.apply {
                    items = view.pendingItems
                    notifyDataSetChanged()
                }
                // 关闭动画
                view.binding?.animation?.isVisible = false
                // setNoMoreData receives true when there is nothing more to load.
                view.binding?.refresh?.setNoMoreData(!hasMore)
                // Both finish calls run so whichever gesture started the load has its indicator
                // stopped.
                view.binding?.refresh?.finishRefresh()
                view.binding?.refresh?.finishLoadMore()
            }

            is MineDownEvent.ShowLoadMoreDataEvent -> {
                val data = state.list
                val hasMore = state.hadNext
                // 加载更多的数据
                LogHelper.logVerbose(view.className, "showLoadMoreData()")
                view.binding?.list?.isVisible = true
                view.binding?.content?.tabs?.isVisible = false
                view.binding?.header?.toolbar?.isVisible = false
                // Captured before appending so the insert range starts at the old end: with 15
                // rows and 10 new ones, rows 15 to 24 are inserted.
                val oldSize = view.pendingItems.size
                // 更新列表
                view.pendingItems.addAll(data)
                view.wallpapers.addAll(data)
                view.adapter?.apply {
                    items = view.pendingItems
                    notifyItemRangeInserted(oldSize, data.size)
                }
                view.binding?.refresh?.setNoMoreData(!hasMore)
                view.binding?.refresh?.finishRefresh()
                view.binding?.refresh?.finishLoadMore()
            }

            is MineDownEvent.ShowEmptyEvent -> {
                // 显示空页面
                view.binding?.animation?.isVisible = false
                view.binding?.content?.tabs?.isVisible = true
                view.binding?.header?.toolbar?.isVisible = false
                view.binding?.list?.isVisible = false
                // 更新列表
                view.pendingItems.clear()
                view.wallpapers.clear()
                view.binding?.refresh?.finishRefresh()
                view.binding?.animation?.isVisible = false
            }

            is MineDownEvent.ShowErrorEvent -> {
                // A first-page error empties both lists and shows only the toolbar; a later-page
                // error keeps the rows already loaded and only stops the indicators.
                if (state.isFirst) {
                    // 显示标题栏, 隐藏基础组件
                    view.binding?.list?.isVisible = false
                    view.binding?.animation?.isVisible = false
                    view.binding?.content?.tabs?.isVisible = false
                    view.binding?.header?.toolbar?.isVisible = true
                    // 清空列表
                    view.pendingItems.clear()
                    view.wallpapers.clear()
                }
                view.binding?.refresh?.finishRefresh()
                view.binding?.refresh?.finishLoadMore()
            }
        }
    }
}

/** The bindings hold these views as Object. */
private var Any.isVisible: Boolean
    get() = (this as View).isVisible
    set(value) {
        (this as View).isVisible = value
    }
