package executor;

public class TaskExecutor extends ExecutorBase {
    public static volatile TaskExecutor instance;
    /**
     * Every call is forwarded here, so replacing it redirects all later posts.
     */
    public ExecutorBase delegate = new ThreadExecutor();

    /**
     * Double-checked locking: because the field is volatile, threads on the unsynchronized fast
     * path see a fully built instance.
     */
    public static TaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }
        return instance;
    }

    @Override
    public void postTask(Runnable runnable) {
        this.delegate.postTask(runnable);
    }

    @Override
    public boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public void postToMain(Runnable runnable) {
        this.delegate.postToMain(runnable);
    }
}
