package r1;

import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

import u1.r_2;

/**
 * Stand-in for WorkManager's ConstraintController under its shipped obfuscated name. The concrete
 * controllers in this package extend the real ones, so this is the interface of the real members
 * they inherit, with the obfuscated names handing on to them.
 */
public interface c_2 {

    boolean isWorkSpecConstrained(String workSpecId);

    void replace(Iterable<WorkSpec> workSpecs);

    void reset();

    void setCallback(ConstraintController.OnConstraintUpdatedCallback callback);

    /** isWorkSpecConstrained */
    default boolean d(String workSpecId) {
        return isWorkSpecConstrained(workSpecId);
    }

    /** replace */
    default void e(Iterable<r_2> workSpecs) {
        List<WorkSpec> unwrapped = new ArrayList<>();
        for (r_2 workSpec : workSpecs) {
            unwrapped.add(workSpec.unwrap());
        }
        replace(unwrapped);
    }

    /** reset */
    default void f() {
        reset();
    }

    /** setCallback */
    default void g(a_2 callback) {
        setCallback(callback);
    }

    /** Stand-in for ConstraintController.OnConstraintUpdatedCallback: the real callbacks hand on to the obfuscated ones. */
    interface a_2 extends ConstraintController.OnConstraintUpdatedCallback {

        /** onConstraintMet */
        void a(List<String> workSpecIds);

        /** onConstraintNotMet */
        void b(List<String> workSpecIds);

        @Override
        default void onConstraintMet(List<String> workSpecIds) {
            a(workSpecIds);
        }

        @Override
        default void onConstraintNotMet(List<String> workSpecIds) {
            b(workSpecIds);
        }
    }
}
