/*
 * Feeds a category list into a tag layout as checkable chips, one per category, with the chip for
 * the category held in selected shown checked. The constructor picks the first selection by index;
 * CategoryPopup later replaces selected and calls notifyDataSetChanged to move the check. Each
 * chip's click goes to a PopupItemClickListener built with this adapter and the row position. The
 * view holder is stored as the row view's tag so that recycled rows reuse it instead of looking up
 * the checkbox again.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.media.grid.PopupItemClickListener;
import com.media.picker.R;
import com.media.picker.bean.MpCategory;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    public Context context;
    public List<MpCategory> categories;
    /**
     * Stays null when the constructor gets an empty list; getView compares every row against it.
     */
    public MpCategory selected = null;

    public OnCategorySelectListener listener;

    public CategoryAdapter(Context context, List<MpCategory> categories, int pos) {

        this.context = context;
        this.categories = categories;

        // An empty list leaves nothing selected; with a non-empty list, pos must be a valid index
        // or get throws.
        if (categories.size() > 0) {
            this.selected = categories.get(pos);
        }
    }

    public void setOnClickListener(OnCategorySelectListener listener) {

        // A null argument keeps the previous listener instead of clearing it.
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public int getCount() {

        // A null list shows as zero rows rather than failing.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {

        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position is the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CategoryViewHolder holder = null;

        // Only a fresh inflate creates a holder; a recycled view already carries one as its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mp_layout_popup_category_item, parent, false);
            holder = new CategoryViewHolder(convertView);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }

        MpCategory category = categories.get(position);

        holder.checkBox.setText(category.name);
        // A row counts as selected when it equals the selection or shares its id, so a different
        // object for the same category is still checked.
        holder.checkBox.setChecked(category.equals(selected) || category.id == selected.id);
        // A new listener on each bind keeps the stored position right when a row view is reused
        // for another position.
        holder.checkBox.setOnClickListener(new PopupItemClickListener(this, position));

        return convertView;
    }

    public interface OnCategorySelectListener {
    }

    public class CategoryViewHolder {
        public AppCompatCheckBox checkBox;

        public CategoryViewHolder(View view) {

            checkBox = view.findViewById(R.id.category);
            // Tagging the view is what lets getView recover this holder for recycled rows.
            view.setTag(this);
        }
    }
}
