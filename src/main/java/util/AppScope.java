package util;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The app-wide coroutine scope, for work that must outlive the screen that starts it.
 */
public final class AppScope {
    /**
     * MainScope runs on the main dispatcher with a SupervisorJob, so one failed child leaves the
     * others running.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.MainScope();
}
