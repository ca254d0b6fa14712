/*
 * Wraps a single scrollable child placed inside a ViewPager2 and decides, during touch
 * interception, whether the pager may take the gesture. onInterceptTouchEvent finds the nearest
 * ViewPager2 ancestor and uses canScrollInDirection to ask whether the first child can move along
 * the pager's orientation. It then toggles requestDisallowInterceptTouchEvent on the direct
 * parent: blocked on ACTION_DOWN, and on ACTION_MOVE released or kept depending on the dominant
 * drag axis and whether the child can still scroll that way. Setting the intercept flag skips this
 * logic and keeps the parent blocked. downX and downY carry the touch-down position from one event
 * to the next.
 */
package com.lemon.wallpaper.widget;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableSolve extends FrameLayout {
    /**
     * When true, every intercept pass blocks the parent without checking the child.
     */
    public boolean intercept;
    /**
     * The touch-down position is recorded on ACTION_DOWN and used as the origin for the move
     * deltas.
     */
    public float downX;
    public float downY;
    /**
     * Minimum travel in pixels before a move counts as a drag. Field initializers run after the
     * FrameLayout super constructor, so getContext() is already set here.
     */
    public int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public NestedScrollableSolve(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    private final View getChild() {
        // Only the first child is consulted; the result is null when there are no children.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * Walks up the parent chain until it meets a ViewPager2 or a parent that is not a View.
     * Returns null when no ancestor is a ViewPager2.
     */
    private ViewPager2 getParentViewPager() {
        View view;
        ViewPager2 pager;
        ViewParent parent = getParent();
        if (parent instanceof View) {
            view = (View) parent;
        } else {
            view = null;
        }

        while (view != null && !(view instanceof ViewPager2)) {
            ViewParent parent1 = view.getParent();
            if (parent1 instanceof View) {
                view = (View) parent1;
            } else {
                view = null;
            }
        }

        if (view instanceof ViewPager2) {
            pager = (ViewPager2) view;
        } else {
            pager = null;
        }

        return pager;
    }

    /**
     * direction follows ViewPager2 orientation: 0 is horizontal, 1 is vertical, and any other
     * value throws. The sign of delta is flipped, so a finger drag of +10 (rightward) asks
     * canScrollHorizontally(-1), meaning whether the content can still scroll toward its start.
     */
    public final boolean canScrollInDirection(int direction, float delta) {
        int scrollDirection = -((int) Math.signum(delta));
        boolean canScroll = false;
        if (direction != 0) {
            if (direction == 1) {
                View child = this.getChild();
                if (child != null) {
                    canScroll = child.canScrollVertically(scrollDirection);
                }

                return canScroll;
            } else {
                throw new IllegalArgumentException();
            }
        } else {
            View child = this.getChild();
            if (child != null) {
                canScroll = child.canScrollHorizontally(scrollDirection);
            }

            return canScroll;
        }
    }

    public final boolean getIntercept() {
        return this.intercept;
    }

    public final void setIntercept(boolean value) {
        this.intercept = value;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        if (this.intercept) {
            // ViewGroup passes this request on up its own parents, so the pager ancestor is
            // blocked as well.
            this.getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            ViewPager2 parentViewPager = this.getParentViewPager();
            if (parentViewPager != null) {
                int orientation = parentViewPager.getOrientation();
                boolean canScrollBack = this.canScrollInDirection(orientation, -1.0F);
                // If the child cannot scroll either way along the pager's axis, nothing is changed
                // and the pager handles the gesture as usual.
                if (canScrollBack || this.canScrollInDirection(orientation, 1.0F)) {
                    // On ACTION_DOWN the pager is blocked at first, so the child is never
                    // robbed before the direction is known.
                    if (e.getAction() == MotionEvent.ACTION_DOWN) {
                        this.downX = e.getX();
                        this.downY = e.getY();
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                        float dx = e.getX() - this.downX;
                        float dy = e.getY() - this.downY;
                        boolean isHorizontal;
                        // Orientation 0 is ViewPager2.ORIENTATION_HORIZONTAL.
                        if (orientation == 0) {
                            isHorizontal = true;
                        } else {
                            isHorizontal = false;
                        }

                        // Movement along the pager's own axis is halved so the child wins ambiguous gestures
                        float scaledDx = (!isHorizontal ? 1.0F : 0.5F) * Math.abs(dx);
                        float scaledDy = (!isHorizontal ? 0.5F : 1.0F) * Math.abs(dy);
                        float slop = (float) this.touchSlop;
                        // Below the slop nothing changes, so the block set on ACTION_DOWN stays.
                        // Example with a horizontal pager and slop 8: dx 30 and dy 10 scale to 15
                        // and 10, which counts as a horizontal drag. dx 12 and dy 10 scale to 6
                        // and 10, which counts as a vertical drag.
                        if (scaledDx > slop || scaledDy > slop) {
                            if (isHorizontal == scaledDy > scaledDx) {
                                // The drag runs across the pager's axis, so the parent is allowed
                                // to intercept again.
                                this.getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                // The drag runs along the pager's axis. The child keeps the
                                // gesture only while it can still scroll in the drag's direction;
                                // at its edge the pager is let through.
                                if (this.canScrollInDirection(orientation, isHorizontal ? dx : dy)) {
                                    this.getParent().requestDisallowInterceptTouchEvent(true);
                                } else {
                                    this.getParent().requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Returns ViewGroup's default result. This view only steers the parent's interception and
        // does not take the events from its child.
        return super.onInterceptTouchEvent(e);
    }
}
