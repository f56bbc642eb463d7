package app.attempts;

/**
 * The SCORM attempts store {@code app.engagement.AttemptStateInteractor} is given. The shipped interactor keeps
 * it but asks it nothing: every SCORM card starts with a fresh attempt (an empty attempt id), and the attempt a
 * player opens is reported through the report repository. So the store has no members of its own here.
 */
public final class AttemptsRepository {

    public AttemptsRepository() {
    }
}
