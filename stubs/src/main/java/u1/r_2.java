package u1;

import androidx.work.impl.model.WorkSpec;

/** Stand-in for WorkManager's androidx.work.impl.model.WorkSpec (a final class) under its shipped obfuscated name; wraps one. */
public final class r_2 {

    private final WorkSpec workSpec;

    public r_2(WorkSpec workSpec) {
        this.workSpec = workSpec;
    }

    public WorkSpec unwrap() {
        return workSpec;
    }
}
