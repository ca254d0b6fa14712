/*
 * Lets Java launch a coroutine that, each time the owner resumes, reloads the download list if a
 * download finished since the last check.
 */
package com.lemon.wallpaper.module.main.mine.download

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun MineDownView.collectWhenResumed(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        if (downloadSuccess) {
            // DownloadStateCollector hides this animation again when the next first-page, empty or
            // first-page error event arrives.
            binding?.animation?.isVisible = true
            (viewModel as MineDownloadVM?)?.refresh()
            // Clearing the flag makes one finished download cause one refresh, not one per resume.
            downloadSuccess = false
        }
    }
}

/** [collectWhenResumed] as the coroutine block that Java hands to launch. */
class CollectWhenResumedCoroutine(
    private val owner: LifecycleOwner, private val view: MineDownView, completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        suspend { view.collectWhenResumed(owner) }.startCoroutineUninterceptedOrReturn(continuation)
}
