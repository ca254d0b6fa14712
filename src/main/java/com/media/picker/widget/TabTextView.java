/*
 * TextView whose text size, when set through either setTextSize overload, is always taken in dp.
 * Any unit passed in is ignored, so the system font scale does not change the size.
 */
package com.media.picker.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class TabTextView extends TextView {
    public TabTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }
}
