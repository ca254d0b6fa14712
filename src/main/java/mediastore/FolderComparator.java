/*
 * Sorts picker folders so the fullest comes first, and folders with equal counts by name
 * regardless of case.
 */
package mediastore;

import com.media.picker.bean.PickerFolder;

import java.util.Comparator;

/**
 * Orders the picker's folders: more items first, then by name.
 */
public final class FolderComparator implements Comparator<PickerFolder> {
    /**
     * The comparator keeps no state, so this one instance can serve every sort.
     */
    public static final FolderComparator INSTANCE = new FolderComparator();

    @Override
    public int compare(PickerFolder a, PickerFolder b) {
        if (a.itemCount != b.itemCount) {
            // b minus a is negative when a holds more items, which puts a first: counts 9 and 4
            // give 4 - 9 = -5.
            return b.itemCount - a.itemCount;
        }
        // String.valueOf turns a null name into the text "null", which is then compared like any
        // other name.
        return String.valueOf(a.folderName).compareToIgnoreCase(String.valueOf(b.folderName));
    }
}
