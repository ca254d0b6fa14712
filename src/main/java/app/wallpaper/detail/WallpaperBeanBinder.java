package app.wallpaper.detail;

import multitype.ItemBinder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the same binder for every position, so all items of this type share one binder.
 */
public final class WallpaperBeanBinder extends Lambda implements Function2 {
  
  public final ItemBinder source;
  
  @Override
  public Object invoke(Object receiver, Object position) {
    ((Number) position).intValue();
    return source;
  }
  
  public WallpaperBeanBinder(ItemBinder binder) {
    super(2);
    source = binder;
  }
}
