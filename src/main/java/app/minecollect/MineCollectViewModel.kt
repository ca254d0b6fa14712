/*
 * Loads the user's collected wallpapers, 15 per page, and publishes each outcome as a
 * MineCollectEvent in uiState. loadData fetches the current page on the main dispatcher. page
 * advances only after a response has been handled, so a failed request leaves it set for a retry.
 * refreshData resets page to 1 before loading.
 */
package app.minecollect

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

class MineCollectViewModel(app: Application) : AndroidViewModel(app) {

    /**页码*/
    @JvmField var page = 1
    @JvmField var isLoading = false
    private val isFirstPage
        get() = page == 1
    private var loadJob: Job? = null
    @JvmField var hasNext = false
    val uiState = MutableStateFlow<MineCollectEvent?>(null)

    fun loadData() {
        // When offline, an error event is sent at once and no job is started, so page and
        // isLoading keep their values.
        if (!NetworkMonitor.getInstance().isConnected()) {
            uiState.value = MineCollectEvent.ShowErrorEvent(isFirstPage)
            return
        }
        loadJob?.cancel()
        // On a failed request, this handler clears isLoading and reports whether the failed page
        // was the first. It reads page before any increment.
        val handler = CoroutineExceptionHandler { _, throwable ->
            isLoading = false
            uiState.value = MineCollectEvent.ShowErrorEvent(isFirstPage)
        }
        loadJob = AppScope.scope.launch(handler + Dispatchers.Main) {
            isLoading = true
            val res = ApiClientHolder.getApi().getCollectedWallpapers(page, 15)
            val data = res.result
            LogHelper.logVerbose(
                "MineCollectVM",
                "数据列表 size = ${data.data.size}"
            )
            // An empty first page becomes the empty state. An empty later page is sent as a
            // load-more with no items, so the UI still stops loading and receives hasNext.
            if (data.data.isEmpty()) {
                if (isFirstPage)
                    uiState.value = MineCollectEvent.ShowEmptyEvent()
                else {
                    hasNext = data.hasNext == 1
                    uiState.value = MineCollectEvent.ShowLoadMoreDataEvent(data.data, hasNext)
                }
            } else {
                hasNext = data.hasNext == 1
                if (page == 1) uiState.value = MineCollectEvent.ShowFirstPageDataEvent(data.data, hasNext)
                else uiState.value = MineCollectEvent.ShowLoadMoreDataEvent(data.data, hasNext)
            }
            isLoading = false
            page++
        }
    }

    fun refreshData() {
        if (isLoading) return
        LogHelper.logVerbose("MineCollectVM", "refreshData()")
        page = 1
        loadData()
    }


}
