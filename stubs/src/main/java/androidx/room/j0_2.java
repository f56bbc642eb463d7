package androidx.room;

import e1.g_2;
import e1.h_2;
import e1.k_2;

/** Stand-in for Room's RoomDatabase under its shipped obfuscated name: a RoomDatabase with the obfuscated names its generated code calls. */
public abstract class j0_2 extends RoomDatabase {

    /** assertNotMainThread */
    public final void c() {
        assertNotMainThread();
    }

    /** assertNotSuspendingTransaction */
    public final void d() {
        assertNotSuspendingTransaction();
    }

    /** beginTransaction */
    public final void e() {
        beginTransaction();
    }

    /** setTransactionSuccessful */
    public final void E() {
        setTransactionSuccessful();
    }

    /** endTransaction */
    public final void j() {
        endTransaction();
    }

    /** compileStatement */
    public final k_2 g(String sql) {
        return new k_2(compileStatement(sql));
    }

    /** getOpenHelper */
    public final h_2 n() {
        return new h_2(getOpenHelper());
    }

    /** internalInitInvalidationTracker */
    protected final void w(g_2 database) {
        internalInitInvalidationTracker(database.unwrap());
    }

    /** runInTransaction(Runnable) */
    public final void D(Runnable body) {
        runInTransaction(body);
    }
}
