/*
 * Drives the downloads list screen: createBinding inflates the layout and must run before
 * onViewCreated, because every setup step there is skipped while binding is null. onViewCreated
 * starts two coroutines on the owner's lifecycle scope, attaches refresh and load-more listeners,
 * builds the list adapter, wires the retry text and then shows the loading animation and asks the
 * view model for page 1. Between onStart and onDestroy the view is registered with EventBus, and
 * receiveEvent records a download success in a flag. onDestroy unregisters and drops the binding,
 * so later code sees null.
 */
package com.lemon.wallpaper.module.main.mine.download;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FooterBinding;
import app.ui.RefreshBinding;
import app.ui.ContentBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.base.FragmentView;
import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.eventbus.EventEmptyMsg;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import multitype.MultiTypeAdapter;

import widget.ViewClickUtils;
import util.LogHelper;

import kotlin.Unit;

public final class MineDownView extends FragmentView {

    /**
     * Set by createBinding and cleared in onDestroy; onViewCreated null-checks it before each use,
     * and so does the retry click, which can run later.
     */
    public RefreshBinding binding;
    /**
     * Assigned once in onViewCreated; stays null when there was no binding or no RecyclerView at
     * that time.
     */
    public MultiTypeAdapter adapter;
    public ArrayList<WallpaperBean> wallpapers = new ArrayList<>();
    /**
     * Only ever set to true in this class, by receiveEvent on an event with code 1 or 2.
     */
    public boolean downloadSuccess;
    public ArrayList<Object> pendingItems = new ArrayList<>();

    @Override
    public void onStart(LifecycleOwner owner) {
        // The isRegistered check makes repeated onStart calls harmless; EventBus throws if the
        // same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Pairs with the registration in onStart, so no event reaches receiveEvent after
        // destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dropping the binding here makes later null checks skip work on views that no longer
        // exist.
        binding = null;
    }

    /**
     * Each lookup first stores the id it looks for, so a missing child view is reported by its resource
     * name in the exception.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // The container only supplies layout parameters; attachToRoot is false, so the caller
        // attaches the root.
        View view = inflater.inflate(R.layout.fragment_mine_download_layout, container, false);
        int id = R.id.mineDownloadEmpty;
        View content = ViewBindings.findChildViewById(view, R.id.mineDownloadEmpty);
        if (content != null) {
            ContentBinding contentBinding = ContentBinding.bind(content);
            id = R.id.mineDownloadError;
            View footer = ViewBindings.findChildViewById(view, R.id.mineDownloadError);
            if (footer != null) {
                FooterBinding footerBinding = FooterBinding.bind(footer);
                id = R.id.mineDownloadLoading;
                LottieAnimationView loadingLayout = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.mineDownloadLoading);
                if (loadingLayout != null) {
                    id = R.id.mineDownloadRv;
                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.mineDownloadRv);
                    if (list != null) {
                        id = R.id.mineDownloadSrl;
                        SmartRefreshLayout refresh = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.mineDownloadSrl);
                        if (refresh != null) {
                            // Stores the binding in the field and returns the same object, so
                            // onViewCreated can read it.
                            return this.binding = new RefreshBinding((ConstraintLayout) view, contentBinding, footerBinding, loadingLayout, list, refresh, 2);
                        }
                    }
                }
            }
        }
        // Reached only when some required child is absent; id holds the id of the first missing
        // one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(LifecycleOwner owner) {
        // Both coroutines run in the owner's lifecycleScope, which is cancelled when that
        // lifecycle is destroyed; each receives this view and the owner.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectDownloadStateCoroutine(this, owner, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectWhenResumedCoroutine(owner, this, null));

        RefreshBinding refreshBinding = this.binding;
        if (refreshBinding != null) {
            SmartRefreshLayout smartRefreshLayout = refreshBinding.refresh;
            if (smartRefreshLayout != null) {
                // One listener instance is set for pull-to-refresh and another for load-more.
                smartRefreshLayout.setOnRefreshListener(new MineDownRefreshListener(this, 0));
                smartRefreshLayout.setOnLoadMoreListener(new MineDownRefreshListener(this, 1));
            }
        }

        RefreshBinding refreshBinding2 = this.binding;
        RecyclerView list;
        MultiTypeAdapter listAdapter;
        if (refreshBinding2 != null && (list = refreshBinding2.list) != null) {
            // The setup step configures the fresh adapter together with the list before the
            // adapter is attached to the list.
            MineDownListSetup setup = new MineDownListSetup(this);
            listAdapter = new MultiTypeAdapter();
            setup.invoke(listAdapter, list);
            list.setAdapter(listAdapter);
        } else {
            listAdapter = null;
        }
        // Stores the result even when null, so the field always matches the current binding state.
        this.adapter = listAdapter;

        RefreshBinding refreshBinding3 = this.binding;
        if (refreshBinding3 != null) {
            FooterBinding footer = refreshBinding3.header;
            if (footer != null) {
                // Tapping the error view's retry text reloads, using the same steps as the
                // initial load below.
                AppCompatTextView retry = (AppCompatTextView) footer.subtitle;
                if (retry != null) {
                    // Shows the loading view and reloads the first page
                    final class RetryClick extends Lambda implements Function1 {
                        @Override
                        public Object invoke(Object it) {
                            // Throws if the click delivers a null view.
                            Intrinsics.checkNotNullParameter((View) it, "it");
                            RefreshBinding refreshBinding = MineDownView.this.binding;
                            View loadingLayout;
                            if (refreshBinding != null) {
                                loadingLayout = refreshBinding.animation;
                            } else {
                                loadingLayout = null;
                            }
                            if (loadingLayout != null) {
                                loadingLayout.setVisibility(View.VISIBLE);
                            }
                            MineDownloadVM viewModel = (MineDownloadVM) MineDownView.this.viewModel;
                            if (viewModel != null) {
                                LogHelper.logVerbose("MineDownloadVM", "\u4e0b\u8f7d initData()");
                                // Resetting page to 1 before loadData makes the retry fetch the
                                // first page again instead of continuing from the last page
                                // loaded.
                                viewModel.page = 1;
                                viewModel.loadData();
                            }
                            return Unit.INSTANCE;
                        }

                        public RetryClick() {
                            super(1);
                        }
                    }
                    // Attached through ViewClickUtils' debounced listener rather than a plain
                    // click listener.
                    ViewClickUtils.setDebouncedOnClickListener(retry, 0L, new RetryClick(), 1);
                }
            }
        }
        RefreshBinding refreshBinding4 = this.binding;
        if (refreshBinding4 != null) {
            View loadingLayout = refreshBinding4.animation;
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
        }
        // The shared viewModel is cast to MineDownloadVM; when none exists, the loading view stays
        // visible and no load starts.
        MineDownloadVM viewModel = (MineDownloadVM) this.viewModel;
        if (viewModel != null) {
            LogHelper.logVerbose("MineDownloadVM", "下载 initData()");
            viewModel.page = 1;
            viewModel.loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void receiveEvent(EventEmptyMsg event) {
        // Throws if EventBus passes a null event.
        Intrinsics.checkNotNullParameter(event, "event");
        int code = event.code;
        // Only codes 1 and 2 set the flag; every other code is ignored.
        if (code == 2 || code == 1) {
            LogHelper.logVerbose(getClassName(), "接收到下载成功事件");
            this.downloadSuccess = true;
        }
    }
}
