/*
 * Keeps the settings layout's root, back icon, switch icon and about-us text for the settings
 * screen, and returns the root from getRoot.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lemon.wallpaper.widget.StatusBar;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the settings screen (activity_setting); only four of nine constructor arguments are
 * kept.
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView settingIvBack;

    /**
     * The switch is typed as a plain ImageView, unlike the AppCompat back icon, so callers get
     * only ImageView's methods.
     */
    @NonNull
    public final ImageView settingIvSwitch;

    @NonNull
    public final AppCompatTextView settingTvAboutUs;

    /**
     * settingLine, settingStatusView, settingTopBar, settingTvPersonalizedRecommendations and
     * tvSettingTitle are taken and dropped.
     */
    public ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView settingIvBack,
            @NonNull ImageView settingIvSwitch, @NonNull View settingLine,
            @NonNull StatusBar settingStatusView, @NonNull ConstraintLayout settingTopBar,
            @NonNull AppCompatTextView settingTvAboutUs, @NonNull TextView settingTvPersonalizedRecommendations,
            @NonNull AppCompatTextView tvSettingTitle) {
        this.rootView = rootView;
        this.settingIvBack = settingIvBack;
        this.settingIvSwitch = settingIvSwitch;
        this.settingTvAboutUs = settingTvAboutUs;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
