/*
 * Runs type-matched actions on one wrapped value in a call chain. Each ifInstance (or on) whose
 * class matches runs its action and marks the chain consumed. runIfNotConsumed then runs only when
 * no branch matched.
 */
package app.util;

/**
 * Helper class to switch instances via java-classes
 */
public class InstanceChain {

    private final Object value;
    private boolean consumed = false;

    public InstanceChain(Object value) {
        this.value = value;
    }

    public void runIfNotConsumed(Runnable runnable) {
        if (!consumed)
            runnable.run();
    }

    public <T> InstanceChain ifInstance(Class<T> clazz, TypedAction<T> typedAction) {
        // consumed is never cleared, and every matching branch runs, not just the first.
        if (clazz.isInstance(this.value)) {
            consumed = true;
            typedAction.accept(clazz.cast(this.value));
        }
        return this;
    }

    /** Same as {@link #ifInstance}. */
    public <T> InstanceChain on(Class<T> clazz, TypedAction<T> typedAction) {
        return ifInstance(clazz, typedAction);
    }

    public interface TypedAction<T> {
        void accept(T value);
    }

}
