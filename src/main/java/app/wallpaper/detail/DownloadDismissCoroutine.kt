/*
 * Closes a loading dialog half a second after a download ends and shows a success or failure
 * toast. DownloadDismissCoroutine wraps it as a scope-taking suspend block.
 */
package app.wallpaper.detail

import dialog.LoadingDialog
import com.lemon.wallpaper.R
import kotlinx.coroutines.CoroutineScope
import util.showToast
import kotlin.coroutines.Continuation

// 500ms延迟后隐藏对话框并显示Toast
internal suspend fun dismissDownload(dialog: LoadingDialog, isSuccess: Boolean) {
    // delay suspends instead of blocking, and cancelling the launching scope here skips both the
    // dismiss and the toast.
    kotlinx.coroutines.delay(500)
    dialog.dismiss()
    showToast(if (isSuccess) R.string.string_download_success else R.string.string_download_failed)
}

/**
 * dismissDownload as the block DownloadResultHandler launches.
 */
class DownloadDismissCoroutine(completion: Continuation<*>?, private val dialog: LoadingDialog, private val isSuccess: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dismissDownload(dialog, isSuccess)
}
