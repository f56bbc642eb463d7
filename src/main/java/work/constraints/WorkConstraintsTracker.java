package work.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import m1.h_2;
import work.constraints.c_2;
import r1.e_2;
import r1.f_2;
import r1.g_2;
import u1.r_2;

/**
 * Tracks all constraint controllers and notifies its callback if work should be
 * constrained/unconstrained.
 */
public class WorkConstraintsTracker implements r1.c_2.a_2 {

    private static final String TAG = h_2.f("WorkConstraintsTracker");

    /**
     * Work counts as constrained as soon as any single controller constrains it.
     */
    private final r1.c_2[] constraintControllers;
    private final c_2 callback;
    /**
     * One lock guards every controller call and every callback call, so reports from different
     * controllers are handled one at a time.
     */
    private final Object lock;

    public WorkConstraintsTracker(Context context,
                                  w1.a_2 taskExecutor,
                                  c_2 callback) {
        // Controllers receive the application context, which lives as long as the process, rather
        // than the caller's context.
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        this.constraintControllers = new r1.c_2[]{
                new r1.a_2(appContext, taskExecutor),
                new r1.b_2(appContext, taskExecutor),
                new r1.h_2(appContext, taskExecutor),
                new r1.d_2(appContext, taskExecutor),
                new g_2(appContext, taskExecutor),
                new f_2(appContext, taskExecutor),
                new e_2(appContext, taskExecutor)
        };
        lock = new Object();
    }

    // Forwards the work whose constraints are all met to the callback.
    @Override
    public void a(List<String> workSpecIds) {
        // Each reported id is checked again against all controllers. Ids still held back by
        // another controller are dropped, so the callback may get an empty list.
        synchronized (lock) {
            List<String> constraintsMet = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (areConstraintsMet(workSpecId)) {
                    h_2.c().a(TAG, String.format("Constraints met for %s", workSpecId));
                    constraintsMet.add(workSpecId);
                }
            }

            // Without a callback, the results are dropped.
            if (callback != null) {
                callback.f(constraintsMet);
            }
        }
    }

    // Forwards the work whose constraints are not met to the callback.
    @Override
    public void b(List<String> workSpecId) {
        // These ids are forwarded without a further check, because one controller constraining
        // them is enough.
        synchronized (lock) {
            if (callback != null) {
                callback.b(workSpecId);
            }
        }
    }

    /**
     * @param workSpecId The work spec id
     * @return {@code true} if no controller constrains the work,
     * {@code false} if the work is constrained
     */
    public boolean areConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (r1.c_2 controller : constraintControllers) {
                // The first controller that constrains the work decides; the rest are not asked.
                if (controller.d(workSpecId)) {
                    h_2.c().a(
                            TAG,
                            String.format(
                                    "Work %s constrained by %s",
                                    workSpecId,
                                    controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Update list of work specs for the controllers.
     */
    public void replaceWorkSpecs(Iterable<r_2> workSpecs) {
        // Each pass finishes for all controllers before the next pass starts: g(null), then
        // e(workSpecs), then g(this). All three passes run under the lock.
        synchronized (lock) {
            for (r1.c_2 controller : constraintControllers) {
                controller.g(null);
            }

            for (r1.c_2 controller : constraintControllers) {
                controller.e(workSpecs);
            }

            for (r1.c_2 controller : constraintControllers) {
                controller.g(this);
            }
        }
    }

    /**
     * Resets all the constraints controllers.
     */
    public void reset() {
        // Calls f() on every controller while holding the lock.
        synchronized (lock) {
            for (r1.c_2 controller : constraintControllers) {
                controller.f();
            }
        }
    }
}
