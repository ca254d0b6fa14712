package com.lemon.wallpaper.module.main.mine.download;

import internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.w_2;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FooterBinding;
import app.ui.RefreshBinding;
import app.ui.ContentBinding;

import viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lemon.wallpaper.base.FragmentView;
import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.eventbus.EventEmptyMsg;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import functions.Function1;

import jvm.Lambda;

import java.util.ArrayList;

import k4.InitFlowCollector;
import k4.LifecycleCollectLauncher;
import minedownload.ListHelper;
import k4.MineDownloadVM;
import minedownload.RefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import support.Helpers;

import adapters.DownloadAdapter;

import util.ClickUtils;
import util.LogHelper;

import core.Unit;

/**
 * Fragment view for the downloads list; it listens on EventBus only between onStart and onDestroy
 * and keeps the binding only while the view exists.
 */
public final class MineDownView extends FragmentView {

    public RefreshBinding binding;
    public DownloadAdapter adapter;
    public ArrayList<WallpaperBean> wallpapers = new ArrayList<>();
    public boolean downloadSuccess;
    public ArrayList<Object> pendingItems = new ArrayList<>();

    /**
     * The isRegistered check keeps repeated onStart calls from registering twice, which EventBus
     * rejects.
     */
    @Override
    public void onStart(q_2 owner) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering before dropping the binding stops events from reaching a view whose binding is
     * already null.
     */
    @Override
    public void onDestroy(q_2 owner) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        binding = null;
    }

    /**
     * Each lookup stores its id in i first, so a missing child view is reported by its resource
     * name in the exception.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(2131427391, container, false);
        int i = 2131231027;
        View content = Helpers.findChildViewById(view, 2131231027);
        if (content != null) {
            ContentBinding contentBinding = ContentBinding.bind(content);
            i = 2131231028;
            View footer = Helpers.findChildViewById(view, 2131231028);
            if (footer != null) {
                FooterBinding footerBinding = FooterBinding.bind(footer);
                i = 2131231029;
                LottieAnimationView loadingLayout = (LottieAnimationView) Helpers.findChildViewById(view, 2131231029);
                if (loadingLayout != null) {
                    i = 2131231030;
                    RecyclerView rvMsg = (RecyclerView) Helpers.findChildViewById(view, 2131231030);
                    if (rvMsg != null) {
                        i = 2131231031;
                        SmartRefreshLayout sflMsg = (SmartRefreshLayout) Helpers.findChildViewById(view, 2131231031);
                        if (sflMsg != null) {
                            return this.binding = new RefreshBinding((ConstraintLayout) view, contentBinding, footerBinding, loadingLayout, rvMsg, sflMsg, 2);
                        }
                    }
                }
            }
        }
        // Reached only when some required child is absent; i holds the id of the first missing
        // one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Sets up collectors, refresh listeners, the adapter and the retry click, then starts loading
     * the first page.
     */
    @Override
    public void onDestroyView(q_2 owner) {
        // Both collectors are launched in the owner's lifecycle scope, so they stop when that
        // scope ends.
        Helpers.launch(w_2.g(owner), null, 0, new InitFlowCollector(this, owner, null), 3, null);
        Helpers.launch(w_2.g(owner), null, 0, new LifecycleCollectLauncher(owner, this, null), 3, null);

        RefreshBinding refreshBinding = this.binding;
        if (refreshBinding != null) {
            SmartRefreshLayout smartRefreshLayout = refreshBinding.refresh;
            if (smartRefreshLayout != null) {
                // Two RefreshListener instances are used: mode 0 is assigned to a field and mode 1
                // is registered through y, giving separate callbacks.
                smartRefreshLayout.f0_3 = new RefreshListener(this, 0);
                smartRefreshLayout.y(new RefreshListener(this, 1));
            }
        }

        RefreshBinding refreshBinding2 = this.binding;
        RecyclerView rvMsg;
        DownloadAdapter listAdapter;
        if (refreshBinding2 != null && (rvMsg = refreshBinding2.list) != null) {
            // The helper is attached before the adapter is set on the RecyclerView; adapter stays
            // null when there is no binding or list.
            ListHelper listHelper = new ListHelper(this);
            listAdapter = new DownloadAdapter();
            listHelper.attach(listAdapter, rvMsg);
            rvMsg.setAdapter(listAdapter);
        } else {
            listAdapter = null;
        }
        this.adapter = listAdapter;

        RefreshBinding refreshBinding3 = this.binding;
        if (refreshBinding3 != null) {
            FooterBinding footer = refreshBinding3.header;
            if (footer != null) {
                // Tapping the empty-state text retries the load, using the same steps as the
                // initial load below.
                AppCompatTextView emptyTv = (AppCompatTextView) footer.subtitle;
                if (emptyTv != null) {
                    // Shows the loading view and reloads the first page
                    final class LoadClickAction extends Lambda implements Function1 {
                        @Override
                        public Object invoke(Object o) {
                            Intrinsics.checkNotNullParameter((View) o, "it");
                            RefreshBinding refreshBinding = MineDownView.this.binding;
                            View loadingLayout;
                            if (refreshBinding != null) {
                                loadingLayout = refreshBinding.animation;
                            } else {
                                loadingLayout = null;
                            }
                            if (loadingLayout != null) {
                                loadingLayout.setVisibility(0);
                            }
                            MineDownloadVM viewModel = (MineDownloadVM) MineDownView.this.viewModel;
                            if (viewModel != null) {
                                LogHelper instance = LogHelper.instance;
                                LogHelper.logVerbose("MineDownloadVM", "\u4e0b\u8f7d initData()");
                                // Resetting page to 1 makes loadData start again from the first
                                // page instead of continuing from the current one.
                                viewModel.page = 1;
                                viewModel.loadData();
                            }
                            return Unit.INSTANCE;
                        }

                        public LoadClickAction() {
                            super(1);
                        }
                    }
                    ClickUtils.setOnClick(emptyTv, 0L, new LoadClickAction(), 1);
                }
            }
        }
        // The loading animation is shown before the first request so the list area is not blank
        // while data loads.
        RefreshBinding refreshBinding4 = this.binding;
        if (refreshBinding4 != null) {
            View loadingLayout = refreshBinding4.animation;
            if (loadingLayout != null) {
                loadingLayout.setVisibility(0);
            }
        }
        MineDownloadVM viewModel = (MineDownloadVM) this.viewModel;
        if (viewModel != null) {
            LogHelper instance = LogHelper.instance;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("下载");
            stringBuilder.append(" ");
            stringBuilder.append("initData()");
            LogHelper.logVerbose("MineDownloadVM", stringBuilder.toString());
            viewModel.page = 1;
            viewModel.loadData();
        }
    }

    /**
     * Delivered on the main thread, so writing the field needs no extra synchronization.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void receiveEvent(EventEmptyMsg event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int code = event.code;
        // Codes 1 and 2 both mark a successful download; any other code is ignored and leaves the
        // flag unchanged.
        if (code == 2 || code == 1) {
            LogHelper instance = LogHelper.instance;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("接收到");
            stringBuilder.append("下载成功");
            stringBuilder.append("事件");
            LogHelper.logVerbose(getClassName(), stringBuilder.toString());
            this.downloadSuccess = true;
        }
    }
}
