package app.wallpaper.detail

import app.dialog.DialogHelper
import com.lemon.wallpaper.R
import util.showToast

// 500ms延迟后隐藏对话框并显示Toast
internal suspend fun dismissDownload(dialog: DialogHelper, isSuccess: Boolean) {
    // Keeps the dialog visible at least 500 ms before it closes and the toast appears.
    kotlinx.coroutines.delay(500)
    dialog.dismiss()
    showToast(if (isSuccess) R.string.save_success else R.string.save_fail)
}
