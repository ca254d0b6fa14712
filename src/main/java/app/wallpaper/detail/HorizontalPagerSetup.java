/*
 * Configures the detail screen's horizontal pager from a multi-type adapter and a ViewPager2. It
 * registers a wallpaper item binder for WallpaperBean, with item clicks routed to the view. It
 * attaches a colored load-more footer to the view's horizontal refresh layout, turns off compat
 * sync scrolling there, and routes loading more to the view model. It also registers the view's
 * page-change callback. Each refresh-layout step reads the view's binding again and is skipped if
 * the binding or the layout is null.
 */
package app.wallpaper.detail;

import androidx.viewpager2.widget.ViewPager2;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.module.detail.fragment.DetailItemClickListener;
import com.lemon.wallpaper.module.detail.fragment.WallpaperAdapter;
import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView;

import java.lang.reflect.Modifier;

import multitype.MultiTypeAdapter;
import multitype.BinderProvider;
import app.ui.FragmentWallpaperDetailBinding;
import me.dkzwm.widget.srl.extra.footer.MaterialFooter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

public final class HorizontalPagerSetup extends Lambda implements Function2 {
 
  public final WallpaperDetailFragmentView view;
  
  @Override
  public Object invoke(Object receiver, Object target) {
    MultiTypeAdapter pagerAdapter = (MultiTypeAdapter) receiver;
    ViewPager2 pager = (ViewPager2) target;
    pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
    WallpaperAdapter wallpaperAdapter = new WallpaperAdapter();
    wallpaperAdapter.listener = new DetailItemClickListener(view);
    // An interface type is registered through addType with a provider. Any other type goes
    // straight into the adapter's binder map, with a function that returns the same binder at
    // every position.
    if (Modifier.isInterface(WallpaperBean.class.getModifiers())) {
      pagerAdapter.addType(WallpaperBean.class, new BinderProvider(wallpaperAdapter));
    } else {
      pagerAdapter.typeBinders.put(WallpaperBean.class, new WallpaperBeanBinder(wallpaperAdapter));
    }

    MaterialFooter footer = new MaterialFooter<>(pager.getContext());
    // The footer's progress bar gets a single color from the app resources.
    footer.setProgressBarColors(new int[]{pager.getContext().getColor(R.color.color_F2C524)});
    FragmentWallpaperDetailBinding binding = view.binding;
    if (binding != null) {
      SmoothRefreshLayout refreshLayout = binding.horizontalRefresh;
      if (refreshLayout != null) {
        refreshLayout.setFooterView(footer);
      }
    }

    FragmentWallpaperDetailBinding binding2 = view.binding;
    if (binding2 != null) {
      SmoothRefreshLayout refreshLayout = binding2.horizontalRefresh;
      if (refreshLayout != null) {
        refreshLayout.setEnableCompatSyncScroll(false);
      }
    }

    FragmentWallpaperDetailBinding binding3 = view.binding;
    if (binding3 != null) {
      SmoothRefreshLayout refreshLayout = binding3.horizontalRefresh;
      if (refreshLayout != null) {
        refreshLayout.setOnRefreshListener(new RefreshListener(view));
      }
    }

    // The callback is created once and stored on the view, so the horizontal and vertical setups
    // both register that same listener object.
    if (view.pageChangeCallback == null) {
      view.pageChangeCallback = new PageChangeListener(view);
    }
    ViewPager2.OnPageChangeCallback callback = view.pageChangeCallback;
    if (callback != null) {
      pager.registerOnPageChangeCallback(callback);
    }
    return Unit.INSTANCE;
  }

  public HorizontalPagerSetup(WallpaperDetailFragmentView detailView) {
    super(2);
    view = detailView;
  }
}
