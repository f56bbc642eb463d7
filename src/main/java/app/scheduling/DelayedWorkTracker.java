package app.scheduling;

import java.util.HashMap;
import java.util.Map;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;

import androidx.work.impl.model.WorkSpec;

/**
 * Schedules work that needs to start in the future.
 *
 */
public class DelayedWorkTracker {
	static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

	final WorkProcessor ids;
	private final RunnableScheduler scheduler;
	/**
	 * At most one pending runnable per WorkSpec id.
	 */
	private final Map<String, Runnable> runnables;

	public DelayedWorkTracker(WorkProcessor ids, RunnableScheduler runnableScheduler) {
		this.ids = ids;
		this.scheduler = runnableScheduler;
		this.runnables = new HashMap<>();
	}

	/**
	 * Schedules work for future execution.
	 *
	 * @param workSpec The {@link WorkSpec}
	 */
	public void schedule(final WorkSpec workSpec) {
		// Remove any existing runnables for the WorkSpec ID.
		Runnable runnable = runnables.remove(workSpec.id);
		// Rescheduling the same id replaces the earlier pending run instead of adding a second
		// one.
		if (runnable != null) {
			scheduler.cancel(runnable);
		}

		runnable = new Runnable() {
			@Override
			public void run() {
				Logger.get().debug(TAG, String.format("Scheduling work %s", workSpec.id));
				ids.startWork(workSpec);
			}
		};
		// Cache since we have a future Runnable to cancel.
		runnables.put(workSpec.id, runnable);

		final long now = System.currentTimeMillis();
		// Delay in milliseconds until the next run; for example, a run due 5000 ms from now gives
		// 5000.
		long delay = workSpec.calculateNextRunTime() - now;
		scheduler.scheduleWithDelay(delay, runnable);
	}

	/**
	 * Removes any scheduled work.
	 *
	 * @param workSpecId The {@link WorkSpec} id
	 */
	public void cancel(String workSpecId) {
		Runnable runnable = runnables.remove(workSpecId);
		// Cancelling an id with nothing pending does nothing.
		if (runnable != null) {
			scheduler.cancel(runnable);
		}
	}
}
