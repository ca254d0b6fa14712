package selection;

import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.bean.MediaOnlineInfo;

import listener.SelectionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's one selection store, shared by its screens: local items (MediaLocalInfo, equal by
 * path) and downloaded online items (MediaOnlineInfo, equal by id) in the order they were picked.
 */
public class MediaSelection {
    public static final MediaSelection instance = new MediaSelection();
    public final List<Object> list = new ArrayList<>();
    /**
     * Items shown covered in the grid and not selectable.
     */
    public final List<Object> blockedItems = new ArrayList<>();
    public SelectionCallback listener;

    public static MediaSelection getInstance() {
        return instance;
    }

    public boolean isSelected(Object item) {
        return list.contains(item);
    }

    public int size() {
        return list.size();
    }

    public void add(Object item) {
        // Duplicates are detected by equals, but listeners are still told.
        if (!list.contains(item)) {
            list.add(item);
        }
        notifyChanged();
    }

    public void remove(Object item) {
        // Removes the first equal item; an absent item still notifies.
        list.remove(item);
        notifyChanged();
    }

    public void clear() {
        list.clear();
        notifyChanged();
    }

    /**
     * The selection as local items; a downloaded online item becomes one whose path is its saved
     * file.
     */
    public List<MediaLocalInfo> getSelected() {
        // A new list on each call; the stored selection is left unchanged.
        List<MediaLocalInfo> selected = new ArrayList<>();
        for (Object item : list) {
            if (item instanceof MediaOnlineInfo) {
                MediaLocalInfo info = new MediaLocalInfo();
                // An online item's url becomes the local path, and its other fields keep their
                // defaults.
                info.path = ((MediaOnlineInfo) item).url;
                info.name = ((MediaOnlineInfo) item).name;
                selected.add(info);
            } else {
                // Any other object in the list must be a MediaLocalInfo, or the cast throws.
                selected.add((MediaLocalInfo) item);
            }
        }
        return selected;
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }
}
