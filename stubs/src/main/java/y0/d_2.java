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
    }
}
