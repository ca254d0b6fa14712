/*
 * Closes the FolderPopup it was built with; FolderPopup attaches it to its content view.
 */
package app.media;

import android.view.View;

public class FolderPopupDismissListener implements View.OnClickListener {
    public final FolderPopup popup;

    public FolderPopupDismissListener(FolderPopup popup) {

        this.popup = popup;
    }

    @Override
    public void onClick(View view) {

        popup.dismiss();
    }
}
