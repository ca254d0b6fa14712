/*
 * Applies window insets to a ViewPager, then passes the same insets to each page child and reports
 * back, per side, the smallest system inset a child left. One scratch Rect is kept per listener
 * and reused on every call to hold the running minimums.
 */
package app.pager.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class ViewPagerInsetsListener implements OnApplyWindowInsetsListener {
  
  public final Rect tempRect;
  
  public final ViewPager pager;
  
  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
    // If the pager's own handling consumed the insets, the children are not asked at all.
    if (applied.isConsumed()) {
      return applied;
    }
    // Each side starts at the pager's full inset, so with no children the insets come back
    // unchanged.
    Rect remaining = this.tempRect;
    remaining.left = applied.getSystemWindowInsetLeft();
    remaining.top = applied.getSystemWindowInsetTop();
    remaining.right = applied.getSystemWindowInsetRight();
    remaining.bottom = applied.getSystemWindowInsetBottom();
    ViewPager viewPager = this.pager;
    int childCount = viewPager.getChildCount();
    // Each child may consume part of the insets; keep the smallest applied per side.
    for (int i = 0; i < childCount; i++) {
      // Every child gets the pager's applied insets, not what an earlier child returned. Example:
      // left inset 24 and two children leaving 24 and 0 give a final left of 0.
      WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), applied);
      remaining.left = Math.min(childInsets.getSystemWindowInsetLeft(), remaining.left);
      remaining.top = Math.min(childInsets.getSystemWindowInsetTop(), remaining.top);
      remaining.right = Math.min(childInsets.getSystemWindowInsetRight(), remaining.right);
      remaining.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), remaining.bottom);
    }
    return applied.replaceSystemWindowInsets(remaining.left, remaining.top, remaining.right, remaining.bottom);
  }

  public ViewPagerInsetsListener(ViewPager viewPager) {
    super();
    pager = viewPager;
    tempRect = new Rect();
  }
}
