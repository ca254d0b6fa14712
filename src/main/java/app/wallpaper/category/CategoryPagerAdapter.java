/*
 * Backs a ViewPager2 with one CategoryFragment page per category, each built on demand with its
 * category bean passed as a parcelable argument under "EXTRA_CATEGORY". setCategories swaps the
 * list contents in place and refreshes every page.
 */
package app.wallpaper.category;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lemon.wallpaper.bean.CategoryInfoBean;

import java.util.ArrayList;
import java.util.List;

import com.lemon.wallpaper.module.main.wallpaper.CategoryFragment;

public final class CategoryPagerAdapter extends FragmentStateAdapter {

    public final List<CategoryInfoBean> categories;

    /**
     * When bit 2 of mask is set, a fresh empty list is used and list is ignored; the one-argument
     * constructor passes 2, so categories starts empty.
     */
    public CategoryPagerAdapter(Fragment fragment, List list, int mask) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        this.categories = (mask & 2) != 0 ? new ArrayList() : list;
    }

    public CategoryPagerAdapter(Fragment fragment) {
        this(fragment, null, 2);
    }

    public void setCategories(List<CategoryInfoBean> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_CATEGORY", this.categories.get(position));
        Fragment fragment = new CategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }
}
