package k4

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun MineDownView.collectWhenResumed(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // The flag is cleared after refresh so each successful download triggers one reload, on
        // the next resume.
        if (downloadSuccess) {
            // The animation is shown here and hidden again by the collector once a state arrives.
            binding?.animation?.isVisible = true
            viewModel?.refresh()
            downloadSuccess = false
        }
    }
}
