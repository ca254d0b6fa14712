/*
 * A confirm and cancel dialog whose texts and click actions come from public fields set before it
 * is shown. onCreate copies the four strings into the dialog_confirm_cancel views and wires each
 * button to its Function0, so field changes after the dialog is created do not reach the views.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lemon.wallpaper.R;

import app.base.SafeDialog;

import kotlin.jvm.functions.Function0;

/**
 * Explains a denied permission; the positive button usually opens the app's settings page.
 */
public final class PermissionDialog extends SafeDialog {
    public String titleText = "";
    public String messageText = "";
    public String negativeText = "";
    public String positiveText = "";
    public Function0<?> onNegativeClick;
    public Function0<?> onPositiveClick;

    public PermissionDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    public void setTitleText(String title) {
        this.titleText = title;
    }

    public void setMessageText(String message) {
        this.messageText = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_cancel);
        ((TextView) findViewById(R.id.title)).setText(titleText);
        ((TextView) findViewById(R.id.message)).setText(messageText);
        TextView cancel = findViewById(R.id.cancel);
        TextView confirm = findViewById(R.id.confirm);
        cancel.setText(negativeText);
        confirm.setText(positiveText);
        // The click handlers only invoke the callbacks; a null callback makes the button do
        // nothing, and closing the dialog is left to the callback.
        cancel.setOnClickListener(v -> {
            if (onNegativeClick != null) onNegativeClick.invoke();
        });
        confirm.setOnClickListener(v -> {
            if (onPositiveClick != null) onPositiveClick.invoke();
        });
    }
}
