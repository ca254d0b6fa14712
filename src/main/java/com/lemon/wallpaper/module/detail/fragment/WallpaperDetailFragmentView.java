/*
 * Builds and drives the wallpaper detail screen, which pages through wallpapers either vertically
 * or horizontally, as chosen by WallpaperDetailManager's mode. The vertical layout uses the top
 * pager inside a load-more refresh layout, and the horizontal layout uses the bottom pager with a
 * numeric title. createBinding inflates the layout and stores the binding. onViewCreated then
 * starts the init flow, attaches the pager adapter and option click listeners, schedules a delayed
 * guide, shows the first-run guide once per orientation and launches the first data load through
 * the view model. onDestroyView cancels the pending guide, stops the animations and drops the
 * binding. getCurrentWallpaper maps the pager position to an adapter item for the download and
 * collect-state paths, and the static hide helpers reuse animators kept in this view's fields.
 */
package com.lemon.wallpaper.module.detail.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.ContentBinding;
import app.ui.FragmentWallpaperDetailBinding;
import app.ui.ListBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.app.LemonApplication;
import com.lemon.wallpaper.base.FragmentView;
import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.widget.StatusBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import detail.WallpaperDetailManager;

import app.wallpaper.detail.DownloadResultHandler;
import app.wallpaper.detail.CollectClickListener;
import app.wallpaper.detail.ContentRevealClickListener;
import app.wallpaper.detail.DownloadClickListener;
import app.wallpaper.detail.HideGuideListener;
import app.wallpaper.detail.HorizontalPagerSetup;
import app.wallpaper.detail.InfoDialogClickListener;
import app.wallpaper.detail.InitFlowCoroutine;
import app.wallpaper.detail.LoadExploreCoroutine;
import app.wallpaper.detail.LoadFirstCoroutine;
import app.wallpaper.detail.SetWallpaperClickListener;
import app.wallpaper.detail.VerticalPagerSetup;
import app.wallpaper.detail.WallpaperDetailViewModel;

import dialog.LoadingDialog;
import dialog.PermissionDialog;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.jvm.functions.Function1;

import storage.StorageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Lambda;

import listener.LoadMoreListener;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;

import multitype.MultiTypeAdapter;

import util.SpUtils;

import kotlin.Unit;

import util.AppScope;
import util.DimensionUtil;
import util.ErrorHandler;
import util.FileUtil;
import util.LogHelper;
import util.MainHandler;
import util.ToastKt;

import widget.ViewClickUtils;

import androidx.viewbinding.ViewBinding;

public final class WallpaperDetailFragmentView extends FragmentView {
    /**
     * Set in onViewCreated to the adapter attached to the orientation's pager, or to null when
     * that pager is missing. getCurrentWallpaper reads its items, so no wallpaper can be resolved
     * before onViewCreated has run.
     */
    public MultiTypeAdapter adapter;
    /**
     * Assigned only in createBinding and cleared in onDestroyView. Every use in this class
     * re-reads the field and null-checks it, so calls made after the view is gone do nothing or
     * return null instead of throwing.
     */
    public FragmentWallpaperDetailBinding binding;
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Created lazily by hideTopBar and hideBottomBar and reused across calls; onDestroyView resets
     * all four to null.
     */
    public ObjectAnimator hideTopAnimator;
    public ObjectAnimator hideBottomAnimator;
    public ObjectAnimator showTopAnimator;
    public ObjectAnimator showBottomAnimator;
    public boolean barsHidden;
    /**
     * updatePageIndicator uses its size as the total in the horizontal "n/total" title;
     * onDestroyView empties it.
     */
    public ArrayList<Object> items = new ArrayList<>();

    /**
     * Picks the pager for the current orientation, reads its current item index and returns the
     * adapter item at that index. It returns null when the adapter, its items or the pager is
     * missing, when the index is out of range, or when the item is not a WallpaperBean. The last
     * case can arise because the items list is typed as Object.
     */
    public final WallpaperBean getCurrentWallpaper() {
        MultiTypeAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            return null;
        } else {
            List<Object> itemList = currentAdapter.items;
            if (itemList == null) {
                return null;
            } else {
                ViewPager2 targetPager;
                // The pager chosen here must be the one onViewCreated gave the adapter to:
                // topPager for vertical, bottomPager for horizontal. Otherwise the index would be
                // read from a pager that does not display these items.
                if (this.isVertical()) {
                    FragmentWallpaperDetailBinding currentBinding = this.binding;
                    targetPager = currentBinding != null ? currentBinding.topPager : null;
                } else {
                    FragmentWallpaperDetailBinding currentBinding = this.binding;
                    targetPager = currentBinding != null ? currentBinding.bottomPager : null;
                }

                // A missing pager becomes -1, which the range check rejects. For example, with 3
                // items only indexes 0 to 2 pass, so index 3 also yields null.
                int currentIndex = targetPager != null ? targetPager.getCurrentItem() : -1;
                if (currentIndex >= 0 && currentIndex < itemList.size()) {
                    Object selectedItem = itemList.get(currentIndex);
                    return selectedItem instanceof WallpaperBean ? (WallpaperBean) selectedItem : null;
                } else {
                    return null;
                }
            }
        }
    }

    /**
     * Inflates the detail layout and looks up every required view by id in a fixed order. The
     * option buttons are searched inside bottomOptions and the two animations inside the guide
     * container, not in the whole tree. The first view not found throws a NullPointerException
     * that carries its resource name, so a partial binding is never stored. On success the binding
     * is kept in the field before it is returned, because onViewCreated and the helpers read the
     * field rather than the return value.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater,
                                     ViewGroup container,
                                     Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the root must be a ConstraintLayout because
        // FragmentWallpaperDetailBinding casts it below.
        View fragmentView = inflater.inflate(R.layout.fragment_wallpaper_detail, container, false);

        // Find and bind ListBinding
        View optionsView = ViewBindings.findChildViewById(fragmentView, R.id.bottomOptions);
        if (optionsView != null) {
            // The options container is passed as both of the first two ListBinding arguments,
            // followed by its five text views in lookup order.
            ConstraintLayout optionsLayout = (ConstraintLayout) optionsView;
            AppCompatTextView collectView = (AppCompatTextView) ViewBindings.findChildViewById(optionsView, R.id.wallpaperDetailTvCollect);
            if (collectView != null) {
                AppCompatTextView downloadView = (AppCompatTextView) ViewBindings.findChildViewById(optionsView, R.id.wallpaperDetailTvDownload);
                if (downloadView != null) {
                    AppCompatTextView infoView = (AppCompatTextView) ViewBindings.findChildViewById(optionsView, R.id.wallpaperDetailTvInfo);
                    if (infoView != null) {
                        AppCompatTextView previewView = (AppCompatTextView) ViewBindings.findChildViewById(optionsView, R.id.wallpaperDetailTvPreview);
                        if (previewView != null) {
                            AppCompatTextView setWallpaperView = (AppCompatTextView) ViewBindings.findChildViewById(optionsView, R.id.wallpaperDetailTvSetWallpaper);
                            if (setWallpaperView != null) {
                                ListBinding listBinding = new ListBinding(optionsLayout, optionsLayout,
                                        collectView, downloadView, infoView, previewView, setWallpaperView);

                                // Find and bind ContentBinding
                                View guideView = ViewBindings.findChildViewById(fragmentView, R.id.wallpaperDetailGuide);
                                // The content block holds the two first-run guide animations; its
                                // views are looked up inside guideView, not the root.
                                if (guideView != null) {
                                    ConstraintLayout guideLayout = (ConstraintLayout) guideView;
                                    LottieAnimationView leftLottie = (LottieAnimationView) ViewBindings.findChildViewById(guideView, R.id.wallPaperDetailLeftLottie);
                                    if (leftLottie != null) {
                                        LottieAnimationView rightLottie = (LottieAnimationView) ViewBindings.findChildViewById(guideView, R.id.wallPaperDetailLottieRight);
                                        if (rightLottie != null) {
                                            // Like ListBinding, ContentBinding receives the guide
                                            // container twice, then the left and right animation
                                            // views. onViewCreated plays these animations and
                                            // onDestroyView cancels them.
                                            ContentBinding contentBinding = new ContentBinding(guideLayout,
                                                    guideLayout, leftLottie, rightLottie);

                                            // Find other views
                                            AppCompatImageView previewTag = (AppCompatImageView) ViewBindings.findChildViewById(fragmentView, R.id.wallpaperDetailIvPreviewTag);
                                            if (previewTag != null) {
                                                SmartRefreshLayout refresh = (SmartRefreshLayout) ViewBindings.findChildViewById(fragmentView, R.id.wallpaperDetailRefreshLayout);
                                                if (refresh != null) {
                                                    StatusBar statusBar = (StatusBar) ViewBindings.findChildViewById(fragmentView, R.id.wallpaper_detail_status_bar);
                                                    if (statusBar != null) {
                                                        HorizontalSmoothRefreshLayout horizontalRefresh =
                                                                (HorizontalSmoothRefreshLayout) ViewBindings.findChildViewById(fragmentView, R.id.wallpaperHorizontalSmoothRefreshLayout);
                                                        if (horizontalRefresh != null) {
                                                            AppCompatImageView backView = (AppCompatImageView) ViewBindings.findChildViewById(fragmentView, R.id.wallpaperIvBack);
                                                            if (backView != null) {
                                                                ConstraintLayout topArea = (ConstraintLayout) ViewBindings.findChildViewById(fragmentView, R.id.wallpaperTopArea);
                                                                if (topArea != null) {
                                                                    AppCompatTextView titleNum = (AppCompatTextView) ViewBindings.findChildViewById(fragmentView, R.id.wallpaperTvTitleNum);
                                                                    if (titleNum != null) {
                                                                        ViewPager2 topPager = (ViewPager2) ViewBindings.findChildViewById(fragmentView, R.id.wallpaperVp2);
                                                                        if (topPager != null) {
                                                                            ViewPager2 bottomPager = (ViewPager2) ViewBindings.findChildViewById(fragmentView, R.id.wallpaperVp2Horizontal);
                                                                            if (bottomPager != null) {
                                                                                // Reached only after all twelve lookups have
                                                                                // succeeded. The root is cast here to the type the
                                                                                // binding requires.
                                                                                FragmentWallpaperDetailBinding homeBinding = new FragmentWallpaperDetailBinding((ConstraintLayout) fragmentView,
                                                                                        listBinding, contentBinding, previewTag, refresh, statusBar,
                                                                                        horizontalRefresh, backView, topArea, titleNum,
                                                                                        topPager, bottomPager);
                                                                                this.binding = homeBinding;
                                                                                return homeBinding;
                                                                            }
                                                                            // Each throw matches the lookup tested by its
                                                                            // enclosing if, so the throws run in reverse lookup
                                                                            // order. getResourceName turns the numeric id into a
                                                                            // readable name for the message.
                                                                            throw new NullPointerException("Missing required view with ID: " +
                                                                                    fragmentView.getResources().getResourceName(R.id.wallpaperVp2Horizontal));
                                                                        }
                                                                        throw new NullPointerException("Missing required view with ID: " +
                                                                                fragmentView.getResources().getResourceName(R.id.wallpaperVp2));
                                                                    }
                                                                    throw new NullPointerException("Missing required view with ID: " +
                                                                            fragmentView.getResources().getResourceName(R.id.wallpaperTvTitleNum));
                                                                }
                                                                throw new NullPointerException("Missing required view with ID: " +
                                                                        fragmentView.getResources().getResourceName(R.id.wallpaperTopArea));
                                                            }
                                                            throw new NullPointerException("Missing required view with ID: " +
                                                                    fragmentView.getResources().getResourceName(R.id.wallpaperIvBack));
                                                        }
                                                        throw new NullPointerException("Missing required view with ID: " +
                                                                fragmentView.getResources().getResourceName(R.id.wallpaperHorizontalSmoothRefreshLayout));
                                                    }
                                                    throw new NullPointerException("Missing required view with ID: " +
                                                            fragmentView.getResources().getResourceName(R.id.wallpaper_detail_status_bar));
                                                }
                                                throw new NullPointerException("Missing required view with ID: " +
                                                        fragmentView.getResources().getResourceName(R.id.wallpaperDetailRefreshLayout));
                                            }
                                            throw new NullPointerException("Missing required view with ID: " +
                                                    fragmentView.getResources().getResourceName(R.id.wallpaperDetailIvPreviewTag));
                                        }
                                        throw new NullPointerException("Missing required view with ID: " +
                                                guideView.getResources().getResourceName(R.id.wallPaperDetailLottieRight));
                                    }
                                    throw new NullPointerException("Missing required view with ID: " +
                                            guideView.getResources().getResourceName(R.id.wallPaperDetailLeftLottie));
                                }
                                throw new NullPointerException("Missing required view with ID: " +
                                        fragmentView.getResources().getResourceName(R.id.wallpaperDetailGuide));
                            }
                            throw new NullPointerException("Missing required view with ID: " +
                                    optionsView.getResources().getResourceName(R.id.wallpaperDetailTvSetWallpaper));
                        }
                        throw new NullPointerException("Missing required view with ID: " +
                                optionsView.getResources().getResourceName(R.id.wallpaperDetailTvPreview));
                    }
                    throw new NullPointerException("Missing required view with ID: " +
                            optionsView.getResources().getResourceName(R.id.wallpaperDetailTvInfo));
                }
                throw new NullPointerException("Missing required view with ID: " +
                        optionsView.getResources().getResourceName(R.id.wallpaperDetailTvDownload));
            }
            throw new NullPointerException("Missing required view with ID: " +
                    optionsView.getResources().getResourceName(R.id.wallpaperDetailTvCollect));
        }
        throw new NullPointerException("Missing required view with ID: " +
                fragmentView.getResources().getResourceName(R.id.bottomOptions));
    }

    /**
     * Tears down what onViewCreated started, in dependency order. The delayed guide is cancelled
     * first, because it was posted on the shared main handler and could otherwise fire after the
     * view is gone. The items are cleared, both looping animations are stopped while the binding
     * still exists, and finally the animators and the binding are released.
     */
    @Override
    public void onDestroyView(LifecycleOwner lifecycleOwner) {
        // The handler matches the token by reference. The post in onViewCreated and this removal
        // both use the literal "show_guide", and Java interns identical string literals, so both
        // refer to the same object.
        MainHandler.handler.removeCallbacksAndMessages("show_guide");
        this.items.clear();

        FragmentWallpaperDetailBinding currentBinding = this.binding;
        if (currentBinding != null) {
            ContentBinding contentBinding = currentBinding.contentBinding;
            if (contentBinding != null) {
                // tabs and pager are the two guide animations that onViewCreated sets to repeat
                // forever. Nothing else stops them, so they are cancelled here before the binding
                // is released.
                LottieAnimationView tabs = (LottieAnimationView) contentBinding.tabs;
                if (tabs != null) {
                    tabs.cancelAnimation();
                }
            }
        }

        // The binding is re-read before each step, following the same null-safe pattern used
        // throughout this class.
        currentBinding = this.binding;
        if (currentBinding != null) {
            ContentBinding contentBinding = currentBinding.contentBinding;
            if (contentBinding != null) {
                LottieAnimationView pager = (LottieAnimationView) contentBinding.pager;
                if (pager != null) {
                    pager.cancelAnimation();
                }
            }
        }

        // The bar animators target this view's bars; the next view builds its own.
        this.hideTopAnimator = null;
        this.hideBottomAnimator = null;
        this.showTopAnimator = null;
        this.showBottomAnimator = null;
        // Once this is null, getCurrentWallpaper returns null and updatePageIndicator finds no
        // title view to update.
        this.binding = null;
    }

    /**
     * Both maps are ignored, so the same storage-permission dialog is shown whatever was denied.
     * Nothing is shown when the fragment has no context.
     */
    @Override
    public void showPermissionRationale(Map<String, Boolean> deniedPermissions,
                                        Map<String, Boolean> permanentlyDeniedPermissions) {
        Context context = this.getFragment().getContext();
        if (context != null) {
            PermissionDialog permissionDialog = new PermissionDialog(context);
            permissionDialog.onNegativeClick = new DismissAction(permissionDialog);
            // The settings action keeps this context rather than the dialog, so the positive
            // button opens settings through the fragment's context.
            permissionDialog.onPositiveClick = new OpenSettingsAction(context);
            String title = context.getString(R.string.string_store_perm_title);
            permissionDialog.setTitleText(title);
            String message = context.getString(R.string.string_store_perm_info);
            permissionDialog.setMessageText(message);
            String cancelText = context.getString(R.string.string_think_about_later);
            permissionDialog.negativeText = cancelText;
            String confirmText = context.getString(R.string.string_tv_fast_set_str);
            permissionDialog.positiveText = confirmText;
            permissionDialog.show();
        }
    }

    /**
     * Runs the download for the wallpaper currently on screen once permission is granted. It stops
     * without feedback if there is no context, current wallpaper, image info or URL. If the target
     * file already exists it only shows a toast; otherwise it shows a loading dialog and asks the
     * view model to download.
     */
    @Override
    public void onPermissionsGranted(Map<String, Boolean> grantResults) {
        Context context = this.getFragment().getContext();
        if (context != null) {
            WallpaperBean wallpaper = this.getCurrentWallpaper();
            if (wallpaper != null) {
                WallpaperBean.ImageInfoBean imageInfo = wallpaper.getImageInfo();
                if (imageInfo != null) {
                    String imageUrl = imageInfo.getUrl();
                    if (imageUrl != null) {
                        // The file name is taken from the image URL alone, so the existence check
                        // below depends only on the URL and the storage directory, not on other
                        // wallpaper fields.
                        String fileName = StorageUtil.getFileName(imageUrl);
                        // Plain string concatenation, so the directory is expected to end with a
                        // separator.
                        String imagePath = StorageUtil.getDirectory() + fileName;
                        LogHelper.logDebug(this.getClassName(), "图片 path = " + imagePath + "}");

                        if (FileUtil.exists(imagePath)) {
                            LogHelper.logDebug(this.getClassName(), "图片已经下载");
                            ToastKt.showToast(R.string.string_wallpaper_file_exists);
                        } else {
                            // The dialog is shown before the request starts. Only
                            // DownloadResultHandler keeps a reference to it; this method does not.
                            LoadingDialog loadingDialog = new LoadingDialog(context);
                            loadingDialog.show();

                            WallpaperDetailViewModel viewModel = (WallpaperDetailViewModel) this.viewModel;
                            if (viewModel != null) {
                                // If there is no view model, no download starts, but the loading
                                // dialog has already been shown.
                                viewModel.downloadImg(context, wallpaper, new DownloadResultHandler(loadingDialog));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs after createBinding has filled the binding field. It performs these steps in order:
     * start the init flow, set up the back button, configure the pager and refresh layout for the
     * orientation, attach the option listeners, load the preview tag, schedule the delayed guide,
     * handle the first-run guide and launch the first load.
     */
    @Override
    public void onViewCreated(LifecycleOwner lifecycleOwner) {
        // Launched in the lifecycle owner's scope, so the coroutine is cancelled when that
        // lifecycle ends; it receives both the owner and this view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new InitFlowCoroutine(lifecycleOwner, this, null));

        FragmentWallpaperDetailBinding currentBinding = this.binding;
        if (currentBinding != null) {
            AppCompatImageView backView = currentBinding.avatar;
            if (backView != null) {
                // Closes the hosting activity
                final class ExitClickListener extends Lambda implements Function1 {
                    /**
                     * A local function object of arity 1. It ignores its argument and does nothing
                     * when the fragment is no longer attached to an activity.
                     */
                    @Override
                    public Object invoke(Object o) {
                        Activity activity = WallpaperDetailFragmentView.this.getFragment().getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                        return Unit.INSTANCE;
                    }

                    public ExitClickListener() {
                        super(1);
                    }
                }
                // The back button finishes the whole activity, not just this fragment.
                ViewClickUtils.setDebouncedOnClickListener(backView, 0L, new ExitClickListener(), 1);
            }
        }

        // Vertical layout: the SmartRefreshLayout is shown, and the horizontal refresh layout and
        // the numeric title are hidden, since the indicator is used only horizontally.
        if (this.isVertical()) {
            currentBinding = this.binding;
            View refresh = currentBinding != null ? currentBinding.refresh : null;
            if (refresh != null) {
                refresh.setVisibility(View.VISIBLE);
            }

            currentBinding = this.binding;
            View horizontalRefresh = currentBinding != null ? currentBinding.horizontalRefresh : null;
            if (horizontalRefresh != null) {
                horizontalRefresh.setVisibility(View.GONE);
            }

            currentBinding = this.binding;
            View title = currentBinding != null ? currentBinding.title : null;
            if (title != null) {
                title.setVisibility(View.GONE);
            }

            currentBinding = this.binding;
            if (currentBinding != null) {
                SmartRefreshLayout refreshLayout = currentBinding.refresh;
                if (refreshLayout != null) {
                    // Pull-to-refresh is turned off and only pulling up to load more stays active;
                    // LoadMoreListener holds this view to trigger the next page.
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
                }
            }

            currentBinding = this.binding;
            ViewPager2 topPager;
            MultiTypeAdapter pagerAdapter;
            // VerticalPagerSetup configures the new adapter and the pager before the adapter is
            // attached. If topPager is missing, the adapter field becomes null and
            // getCurrentWallpaper returns null from then on.
            if (currentBinding != null && (topPager = currentBinding.topPager) != null) {
                VerticalPagerSetup pagerSetup = new VerticalPagerSetup(this);
                pagerAdapter = new MultiTypeAdapter();
                pagerSetup.invoke(pagerAdapter, topPager);
                topPager.setAdapter(pagerAdapter);
            } else {
                pagerAdapter = null;
            }
            this.adapter = pagerAdapter;
        } else {
            // Horizontal layout mirrors the vertical one: the horizontal refresh layout and the
            // title indicator are shown, and no load-more listener is set on the
            // SmartRefreshLayout.
            currentBinding = this.binding;
            View refresh = currentBinding != null ? currentBinding.refresh : null;
            if (refresh != null) {
                refresh.setVisibility(View.GONE);
            }

            currentBinding = this.binding;
            View horizontalRefresh = currentBinding != null ? currentBinding.horizontalRefresh : null;
            if (horizontalRefresh != null) {
                horizontalRefresh.setVisibility(View.VISIBLE);
            }

            currentBinding = this.binding;
            View title = currentBinding != null ? currentBinding.title : null;
            if (title != null) {
                title.setVisibility(View.VISIBLE);
            }

            currentBinding = this.binding;
            ViewPager2 bottomPager;
            MultiTypeAdapter pagerAdapter;
            // Same setup as the vertical branch, but through HorizontalPagerSetup on bottomPager,
            // which is also the pager that getCurrentWallpaper and updatePageIndicator read in
            // this mode.
            if (currentBinding != null && (bottomPager = currentBinding.bottomPager) != null) {
                HorizontalPagerSetup pagerSetup = new HorizontalPagerSetup(this);
                pagerAdapter = new MultiTypeAdapter();
                pagerSetup.invoke(pagerAdapter, bottomPager);
                bottomPager.setAdapter(pagerAdapter);
            } else {
                pagerAdapter = null;
            }
            this.adapter = pagerAdapter;
        }

        // Each of the five option views gets its own debounced click listener object that holds
        // this view, so the click handlers can reach the current wallpaper and the binding.
        currentBinding = this.binding;
        if (currentBinding != null) {
            ListBinding listBinding = currentBinding.listBinding;
            if (listBinding != null) {
                AppCompatTextView labelView = (AppCompatTextView) listBinding.captionView;
                if (labelView != null) {
                    ViewClickUtils.setDebouncedOnClickListener(labelView, 0L, new InfoDialogClickListener(this), 1);
                }
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            ImageView image = currentBinding.image;
            if (image != null) {
                // The static preview-tag drawable is loaded through Glide using the image view's
                // own context.
                Glide.with(image.getContext())
                        .load(R.drawable.img_wallpaper_detail_preview_tag)
                        .into(image);
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            ListBinding listBinding = currentBinding.listBinding;
            if (listBinding != null) {
                AppCompatTextView listLabelView = (AppCompatTextView) listBinding.actionView;
                if (listLabelView != null) {
                    ViewClickUtils.setDebouncedOnClickListener(listLabelView, 0L, new ContentRevealClickListener(this), 1);
                }
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            ListBinding listBinding = currentBinding.listBinding;
            if (listBinding != null) {
                AppCompatTextView subtitleView = (AppCompatTextView) listBinding.subtitleView;
                if (subtitleView != null) {
                    ViewClickUtils.setDebouncedOnClickListener(subtitleView, 0L, new DownloadClickListener(this), 1);
                }
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            ListBinding listBinding = currentBinding.listBinding;
            if (listBinding != null) {
                AppCompatTextView titleView = (AppCompatTextView) listBinding.titleView;
                if (titleView != null) {
                    ViewClickUtils.setDebouncedOnClickListener(titleView, 0L, new CollectClickListener(this), 1);
                }
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            ListBinding listBinding = currentBinding.listBinding;
            if (listBinding != null) {
                AppCompatTextView headerView = (AppCompatTextView) listBinding.content;
                if (headerView != null) {
                    ViewClickUtils.setDebouncedOnClickListener(headerView, 0L, new SetWallpaperClickListener(this), 1);
                }
            }
        }

        // The guide runnable fires on the main handler 5000 ms later and carries the "show_guide"
        // token, so onDestroyView can remove it with removeCallbacksAndMessages.
        Runnable guideRunnable = new ShowGuideRunnable(this);
        Handler handler = MainHandler.handler;
        // Handler.postDelayed with a token argument exists only from API 28. On older versions the
        // same effect is built by hand as a Message whose callback is the runnable and whose obj
        // is the token.
        if (Build.VERSION.SDK_INT >= 28) {
            handler.postDelayed(guideRunnable, "show_guide", 5000L);
        } else {
            Message message = Message.obtain(handler, guideRunnable);
            message.obj = "show_guide";
            handler.sendMessageDelayed(message, 5000L);
        }

        // Per-orientation first-run flags: the default false means the guide has not yet been
        // shown in this orientation.
        boolean isShown = this.isVertical() ?
                SpUtils.getInstance().sp.getBoolean("key_wallpaper_detail_vertical", false) :
                SpUtils.getInstance().sp.getBoolean("key_wallpaper_detail_horizontal", false);

        ContentBinding contentBinding;
        // Already seen: the guide container stays hidden and no animation is started.
        if (isShown) {
            currentBinding = this.binding;
            View container = currentBinding != null && (contentBinding = currentBinding.contentBinding) != null ?
                    (ConstraintLayout) contentBinding.container : null;
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        } else {
            // First visit: the guide container is shown, tapping it hides it through
            // HideGuideListener, and both animations loop.
            currentBinding = this.binding;
            View container = currentBinding != null && (contentBinding = currentBinding.contentBinding) != null ?
                    (ConstraintLayout) contentBinding.container : null;
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }

            currentBinding = this.binding;
            if (currentBinding != null) {
                contentBinding = currentBinding.contentBinding;
                if (contentBinding != null) {
                    ConstraintLayout containerView = (ConstraintLayout) contentBinding.container;
                    if (containerView != null) {
                        // The guide container stays visible until it is tapped; no timeout for it
                        // is set in this method.
                        ViewClickUtils.setDebouncedOnClickListener(containerView, 0L, new HideGuideListener(this), 1);
                    }
                }
            }

            currentBinding = this.binding;
            LottieAnimationView animationView = currentBinding != null &&
                    (contentBinding = currentBinding.contentBinding) != null ?
                    (LottieAnimationView) contentBinding.tabs : null;
            if (animationView != null) {
                // An infinite repeat count makes both guide animations loop until the view is
                // destroyed.
                animationView.setRepeatCount(LottieDrawable.INFINITE);
            }

            currentBinding = this.binding;
            animationView = currentBinding != null && (contentBinding = currentBinding.contentBinding) != null ?
                    (LottieAnimationView) contentBinding.tabs : null;
            if (animationView != null) {
                animationView.playAnimation();
            }

            currentBinding = this.binding;
            animationView = currentBinding != null && (contentBinding = currentBinding.contentBinding) != null ?
                    (LottieAnimationView) contentBinding.pager : null;
            if (animationView != null) {
                animationView.setRepeatCount(LottieDrawable.INFINITE);
            }

            // Only the pager animation's asset is chosen here, by orientation; tabs is played
            // without a setAnimation call in this method.
            String animationPath = this.isVertical() ?
                    "lottie/wallpaper_detail_right_vertical.json" :
                    "lottie/wallpaper_detail_right_horizontal.json";

            currentBinding = this.binding;
            animationView = currentBinding != null && (contentBinding = currentBinding.contentBinding) != null ?
                    (LottieAnimationView) contentBinding.pager : null;
            if (animationView != null) {
                animationView.setAnimation(animationPath);
            }

            currentBinding = this.binding;
            animationView = currentBinding != null && (contentBinding = currentBinding.contentBinding) != null ?
                    (LottieAnimationView) contentBinding.pager : null;
            if (animationView != null) {
                animationView.playAnimation();
            }

            // The flag is written as soon as the guide is displayed, not when it is dismissed, so
            // the guide appears at most once per orientation even if the user leaves without
            // tapping. apply() writes to disk asynchronously.
            if (this.isVertical()) {
                SpUtils.getInstance().sp.edit().putBoolean("key_wallpaper_detail_vertical", true).apply();
            } else {
                SpUtils.getInstance().sp.edit().putBoolean("key_wallpaper_detail_horizontal", true).apply();
            }
        }

        // Without a view model, no initial load runs.
        WallpaperDetailViewModel viewModel = (WallpaperDetailViewModel) this.viewModel;
        if (viewModel != null) {
            WallpaperDetailManager manager = WallpaperDetailManager.INSTANCE;
            // Paging state is copied from WallpaperDetailManager's static fields, so the view
            // model continues from the manager's hasMore flag and page number instead of starting
            // over.
            viewModel.hasMore = WallpaperDetailManager.hasMore;
            viewModel.page = WallpaperDetailManager.pageNo;

            // isVertical is the same isModeDefault check, so the horizontal layout runs
            // LoadFirstCoroutine and the vertical layout runs LoadExploreCoroutine.
            if (!manager.isModeDefault()) {
                // Any earlier load job is cancelled first so only the new one stays pending; its
                // Job replaces the old one in loadJob, where the next call can cancel it in turn.
                Job job = viewModel.loadJob;
                if (job != null) {
                    job.cancel(null);
                }

                // Launched in AppScope.scope rather than the lifecycle scope, so it is not
                // cancelled with the view. Its context combines the ErrorHandler, registered under
                // the CoroutineExceptionHandler key, with the main dispatcher: the body runs on
                // the main thread and uncaught exceptions go to ErrorHandler.
                ErrorHandler errorHandler = new ErrorHandler(CoroutineExceptionHandler.Key, null);
                LoadFirstCoroutine coroutine = new LoadFirstCoroutine(null, viewModel);
                viewModel.loadJob = BuildersKt.launch(AppScope.scope,
                        CoroutineContext.Element.DefaultImpls.plus(errorHandler, MainDispatcherLoader.dispatcher),
                        CoroutineStart.DEFAULT, coroutine);
            } else {
                Job job = viewModel.loadJob;
                if (job != null) {
                    job.cancel(null);
                }

                ErrorHandler errorHandler = new ErrorHandler(CoroutineExceptionHandler.Key, null);
                LoadExploreCoroutine coroutine = new LoadExploreCoroutine(null, viewModel);
                viewModel.loadJob = BuildersKt.launch(AppScope.scope,
                        CoroutineContext.Element.DefaultImpls.plus(errorHandler, MainDispatcherLoader.dispatcher),
                        CoroutineStart.DEFAULT, coroutine);
            }
        }
    }

    /**
     * Read fresh on every call, not cached, so every orientation branch in this class follows the
     * manager's current mode.
     */
    public final boolean isVertical() {
        return WallpaperDetailManager.INSTANCE.isModeDefault();
    }

    /**
     * Updates the "position/total" title, which exists only in the horizontal layout, so the
     * vertical layout returns at once.
     */
    public final void updatePageIndicator() {
        if (this.isVertical()) {
            return;
        } else {
            FragmentWallpaperDetailBinding currentBinding = this.binding;
            ViewPager2 bottomPager;
            // Without a binding or pager the position defaults to 0.
            int position = currentBinding != null && (bottomPager = currentBinding.bottomPager) != null ?
                    bottomPager.getCurrentItem() : 0;

            // The pager index is 0-based, so one is added for display. For example, current item 2
            // with 10 entries in items gives "3/10".
            position += 1;
            // The total comes from the items field, not from the adapter's list, so the text is
            // correct only while items holds the same entries the pager shows.
            String indicatorText = position + "/" + this.items.size();

            currentBinding = this.binding;
            TextView titleView = null;
            if (currentBinding != null) {
                titleView = currentBinding.title;
            }

            if (titleView != null) {
                titleView.setText(indicatorText);
            }
        }
    }

    /**
     * Static helper that sets the collect button's top icon from the current wallpaper's collect
     * state. It can be called with no current wallpaper, in which case the other icon is used.
     */
    public static final void refreshCollectState(WallpaperDetailFragmentView fragmentView) {
        WallpaperBean currentWallpaper = fragmentView.getCurrentWallpaper();

        // The lookup is repeated below; this copy only feeds the log line, which prints null when
        // there is no base info.
        WallpaperBean.BaseInfoBean baseInfo = currentWallpaper != null ? currentWallpaper.getBaseInfo() : null;
        LogHelper.logDebug(fragmentView.getClassName(),
                "当前收藏状态 = " + (baseInfo != null ? baseInfo.getIsCollect() : null));

        WallpaperBean.BaseInfoBean collectInfo = currentWallpaper != null ? currentWallpaper.getBaseInfo() : null;
        // Only an isCollect value of exactly 1 selects ic_collect_add. A missing wallpaper,
        // missing base info or any other value selects ic_wallpaper_detail_collect_removed.
        boolean isCollected = collectInfo != null && collectInfo.getIsCollect() == 1;
        int iconResId = isCollected ? R.drawable.ic_collect_add :
                R.drawable.ic_wallpaper_detail_collect_removed;

        FragmentWallpaperDetailBinding currentBinding = fragmentView.binding;
        ListBinding listBinding;
        AppCompatTextView titleView = currentBinding != null && (listBinding = currentBinding.listBinding) != null ?
                (AppCompatTextView) listBinding.titleView : null;

        // The context comes from the collect view when it exists.
        Context context = titleView != null ? titleView.getContext() : null;

        // Falls back to the application context so the drawable can still be resolved when the
        // view is gone; in that case there is no view to set it on below.
        Drawable drawable = ContextCompat.getDrawable(
                context == null ? LemonApplication.getAppContext() : context, iconResId);
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's current bounds rather than its intrinsic
            // size, so the bounds must be set first. Here they are a 30dp square.
            int size = DimensionUtil.dpToPx(30);
            drawable.setBounds(0, 0, size, size);
        }

        currentBinding = fragmentView.binding;
        if (currentBinding != null) {
            listBinding = currentBinding.listBinding;
            if (listBinding != null) {
                AppCompatTextView targetView = (AppCompatTextView) listBinding.titleView;
                if (targetView != null) {
                    // Only the top slot is set; passing null for the other three clears any
                    // drawables there.
                    targetView.setCompoundDrawables(null, drawable, null, null);
                }
            }
        }
    }

    /**
     * Slides binding.container from translationY 0 to -400 over 300 ms, reusing one animator per
     * view.
     */
    public static final void hideTopBar(WallpaperDetailFragmentView fragmentView) {
        // cancel() stops a running animation where it is, and end() then assigns the end value.
        // Any earlier run is therefore finished before the restart below, and calls do not
        // overlap. On the first call the animator is still null and both steps are skipped.
        if (fragmentView.hideTopAnimator != null) {
            ObjectAnimator animator = fragmentView.hideTopAnimator;
            if (animator != null) {
                animator.cancel();
            }
        }

        ObjectAnimator animator = fragmentView.hideTopAnimator;
        if (animator != null) {
            animator.end();
        }

        // The animator is created once per view and reused, so its target is the container bound
        // at that time.
        if (fragmentView.hideTopAnimator == null) {
            // The target is fixed when the animator is built. If the binding is null at that
            // moment, the animator gets no target.
            FragmentWallpaperDetailBinding binding = fragmentView.binding;
            View targetView = binding != null ? binding.container : null;
            fragmentView.hideTopAnimator = ObjectAnimator.ofFloat(targetView,
                    "translationY", new float[]{0.0F, -400.0F});
        }

        // The duration is set again on each call. Because the animator was built with explicit
        // values 0 and -400, start() always runs from 0, so a second call while hidden jumps back
        // to 0 and slides up again.
        fragmentView.hideTopAnimator.setDuration(300L);
        fragmentView.hideTopAnimator.start();
    }

    /**
     * Mirror of hideTopBar: the list panel slides 400px down over 300ms with one animator reused per view.
     */
    public static final void hideBottomBar(WallpaperDetailFragmentView fragmentView) {
        // Same cancel-then-end sequence as hideTopBar, so a running hide is completed before the
        // restart.
        if (fragmentView.hideBottomAnimator != null) {
            ObjectAnimator animator = fragmentView.hideBottomAnimator;
            if (animator != null) {
                animator.cancel();
            }
        }

        ObjectAnimator animator = fragmentView.hideBottomAnimator;
        if (animator != null) {
            animator.end();
        }

        // The target is the header of the options binding as it was at the first call; the
        // positive 400 moves it downward, off the bottom edge.
        if (fragmentView.hideBottomAnimator == null) {
            FragmentWallpaperDetailBinding binding = fragmentView.binding;
            ListBinding listBinding;
            View targetView = binding != null && (listBinding = binding.listBinding) != null ?
                    (ConstraintLayout) listBinding.header : null;
            fragmentView.hideBottomAnimator = ObjectAnimator.ofFloat(targetView,
                    "translationY", new float[]{0.0F, 400.0F});
        }

        // As in hideTopBar, each start replays from 0 to 400, even if the panel is already hidden.
        fragmentView.hideBottomAnimator.setDuration(300L);
        fragmentView.hideBottomAnimator.start();
    }
}
