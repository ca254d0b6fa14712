/*
 * Pages through a list of already-built fragments, tied to the host activity's fragment manager
 * and lifecycle.
 */
package app.wallpaper.category;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class FragmentListAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    public FragmentListAdapter(AppCompatActivity activity, List<? extends Fragment> fragments) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        this.fragments = (List<Fragment>) fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than creating one; the list is held as given, cast
        // but not copied.
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
