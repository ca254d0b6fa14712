package app.pager.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import insets.InsetsListener;
import insets.ViewInsets;
import insets.WindowInsetsData;

/**
 * Applies insets to the pager itself, then lets every child see the same insets and reports back
 * the smallest remainder per side.
 */
public class ViewPagerInsetsListener implements InsetsListener {
  
  public final Rect tempRect;
  
  public final ViewPager pager;
  
  @Override
  public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets) {
    WindowInsetsData value = ViewInsets.applyInsets(view, insets);
    // Nothing is left for the children once the pager has consumed the insets.
    if (value.isConsumed()) {
      return value;
    }
    // The shared rect is reused on every call, so this method is not reentrant and must stay on
    // the UI thread.
    Rect tempRect2 = this.tempRect;
    tempRect2.left = value.getLeft();
    tempRect2.top = value.getTop();
    tempRect2.right = value.getRight();
    tempRect2.bottom = value.getBottom();
    ViewPager viewPager = this.pager;
    int childCount = viewPager.getChildCount();
    // Each child may consume part of the insets; keep the smallest value per side.
    for (int i = 0; i < childCount; i++) {
      WindowInsetsData value2 = ViewInsets.dispatchInsets(viewPager.getChildAt(i), value);
      tempRect2.left = Math.min(value2.getLeft(), tempRect2.left);
      tempRect2.top = Math.min(value2.getTop(), tempRect2.top);
      tempRect2.right = Math.min(value2.getRight(), tempRect2.right);
      tempRect2.bottom = Math.min(value2.getBottom(), tempRect2.bottom);
    }
    // Example: left 40 with children leaving 40 and 0 gives a result left of 0.
    return value.replace(tempRect2.left, tempRect2.top, tempRect2.right, tempRect2.bottom);
  }

  public ViewPagerInsetsListener(ViewPager viewPager) {
    super();
    pager = viewPager;
    tempRect = new Rect();
  }
}
