/*
 * Suspends the caller, then a task on Dispatchers.Default resumes it through its own dispatcher
 * with the given exception, so the call never returns normally.
 */
package app.retrofit.coroutine

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

/**
 * 挂起当前协程, 调度之后以给定的异常恢复它
 */
suspend fun suspendAndThrow(exception: Exception) {
    // 挂起并获得 continuation
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        // 分发到 Default 调度器
        Dispatchers.Default.dispatch(
            context = continuation.context,
            block = Runnable {
                // 以异常恢复协程
                continuation.intercepted().resumeWithException(exception)
            }
        )
        // This marker keeps the caller suspended until the dispatched task resumes it.
        COROUTINE_SUSPENDED
    }
}
