/*
 * Wraps another DataSource.Factory and remembers only the source from its latest create() call, so
 * invalidate() can invalidate that source; before any create() call it does nothing.
 */
package app.training.paging;

import androidx.paging.DataSource;

public abstract class InvalidatableSourceFactory<T, R> extends DataSource.Factory<T, R> {

    private final DataSource.Factory<T, R> factory;
    private DataSource<T, R> cachedSource = null;

    public InvalidatableSourceFactory(final DataSource.Factory<T, R> factory) {
        this.factory = factory;
    }

    @Override
    public DataSource<T, R> create() {
        this.cachedSource = factory.create();
        return this.cachedSource;
    }

    public final void invalidate() {
        if (cachedSource != null) {
            cachedSource.invalidate();
        }
    }
}
