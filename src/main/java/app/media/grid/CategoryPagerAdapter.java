/*
 * Supplies one gallery page per category. getCount and getPageTitle read the public categories
 * list, and getItem builds a PickerGalleryFragment whose arguments carry that category and the
 * online fragment's config. The list starts empty, so the pager has no pages until callers fill
 * it.
 */
package app.media.grid;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.media.picker.bean.MpCategory;

import app.media.PickerGalleryFragment;
import app.media.PickerOnlineFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends FragmentPagerAdapter {
    public List<MpCategory> categories = null;

    public PickerOnlineFragment onlineFragment;

    public CategoryPagerAdapter(FragmentManager fm, PickerOnlineFragment onlineFragment) {
        super(fm);

        this.categories = new ArrayList<>();
        this.onlineFragment = onlineFragment;
    }

    @Override
    public int getCount() {
        return this.categories.size();
    }

    /**
     * A gallery page for the category, with the picker's config.
     */
    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("category", categories.get(position));
        // The config is read each time a page is created, not captured in the constructor.
        arguments.putParcelable("config", onlineFragment.config);
        PickerGalleryFragment fragment = new PickerGalleryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).name;
    }
}
