package viewmodel;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.base.ActivityView;
import com.lemon.wallpaper.module.about.AboutUsView;
import com.lemon.wallpaper.module.web.WebClientActivity;

import util.StringResources;

/**
 * One listener class for two links; which selects the page opened.
 */
public final class AboutUsClickListener implements View.OnClickListener {
    public final int which;
    public final AboutUsView this$0;

    public AboutUsClickListener(AboutUsView aboutUsView, int i) {
        this.which = i;
        this.this$0 = aboutUsView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (which) {
            // 0 opens the user agreement; any other value falls through to the privacy policy.
            case 0:
                ActivityView this$0 = this.this$0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String string = StringResources.getStringRes(R.string.string_protocol);
                // Title and address both come from string resources, so each page is localized
                // with the app.
                WebClientActivity.start(this$0.getActivity(), StringResources.getStringRes(R.string.protocol_url), string);
                return;
            default:
                ActivityView owner = this.this$0;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                String title = StringResources.getStringRes(R.string.string_privacy);
                WebClientActivity.start(owner.getActivity(), StringResources.getStringRes(R.string.privacy_url), title);
                return;
        }
    }
}
