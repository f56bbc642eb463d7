/*
 * Wraps another y0.d_2.b_2 factory. Each a() call gets a DataSource from the wrapped factory,
 * keeps only that latest one in lastSource, passes it to k_2.d and returns it.
 */
package app.duel.data;

import xl.k_2;

/**
 * Factory that keeps the last data source it created.
 */
public abstract class CachingDataSourceFactory<T> extends y0.d_2.b_2<Integer, T> {

    private final y0.d_2.b_2<Integer, T> factory;
    private androidx.paging.DataSource<Integer, T> lastSource;

    public CachingDataSourceFactory(y0.d_2.b_2<Integer, T> factory) {
        this.factory = factory;
    }

    @Override
    public androidx.paging.DataSource<Integer, T> a() {
        lastSource = factory.a();
        k_2.d(lastSource);
        return lastSource;
    }
}
