package listener;

import com.media.picker.bean.MediaLocalInfo;

import java.util.ArrayList;

/**
 * Receives the media items read from MediaStore, on the main thread.
 */
public interface MediaLoadListener {
    /**
     * The list is a copy, so changing it leaves the loader's cache untouched.
     */
    void onMediaLoaded(ArrayList<MediaLocalInfo> list);
}
