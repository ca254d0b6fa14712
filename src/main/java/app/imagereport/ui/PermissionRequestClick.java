/*
 * Click handler for the report screen's add-image control. When three images are already selected
 * it shows a toast stating that cap. Otherwise it launches the activity's permission launcher to
 * request storage read and write permissions, and the result is delivered to whatever callback was
 * registered with that launcher.
 */
package app.imagereport.ui;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.lemon.wallpaper.module.imagereport.ImageReportView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.StringResources;
import util.ToastKt;

public final class PermissionRequestClick extends Lambda implements Function1 {
    public final ImageReportView reportView;

    public Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        ImageReportView view2 = reportView;
        int imageCount = view2.selectedPaths.size();
        // The same cap of 3 is formatted into the toast; for example, a selectedPaths list of size
        // 3 shows the message and blocks the request.
        if (imageCount >= 3) {
            String msg = StringResources.getFormattedString(com.media.picker.R.string.string_alter_select_max, 3);
            Intrinsics.checkNotNullParameter(msg, "msg");
            ToastKt.showToast(msg);
        } else {
            ActivityResultLauncher activityResultLauncher = view2.getActivity().permissionLauncher;
            // A null launcher means the lateinit property was never assigned, so the helper throws
            // UninitializedPropertyAccessException; the throw null after it only satisfies the
            // compiler and is never reached.
            if (activityResultLauncher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestPermission");
                throw null;
            }
            activityResultLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, null);
        }
        return Unit.INSTANCE;
    }

    public PermissionRequestClick(ImageReportView reportView) {
        super(1);
        this.reportView = reportView;
    }
}
