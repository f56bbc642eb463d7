package y0;

import androidx.paging.PagedList;
import androidx.paging.PagedListBridge;

/**
 * Stand-in for Paging 2's PagedList under its shipped obfuscated name: a PagedList handing on to a real one
 * (see {@link PagedListBridge}), with PagedList.BoundaryCallback ({@link c_2}), PagedList.Config ({@link f_2})
 * and PagedList.Config.Builder ({@link f_2.a_2}) under their obfuscated names.
 */
public class g_2<T> extends PagedListBridge<T> {

    protected g_2(PagedList<T> delegate) {
        super(delegate);
    }

    /** The list itself if it is already a stand-in, else a stand-in handing on to it. */
    public static <T> g_2<T> of(PagedList<T> list) {
        return list instanceof g_2 ? (g_2<T>) list : new g_2<>(list);
    }

    /** PagedList.BoundaryCallback; c, a and b stand for onZeroItemsLoaded, onItemAtEndLoaded, onItemAtFrontLoaded. */
    public abstract static class c_2<T> extends PagedList.BoundaryCallback<T> {

        /** onZeroItemsLoaded */
        public void c() {
        }

        /** onItemAtEndLoaded */
        public void a(T itemAtEnd) {
        }

        /** onItemAtFrontLoaded */
        public void b(T itemAtFront) {
        }

        @Override
        public void onZeroItemsLoaded() {
            c();
        }

        @Override
        public void onItemAtEndLoaded(T itemAtEnd) {
            a(itemAtEnd);
        }

        @Override
        public void onItemAtFrontLoaded(T itemAtFront) {
            b(itemAtFront);
        }
    }

    /** PagedList.Config, with its public fields also under their obfuscated names. */
    public static class f_2 extends PagedListBridge.ConfigBridge {

        /** pageSize */
        public final int a;
        /** prefetchDistance */
        public final int b;
        /** enablePlaceholders */
        public final boolean c;
        /** maxSize */
        public final int d;
        /** initialLoadSizeHint */
        public final int e;

        protected f_2(PagedList.Config config) {
            super(config);
            this.a = config.pageSize;
            this.b = config.prefetchDistance;
            this.c = config.enablePlaceholders;
            this.d = config.maxSize;
            this.e = config.initialLoadSizeHint;
        }

        /** The config itself if it is already a stand-in, else a stand-in copying it. */
        public static f_2 of(PagedList.Config config) {
            return config instanceof f_2 ? (f_2) config : new f_2(config);
        }

        /** PagedList.Config.Builder */
        public static final class a_2 {

            private final PagedList.Config.Builder builder = new PagedList.Config.Builder();

            /** build */
            public f_2 a() {
                return new f_2(builder.build());
            }

            /** setEnablePlaceholders */
            public a_2 b(boolean enablePlaceholders) {
                builder.setEnablePlaceholders(enablePlaceholders);
                return this;
            }

            /** setInitialLoadSizeHint */
            public a_2 c(int initialLoadSizeHint) {
                builder.setInitialLoadSizeHint(initialLoadSizeHint);
                return this;
            }

            /** setMaxSize */
            public a_2 d(int maxSize) {
                builder.setMaxSize(maxSize);
                return this;
            }

            /** setPageSize */
            public a_2 e(int pageSize) {
                builder.setPageSize(pageSize);
                return this;
            }

            /** setPrefetchDistance */
            public a_2 f(int prefetchDistance) {
                builder.setPrefetchDistance(prefetchDistance);
                return this;
            }
        }
    }
}
