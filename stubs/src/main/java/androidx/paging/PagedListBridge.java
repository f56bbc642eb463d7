package androidx.paging;

import java.util.List;

/**
 * Helper for the stand-ins of Paging 2 under its shipped obfuscated names ({@code y0.g_2} and its Config
 * {@code y0.g_2.f_2}): Paging keeps the constructors of PagedList and PagedList.Config package-private, so the
 * stand-ins extend these public bridges. A bridge list shares the storage of a real PagedList and hands every
 * call on to it, so adapters (AsyncPagedListDiffer) see the real list's loads and updates.
 */
public class PagedListBridge<T> extends PagedList<T> {

    private final PagedList<T> delegate;

    protected PagedListBridge(PagedList<T> delegate) {
        super(delegate.mStorage, delegate.mMainThreadExecutor, delegate.mBackgroundThreadExecutor,
                delegate.mBoundaryCallback, delegate.mConfig);
        this.delegate = delegate;
    }

    /** The real PagedList this one hands on to. */
    public final PagedList<T> unwrap() {
        return delegate;
    }

    @Override
    public T get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public void loadAround(int index) {
        delegate.loadAround(index);
    }

    @Override
    public int getLoadedCount() {
        return delegate.getLoadedCount();
    }

    @Override
    public boolean isImmutable() {
        return delegate.isImmutable();
    }

    @Override
    public List<T> snapshot() {
        return delegate.snapshot();
    }

    @Override
    boolean isContiguous() {
        return delegate.isContiguous();
    }

    @Override
    public Config getConfig() {
        return delegate.getConfig();
    }

    @Override
    public DataSource<?, T> getDataSource() {
        return delegate.getDataSource();
    }

    @Override
    public Object getLastKey() {
        return delegate.getLastKey();
    }

    @Override
    public boolean isDetached() {
        return delegate.isDetached();
    }

    @Override
    public void detach() {
        delegate.detach();
    }

    @Override
    public int getPositionOffset() {
        return delegate.getPositionOffset();
    }

    @Override
    public void addWeakCallback(List<T> previousSnapshot, Callback callback) {
        delegate.addWeakCallback(previousSnapshot, callback);
    }

    @Override
    public void removeWeakCallback(Callback callback) {
        delegate.removeWeakCallback(callback);
    }

    @Override
    void dispatchUpdatesSinceSnapshot(PagedList<T> snapshot, Callback callback) {
        delegate.dispatchUpdatesSinceSnapshot(snapshot, callback);
    }

    @Override
    void loadAroundInternal(int index) {
        delegate.loadAroundInternal(index);
    }

    /** A PagedList.Config with a public constructor copying a real one. */
    public static class ConfigBridge extends Config {
        protected ConfigBridge(Config config) {
            super(config.pageSize, config.prefetchDistance, config.enablePlaceholders,
                    config.initialLoadSizeHint, config.maxSize);
        }
    }
}
