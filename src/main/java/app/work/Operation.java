/*
 * Defines the states an Operation can report. SUCCESS and IN_PROGRESS are single shared instances,
 * because their constructors are private and these two fields create them. Failure is created per
 * error and carries its Throwable. The package-private State constructor limits direct subclasses
 * to this package.
 */
package app.work;

import android.annotation.SuppressLint;

/**
 * An Operation represents an act to mutate data.
 */

public interface Operation {
    /**
     * No Success or InProgress instance can be built outside State's nested classes, so these
     * constants can be compared by identity.
     */
    @SuppressLint("SyntheticAccessor") State.Success SUCCESS = new State.Success();
    @SuppressLint("SyntheticAccessor") State.InProgress IN_PROGRESS = new State.InProgress();

    /**
     * An observable state for {@link Operation}s.
     */

    abstract class State {
        State() {
        }

        /**
         * The operation is in progress.
         *
         */
        public static final class InProgress extends State {
            private InProgress() {
            }

            @Override
            public String toString() {
                return "IN_PROGRESS";
            }
        }

        /**
         * The operation has completed successfully
         *
         */
        public static final class Success extends State {
            private Success() {
            }

            @Override
            public String toString() {
                return "SUCCESS";
            }
        }

        /**
         * The Operation has failed.
         *
         */
        public static final class Failure extends State {

            private final Throwable mThrowable;

            public Failure(Throwable throwable) {
                mThrowable = throwable;
            }

            public Throwable getThrowable() {
                return mThrowable;
            }

            @Override
            public String toString() {
                // A throwable with no message prints as FAILURE (null).
                return String.format("FAILURE (%s)", mThrowable.getMessage());
            }
        }
    }

}
