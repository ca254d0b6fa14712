/*
 * Opens the system app-details settings screen for this app's own package, starting it from the
 * application context. If that launch throws, it opens the general settings screen instead. As a
 * no-argument Kotlin function it returns Unit, and callers can reuse the shared INSTANCE.
 */
package app.imagereport.ui;

import android.content.Intent;
import android.net.Uri;

import com.lemon.wallpaper.app.LemonApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenAppSettingsAction extends Lambda implements Function0 {
    public static final OpenAppSettingsAction INSTANCE = new OpenAppSettingsAction();

    public Object invoke() {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", LemonApplication.Companion.getInstance().getPackageName(), null));
            LemonApplication.Companion.getInstance().startActivity(intent);
        } catch (Exception exception) {
            Intent fallbackIntent = new Intent("android.settings.SETTINGS");
            fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LemonApplication.Companion.getInstance().startActivity(fallbackIntent);
        }
        return Unit.INSTANCE;
    }

    public OpenAppSettingsAction() {
        super(0);
    }
}
