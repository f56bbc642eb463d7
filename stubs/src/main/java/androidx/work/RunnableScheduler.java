package androidx.work;

/**
 * Stand-in for work-runtime's RunnableScheduler (added in WorkManager 2.5; the served work-runtime
 * is 2.3.4): schedules and cancels delayed {@link Runnable}s.
 */
public interface RunnableScheduler {

    /** Schedules {@code runnable} to run after {@code delayInMillis} milliseconds. */
    void scheduleWithDelay(long delayInMillis, Runnable runnable);

    /** Cancels a {@link Runnable} scheduled with {@link #scheduleWithDelay(long, Runnable)}. */
    void cancel(Runnable runnable);
}
