package executor;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
    /**
     * Mode 1, so each task runs synchronously on the thread calling execute().
     */
    public static final SwitchingExecutor directExecutor = new SwitchingExecutor(1);

    /* 0 hands tasks to the shared task executor; any other value runs them on the calling thread. */
    public final int mode;

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                // Goes straight to the delegate, bypassing TaskExecutor.executeOnDiskIO.
                TaskExecutor.getInstance().delegate.executeOnDiskIO(runnable);
                break;
            default:
                runnable.run();
                break;
        }
    }

    public SwitchingExecutor(int mode) {
        this.mode = mode;
    }
}
