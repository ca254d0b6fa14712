/*
 * Uploads each selected local image on its own as a multipart "file" part, between showing and
 * dismissing the view's dialog. Each returned url is added to imagePaths and stored in
 * uploadedUrls under its local path. submitReport later reads uploadedUrls, so this has to run
 * first for images to be attached.
 */
package app.imagereport.ui

import com.lemon.wallpaper.R
import com.lemon.wallpaper.bean.UploadImageBean
import com.lemon.wallpaper.module.imagereport.ImageReportView
import java.io.File
import device.ApiClientHolder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import kotlinx.coroutines.CoroutineScope
import util.showToast
import kotlin.coroutines.Continuation

suspend fun uploadImages(imageReportView: ImageReportView) {
    ImageReportView.showDialog(imageReportView)
    val imagePaths = imageReportView.imagePaths
    // Cleared first so imagePaths holds only this run's urls. A path whose upload fails adds
    // nothing to it.
    imagePaths.clear()
    for (it in imageReportView.selectedPaths) {
        val imageFile = File(it)
        // 创建 携带类型为文件的请求体
        // "image/*"：匹配所有图片类型
        val requestBody: RequestBody = RequestBody.create("image/*".toMediaTypeOrNull(), imageFile)
        // 创建文件请求
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", imageFile.name, requestBody)
        val submitReport = try {
            ApiClientHolder.getReportApi().uploadImage(body)
        } catch (e: Exception) {
            // Any exception becomes null, so one failed file is skipped and the loop goes on to
            // the next.
            null
        }
        submitReport?.let { res ->
            (res.result as UploadImageBean?)?.let { imageBean ->
                imagePaths.add(imageBean.url)
                imageReportView.uploadedUrls[it] = imageBean.url
            }
        }
    }
    // Two of three uploads succeeding still counts as success here.
    if (imagePaths.isNotEmpty()) {
        showToast(R.string.str_upload_suc)
    } else {
        showToast(R.string.str_upload_fail)
    }
    ImageReportView.dismissDialog(imageReportView)
}

/**
 * uploadImages as the coroutine block that Java callers launch.
 */
class UploadImageCoroutine(private val imageReportView: ImageReportView, completion: Continuation<*>?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = uploadImages(imageReportView)
}
