package app.themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * 提供主题继承
 */
public class ThemeOverlays {

	public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
	public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

	public static Context wrap(Context originalContext, AttributeSet attrs,
							   int defStyleAttr, int defStyleRes) {
		// If there is a materialThemeOverlay, wrap context to apply it
		final TypedArray attributes =
				originalContext.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
		// 0 means no overlay was declared in the attributes or in the default style.
		int themeOverlayId = attributes.getResourceId(0 /* index */, 0);
		attributes.recycle();

		// Skip wrapping when the context is already a ContextThemeWrapper whose theme resource equals
		// this overlay id, so repeated calls do not stack the same overlay.
		boolean hasOverlay = originalContext instanceof ContextThemeWrapper
				&& ((ContextThemeWrapper) originalContext).getThemeResId() == themeOverlayId;

		if (themeOverlayId != 0 && !hasOverlay) {
			Context wrappedContext = new ContextThemeWrapper(originalContext, themeOverlayId);

			// If the original context also has a theme to inflate from, then apply that theme to the
			// newly wrapped context
			TypedArray ta = originalContext.obtainStyledAttributes(attrs, themeAttrs);
			int originalThemeId = ta.getResourceId(0 /* index */, 0);
			int materialOriginalThemeId = ta.getResourceId(1 /* index */, 0);
			ta.recycle();

			// android:theme takes precedence over the library theme attribute, and 0 from either
			// means unset.
			int themeToOverlay = originalThemeId == 0 ? materialOriginalThemeId : originalThemeId;
			if (themeToOverlay != 0) {
				// force=true lets the view's own theme override values the overlay already set.
				wrappedContext.getTheme().applyStyle(themeToOverlay, /* force= */ true);
			}

			return wrappedContext;
		} else {
			// If there was no materialThemeOverlay attribute, return the original context
			return originalContext;
		}
	}
}
