package app.media.grid;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.f0_2;

import com.media.picker.bean.MpCategory;

import app.orientation.PickerOnlineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one entry per category; the list starts empty.
 */
public class CategoryPagerAdapter extends f0_2 {
    public List<MpCategory> categories = null;

    public PickerOnlineFragment listener;

    public CategoryPagerAdapter(FragmentManager fm, PickerOnlineFragment listener) {
        super(fm);

        this.categories = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int c() {
        // One page per category, so an empty list gives no pages.
        return this.categories.size();
    }
}
