package y0;

import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.paging.RxPagedListBuilder;

/**
 * Stand-in for paging-rxjava2's RxPagedListBuilder under its shipped obfuscated name: hands on to the
 * {@link RxPagedListBuilder} stand-in and gives each PagedList as the {@link g_2} stand-in.
 */
public class l_2<K, V> {

    private final RxPagedListBuilder<K, V> builder;

    public l_2(DataSource.Factory<K, V> dataSourceFactory, PagedList.Config config) {
        this.builder = new RxPagedListBuilder<>(dataSourceFactory, config);
    }

    /** setBoundaryCallback */
    public l_2<K, V> c(PagedList.BoundaryCallback<V> boundaryCallback) {
        builder.setBoundaryCallback(boundaryCallback);
        return this;
    }

    /** buildFlowable */
    public ik.f_2<g_2<V>> a(ik.a_2 backpressureStrategy) {
        return ik.f_2.of(builder.buildFlowable(backpressureStrategy.unwrap()).map(g_2::of));
    }

    /** buildObservable */
    public ik.n_2<g_2<V>> b() {
        return ik.n_2.of(builder.buildObservable().map(g_2::of));
    }
}
