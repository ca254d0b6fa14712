/*
 * Shows one online category as a three-column paged grid. The category and config come from the
 * fragment arguments. The first load runs once, when the view exists and the fragment is visible;
 * later pages are requested by the scroll listener. loadOnlineData checks connectivity and either
 * asks OnlineMediaSource for the current page, whose reply comes back through onPageLoaded, or
 * shows the offline state. ensureDownload fetches cloud items through Glide, and openOnlineItem
 * returns or previews a downloaded item.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.media.picker.R;
import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.bean.MediaOnlineInfo;
import com.media.picker.bean.MpCategory;
import com.media.picker.common.MediaPickerConfig;
import com.media.picker.ui.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

import callback.ResultReceiver;
import decoration.GridSpacingDecoration;
import app.media.grid.MediaPickerAdapter;
import picker.MediaPicker;
import reload.ReloadClickListener;
import selection.MediaSelection;

public class PickerGalleryFragment extends Fragment {
    public RecyclerView recyclerView;
    public MediaPickerAdapter adapter;
    public MpCategory category;
    public Group networkGroup;
    public View rootView;
    /**
     * viewCreated, visibleToUser and loadedOnce together gate the first load in loadIfVisible.
     * onDestroyView resets the first two but not loadedOnce, so a rebuilt view does not load again
     * by itself.
     */
    public boolean viewCreated = false;
    public boolean loadedOnce = false;
    public boolean visibleToUser = false;
    public AppCompatTextView reloadText;

    /**
     * Number of the next page to fetch, starting at 1; only a successful onPageLoaded advances it.
     * Page 1 means the grid is being filled from scratch.
     */
    public int page = 1;
    /**
     * -1 means no position recorded; openOnlineItem refuses to act while clickedPosition is -1.
     */
    public int selectedPosition = -1;
    public int clickedPosition = -1;
    //分页请求下一页标识
    public boolean loadingMore = false;
    /**
     * The list shared with the adapter as its items; it is cleared and refilled in place rather
     * than replaced.
     */
    public List<MediaOnlineInfo> onlineItems = new ArrayList<>();
    /**
     * Item that openOnlineItem acts on; it must be set before that call.
     */
    public MediaOnlineInfo currentOnlineInfo;
    public MediaPickerConfig config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category = getArguments().getParcelable("category");
            config = getArguments().getParcelable("config");
        }
        // Fallback so later code reads config without null checks. A missing category is still
        // possible and makes loadOnlineData do nothing.
        if (config == null) {
            config = new MediaPickerConfig();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_picker_gallery, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so loadIfVisible does nothing until onViewCreated runs again.
        viewCreated = false;
        visibleToUser = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Covers the case where the visibility hint arrived before the view existed and was
        // ignored then.
        loadIfVisible();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewCreated = true;
        recyclerView = rootView.findViewById(R.id.recycler_view);
        reloadText = rootView.findViewById(R.id.text_reload);
        networkGroup = rootView.findViewById(R.id.group_network);
        reloadText.setOnClickListener(new ReloadClickListener(this));
        // The adapter outlives the view, so a rebuilt view reuses the items already loaded.
        if(adapter == null){
            adapter = new MediaPickerAdapter(getContext(), config, this);
        }
        adapter.listener = new ResultReceiver(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // 创建 GridSpacingDecoration 的构建器
        GridSpacingDecoration.GridSpacingBuilder itemDecorationBuilder = new GridSpacingDecoration.GridSpacingBuilder(getContext());
        itemDecorationBuilder.drawable = new ColorDrawable(Color.WHITE);
        // A white drawable with spacing 1 draws the lines between cells of the three columns.
        itemDecorationBuilder.setSpacing(1);
        // 设置 recyclerView 的 LayoutManager 和 ItemDecoration
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(itemDecorationBuilder));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new GridScrollLoadListener(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // ViewPager-style adapters may call this before onCreateView, which is why loadIfVisible
        // checks viewCreated first.
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        loadIfVisible();
    }

    public final void loadIfVisible(){
        // Example: a hint of true before the view exists returns here. onStart later finds
        // visibleToUser true and performs the single first load.
        if (!viewCreated) {
            return;
        }

        if (visibleToUser && !loadedOnce) {
            loadOnlineData();
            // Marked done whether or not the request succeeds, so later visibility changes never
            // repeat the first load.
            loadedOnce = true;
        }
    }

    public final void loadOnlineData() {
        if (category == null) {
            return;
        }
        // 初始化网络状态单例
        NetworkMonitor.getInstance();
        // Creating the monitor instance does not register its callback; the static flag read below
        // changes only after registerNetworkCallback has run. getActivity() is used without a
        // check, so the fragment must be attached.
        Context context = getActivity();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean networkAvailable;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            Network[] allNetworks = connectivityManager.getAllNetworks();
            // A null or empty network list counts as offline without consulting the monitor.
            if (allNetworks != null && allNetworks.length != 0) {
                boolean hasInternet = false;
                for (Network network : allNetworks) {
                    // The first network that reports internet capability is enough; one gone
                    // since the listing has no capabilities.
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                    if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                        hasInternet = true;
                        break;
                    }
                }
                // 没有具备联网能力的网络时使用回调记录的状态
                networkAvailable = hasInternet || NetworkMonitor.networkAvailable;
            } else {
                networkAvailable = false;
            }
        } else {
            // At API level P and below, the active network alone decides, and a connecting network
            // already counts as available.
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            networkAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        }
        // A reachable network requests the page and returns.
        if (networkAvailable) {
            OnlineMediaSource.requestPage(this);
            return;
        }
        // Offline on the first page empties the grid and shows the network group. On later pages
        // the loaded items stay, and only the toast appears.
        if(page == 1){
            onlineItems.clear();
            List<MediaOnlineInfo> newItems = onlineItems;
            if (newItems != null) {
                // The adapter may hold another list; that list is emptied and replaced, so adapter
                // and fragment then share onlineItems.
                List<MediaOnlineInfo> oldItems = adapter.items;
                if (oldItems != null && oldItems != newItems) {
                    oldItems.clear();
                }
                adapter.items = newItems;
                adapter.notifyDataSetChanged();
            }
            if(networkGroup != null){
                networkGroup.setVisibility(View.VISIBLE);
            }
        }
        Toast.makeText(getContext(), getString(R.string.mw_network_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Called with the page the server returned, or null when the request failed: the items are
     * appended and the next page is asked for on scroll while hasNext; a failed first page shows
     * the network group.
     */
    public final void onPageLoaded(List<MediaOnlineInfo> items, boolean hasNext) {
        // page is not advanced on failure, and loadingMore is reset, so the next downward scroll
        // near the end asks for the same page again.
        if (items == null) {
            loadingMore = false;
            if (page == 1 && networkGroup != null) {
                networkGroup.setVisibility(View.VISIBLE);
            }
            Toast.makeText(getContext(), getString(R.string.mw_network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        if (page == 1) {
            // Page 1 replaces any earlier content, so a reload starting at page 1 does not
            // duplicate items.
            onlineItems.clear();
        }
        onlineItems.addAll(items);
        adapter.items = onlineItems;
        adapter.notifyDataSetChanged();
        // Example: after page 1 arrives, page becomes 2 and the next loadOnlineData call runs with
        // page 2.
        page++;
        // Without a next page loadingMore stays set, so scrolling asks for nothing more.
        loadingMore = !hasNext;
    }

    /**
     * A downloaded item's thumbnail is its saved file.
     */
    public final void loadLocalPath(MediaOnlineInfo info) {
        // preUrl is overwritten with url, so the thumbnail and the full item come from the same
        // source.
        info.preUrl = info.url;
    }

    /**
     * An item still online keeps its preview URL as thumbnail.
     */
    public final void loadOnlinePath(MediaOnlineInfo info) {
    }

    /**
     * Downloads an item still in the cloud into the app's pictures folder; the grid shows it
     * downloading, then selectable. Premium items need a purchase, which this app does not offer:
     * they stay in the cloud.
     */
    public final void ensureDownload(MediaOnlineInfo info) {
        // Selected items return early, as does any state other than Cloud, so an item that is
        // Downloading or Downloaded never starts a second download.
        if (info.selected || info.state != MediaOnlineInfo.DownloadState.Cloud) {
            return;
        }
        // The state changes before Glide starts, so a repeated call during the download stops at
        // the guard above.
        info.state = MediaOnlineInfo.DownloadState.Downloading;
        // Glide.with(this) ties the request to this fragment's lifecycle, so it is cleared when
        // the fragment is destroyed.
        Glide.with(this).asBitmap().load(info.url).into(new OnlineImageSaveTarget(this, info));
    }

    public final void openOnlineItem() {
        // Both an item and a recorded click position are needed.
        if(currentOnlineInfo == null || clickedPosition == -1){
            return;
        }
        // Only a Downloaded item goes on; Cloud returns here and Downloading matches neither
        // branch.
        if(MediaOnlineInfo.DownloadState.Cloud == currentOnlineInfo.state){
            return;
        }
        if(MediaOnlineInfo.DownloadState.Downloaded == currentOnlineInfo.state){
            // Same choice as for local items. Single select without preview returns the shared
            // selection at once; otherwise the preview opens with the config and this item.
            if (config.isSingleSelect && !config.isNeedPreview) {
                MediaPicker.ResultCallback callback = MediaPicker.callback;
                if (callback != null) {
                    List<MediaLocalInfo> resultList = MediaSelection.getInstance().getSelected();
                    callback.onMediaPicked(resultList);
                }
                if (config.finishPage) {
                    getActivity().finish();
                }
            } else {
                Bundle options = new Bundle();
                options.putParcelable("config", config);
                options.putParcelable("media_online", currentOnlineInfo);
                FragmentActivity activity = getActivity();
                Intent intent = new Intent(activity, PreviewImageActivity.class);
                intent.putExtras(options);
                // Started from the activity, so request code 4096 comes back to the activity's
                // onActivityResult.
                ActivityCompat.startActivityForResult(activity, intent, 4096, null);
            }
        }
    }

}
