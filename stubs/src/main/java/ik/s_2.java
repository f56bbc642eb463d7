package ik;

import io.reactivex.Scheduler;

/** Stand-in for RxJava 2's Scheduler under its shipped obfuscated name; hands its work on to a real scheduler. */
public class s_2 extends Scheduler {

    private final Scheduler scheduler;

    public s_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
