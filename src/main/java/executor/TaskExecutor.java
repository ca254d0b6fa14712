/*
 * Lazily created singleton that forwards disk-IO work, main-thread checks and main-thread posting
 * to a replaceable delegate, a DefaultTaskExecutor unless it is reassigned.
 */
package executor;

import androidx.arch.core.executor.DefaultTaskExecutor;

public class TaskExecutor extends androidx.arch.core.executor.TaskExecutor {
    public static volatile TaskExecutor instance;
    public androidx.arch.core.executor.TaskExecutor delegate = new DefaultTaskExecutor();

    public static TaskExecutor getInstance() {
        // Lock-free fast path; volatile makes a published instance visible fully built.
        if (instance != null) {
            return instance;
        }
        synchronized (TaskExecutor.class) {
            // Rechecked under the lock so racing first callers create only one instance.
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }
        return instance;
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        this.delegate.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return this.delegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        this.delegate.postToMainThread(runnable);
    }
}
