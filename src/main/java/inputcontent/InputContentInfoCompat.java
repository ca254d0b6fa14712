/*
 * Gives one view of input-method content (content URI, clip description, link URI) across Android
 * versions. The holder delegates to one implementation chosen at construction: from API 25 it
 * wraps a platform InputContentInfo, and earlier it just stores the three values. The platform
 * form can be unwrapped and asked for URI read permission, while the stored form returns null and
 * does nothing for those calls.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    public final InputContentInfoImpl impl;

    public static final class InputContentInfoApi25 implements InputContentInfoImpl {
        public final InputContentInfo info;

        /**
         * Casts its argument to InputContentInfo, so any other object throws ClassCastException.
         */
        public InputContentInfoApi25(Object obj) {
            this.info = (InputContentInfo) obj;
        }

        @Override
        public void requestPermission() {
            this.info.requestPermission();
        }

        @Override
        public Object unwrap() {
            return this.info;
        }

        @Override
        public Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public ClipDescription getDescription() {
            return this.info.getDescription();
        }

        @Override
        public Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        /**
         * Builds a fresh platform object from the three values.
         */
        public InputContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.info = new InputContentInfo(contentUri, description, linkUri);
        }
    }

    public interface InputContentInfoImpl {
        Uri getContentUri();

        ClipDescription getDescription();

        Uri getLinkUri();

        Object unwrap();

        void requestPermission();
    }

    public static final class InputContentInfoBase implements InputContentInfoImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public InputContentInfoBase(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        /**
         * With no platform object there is no permission to request, so this does nothing.
         */
        @Override
        public void requestPermission() {
        }

        @Override
        public Object unwrap() {
            return null;
        }

        @Override
        public Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        public ClipDescription getDescription() {
            return this.description;
        }

        @Override
        public Uri getLinkUri() {
            return this.linkUri;
        }
    }

    /**
     * Picks the implementation by the running SDK: API 25 and up gets the platform-backed form.
     */
    public InputContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.impl = new InputContentInfoApi25(contentUri, description, linkUri);
        } else {
            this.impl = new InputContentInfoBase(contentUri, description, linkUri);
        }
    }

    /**
     * Adopts a ready implementation, as the input connection does when it wraps a platform object.
     */
    public InputContentInfoCompat(InputContentInfoImpl impl) {
        this.impl = impl;
    }
}
