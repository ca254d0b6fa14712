/*
 * Loads the downloaded-wallpaper list 15 items per request and publishes each outcome as a
 * MineDownEvent in state for the view to render. refresh restarts from page 1, loadData fetches
 * the current page and advances page only after a success.
 */
package com.lemon.wallpaper.module.main.mine.download

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import device.ApiClientHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import util.LogHelper
import util.NetworkMonitor
import util.AppScope

class MineDownloadVM(app: Application) : AndroidViewModel(app) {
    val state = MutableStateFlow<MineDownEvent?>(null)

    // 是否正在加载中
    @JvmField var loading: Boolean = false
    private var loadJob: Job? = null

    // 是否还有下一页数据
    @JvmField var hasNext: Boolean = false
    @JvmField var page: Int = 1

    private fun isFirstPage() = page == 1

    fun refresh() {
        if (loading) {
            return
        }
        LogHelper.logVerbose("MineDownloadVM", "下载 refreshData()")
        // 复位分页信息
        page = 1
        // 发起请求
        loadData()
    }

    fun loadData() {
        if (!NetworkMonitor.getInstance().isConnected) {
            state.value = MineDownEvent.ShowErrorEvent(isFirstPage(), 0L, 2)
            return
        }

        // Cancelling here abandons an earlier request in favour of this one.
        loadJob?.cancel()

        // A failed request lands here and reports an error for the page being requested; page is
        // not advanced, so the next call asks for the same page.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            loading = false
            state.value = MineDownEvent.ShowErrorEvent(isFirstPage(), 0L, 2)
        }

        loadJob = AppScope.scope.launch(exceptionHandler + Dispatchers.Main) {
            loading = true
            val resp = ApiClientHolder.getApi().getDownloadedWallpapers(page, 15)
            val data = resp.result
            LogHelper.logVerbose("MineDownloadVM", "数据列表 size = ${data.data.size}")
            if (data.data.isEmpty()) {
                if (isFirstPage()) {
                    // 第一页为空, 显示空页
                    state.value = MineDownEvent.ShowEmptyEvent()
                } else {
                    hasNext = data.hasNext == 1
                    state.value = MineDownEvent.ShowLoadMoreDataEvent(data.data, hasNext, 0L, 4)
                }
            } else {
                hasNext = data.hasNext == 1
                if (isFirstPage()) {
                    state.value = MineDownEvent.ShowFirstPageDataEvent(data.data, hasNext, 0L, 4)
                } else {
                    state.value = MineDownEvent.ShowLoadMoreDataEvent(data.data, hasNext, 0L, 4)
                }
            }
            loading = false
            // Advancing only here means a first page of 15 with hasNext 1 emits
            // ShowFirstPageDataEvent(list, true) and leaves page at 2 for the next load.
            page++
        }
    }


}
