package app.wallpaper.detail

import com.lemon.wallpaper.eventbus.EventEmptyMsg
import device.ApiClientHolder
import org.greenrobot.eventbus.EventBus
import util.LogHelper.logVerbose

private const val TAG = "WallpaperDetailFragmentVM"

internal suspend fun syncDownload(wallpaperId: Long) {
    val resData = ApiClientHolder.api().syncDownload(wallpaperId.toString())
    // Only a 200 ret posts EventEmptyMsg(2); a failure is just logged and nothing else is told.
    if (resData.ret == 200) {
        logVerbose(TAG, "下载结果同步成功")
        EventBus.getDefault().g(EventEmptyMsg(2))
    } else {
        logVerbose(TAG, "下载结果同步失败")
    }
}
