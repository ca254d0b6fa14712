package app.wallpaper.detail;

import multitype.ItemBinder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the same binder for every position, so all items of this type share one binder. Both
 * the horizontal and the vertical pager use it.
 */
public final class WallpaperBeanBinder extends Lambda implements Function2 {
  
  public final ItemBinder binder;
  
  @Override
  public Object invoke(Object receiver, Object position) {
    ((Number) position).intValue();
    return binder;
  }
  
  public WallpaperBeanBinder(ItemBinder binder) {
    super(2);
    this.binder = binder;
  }
}
