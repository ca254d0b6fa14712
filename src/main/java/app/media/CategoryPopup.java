/*
 * Full-width popup that shows the category chips through a CategoryAdapter in a tag layout on a
 * transparent background. The constructor builds the views and the adapter with the starting
 * index; setSelectedIndex moves the check later and setOnCategorySelectListener passes the
 * listener down to the adapter. initViews runs inside the constructor, before any listener can be
 * set, so the adapter starts with a null listener until setOnCategorySelectListener is called.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.media.picker.R;
import com.media.picker.bean.MpCategory;
import com.media.picker.widget.tag.TagCloudLayout;

import java.util.List;

/**
 * 分类选择PopupWindow
 */
public class CategoryPopup extends PopupWindow {
    //定义上下文对象
    public Context context;

    public List<MpCategory> categories;

    /**
     * Index into categories of the checked chip, kept next to the adapter's selected object.
     */
    public int selectedIndex = 0;
    public CategoryAdapter adapter;
    public CategoryAdapter.OnCategorySelectListener listener;

    // CategoryPopup所关联的视图
    public TagCloudLayout tagLayout;

    public CategoryPopup(Context context, List<MpCategory> categories, int pos) {

        super(context);

        this.context = context;
        this.categories = categories;
        this.selectedIndex = pos;

        // A focusable popup receives key events such as back while it is shown.
        this.setFocusable(true);
        this.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.mp_dialog_transparent_bg));
        // Full width and only as tall as the chip content needs.
        this.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹窗视图
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.mp_layout_popup_window_category_list, null);
        this.setContentView(rootView);

        tagLayout = rootView.findViewById(R.id.tag_layout);
        ConstraintLayout content = rootView.findViewById(R.id.content_view);
        // A click that lands on the content view itself closes the popup.
        content.setOnClickListener(new CategoryPopupDismissListener(this));

        initViews();
    }

    /**
     * 设置选中的分类位置
     */
    public void setSelectedIndex(int index) {

        this.selectedIndex = index;

        // With an empty list only the index is stored; otherwise index must be in range or get
        // throws.
        if (categories.size() > 0) {
            adapter.selected = categories.get(index);
            // Rebinding the rows moves the checked state to the new selection.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置分类选项点击接口
     */
    public void setOnCategorySelectListener(CategoryAdapter.OnCategorySelectListener listener) {

        this.listener = listener;
        // Passed to the adapter too, because the adapter was created in the constructor with the
        // listener still null.
        adapter.setOnClickListener(listener);
    }

    /**
     * 初始化视图
     */
    private void initViews() {

        // An existing adapter is kept if initViews runs again.
        if (adapter == null) {
            adapter = new CategoryAdapter(context, categories, selectedIndex);
        }

        adapter.setOnClickListener(listener);
        tagLayout.setAdapter(adapter);
    }
}
