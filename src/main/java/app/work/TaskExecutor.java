package app.work;

/**
 * Interface which defines interface for a task executor.
 *
 */
public interface TaskExecutor {
    /**
     * Posts a {@link Runnable} to the executor for background execution.
     *
     * @param runnable The {@link Runnable} to execute in the background.
     */
    void executeOnBackground(Runnable runnable);

    /**
     * Posts a {@link Runnable} to the executor for background execution with a delay.
     *
     * @param duration The time to wait in {@code milliseconds} before executing the {@link Runnable}.
     * @param runnable The {@link Runnable} to execute in the background.
     */
    void postDelayed(long duration, Runnable runnable);
}
