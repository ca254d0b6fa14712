/*
 * TextView that treats every size passed to setTextSize as dp. The one-argument form routes
 * through the two-argument form, which replaces the caller's unit.
 */
package com.lemon.wallpaper.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class TabTextView extends TextView {
    public TabTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    @Override
    public void setTextSize(int unit, float size) {
        // The unit argument is dropped, so setTextSize(COMPLEX_UNIT_SP, 14) gives 14dp.
        super.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }
}
