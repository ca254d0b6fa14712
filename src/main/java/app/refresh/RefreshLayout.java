/*
 * Gives refresh headers and footers access to the layout's ViewGroup.
 */
package app.refresh;

import android.view.ViewGroup;

public interface RefreshLayout {

    ViewGroup getLayout();
}
