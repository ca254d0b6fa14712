/*
 * Handles a tap on a local media item's checkbox. In single-select mode it delegates to
 * MediaAdapter.toggleSelection. Otherwise it adds the item to, or removes it from, the shared
 * MediaSelection and then refreshes the row. When selectMax items are already selected it refuses
 * the add, shows a toast and unchecks the box.
 */
package app.media.grid;

import android.view.View;
import android.widget.Toast;

import com.media.picker.R;
import com.media.picker.bean.MediaLocalInfo;

import selection.MediaSelection;

public class LocalCheckBoxClickListener implements View.OnClickListener {
    public final MediaAdapter.MediaViewHolder holder;
    public final MediaLocalInfo info;
    public final int position;


    public LocalCheckBoxClickListener(MediaAdapter.MediaViewHolder holder, MediaLocalInfo info, int position) {
        this.holder = holder;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MediaAdapter adapter = holder.adapter;
        if (adapter.config.isSingleSelect) {
            MediaAdapter.toggleSelection(adapter, info, position);
        } else {
            // Check if the info is selected
            if (MediaSelection.getInstance().isSelected(info)) {
                MediaSelection.getInstance().remove(info);
            } else {
                // The checkbox has already toggled itself before onClick runs, so it is unchecked
                // here by hand; for example, with selectMax 9 and 9 items selected, a tenth tap
                // unchecks the box and returns without adding or refreshing.
                if (MediaSelection.getInstance().size() >= adapter.config.selectMax) {
                    holder.checkBox.setChecked(false);
                    Toast.makeText(
                            adapter.context,
                            adapter.context.getResources().getString(R.string.string_alter_select_max, adapter.config.selectMax),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                MediaSelection.getInstance().add(info);
            }
            // Notify that an item has been clicked, so it can remove/add the selection item
            adapter.notifyItemRangeChanged(position, 1);
        }
    }
}
