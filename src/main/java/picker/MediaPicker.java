package picker;

import android.content.Context;

import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.common.MediaPickerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the media picker: built from a Builder, it holds the picker options handed to the
 * picker screens as "config" and the result callback they report the picked media to.
 */
public class MediaPicker {
    /**
     * The picker screens read this static callback; the last built config replaces it.
     */
    public static ResultCallback callback;
    public final Context context;
    public final MediaPickerConfig config = new MediaPickerConfig();

    public MediaPicker(Builder builder) {
        this.context = builder.context;
        // Only maxCount reaches the config; the Builder's enable flags are not copied.
        this.config.selectMax = builder.maxCount;
        // Starts with no preselected paths.
        this.config.selectPath = new ArrayList<>();
        callback = builder.callback;
    }

    public static class Builder {
        /**
         * Builder fields are public and default to zero, false or null.
         */
        public Context context;
        public int maxCount;
        public boolean enableCamera;
        public boolean enableCrop;
        public boolean enableVideo;
        public boolean enableCompress;
        public ResultCallback callback;
    }

    /**
     * Receives the picked media; an empty list when the picker is cancelled.
     */
    public interface ResultCallback {
        void onMediaPicked(List<MediaLocalInfo> list);
    }
}
