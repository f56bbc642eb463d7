package androidx.room;

import java.util.concurrent.Callable;

import ik.f_2;
import ik.n_2;
import ik.t_2;
import io.reactivex.Single;

/**
 * Stand-in for Room's RxRoom under its shipped obfuscated name. The served room-rxjava2 (2.0.0) has no
 * in-transaction variants, so the query runs in a transaction here when asked, and the rest hands on to RxRoom.
 */
public final class m0_2 {

    private m0_2() {
    }

    private static <T> Callable<T> inTransaction(RoomDatabase database, boolean inTransaction, Callable<T> callable) {
        return inTransaction ? () -> database.runInTransaction(callable) : callable;
    }

    /** createFlowable */
    public static <T> f_2<T> a(RoomDatabase database, boolean inTransaction, String[] tableNames, Callable<T> callable) {
        return f_2.of(RxRoom.createFlowable(database, tableNames, inTransaction(database, inTransaction, callable)));
    }

    /** createObservable */
    public static <T> n_2<T> c(RoomDatabase database, boolean inTransaction, String[] tableNames, Callable<T> callable) {
        return n_2.of(RxRoom.createObservable(database, tableNames, inTransaction(database, inTransaction, callable)));
    }

    /**
     * createSingle: absent from the served room-rxjava2 (2.0.0), so it is Room 2.4.2's own body: the query's
     * result, or its EmptyResultSetException as the error.
     */
    public static <T> t_2<T> createSingle(Callable<? extends T> callable) {
        return t_2.of(Single.<T>create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        }));
    }
}
