/*
 * Full-width popup that lists media folders in a vertical RecyclerView with thin grey dividers; a
 * click on the content view closes it. The constructor wires the layout manager, divider and
 * adapter, then initViews binds the adapter while the listener is still null.
 * setOnFolderClickListener must follow to give folder rows a listener; PickerFolderClickListener
 * does this before every show.
 */
package app.media;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.grid.FolderAdapter;
import com.media.picker.R;
import com.media.picker.bean.PickerFolder;
import widget.DividerItemDecoration;

import java.util.List;

/**
 * 文件夹分组选择
 */
public class FolderPopup extends PopupWindow {
    //定义上下文对象
    public Context context;

    /**
     * The constructor's list, handed straight to FolderAdapter.
     */
    public List<PickerFolder> folders = null;

    public FolderAdapter.OnFolderClickListener listener;
    public FolderAdapter adapter;

    // FolderPopup所关联的视图
    public View content;
    public RecyclerView recyclerView;

    public FolderPopup(Context context, List<PickerFolder> folders) {

        super(context);

        this.context = context;
        this.folders = folders;

        this.setFocusable(true);
        this.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.transparent_bg));
        this.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹窗视图
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_folder_popup_window, null);
        this.setContentView(rootView);

        content = rootView.findViewById(R.id.content_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置列表分割线
        DividerItemDecoration.Builder dividerBuilder = new DividerItemDecoration.Builder(context);
        // Fully opaque grey divider color.
        dividerBuilder.divider = new ColorDrawable(0xFFE6E6E6);
        dividerBuilder.dividerSize = 1;

        // 分割线装饰
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(dividerBuilder);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // A click that lands on the content view itself closes the popup.
        content.setOnClickListener(new FolderPopupDismissListener(this));

        initViews();
    }

    /**
     * 设置文件夹分组点击事件接口
     */
    public void setOnFolderClickListener(FolderAdapter.OnFolderClickListener listener) {

        this.listener = listener;
        // Set on the adapter too, because the adapter already exists and does not read the popup's
        // field.
        adapter.listener = listener;
    }

    /**
     * 初始化视图
     */
    private void initViews() {

        // An existing adapter is kept if initViews runs again.
        if (adapter == null) {
            adapter = new FolderAdapter(context, folders);
        }

        adapter.listener = listener;
        recyclerView.setAdapter(adapter);
    }
}
