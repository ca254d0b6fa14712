package r5;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

public class a_2 {
    public boolean c = true;
    public PointF a;
    public a_2 b;

    /**
     * When b is set, the call is delegated down the chain, so only the last link's a and c are
     * used. c defaults to true.
     */
    public boolean a(View targetView) {
        if (this.b != null) {
            return this.b.a(targetView);
        }
        return SmartUtil.canLoadMore(targetView, this.a, this.c);
    }

    public boolean b(View targetView) {
        if (this.b != null) {
            return this.b.b(targetView);
        }
        return SmartUtil.canRefresh(targetView, this.a);
    }
}
