/*
 * Runs the collected-wallpapers page: it binds empty, error, loading, list and pull-to-refresh
 * views. On view creation it starts two coroutines in the owner's lifecycle scope, wires refresh
 * and load-more, builds a MultiTypeAdapter, hooks up a retry control and asks the
 * MineCollectViewModel for page 1. The helpers it creates all receive this instance and can reach
 * the public fields below. An EventBus subscription, opened in onStart and closed in onDestroy,
 * marks collectChanged when a collect change arrives.
 */
package com.lemon.wallpaper.module.main.mine.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ContentBinding;
import app.ui.FooterBinding;
import app.ui.RefreshBinding;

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

import app.minecollect.MineCollectRefreshListener;
import app.minecollect.InitFlowCoroutine;
import app.minecollect.RepeatOnResumeCoroutine;
import app.minecollect.MineCollectListSetup;
import app.minecollect.MineCollectViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import multitype.MultiTypeAdapter;

import util.LogHelper;
import widget.ViewClickUtils;

import kotlin.Unit;

public final class MineCollectView extends FragmentView {

    public RefreshBinding binding;
    public ArrayList<Object> items = new ArrayList<>();
    public MultiTypeAdapter adapter;
    public ArrayList<WallpaperBean> wallpapers = new ArrayList<>();
    /**
     * Set to true by receiveEvent when an event with code 1 arrives.
     */
    public boolean collectChanged;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_collect_layout, container, false);
        // id follows each lookup so the exception names the first missing view; the empty and
        // error views are included layouts, wrapped in ContentBinding and FooterBinding before the
        // outer binding is built.
        int id = R.id.mineCollectEmpty;
        View contentView = ViewBindings.findChildViewById(view, R.id.mineCollectEmpty);
        if (contentView != null) {
            ContentBinding content = ContentBinding.bind(contentView);
            id = R.id.mineCollectError;
            View headerView = ViewBindings.findChildViewById(view, R.id.mineCollectError);
            if (headerView != null) {
                FooterBinding header = FooterBinding.bind(headerView);
                id = R.id.mineCollectLoading;
                LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.mineCollectLoading);
                if (animation != null) {
                    id = R.id.mineCollectRv;
                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.mineCollectRv);
                    if (list != null) {
                        id = R.id.mineCollectSrl;
                        SmartRefreshLayout refresh = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.mineCollectSrl);
                        if (refresh != null) {
                            return binding = new RefreshBinding((ConstraintLayout) view, content, header, animation, list, refresh, 1);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(LifecycleOwner owner) {
        // Both coroutines run in the owner's lifecycle scope, so they are cancelled when that
        // lifecycle is destroyed; each one gets this view and the owner.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitFlowCoroutine(this, owner, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RepeatOnResumeCoroutine(owner, this, null));
        if (binding != null) {
            if (binding.refresh != null) {
                // One listener class serves both gestures; the second argument, 0 or 1, tells the
                // refresh instance from the load-more instance.
                binding.refresh.setOnRefreshListener(new MineCollectRefreshListener(this, 0));
                binding.refresh.setOnLoadMoreListener(new MineCollectRefreshListener(this, 1));
            }
        }
        // Cleared first so that, if the list view is missing, adapter stays null instead of
        // pointing at an adapter from an earlier view.
        this.adapter = null;
        if (binding != null) {
            if (binding.list != null) {
                RecyclerView list = binding.list;
                MineCollectListSetup setup = new MineCollectListSetup(this);
                MultiTypeAdapter mineCollectAdapter = new MultiTypeAdapter();
                // The setup configures the adapter and the list before the adapter is attached.
                setup.invoke(mineCollectAdapter, list);
                list.setAdapter(mineCollectAdapter);
                this.adapter = mineCollectAdapter;
            }
        }
        if (binding != null) {
            if (binding.header != null) {
                // The error view's subtitle is taken as the retry control.
                AppCompatTextView retry = (AppCompatTextView) binding.header.subtitle;
                if (retry != null) {
                    // shows the loading animation and reloads the first page
                    final class RetryClick extends Lambda implements Function1 {
                        RetryClick() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object it) {
                            // binding is read at click time, so a click after onDestroy has
                            // cleared it skips the animation but still reloads.
                            if (binding != null) {
                                View animation = binding.animation;
                                if (animation != null) {
                                    animation.setVisibility(View.VISIBLE);
                                }
                            }
                            MineCollectViewModel viewModel = (MineCollectViewModel) MineCollectView.this.viewModel;
                            if (viewModel != null) {
                                LogHelper.logVerbose("MineCollectVM", "initData()");
                                viewModel.page = 1;
                                viewModel.loadData();
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    ViewClickUtils.setDebouncedOnClickListener(retry, 0L, new RetryClick(), 1);
                }
            }
        }
        // The first load runs after the listeners, adapter and retry control are in place; like
        // the retry path it resets page to 1 before loadData, and nothing loads if no view model
        // is set.
        MineCollectViewModel viewModel = (MineCollectViewModel) this.viewModel;
        if (viewModel != null) {
            LogHelper.logVerbose("MineCollectVM", "initData()");
            viewModel.page = 1;
            viewModel.loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void receiveEvent(EventEmptyMsg event) {
        // Only code 1 counts; every other code is ignored.
        if (event.code == 1) {
            LogHelper.logVerbose(getClassName(), "接收到收藏状态改变");
            collectChanged = true;
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // The isRegistered check keeps a second onStart from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        binding = null;
        // Unregistering in onDestroy rather than in onStop keeps events arriving while the page is
        // stopped, so collectChanged is still noted in the background.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

}
