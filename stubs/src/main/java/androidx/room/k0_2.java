package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import e1.g_2;

/** Stand-in for Room's RoomOpenHelper under its shipped obfuscated name: its Delegate and ValidationResult with the obfuscated names. */
public final class k0_2 {

    private k0_2() {
    }

    /** RoomOpenHelper.Delegate: each obfuscated member stands for the lifecycle step it overrides. */
    public abstract static class a_2 extends RoomOpenHelper.Delegate {

        protected a_2(int version) {
            super(version);
        }

        /** createAllTables */
        protected abstract void a(g_2 database);

        /** dropAllTables */
        protected abstract void b(g_2 database);

        /** onCreate */
        protected abstract void c(g_2 database);

        /** onOpen */
        protected abstract void d(g_2 database);

        /** onPostMigrate */
        protected abstract void e(g_2 database);

        /** onPreMigrate */
        protected abstract void f(g_2 database);

        /** onValidateSchema */
        protected abstract b_2 g(g_2 database);

        @Override
        protected final void createAllTables(SupportSQLiteDatabase database) {
            a(new g_2(database));
        }

        @Override
        protected final void dropAllTables(SupportSQLiteDatabase database) {
            b(new g_2(database));
        }

        @Override
        protected final void onCreate(SupportSQLiteDatabase database) {
            c(new g_2(database));
        }

        @Override
        protected final void onOpen(SupportSQLiteDatabase database) {
            d(new g_2(database));
        }

        @Override
        protected final void onPostMigrate(SupportSQLiteDatabase database) {
            e(new g_2(database));
        }

        @Override
        protected final void onPreMigrate(SupportSQLiteDatabase database) {
            f(new g_2(database));
        }

        @Override
        protected final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
            return g(new g_2(database));
        }
    }

    /** RoomOpenHelper.ValidationResult */
    public static class b_2 extends RoomOpenHelper.ValidationResult {

        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
