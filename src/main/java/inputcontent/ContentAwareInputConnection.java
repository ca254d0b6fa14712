/*
 * Wraps an InputConnection so content committed by an input method is first offered to a listener,
 * and reaches the wrapped connection only when the listener declines it.
 */
package inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public class ContentAwareInputConnection extends InputConnectionWrapper {
    public final ContentCommitListener listener;

    public ContentAwareInputConnection(InputConnection target, boolean mutable, ContentCommitListener contentCommitListener) {
        super(target, mutable);
        this.listener = contentCommitListener;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentInfoCompat wrapped;
        ContentCommitListener contentCommitListener = this.listener;
        // Below API 25, or with no info, the listener gets null instead of a compat wrapper.
        if (inputContentInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            wrapped = null;
        } else {
            wrapped = new InputContentInfoCompat(new InputContentInfoCompat.InputContentInfoApi25(inputContentInfo));
        }
        // True means the listener consumed the content; false falls back to the wrapped
        // connection.
        return ((MultiCallback) contentCommitListener).handleCommitContent(wrapped, flags, opts) ? true : super.commitContent(inputContentInfo, flags, opts);
    }
}
