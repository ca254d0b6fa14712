package dialog;

import android.content.Context;
import android.os.Bundle;

import com.lemon.wallpaper.R;

import app.base.SafeDialog;

/**
 * The loading dialog shown while a download, upload or wallpaper change runs.
 */
public final class LoadingDialog extends SafeDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog_layout);
        // Neither back nor an outside touch can close it, so whoever showed it must dismiss it.
        setCancelable(false);
    }
}
