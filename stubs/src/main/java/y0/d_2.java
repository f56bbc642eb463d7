package y0;

import androidx.paging.DataSource;

/** Stand-in for Paging's DataSource under its shipped obfuscated name: holds its Factory. */
public final class d_2 {

    private d_2() {
    }

    /** DataSource.Factory; a() stands for create(). */
    public abstract static class b_2<K, V> extends DataSource.Factory<K, V> {

        public abstract DataSource<K, V> a();

        @Override
        public final DataSource<K, V> create() {
            return a();
        }

        /** The factory itself if it is already a stand-in, else a stand-in handing on to it. */
        public static <K, V> b_2<K, V> of(DataSource.Factory<K, V> factory) {
            if (factory instanceof b_2) {
                return (b_2<K, V>) factory;
            }
            return new b_2<K, V>() {
                @Override
                public DataSource<K, V> a() {
                    return factory.create();
                }
            };
        }

        /** map */
        public final <T> b_2<K, T> b(androidx.arch.core.util.Function<V, T> function) {
            return of(map(function));
        }

        /** mapByPage; the page function may be raw (callers cast it to Function&lt;List, List&gt;) */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public final <T> b_2<K, T> c(androidx.arch.core.util.Function<? super java.util.List<V>, ? extends java.util.List> function) {
            return of(mapByPage((androidx.arch.core.util.Function) function));
        }
    }
}
