/*
 * Fills the info layout from the wallpaperBean field, which is read when the dialog's view is
 * created. Each text falls back to an empty value when the bean, its creator or its image part is
 * null. The report button hands the bean to ImageReportActivity, starts that screen and closes the
 * dialog.
 */
package dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.module.imagereport.ImageReportActivity;

/**
 * The wallpaper's info dialog: author, source and id; the report entry opens the image report
 * screen for this wallpaper.
 */
public final class WallpaperInfoDialog extends DialogFragment {
    public WallpaperBean wallpaperBean;

    public WallpaperInfoDialog() {
        // Passing the layout id lets DialogFragment inflate the view itself, so no onCreateView is
        // needed.
        super(R.layout.wallpaper_info_dialog_layout);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        WallpaperBean bean = this.wallpaperBean;
        WallpaperBean.CreatorInfoBean creator = bean != null ? bean.getCreatorInfo() : null;
        // With no imageInfo the id line is still formatted, with an empty string as its argument.
        WallpaperBean.ImageInfoBean image = bean != null ? bean.getImageInfo() : null;
        ((TextView) view.findViewById(R.id.wallpaper_info_tv_name)).setText(creator != null ? creator.getName() : "");
        ((TextView) view.findViewById(R.id.wallpaper_info_tv_source)).setText(
                getString(R.string.string_wallpaper_info_source, creator != null ? creator.getSource() : ""));
        ((TextView) view.findViewById(R.id.wallpaper_info_tv_wallpaper_id)).setText(
                getString(R.string.string_wallpaper_info_wallpaper_id, image != null ? String.valueOf(image.getId()) : ""));
        // Glide is tied to this fragment's lifecycle; a null or failing avatar shows the default
        // person icon.
        Glide.with(this).load(creator != null ? creator.getAvatar() : null).placeholder(R.drawable.lemon_icon_default_person)
                .error(R.drawable.lemon_icon_default_person).into((ImageView) view.findViewById(R.id.wallpaper_info_iv_avatar));
        view.findViewById(R.id.wallpaper_info_iv_report).setOnClickListener(v -> {
            // The bean travels in a static field rather than in the Intent, so it must be set
            // before startActivity for the report screen to find it.
            ImageReportActivity.reportBean = bean;
            startActivity(new Intent(requireContext(), ImageReportActivity.class));
            dismiss();
        });
    }
}
