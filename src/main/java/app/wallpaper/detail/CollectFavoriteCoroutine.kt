/*
 * Sends an add or remove favorite request for one wallpaper and reports the outcome to the result
 * callback. On success it also posts two EventBus messages, the second carrying the wallpaper.
 * CollectFavoriteCoroutine wraps collectFavorite as a suspend block taking a CoroutineScope, so a
 * launcher can run it directly.
 */
package app.wallpaper.detail

import com.lemon.wallpaper.bean.WallpaperBean
import com.lemon.wallpaper.eventbus.EventEmptyMsg
import com.lemon.wallpaper.eventbus.EventMsg
import device.ApiClientHolder
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import util.LogHelper.logVerbose
import kotlin.coroutines.Continuation

private const val TAG = "WallpaperDetailFragmentVM"

/**
 * 收藏/取消收藏壁纸
 */
internal suspend fun collectFavorite(
    isAdd: Boolean,
    wallpaperId: Long,
    result: (isOperation: Boolean, isAdd: Boolean) -> Unit,
    wallpaperBean: WallpaperBean
) {
    // isAdd picks the op string sent to the server: true sends add and false sends remove.
    val action = if (isAdd) "add" else "remove"
    val resData = ApiClientHolder.api().collectWallpaper(imageId = wallpaperId.toString(), op = action)
    if (resData.ret == 200) {
        logVerbose(TAG, "收藏操作成功")
        // The callback runs before either event is posted.
        result(true, isAdd)
        EventBus.getDefault().post(EventEmptyMsg(1))
        EventBus.getDefault().post(
            EventMsg(
                1,
                wallpaperBean
            )
        )
    } else {
        logVerbose(TAG, "收藏操作失败")
        // On failure the callback still gets isAdd, so the caller knows which operation failed,
        // and no event is posted.
        result(false, isAdd)
    }

}

/**
 * collectFavorite as the block CollectClickListener launches.
 */
class CollectFavoriteCoroutine(
    completion: Continuation<*>?,
    private val isAdd: Boolean,
    private val wallpaperId: Long,
    private val result: (Boolean, Boolean) -> Unit,
    private val wallpaperBean: WallpaperBean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectFavorite(isAdd, wallpaperId, result, wallpaperBean)
}
