package com.lemon.wallpaper.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import n5.ClassicsFooter;

import o5.RefreshLayout;

/**
 * ClassicsFooter that hides j whenever B (no more data) is set.
 */
public class MyClassicsFooter extends ClassicsFooter {
    public MyClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fields set by the parent constructor are overwritten here with the footer's own values.
        y = w;
        A = context.getString(2131624149);
    }

    @Override
    public int e(@NonNull RefreshLayout refreshLayout, boolean success) {
        super.e(refreshLayout, success);
        // Finishing a load must not bring j back once no more data is flagged.
        if (B) {
            j.setVisibility(GONE);
        } else {
            j.setVisibility(VISIBLE);
        }
        return 0;
    }

    @Override
    public boolean h(boolean noMoreData) {
        // Texts and visibility change only when the flag flips; the check after that hides j again
        // on every call.
        if (B != noMoreData) {
            B = noMoreData;
            View view = i;
            if (noMoreData) {
                h.setText(A);
                view.setVisibility(GONE);
                j.setVisibility(GONE);
            } else {
                h.setText(u);
                view.setVisibility(View.GONE);
                j.setVisibility(View.VISIBLE);
            }
        }
        if (B) {
            j.setVisibility(GONE);
        }
        // Returns true in every case, including when the flag is unchanged.
        return true;
    }

    public void setNoMoreDataMsg(String msg) {
        A = msg;
    }

    public void setNoMoreDataMsg(int resId) {
        A = getContext().getString(resId);
    }
}
