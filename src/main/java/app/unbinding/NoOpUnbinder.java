/*
 * Unbinder whose unbind does nothing. It is shared through the single INSTANCE, since the
 * constructor is private.
 */
package app.unbinding;

import butterknife.Unbinder;

public final class NoOpUnbinder implements Unbinder {
    @Override public void unbind() { }

    private NoOpUnbinder() { }

    public static final NoOpUnbinder INSTANCE = new NoOpUnbinder();
}
