/*
 * Runnable that, when run, delivers a profile-installer diagnostics result (a code and its data)
 * to a DiagnosticsCallback. The constructor that is called sets kind. A callback is called
 * directly, while a DeviceProfileWriter has its private callback read by reflection first.
 */
package app.dispatch;

import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;

import java.lang.reflect.Field;

public final class DispatchRunnable implements Runnable {
    // 0: the target is a profile writer whose callback gets the result; otherwise the target is the callback
    public final int kind;
    public final Object target;
    public final int code;
    public final Object data;

    @Override
    public final void run() {
        // Kind 0 breaks out to the writer path below; any other kind treats the target as the
        // callback.
        switch (this.kind) {
            case 0: {
                break;
            }
            default: {
                ProfileInstaller.DiagnosticsCallback callback = (ProfileInstaller.DiagnosticsCallback)this.target;
                callback.onResultReceived(this.code, this.data);
                return;
            }
        }
        DeviceProfileWriter writer = (DeviceProfileWriter)this.target;
        // The writer keeps its callback private, so it is read by reflection.
        ProfileInstaller.DiagnosticsCallback diagnostics;
        try {
            Field field = DeviceProfileWriter.class.getDeclaredField("mDiagnostics");
            field.setAccessible(true);
            diagnostics = (ProfileInstaller.DiagnosticsCallback) field.get(writer);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so run fails instead of quietly dropping
            // the result.
            throw new IllegalStateException(e);
        }
        diagnostics.onResultReceived(this.code, this.data);
    }

    /**
     * Kind 0, so run reads the writer's own callback.
     */
    public DispatchRunnable(DeviceProfileWriter writer, int code, Object data) {
        this.kind = 0;
        this.target = writer;
        this.code = code;
        this.data = data;
    }

    /**
     * Kind 1, so run passes the result straight to this callback.
     */
    public DispatchRunnable(ProfileInstaller.DiagnosticsCallback callback, int code, Object data) {
        this.kind = 1;
        this.target = callback;
        this.code = code;
        this.data = data;
    }
}
