package app.reports;

import java.util.List;

import ml.l_2;

import ik.b_2;

import xl.Intrinsics;

public final class ReportRequests {
    public static b_2 fromBasicReports(ReportSync instance, List basicReports) {
        Intrinsics.g(basicReports, "basicReports");
        // The save sits in a lambda, so it runs when b_2.u invokes it, not when this method is
        // called.
        b_2 completableU = b_2.u(() -> ReportRequests.saveBasicReports(instance, basicReports));
        Intrinsics.f(completableU, "fromRunnable {\n         \u2026r(basicReports)\n        }");
        return completableU;
    }

    public static b_2 fetchTrainingReports(ReportSync instance, String str, String trainingId) {
        Intrinsics.g(trainingId, "trainingId");
        // A non-null str takes priority: only that single id goes to syncTasks, and trainingId is
        // then not sent, though it must still be non-null.
        return b_2.of(str != null ? instance.syncTasks(l_2.d(new String[]{str})) : instance.syncTrainings(l_2.d(new String[]{trainingId})));
    }

    public static void saveBasicReports(ReportSync instance, List basicReports) {
        // This is the first null check on instance, so a null instance fails only when the
        // deferred save runs.
        Intrinsics.g(instance, "this$0");
        Intrinsics.g(basicReports, "$basicReports");
        instance.saveReports(basicReports);
    }
}
