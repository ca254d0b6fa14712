/*
 * Validates the report form when submit is tapped and, if validation passes, launches
 * SubmitReportCoroutine in the activity's lifecycle scope, so the coroutine is cancelled with the
 * activity. The description must not be empty. The contact field is optional, but when it is
 * filled it must match a mobile-number pattern, an e-mail pattern or a 5 to 10 digit numeric
 * pattern; otherwise a format-error toast is shown and nothing is launched. Each read of the
 * binding checks it again and throws if it was never initialised.
 */
package app.imagereport.ui;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.ActivityImageReportBinding;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.module.imagereport.ImageReportView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.RegexUtils;
import util.ToastKt;

public final class ReportSubmitClick extends Lambda implements Function1 {
    public final ImageReportView reportView;

    public Object invoke(Object obj) {
        boolean isValid = false;
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        ImageReportView view2 = reportView;
        ActivityImageReportBinding reportBinding = view2.binding;
        if (reportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        CharSequence text = reportBinding.describe.getText();
        // Only a non-null, zero-length text counts as empty; a null text skips this toast and
        // falls through to the contact check.
        boolean isEmpty = (text != null && text.length() == 0);
        if (isEmpty) {
            ToastKt.showToast(R.string.lemon_string_report_upload_alter);
        } else {
            reportBinding = view2.binding;
            if (reportBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                throw null;
            }
            CharSequence contactText = reportBinding.contact.getText();
            // An empty or null contact skips format validation entirely, so a report can be
            // submitted without one.
            if (contactText != null && contactText.length() > 0) {
                reportBinding = view2.binding;
                if (reportBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                    throw null;
                }
                Editable editable = reportBinding.contact.getText();
                if (editable != null) {
                    String text2 = editable.toString();
                    // The contact must be a phone number, an e-mail address or a numeric account id
                    if (RegexUtils.matches("^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$", text2) || RegexUtils.matches("^[0-9a-zA-Z]+([\\.\\-_]*[0-9a-zA-Z]+)*@([0-9a-zA-Z]+[\\-_]*[0-9a-zA-Z]+\\.)+[0-9a-zA-Z]{2,6}$", text2) || RegexUtils.matches("^[1-9][0-9]{4,9}$", text2)) {
                        isValid = true;
                    } else {
                        ToastKt.showToast(R.string.lemon_string_contact_format_error);
                    }
                } else {
                    isValid = true;
                }
            } else {
                isValid = true;
            }
        }
        if (isValid) {
            // Reached only when every check has passed; each failing check has already shown its
            // own toast.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(view2.getActivity()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitReportCoroutine(view2, null));
        }
        return Unit.INSTANCE;
    }

    public ReportSubmitClick(ImageReportView reportView) {
        super(1);
        this.reportView = reportView;
    }
}
