/*
 * Click handler for the online fragment's more button: it creates the category popup once over the
 * pager adapter's list, syncs its check to the current page, attaches a ResultReceiver for the
 * fragment and shows it.
 */
package app.media;

import android.view.Gravity;
import android.view.View;

import callback.ResultReceiver;

public class CategoryPopupClickListener implements View.OnClickListener {
    public final PickerOnlineFragment fragment;

    public CategoryPopupClickListener(PickerOnlineFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // The popup is kept on the fragment, so later clicks only resync it.
        if (fragment.categoryPopup == null) {
            fragment.categoryPopup = new CategoryPopup(fragment.getContext(), fragment.pagerAdapter.categories, fragment.viewPager.getCurrentItem());
        }

        // Resynced on every click because the user may have changed pages since the last showing.
        fragment.categoryPopup.setSelectedIndex(fragment.viewPager.getCurrentItem());
        // A new receiver replaces the previous listener each time the popup opens.
        fragment.categoryPopup.setOnCategorySelectListener(new ResultReceiver(fragment));

        // 显示于TabLayout之上
        fragment.categoryPopup.showAsDropDown(fragment.tabLayout, 0, -fragment.tabLayout.getHeight(), Gravity.TOP);
    }
}
