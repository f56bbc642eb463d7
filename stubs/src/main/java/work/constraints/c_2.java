package work.constraints;

import androidx.work.impl.constraints.WorkConstraintsCallback;

import java.util.List;

/** Stand-in for WorkManager's WorkConstraintsCallback under its shipped obfuscated name; hands on to the real callback members. */
public interface c_2 extends WorkConstraintsCallback {

    /** onAllConstraintsMet */
    default void f(List<String> workSpecIds) {
        onAllConstraintsMet(workSpecIds);
    }

    /** onAllConstraintsNotMet */
    default void b(List<String> workSpecIds) {
        onAllConstraintsNotMet(workSpecIds);
    }
}
