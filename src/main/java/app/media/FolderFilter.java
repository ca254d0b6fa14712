/*
 * Holds every loaded media item and rebuilds filteredItems for a chosen folder. The result is the
 * whole list, only items whose MIME type mentions video, or items whose bucket name equals the
 * folder name. Callers fill allItems first and read filteredItems after each filterByFolder call.
 */
package app.media;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.bean.PickerFolder;

import java.util.ArrayList;
import java.util.List;

public class FolderFilter {
    public FragmentActivity activity;
    public List<PickerFolder> folders = new ArrayList<>();
    public List<MediaLocalInfo> allItems = new ArrayList<>();
    public List<MediaLocalInfo> filteredItems = new ArrayList<>();

    public FolderFilter(FragmentActivity activity) {
        this.activity = activity;
    }

    public void filterByFolder(PickerFolder folder) {
        // Clearing in place keeps the same list instance, so anyone holding filteredItems sees the
        // new contents.
        filteredItems.clear();
        // 类型2: 全部媒体, 类型3: 仅视频, 其他按文件夹名筛选
        boolean isAllFolder = 2 == folder.type;
        boolean isVideoFolder = 3 == folder.type;
        if (isAllFolder) {
            filteredItems.addAll(allItems);
            return;
        }
        if (isVideoFolder) {
            for (MediaLocalInfo item : allItems) {
                // The test is a case-insensitive substring match, so "Video/mp4" passes; a null or
                // empty mimeType is left out.
                boolean isVideoFile = !TextUtils.isEmpty(item.mimeType) && item.mimeType.toLowerCase().contains("video");
                if (isVideoFile) {
                    filteredItems.add(item);
                }
            }
            return;
        }
        for (MediaLocalInfo item : allItems) {
            // TextUtils.equals treats two nulls as equal, so items without a bucket name match a
            // folder without a name.
            boolean inFolder = TextUtils.equals(item.bucketName, folder.folderName);
            if (inFolder) {
                filteredItems.add(item);
            }
        }
    }
}
