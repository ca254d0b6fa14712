package k4

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun MineDownView.collectDownloadState(lifecycleOwner: LifecycleOwner) {
    viewModel?.state
        ?.asStateFlow()
        ?.flowWithLifecycle(lifecycleOwner.lifecycle)
        ?.distinctUntilChanged()
        ?.collect(DownloadStateCollector(this))
}
