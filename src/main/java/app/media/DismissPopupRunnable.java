/*
 * Closes the fragment's category popup when run; categoryPopup must already be set.
 */
package app.media;

public class DismissPopupRunnable implements Runnable {
    public final PickerOnlineFragment fragment;

    public DismissPopupRunnable(PickerOnlineFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void run() {

        fragment.categoryPopup.dismiss();
    }
}
