/*
 * Holds the SCORM attempt state value type and an interactor that hands it out for a composite id.
 * ScormAttemptIdState is an immutable pair of attempt id and first-time flag with value equality.
 * The interactor returns a fixed default state whatever id it is given.
 */
package app.engagement;

import app.attempts.AttemptsRepository;
import app.report.ReportRepository;

import com.oblezo.domain.entity.CompositeId;

import ik.t_2;

import xl.g_2;
import xl.k_2;

public final class AttemptStateInteractor {

    public static final class ScormAttemptIdState {
        private final String attemptId;
        private final boolean firstTime;

        public ScormAttemptIdState() {
            // Mask 3 defaults both fields, giving attempt id "" and firstTime false.
            this(null, false, 3, null);
        }

        public ScormAttemptIdState(String attemptId, boolean firstTime) {
            k_2.g(attemptId, "attemptId");
            this.attemptId = attemptId;
            this.firstTime = firstTime;
        }

        // Bit 0 of the mask selects the default attempt id, bit 1 the default flag
        public ScormAttemptIdState(String attemptId, boolean firstTime, int defaultsMask, g_2 marker) {
            // Example: ("x", true) with mask 1 gives ("", true), because only bit 0 is set and the
            // flag passes through.
            this((defaultsMask & 1) != 0 ? "" : attemptId, (defaultsMask & 2) != 0 ? false : firstTime);
        }

        public final String getAttemptId() {
            return this.attemptId;
        }

        public final boolean isFirstTime() {
            return this.firstTime;
        }

        @Override
        public boolean equals(Object any) {
            if (this != any) {
                if (!(any instanceof ScormAttemptIdState)) {
                    return false;
                } else {
                    ScormAttemptIdState other = (ScormAttemptIdState) any;
                    if (!k_2.b(this.attemptId, other.attemptId)) {
                        return false;
                    } else if (this.firstTime != other.firstTime) {
                        return false;
                    } else {
                        return true;
                    }

                }
            } else {
                return true;
            }

        }

        @Override
        public int hashCode() {
            // Combines the same two fields that equals compares: the attemptId hash times 31, plus
            // 1 or 0 for the flag. For example, ("", true) hashes to 0*31+1 = 1.
            int i = this.attemptId.hashCode();
            boolean isFirst = this.firstTime;
            int firstTimeHash = isFirst ? 1 : 0;
            if (isFirst != false) {
                firstTimeHash = 1;
            }

            return i * 31 + firstTimeHash;
        }

        @Override
        public String toString() {
            return "ScormAttemptIdState(attemptId=" + this.attemptId + ", isFirstTime=" + this.firstTime + ")";
        }
    }

    private final AttemptsRepository attemptsRepo;
    private final ReportRepository reportRepo;

    public AttemptStateInteractor(final AttemptsRepository attemptsRepo,
                                  final ReportRepository reportRepo,
                                  final ForwardingStudyStore eventHubInteractor) {
        k_2.g(attemptsRepo, "attemptsRepo");
        k_2.g(reportRepo, "reportRepo");
        k_2.g(eventHubInteractor, "eventHubInteractor");
        this.attemptsRepo = attemptsRepo;
        this.reportRepo = reportRepo;
    }

    /**
     * The result is built from a state with mask 1, so it carries attempt id "" and firstTime
     * false. compositeId is checked only by k_2.g and is not otherwise read.
     */
    public final t_2<ScormAttemptIdState> getAttemptState(final CompositeId compositeId) {
        k_2.g(compositeId, "compositeId");
        t_2 single = t_2.t(new ScormAttemptIdState(null, false, 1, null));
        k_2.f(single, "{\n            Single.jus\u2026)\n            )\n        }");
        return single;
    }
}
