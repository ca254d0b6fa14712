/*
 * Builds the collect screen from a MineCollectViewModel obtained through a ViewModelProvider
 * scoped to this fragment, paired with a new MineCollectView.
 */
package app.minecollect;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import com.lemon.wallpaper.base.FragmentView;
import com.lemon.wallpaper.module.main.mine.collect.MineCollectView;

public final class MineCollectFragment extends BaseFragment {

    @Override
    public ViewModel createViewModel() {
        return new ViewModelProvider(this).get(MineCollectViewModel.class);
    }

    @Override
    public FragmentView createFragmentView() {
        return new MineCollectView();
    }
}
