/*
 * Closes the CategoryPopup it was built with; CategoryPopup attaches it to its content view.
 */
package app.media;

import android.view.View;

public class CategoryPopupDismissListener implements View.OnClickListener {
    public final CategoryPopup popup;

    public CategoryPopupDismissListener(CategoryPopup popup) {

        this.popup = popup;
    }

    @Override
    public void onClick(View view) {

        popup.dismiss();
    }
}
