package app.concurrent;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutor;

/**
 * App executors: one that posts tasks to the main thread and a serial executor.
 */
public interface TaskExecutor {

    /**
     * Tasks run asynchronously on the main thread.
     */
    Executor getMainThreadExecutor();

    /**
     * Executes task on the serial executor
     * @param runnable task to execute
     */
    void executeSerially(Runnable runnable);

    /**
     * The same executor that executeSerially submits to, so tasks sent through either share one
     * order.
     */
    SerialExecutor getSerialExecutor();

}
