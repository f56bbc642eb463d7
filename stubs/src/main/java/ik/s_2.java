/*
 * Hands worker creation, time and direct scheduling on to a wrapped Scheduler; of never wraps an
 * s_2 twice.
 */
package ik;

import io.reactivex.Scheduler;

/** Stand-in for RxJava 2's Scheduler under its shipped obfuscated name; hands its work on to a real scheduler. */
public class s_2 extends Scheduler {

    private final Scheduler scheduler;

    public s_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static s_2 of(Scheduler scheduler) {
        return scheduler instanceof s_2 ? (s_2) scheduler : new s_2(scheduler);
    }

    public Scheduler unwrap() {
        return scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }

    @Override
    public long now(java.util.concurrent.TimeUnit unit) {
        return scheduler.now(unit);
    }

    @Override
    public io.reactivex.disposables.Disposable scheduleDirect(Runnable run, long delay, java.util.concurrent.TimeUnit unit) {
        return scheduler.scheduleDirect(run, delay, unit);
    }

    @Override
    public io.reactivex.disposables.Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, java.util.concurrent.TimeUnit unit) {
        return scheduler.schedulePeriodicallyDirect(run, initialDelay, period, unit);
    }
}
