/*
 * Adapts the strip's two-argument callback to CategoryWallpaperAdapter's SubcategoryListener. It
 * passes the bean, the tapped position, the strip's selectedPosition and the tapped position
 * again.
 */
package app.wallpaper.category;

import com.lemon.wallpaper.bean.SubcategoryBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SubcategorySelectForwarder extends Lambda<Unit> implements Function2<SubcategoryBean, Integer, Unit> {

    public final CategoryWallpaperAdapter adapter;

    public SubcategorySelectForwarder(CategoryWallpaperAdapter categoryWallpaperAdapter) {
        super(2);
        this.adapter = categoryWallpaperAdapter;
    }

    @Override
    public Unit invoke(SubcategoryBean subcategoryBean, Integer position) {
        invoke(subcategoryBean, position.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(SubcategoryBean bean, int position) {
        SubcategoryListener onSubcategoryClick = this.adapter.onSubcategoryClick;
        if (onSubcategoryClick != null) {
            // The third argument is the earlier selection: moving from row 2 to row 4 passes 4, 2,
            // 4. Nothing happens while onSubcategoryClick is null.
            onSubcategoryClick.onSubcategoryClick(bean, position, this.adapter.subcategoryAdapter.selectedPosition, position);
        }
    }
}
