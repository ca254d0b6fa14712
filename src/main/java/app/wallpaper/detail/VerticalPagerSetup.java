/*
 * Configures the detail screen's vertical pager from a multi-type adapter and a ViewPager2. It
 * sets vertical orientation, registers the wallpaper item binder for WallpaperBean with item
 * clicks routed to the view, and registers the view's page-change callback. Unlike the horizontal
 * setup, it adds no footer or refresh listener.
 */
package app.wallpaper.detail;

import androidx.viewpager2.widget.ViewPager2;

import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.module.detail.fragment.DetailItemClickListener;
import com.lemon.wallpaper.module.detail.fragment.WallpaperAdapter;
import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView;

import java.lang.reflect.Modifier;

import multitype.MultiTypeAdapter;
import multitype.BinderProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class VerticalPagerSetup extends Lambda implements Function2 {

  public final WallpaperDetailFragmentView view;
  
  @Override
  public Object invoke(Object receiver, Object target) {
    MultiTypeAdapter pagerAdapter = (MultiTypeAdapter) receiver;
    ViewPager2 pager = (ViewPager2) target;
    pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
    WallpaperAdapter wallpaperAdapter = new WallpaperAdapter();
    wallpaperAdapter.listener = new DetailItemClickListener(view);
    // An interface type is registered through addType with a provider; any other type goes
    // straight into the adapter's binder map.
    if (Modifier.isInterface(WallpaperBean.class.getModifiers())) {
      pagerAdapter.addType(WallpaperBean.class, new BinderProvider(wallpaperAdapter));
    } 
    else {
      pagerAdapter.typeBinders.put(WallpaperBean.class, new WallpaperBeanBinder(wallpaperAdapter));
    }

    // The callback is created once and kept on the view, so repeated setups reuse one listener
    // object.
    if (view.pageChangeCallback == null) {
      view.pageChangeCallback = new PageChangeListener(view);
    }

    ViewPager2.OnPageChangeCallback callback = view.pageChangeCallback;
    if (callback != null) {
      pager.registerOnPageChangeCallback(callback);
    }

    return Unit.INSTANCE;
  }

  public VerticalPagerSetup(WallpaperDetailFragmentView detailView) {
    super(2);
    view = detailView;
  }
}
