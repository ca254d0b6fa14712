package app.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.refresh.d_2;
import app.refresh.e_2;
import app.refresh.f_2;

import p5.c_2;

import plugin.g_2;

/**
 * Wraps a view and forwards each callback to it when it implements o5.a_2. Without such a
 * delegate, callbacks do nothing and e returns 0.
 */
public abstract class SimpleComponent extends RelativeLayout implements o5.a_2 {
    public View e;
    public o5.a_2 g;
    public c_2 f;

    public SimpleComponent(View wrappedView) {
        super(wrappedView.getContext(), null, 0);
        o5.a_2 refreshInternal = ((wrappedView instanceof o5.a_2) ? (o5.a_2) wrappedView : null);

        this.e = wrappedView;
        g = refreshInternal;

        // When one side is o5.c_2 and the other is d_2 with style c_2.g, the wrapped view is
        // flipped vertically with setScaleY(-1).
        if (this instanceof o5.c_2 &&
                refreshInternal instanceof d_2 &&
                refreshInternal.getSpinnerStyle() == c_2.g) {
            refreshInternal.getView().setScaleY(-1.0f);
        } else if (this instanceof d_2 &&
                g instanceof o5.c_2 &&
                g.getSpinnerStyle() == c_2.g) {
            refreshInternal.getView().setScaleY(-1.0f);
        }
    }

    @Override
    public void a(f_2 refreshLayout, int height, int maxDragHeight) {
        o5.a_2 refreshInternal = g;
        // The != this check keeps a self-referencing delegate from recursing forever. Every
        // forwarding method repeats it.
        if (refreshInternal != null && refreshInternal != this) {
            refreshInternal.a(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public void b(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        o5.a_2 refreshInternal = g;
        if (refreshInternal != null && refreshInternal != this) {
            refreshInternal.b(isDragging, percent, offset, headerHeight, extendHeight);
        }
    }

    @Override
    public boolean c() {
        o5.a_2 refreshInternal = g;
        return refreshInternal != null && refreshInternal != this && refreshInternal.c();
    }

    @Override
    public void d(f_2 refreshLayout, int height, int maxDragHeight) {
        o5.a_2 refreshInternal = g;
        if (refreshInternal != null && refreshInternal != this) {
            refreshInternal.d(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public int e(f_2 refreshLayout, boolean isSuccess) {
        o5.a_2 refreshInternal = g;
        if (refreshInternal == null || refreshInternal == this) return 0;
        return refreshInternal.e(refreshLayout, isSuccess);
    }

    /**
     * Any o5.a_2 exposing the same view counts as equal, so a wrapper equals the view it wraps.
     */
    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj)) {
            return true;
        }
        if (obj instanceof o5.a_2) {
            return getView() == ((o5.a_2) obj).getView();
        }
        return false;
    }

    @Override
    public void f(e_2 kernel, int height, int maxDragHeight) {
        // Without a delegate, the background colour is read from SmartRefreshLayout.j_2 layout
        // params, if present, and handed to the kernel.
        o5.a_2 refreshInternal = g;
        if (refreshInternal != null && refreshInternal != this) {
            refreshInternal.f(kernel, height, maxDragHeight);
        } else if (e != null) {
            ViewGroup.LayoutParams layoutParams = e.getLayoutParams();
            if (layoutParams instanceof SmartRefreshLayout.j_2) {
                int backgroundColor = ((SmartRefreshLayout.j_2) layoutParams).a;
                ((SmartRefreshLayout.k_2) kernel).c(this, backgroundColor);
            }
        }
    }

    @Override
    public void g(f_2 refreshLayout, p5.b_2 oldState, p5.b_2 newState) {
        o5.a_2 refreshInternal = g;
        if (refreshInternal != null && refreshInternal != this) {
            // Before forwarding, states flagged f are converted with b() and states flagged e with
            // a(). Which conversion applies depends on which role this object and the delegate
            // hold.
            if (this instanceof o5.c_2 && g instanceof d_2) {
                if (oldState.f) oldState = oldState.b();
                if (newState.f) newState = newState.b();
            } else if (this instanceof d_2 && g instanceof o5.c_2) {
                if (oldState.e) oldState = oldState.a();
                if (newState.e) newState = newState.a();
            }
            g_2 listener = g;
            if (listener != null) {
                listener.g(refreshLayout, oldState, newState);
            }
        }
    }

    @Override
    public c_2 getSpinnerStyle() {
        // The resolved style is cached in f. Lookup order is: the cached value, the delegate (not
        // cached), the layout params' style, then the first c_2.h entry flagged c when the height
        // is 0 or MATCH_PARENT, and finally c_2.d.
        if (f != null) return f;
        o5.a_2 refreshInternal = g;
        if (refreshInternal != null && refreshInternal != this) {
            return refreshInternal.getSpinnerStyle();
        }
        if (e != null) {
            ViewGroup.LayoutParams lp = e.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.j_2) {
                c_2 style = ((SmartRefreshLayout.j_2) lp).b;
                // f may be set to null here. In that case lookup continues below instead of
                // returning.
                f = style;
                if (style != null) return style;
            }
            if (lp != null && (lp.height == 0 || lp.height == -1)) {
                for (c_2 style : c_2.h) {
                    if (style.c) {
                        f = style;
                        return style;
                    }
                }
            }
        }
        c_2 defaultStyle = c_2.d;
        f = defaultStyle;
        return defaultStyle;
    }

    @Override
    public View getView() {
        // Falls back to this, so getView never returns null.
        return e == null ? this : e;
    }

    @SuppressLint("RestrictedApi")
    public boolean h(boolean noMoreData) {
        if (g instanceof o5.c_2) {
            return ((o5.c_2) g).h(noMoreData);
        }
        return false;
    }

    @Override
    public void i(float percent, int offset, int heightPx) {
        o5.a_2 refreshInternal = g;
        if (refreshInternal != null && refreshInternal != this) {
            refreshInternal.i(percent, offset, heightPx);
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
        o5.a_2 refreshInternal = g;
        if (refreshInternal != null && refreshInternal != this) {
            refreshInternal.setPrimaryColors(colors);
        }
    }

    /**
     * This constructor leaves e and g null, so every callback is a no-op and getView returns this.
     */
    public SimpleComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
