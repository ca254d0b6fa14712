package com.lemon.wallpaper.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.lemon.wallpaper.R;

/**
 * ClassicsFooter that hides its progress view whenever no more data is flagged.
 */
public class MyClassicsFooter extends ClassicsFooter {
    public MyClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fields set by the parent constructor are overwritten here with the footer's own values.
        mTextFinish = mTextLoading;
        mTextNothing = context.getString(R.string.string_tips_scroll_end);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        super.onFinish(refreshLayout, success);
        // Finishing a load must not bring the progress view back once no more data is flagged.
        if (mNoMoreData) {
            mProgressView.setVisibility(GONE);
        } else {
            mProgressView.setVisibility(VISIBLE);
        }
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Texts and visibility change only when the flag flips; the check after that hides the progress view again
        // on every call.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                mTitleText.setText(mTextNothing);
                mArrowView.setVisibility(GONE);
                mProgressView.setVisibility(GONE);
            } else {
                mTitleText.setText(mTextPulling);
                mArrowView.setVisibility(View.GONE);
                mProgressView.setVisibility(View.VISIBLE);
            }
        }
        if (mNoMoreData) {
            mProgressView.setVisibility(GONE);
        }
        // Returns true in every case, including when the flag is unchanged.
        return true;
    }

    public void setNoMoreDataMsg(String msg) {
        mTextNothing = msg;
    }

    public void setNoMoreDataMsg(int resId) {
        mTextNothing = getContext().getString(resId);
    }
}
