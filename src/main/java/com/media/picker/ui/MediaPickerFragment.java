/*
 * Fragment that shows local media in a three-column grid. onAttach creates pickerData, and
 * onCreate reads the picker config from the arguments or falls back to a default. onViewCreated
 * builds the grid, resets MediaLoader's static query state and starts loader 1, whose results
 * reach LocalMediaLoadCallback. That callback fills pickerData and the adapter and then notifies
 * messageHandler, which the host sets. A LocalTabChangeListener is also registered under key 4096
 * in TabRegistry.
 */
package com.media.picker.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.media.picker.R;
import com.media.picker.common.MediaPickerConfig;

import decoration.GridSpacingDecoration;
import app.media.grid.MediaAdapter;
import mediastore.LoadResultCallback;
import mediastore.MediaLoader;
import app.media.FolderFilter;
import app.media.LocalItemClickListener;
import app.media.LocalTabChangeListener;
import query.MediaQuery;
import manager.TabRegistry;

public class MediaPickerFragment extends Fragment {
    public MediaPickerConfig config;
    public FolderFilter pickerData;
    /**
     * Set from outside. While it is null, the load callback skips the folder-popup notice.
     */
    public MessageHandler messageHandler;
    public int selectedIndex = -1;
    public MediaAdapter mediaAdapter;
    public RecyclerView recyclerView;
    public View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here so that pickerData exists before onViewCreated starts the loader that fills
        // it.
        pickerData = new FolderFilter(this.getActivity());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            config = arguments.getParcelable("config");
        }

        // When the arguments or their "config" entry are missing, a default config is used, so
        // later code can read config without a null check.
        if (this.config == null) {
            this.config = new MediaPickerConfig();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_picker, container, false);
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = this.rootView.findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        GridSpacingDecoration.GridSpacingBuilder builder = new GridSpacingDecoration.GridSpacingBuilder(this.getContext());
        builder.drawable = new ColorDrawable(Color.WHITE);
        // Spacing of 1 with a white drawable draws thin white gaps between the cells.
        builder.setSpacing(1);
        GridSpacingDecoration decoration = new GridSpacingDecoration(builder);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.addItemDecoration(decoration);
        // The adapter survives view recreation and keeps its items. The click listener is attached
        // again each time.
        if (mediaAdapter == null) {
            mediaAdapter = new MediaAdapter(this.getContext(), null, this.config);
        }

        mediaAdapter.itemClickListener = new LocalItemClickListener(this);
        recyclerView.setAdapter(mediaAdapter);
        FragmentActivity activity = this.getActivity();
        LocalMediaLoadCallback callback = new LocalMediaLoadCallback(this);
        // MediaLoader keeps its query settings in static fields, so they are reset before loading.
        // The MediaQuery below reads filter after it has been set to null.
        MediaLoader.type = 1;
        MediaLoader.offset = 0;
        MediaLoader.filter = null;
        MediaLoader.cache.clear();
        Bundle loaderArgs = new Bundle();
        loaderArgs.putInt("bundle_type", 1);
        // initLoader with id 1 on the activity's LoaderManager reuses an existing loader with that
        // id instead of starting a new one.
        LoaderManager.getInstance(activity).initLoader(1, loaderArgs, new MediaLoader.Callbacks(new MediaQuery(activity, MediaLoader.filter), new LoadResultCallback(callback, activity, 2)));
        TabRegistry.getInstance().listeners.put(4096L, new LocalTabChangeListener(this));
    }

    /**
     * Only redraws the grid from the adapter's current items; it does not reload any media.
     */
    public void refreshList() {
        if (mediaAdapter != null) {
            mediaAdapter.notifyDataSetChanged();
        }

    }

    public interface MessageHandler {
        void handleMessage(Message message);
    }
}
