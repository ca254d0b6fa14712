/*
 * A one-argument Kotlin function used as a click callback: given the clicked view, it starts
 * SettingActivity from that view's context. Because it keeps no state, a single shared instance
 * sits in INSTANCE.
 */
package app.mine.tabs;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lemon.wallpaper.module.setting.SettingActivity;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingOpenListener extends Lambda implements Function1 {
    public static final SettingOpenListener INSTANCE = new SettingOpenListener();

    @Override
    public Object invoke(Object obj) {
        // The argument must be a View; anything else throws ClassCastException.
        View view = (View) obj;
        Context context = view.getContext();
        Intent intent = new Intent(context, SettingActivity.class);
        ContextCompat.startActivity(context, intent, null);
        return Unit.INSTANCE;
    }

    public SettingOpenListener() {
        // Arity 1 tells the Kotlin runtime this lambda takes one argument.
        super(1);
    }
}
