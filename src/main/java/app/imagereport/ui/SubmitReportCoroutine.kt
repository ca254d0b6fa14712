package app.imagereport.ui

import com.lemon.wallpaper.R
import com.lemon.wallpaper.bean.ImageReportInfo
import com.lemon.wallpaper.module.imagereport.ImageReportActivity
import com.lemon.wallpaper.module.imagereport.ImageReportView
import device.ApiClientHolder
import kotlinx.coroutines.CoroutineScope
import util.showToast
import kotlin.coroutines.Continuation

suspend fun submitReport(imageReportView: ImageReportView) {
    ImageReportView.showDialog(imageReportView)
    val imageReportInfo = ImageReportInfo()
    imageReportInfo.reportReason = imageReportView.binding.describe.text.toString()
    imageReportInfo.contactWay = imageReportView.binding.contact.text.toString()
    val imageInfo = ImageReportActivity.reportBean?.imageInfo

    // With no current wallpaper or id, an empty image id is sent.
    imageReportInfo.imageId = imageInfo?.id?.toString() ?: ""
    // imagePaths holds the URLs gathered by uploadImages, so that upload has to run first for
    // images to be attached.
    // Their uploadedUrls go in the strip's order, deleted images left out.
    imageReportInfo.imageUrls = imageReportView.selectedPaths.mapNotNull { imageReportView.uploadedUrls[it] }
    // A thrown request is treated the same as a failed response: the user sees the same toast.
    val submitReport = try {
        ApiClientHolder.getReportApi().reportInfringement(imageReportInfo)
    } catch (e: Exception) {
        null
    }
    if (submitReport != null) {
        // The screen closes only when ret is 200. Any other result leaves it open so the user can
        // retry.
        if (submitReport.ret == 200) {
            showToast(R.string.lemon_string_report_upload_success)
            imageReportView.activity.finish()
        } else {
            showToast(R.string.lemon_string_report_upload_failed)
        }
    } else {
        showToast(R.string.lemon_string_report_upload_failed)
    }
    // The dialog is dismissed on every path, but only after finish() has been called on success.
    ImageReportView.dismissDialog(imageReportView)
}

/**
 * submitReport as the coroutine block that Java callers launch.
 */
class SubmitReportCoroutine(private val imageReportView: ImageReportView, completion: Continuation<*>?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submitReport(imageReportView)
}
