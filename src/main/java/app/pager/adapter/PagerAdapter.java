/*
 * Abstract pager adapter base: subclasses give the item count, start and finish update hooks, item
 * removal and state restore, and each instance has one observable for data-set observers.
 */
package app.pager.adapter;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.ViewGroup;

public abstract class PagerAdapter {

  public final DataSetObservable observable;
  
  public abstract int getCount();
  
  public abstract void finishUpdate(ViewGroup container);
  
  public abstract void startUpdate(ViewGroup container);
  
  public abstract void destroyItem(ViewGroup container, int position, Object object);
  
  public abstract void restoreState(Parcelable state, ClassLoader loader);
  
  
  {
    observable = new DataSetObservable();
  }
  
}
