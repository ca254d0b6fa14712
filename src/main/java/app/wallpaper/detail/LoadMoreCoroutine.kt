/*
 * Fetches the next page of wallpapers in the given wallpaper's category and publishes it to the
 * view model's uiState as a load-more event. isLoading is set at the start and cleared on both the
 * missing-category path and the success path. page advances only after a successful publish.
 * LoadMoreCoroutine wraps loadMore as a scope-taking suspend block.
 */
package app.wallpaper.detail

import app.wallpaper.detail.ShowEvent.ShowLoadMoreDataEvent
import app.wallpaper.detail.ShowEvent.ShowLoadMoreErrorEvent
import com.lemon.wallpaper.bean.WallpaperBean
import detail.WallpaperDetailManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import util.LogHelper.logInfo
import util.LogHelper.logVerbose

private const val TAG = "WallpaperDetailFragmentVM"

/**
 * 加载更多数据
 */
internal suspend fun loadMore(viewModel: WallpaperDetailViewModel, wallpaperBean: WallpaperBean) {
    viewModel.isLoading = true
    val categoryInfo = wallpaperBean.categoryInfo
    if (categoryInfo == null) {
        logInfo(TAG, "categoryInfo 空，请求数据失败")
        viewModel.uiState.value = ShowLoadMoreErrorEvent()
        viewModel.isLoading = false
        return
    }
    // 使用协程请求数据
    val resListBean = WallpaperDetailManager.requestData(viewModel.page, categoryInfo)
    logVerbose(TAG, "resListBean.data size = " + resListBean.data.size)
    val dataList = resListBean.data

    val oldDataList = viewModel.dataList
    // dataList is cleared and refilled, so it holds only the latest page. The event carries that
    // page, and initFlow appends it to the view's items.
    oldDataList.clear()
    oldDataList.addAll(dataList)
    viewModel.hasMore = resListBean.hasNext == 1
    logVerbose(TAG, "是否有更多数据 mIsHadNext = ${viewModel.hasMore}")
    viewModel.uiState.value = ShowLoadMoreDataEvent(oldDataList, viewModel.hasMore)
    viewModel.isLoading = false
    // Incremented after publishing, so the next call asks for the following page.
    viewModel.page++
}

/**
 * loadMore as the block WallpaperDetailViewModel.loadMoreData launches.
 */
class LoadMoreCoroutine(
    completion: Continuation<*>?,
    private val viewModel: WallpaperDetailViewModel,
    private val wallpaperBean: WallpaperBean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadMore(viewModel, wallpaperBean)
}
