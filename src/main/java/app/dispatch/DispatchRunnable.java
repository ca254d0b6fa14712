package app.dispatch;

/**
 * Runs one deferred result delivery; kind picks whether target is a writer whose callback receives
 * the result or the callback itself.
 */
public final class DispatchRunnable implements Runnable {
    // 0: the target is a profile writer whose callback gets the result; otherwise the target is the callback
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                break;
            }
            default: {
                androidx.profileinstaller.d_2.b_2 callback = (androidx.profileinstaller.d_2.b_2)this.target;
                int code = this.index;
                Object data = this.payload;
                // Kind 1 delivers straight to the callback and returns, skipping the writer path
                // below.
                callback.b(code, data);
                return;
            }
        }
        // Only kind 0 reaches here, so target is always the writer passed to the first
        // constructor.
        androidx.profileinstaller.b_2 writer = (androidx.profileinstaller.b_2)this.target;
        int code = this.index;
        Object data = this.payload;
        writer.c.b(code, data);
    }

    public DispatchRunnable(androidx.profileinstaller.b_2 writer, int code, Object data) {
        this.kind = 0;
        this.target = writer;
        this.index = code;
        this.payload = data;
    }

    public DispatchRunnable(androidx.profileinstaller.d_2.b_2 callback, int code, Object data) {
        this.kind = 1;
        this.target = callback;
        this.index = code;
        this.payload = data;
    }
}
