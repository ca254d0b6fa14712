/*
 * Caps the report description at 200 characters and keeps the character counter and the submit
 * button in step with it. beforeTextChanged runs first and records in the shared fields whether
 * the pending edit would go over the cap and where its inserted text starts. afterTextChanged then
 * trims the excess from the end of that inserted run, writes the count as length out of 200, and
 * greys the upload button while the text is empty.
 */
package app.imagereport.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.ActivityImageReportBinding;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.module.imagereport.ImageReportView;

import kotlin.jvm.internal.Intrinsics;

import util.StringResources;

public final class ReportTextWatcher implements TextWatcher {
    /**
     * Set by beforeTextChanged and read by the following afterTextChanged call; changeStart and
     * changeCount are meaningful only while this is true.
     */
    public boolean overLimit;
    public int changeStart;
    public int changeCount;
    public final ImageReportView reportView;

    public ReportTextWatcher(ImageReportView reportView) {
        this.reportView = reportView;
    }

    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            ImageReportView view = reportView;
            if (overLimit) {
                // Drop the inserted characters that go past the 200 character limit
                int keptCount = changeCount - (editable.length() - 200);
                // This delete re-enters the watcher, but the nested edit shrinks the text, so
                // overLimit becomes false and no second trim happens.
                editable.delete(keptCount + changeStart, changeStart + changeCount);
            }

            ActivityImageReportBinding binding = view.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                throw null;
            }
            binding.textNum.setText(StringResources.getFormattedString(R.string.string_input_text_max, editable.length(), 200));
            binding = view.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                throw null;
            }
            binding.upload.setBackgroundResource(editable.length() == 0 ? R.drawable.button_grey_radius_bg : R.drawable.button_yellow_radius_bg);
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // The length after the edit is length + after - count; for example, replacing 3 characters
        // with 5 in a 199-character text gives 201, which is over the cap.
        boolean exceeds = charSequence != null && charSequence.length() + after - count > 200;
        this.overLimit = exceeds;

        if (overLimit) {
            this.changeStart = start;
            this.changeCount = after;
        }
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Do nothing
    }
}
