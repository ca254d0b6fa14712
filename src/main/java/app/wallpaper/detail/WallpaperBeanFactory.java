package app.wallpaper.detail;

import multitype.BaseAdapter2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the same binder for every position; the vertical pager uses it the way the horizontal
 * pager uses its own binder class.
 */
public final class WallpaperBeanFactory extends Lambda implements Function2 {
  
  public final BaseAdapter2 binder;
  
  @Override
  public Object invoke(Object receiver, Object position) {
    ((Number) position).intValue();
    return binder;
  }

  public WallpaperBeanFactory(BaseAdapter2 binder) {
    super(2);
    this.binder = binder;
  }
}
