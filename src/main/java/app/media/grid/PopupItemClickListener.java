/*
 * Row click handler for two popup lists, dispatched on kind: 0 for FolderAdapter rows, which pass
 * the folder at the row's position to the folder listener, and 1 for CategoryAdapter rows. For a
 * category row it records the category as selected and, if a listener is set, moves the fragment's
 * pager to the same index and posts a DismissPopupRunnable to run 160 ms later. It then rebinds
 * every category row against the new selection.
 */
package app.media.grid;

import android.view.View;

import app.media.CategoryAdapter;
import app.media.DismissPopupRunnable;
import app.media.PickerOnlineFragment;

import callback.ResultReceiver;

public final class PopupItemClickListener implements View.OnClickListener {

    public final Object owner;
    public final int position;
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Handle the click event and notify the listener
                FolderAdapter adapter = (FolderAdapter) this.owner;
                int pos = this.position;
                FolderAdapter.OnFolderClickListener listener = adapter.listener;
                if (listener != null) {
                    listener.onFolderClick(adapter.folders.get(pos), pos);
                }
                break;
            }
            default: {
                CategoryAdapter adapter = (CategoryAdapter) this.owner;
                int pos = this.position;
                adapter.selected = adapter.categories.get(pos);

                CategoryAdapter.OnCategorySelectListener listener = adapter.listener;

                if (listener != null) {
                    // The listener is cast to ResultReceiver and its target to
                    // PickerOnlineFragment, so this branch works only with that receiver wrapping
                    // that fragment; any other listener type throws ClassCastException.
                    PickerOnlineFragment fragment = (PickerOnlineFragment) ((ResultReceiver) listener).target;
                    // The category's list index is used directly as the pager page index.
                    fragment.viewPager.setCurrentItem(pos);
                    fragment.handler.postDelayed(new DismissPopupRunnable(fragment), 160L);
                }

                // Every row is rebound whether or not a listener is set, since the selected
                // category changed above.
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public PopupItemClickListener(FolderAdapter folderAdapter, int position) {
        kind = 0;
        this.position = position;
        this.owner = folderAdapter;
    }

    public PopupItemClickListener(CategoryAdapter categoryAdapter, int position) {
        kind = 1;
        this.owner = categoryAdapter;
        this.position = position;
    }
}
