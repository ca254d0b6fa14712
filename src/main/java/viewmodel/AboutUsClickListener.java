/*
 * Click handler for the about screen that opens an in-app web page, taking the URL and the page
 * title from localized string resources. The which value fixed at construction picks the page: 0
 * opens the protocol page and any other value opens the privacy page. Both branches pass the
 * view's activity to WebClientActivity.start().
 */
package viewmodel;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.base.ActivityView;
import com.lemon.wallpaper.module.about.AboutUsView;
import com.lemon.wallpaper.module.web.WebClientActivity;

import util.StringResources;

public final class AboutUsClickListener implements View.OnClickListener {
    public final int which;
    public final AboutUsView aboutUsView;

    public AboutUsClickListener(AboutUsView aboutUsView, int which) {
        this.which = which;
        this.aboutUsView = aboutUsView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (which) {
            case 0:
                ActivityView aboutUs = this.aboutUsView;
                // Kotlin-style null check that throws if the listener was built with a null view.
                Intrinsics.checkNotNullParameter(aboutUs, "this$0");
                String protocolTitle = StringResources.getStringRes(R.string.string_protocol);
                WebClientActivity.start(aboutUs.getActivity(), StringResources.getStringRes(R.string.protocol_url), protocolTitle);
                return;
            default:
                ActivityView owner = this.aboutUsView;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                String title = StringResources.getStringRes(R.string.string_privacy);
                WebClientActivity.start(owner.getActivity(), StringResources.getStringRes(R.string.privacy_url), title);
                return;
        }
    }
}
