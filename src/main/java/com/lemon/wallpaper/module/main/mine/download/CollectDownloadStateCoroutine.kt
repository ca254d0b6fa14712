/*
 * Lets Java launch a coroutine that feeds the download view model's state into
 * DownloadStateCollector, collecting only while the owner's lifecycle is at least STARTED.
 */
package com.lemon.wallpaper.module.main.mine.download

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A null viewModel means nothing is collected; a non-null one of another type throws
 * ClassCastException.
 */
suspend fun MineDownView.collectDownloadState(lifecycleOwner: LifecycleOwner) {
    (viewModel as MineDownloadVM?)?.state
        ?.asStateFlow()
        ?.flowWithLifecycle(lifecycleOwner.lifecycle)
        ?.distinctUntilChanged()
        ?.collect(DownloadStateCollector(this))
}

/** [collectDownloadState] as the coroutine block that Java hands to launch. */
class CollectDownloadStateCoroutine(
    private val view: MineDownView, private val owner: LifecycleOwner, completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    /**
     * Runs the lambda directly on the given continuation, returning COROUTINE_SUSPENDED or its
     * result.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        suspend { view.collectDownloadState(owner) }.startCoroutineUninterceptedOrReturn(continuation)
}
