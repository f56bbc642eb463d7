package app.scheduling;

import androidx.work.impl.model.WorkSpec;

/** Starts a unit of work: what {@link DelayedWorkTracker} hands a {@link WorkSpec} to once its delay has run out. */
public interface WorkProcessor {

    void startWork(WorkSpec workSpec);
}
