/*
 * Callback contract between a refresh layout and its header or footer. The part supplies its view,
 * spinner style and drag support. It receives initialization, drag movement, release, animation
 * start and finish events, color changes, and state changes through OnStateChangedListener.
 */
package app.refresh;

import android.view.View;

import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public interface RefreshInternal extends OnStateChangedListener {

    View getView();

    boolean isSupportHorizontalDrag();

    void onInitialized(RefreshLayout layout, int height, int maxDragHeight);

    void onMoved(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onMoving(float percent, int offset, int height);

    void onReleased(RefreshLayout layout, int height, int maxDragHeight);

    int onFinish(RefreshLayout layout, boolean success);

    void onStartAnimator(RefreshState state, int model, int offset);

    void setPrimaryColors(int... color);

    SpinnerStyle getSpinnerStyle();

}
