/*
 * Fragment for the downloads list. It builds a MineDownView and a MineDownloadVM scoped to this
 * fragment.
 */
package com.lemon.wallpaper.module.main.mine.download;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.lemon.wallpaper.base.FragmentView;

public final class MineDownFragment extends BaseFragment {
	@Override
	public FragmentView createFragmentView() {
		return new MineDownView();
	}

	@Override
	public ViewModel createViewModel() {
		// A provider scoped to the fragment returns the existing view model if one is already
		// stored.
		return new ViewModelProvider(this).get(MineDownloadVM.class);
	}
}
