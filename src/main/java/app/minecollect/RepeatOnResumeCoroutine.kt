package app.minecollect

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.lemon.wallpaper.module.main.mine.collect.MineCollectView

internal suspend fun MineCollectView.repeatOnResume(
    lifecycleOwner: LifecycleOwner
) {
    // The check runs on every resume, so a change made on another screen reloads from the first
    // page.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        if ((collectChanged)) {
            binding?.animation?.isVisible = true
            viewModel?.refreshData()
            // The flag is cleared after the refresh request so a later resume does not reload
            // again.
            collectChanged = false
        }
    }
}
