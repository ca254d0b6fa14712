/*
 * Reports a finished download of one wallpaper to the server. When ret is 200 it posts an
 * EventEmptyMsg on EventBus, and a failure is only logged. SyncDownloadCoroutine wraps
 * syncDownload as a scope-taking suspend block.
 */
package app.wallpaper.detail

import com.lemon.wallpaper.eventbus.EventEmptyMsg
import device.ApiClientHolder
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import util.LogHelper.logVerbose
import kotlin.coroutines.Continuation

private const val TAG = "WallpaperDetailFragmentVM"

internal suspend fun syncDownload(wallpaperId: Long) {
    val resData = ApiClientHolder.api().downloadWallpaper(imageId = wallpaperId.toString())
    if (resData.ret == 200) {
        logVerbose(TAG, "下载结果同步成功")
        EventBus.getDefault().post(EventEmptyMsg(2))
    } else {
        // No event is posted on failure, so listeners see nothing.
        logVerbose(TAG, "下载结果同步失败")
    }
}

/**
 * syncDownload as the block SaveImageCoroutine launches.
 */
class SyncDownloadCoroutine(completion: Continuation<*>?, private val wallpaperId: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = syncDownload(wallpaperId)
}
