/*
 * Online media tab of the picker. onCreate reads the config from arguments; onViewCreated binds a
 * tab layout to a view pager of category pages, wires the more button to the category popup and
 * asks OnlineMediaSource for the categories. onCategoriesLoaded then fills the pager adapter's
 * list in place, which the popup shares. While the view exists, an OnlineTabChangeListener sits in
 * TabRegistry under key 4097; onDestroyView removes it. The fields are public because the listener
 * classes in this package read and write them.
 */
package app.media;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.media.grid.CategoryPagerAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.media.picker.R;
import com.media.picker.bean.MpCategory;
import com.media.picker.common.MediaPickerConfig;
import callback.TabSelectListener;
import manager.TabRegistry;

import java.util.List;

public class PickerOnlineFragment extends Fragment {
    // 配置参数
    public MediaPickerConfig config;

    /**
     * Main-thread handler, created in onViewCreated.
     */
    public Handler handler;
    public View rootView;

    public TabLayout tabLayout;
    public AppCompatImageView moreButton;
    public ViewPager viewPager;

    public CategoryPagerAdapter pagerAdapter = null;
    /**
     * Created on the first more-button click and reused afterwards.
     */
    public CategoryPopup categoryPopup = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            config = arguments.getParcelable("config");
        }

        // Missing or empty arguments fall back to a default config.
        if (config == null) {
            config = new MediaPickerConfig();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_picker_online, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // rootView is the view returned from onCreateView, the same one passed in as view.
        tabLayout = rootView.findViewById(R.id.tab_layout);
        moreButton = rootView.findViewById(R.id.iv_more);
        viewPager = rootView.findViewById(R.id.view_pager);

        LottieAnimationView animationView = rootView.findViewById(R.id.lottie_animate);

        moreButton.setOnClickListener(new CategoryPopupClickListener(this));

        // The pager adapter uses the child fragment manager, whose fragments the change listeners
        // walk.
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager(), this);

        // Pages up to three away from the current one stay alive, so their fragments remain in the
        // child fragment manager.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        // Tabs are built from the pager's adapter, so this must follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new EmptyTabListener(this));
        viewPager.addOnPageChangeListener(new OnlinePageChangeListener(this));
        viewPager.setCurrentItem(0);

        // put replaces any earlier listener under this key, so only the newest fragment hears
        // source tab changes.
        TabRegistry.getInstance().listeners.put(4097L, new OnlineTabChangeListener(this));

        handler = new Handler(Looper.getMainLooper());
        // The request goes out last, after the pager adapter it fills is in place.
        OnlineMediaSource.requestCategories(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The registry lets go of this fragment unless a newer one has taken the key.
        TabSelectListener listener = TabRegistry.getInstance().listeners.get(4097L);
        // Checking both type and identity keeps another fragment's listener from being removed.
        if (listener instanceof OnlineTabChangeListener && ((OnlineTabChangeListener) listener).fragment == this) {
            TabRegistry.getInstance().listeners.remove(4097L);
        }
    }

    /**
     * Called with the categories the server returned, or null when the request failed.
     */
    public void onCategoriesLoaded(List<MpCategory> categories) {
        // A null list means the request failed: the user sees a toast and the current pages stay.
        if (categories == null) {
            Toast.makeText(getContext(), getString(R.string.mw_network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // The list is changed in place, so the popup built over the same list sees the new
        // categories.
        pagerAdapter.categories.clear();
        pagerAdapter.categories.addAll(categories);
        pagerAdapter.notifyDataSetChanged();
    }
}
