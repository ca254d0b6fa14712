/*
 * Re-fetches the collected list when the screen returns to RESUMED after collectChanged was set.
 * repeatOnLifecycle runs the block each time RESUMED is reached and suspends until the lifecycle
 * is destroyed. RepeatOnResumeCoroutine lets Java start this as a launch block.
 */
package app.minecollect

import androidx.core.view.isVisible
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.lemon.wallpaper.module.main.mine.collect.MineCollectView

internal suspend fun MineCollectView.repeatOnResume(
    lifecycleOwner: LifecycleOwner
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        if ((collectChanged)) {
            binding?.animation?.isVisible = true
            (viewModel as MineCollectViewModel?)?.refreshData()
            // The flag is cleared even when refreshData returns early because a load is already
            // running, so that change will not trigger another refresh later.
            collectChanged = false
        }
    }
}

/** [repeatOnResume] as the coroutine block that Java hands to launch. */
class RepeatOnResumeCoroutine(
    private val owner: LifecycleOwner, private val view: MineCollectView, completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        suspend { view.repeatOnResume(owner) }.startCoroutineUninterceptedOrReturn(continuation)
}
