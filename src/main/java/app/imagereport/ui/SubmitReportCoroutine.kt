package app.imagereport.ui

import com.lemon.wallpaper.R
import com.lemon.wallpaper.bean.ImageReportInfo
import device.ApiClientHolder
import util.resStringToast

suspend fun submitReport(imageReportView: ImageReportView) {
    imageReportView.showDialog()
    val imageReportInfo = ImageReportInfo()
    imageReportInfo.reportReason = imageReportView.mViewBinding.descInput.text.toString()
    imageReportInfo.contactWay = imageReportView.mViewBinding.nameInput.text.toString()
    val imageInfo = ImageReportActivity.wallpaperBean?.imageInfo

    // With no current wallpaper or id, an empty image id is sent.
    imageReportInfo.imageId = imageInfo?.id?.toString() ?: ""
    // imagePaths holds the URLs gathered by uploadImages, so that upload has to run first for
    // images to be attached.
    imageReportInfo.imageUrls = imageReportView.imagePaths
    // A thrown request is treated the same as a failed response: the user sees the same toast.
    val submitReport = try {
        ApiClientHolder.getReportApi().submitReport(imageReportInfo)
    } catch (e: Exception) {
        null
    }
    if (submitReport != null) {
        // The screen closes only when ret is 200. Any other result leaves it open so the user can
        // retry.
        if (submitReport.ret == 200) {
            resStringToast(R.string.submit_report_success)
            imageReportView.activity.finish()
        } else {
            resStringToast(R.string.term_exit)
        }
    } else {
        resStringToast(R.string.term_exit)
    }
    // The dialog is dismissed on every path, but only after finish() has been called on success.
    imageReportView.dismissDialog()
}
