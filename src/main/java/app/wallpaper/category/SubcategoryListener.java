package app.wallpaper.category;

import com.lemon.wallpaper.bean.SubcategoryBean;

/**
 * Told of a tap on a subcategory tag: the tapped tag, its position, and the indexes selected
 * before and after the tap.
 */
public interface SubcategoryListener {
    /**
     * Both indexes let a listener redraw just the two tags whose selection changed.
     */
    void onSubcategoryClick(SubcategoryBean bean, int position, int previousSelectedIndex, int currentSelectedIndex);
}
