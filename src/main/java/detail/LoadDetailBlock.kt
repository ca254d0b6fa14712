package detail

import com.lemon.wallpaper.bean.WallpaperDetailIntentBean
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block WallpaperDetailActivity.startWithData launches: hands the list page's data to
 * WallpaperDetailManager before the detail screen reads it.
 */
class LoadDetailBlock(completion: Continuation<*>?, private val bean: WallpaperDetailIntentBean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the bean reaches the manager; the completion passed to the constructor is never
        // kept.
        WallpaperDetailManager.verticalData(bean)
    }
}
