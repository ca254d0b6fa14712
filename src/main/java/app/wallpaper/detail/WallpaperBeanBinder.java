package app.wallpaper.detail;

import adapter.Binder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the same binder for every position, so all items of this type share one binder.
 */
public final class WallpaperBeanBinder extends Lambda implements Function2 {
  
  public final Binder source;
  
  @Override
  public Object invoke(Object receiver, Object position) {
    ((Number) position).intValue();
    return source;
  }
  
  public WallpaperBeanBinder(Binder binder) {
    super(2);
    source = binder;
  }
}
