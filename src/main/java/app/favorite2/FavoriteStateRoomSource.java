/*
 * Reads favorite state from Room for feed, duel and training rows. Each method joins its content
 * table to the favorite table by guid, binds the guid, and builds a Callable that maps the first
 * result row to a FavoriteState, handing it to m0_2.a together with both table names. The three
 * methods differ only in the table and the count column. The Callable does its read inside a
 * transaction on the shared database and releases the acquired query in finalize.
 */
package app.favorite2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.m0_2;
import androidx.room.util.DBUtil;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteStateRoomSource implements FavoriteStateSource {

	/**
	 * Shared by all three methods and by the Callables they create.
	 */
	private final RoomDatabase database;

	// Type converters this source depends on.
	public static List<Class<?>> getDependencies() {
		return Collections.emptyList();
	}

	public FavoriteStateRoomSource(RoomDatabase database) {
		this.database = database;
	}

	@Override
	public Flowable<FavoriteState> getFeedFavoriteState(final String guid) {
		// LEFT JOIN keeps the content row when no favorite row matches, giving NULL in columns 2
		// and 3; IS, unlike =, also matches when the bound guid is NULL. Columns are read below by
		// index 0 to 3, so their order here must stay fixed.
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT feed.is_favorite as isFavorite, feed.favorites as favoriteCount, f.isSent as isCacheSync, f.isAdd as isAddToCache FROM feed LEFT JOIN favorite AS f ON feed.guid == f.objectGuid WHERE feed.guid IS ?", 1);
		// A null guid is bound as SQL NULL rather than as a string.
		if (guid == null) {
			query.bindNull(1);
		} else {
			query.bindString(1, guid);
		}
		// The table array names both tables the query reads.
		return m0_2.a(database, true, new String[]{"feed", "favorite"}, new Callable<app.favorite2.FavoriteState>() {
			public FavoriteState call() {
				// setTransactionSuccessful is reached only when mapping finishes without an
				// exception; endTransaction in the outer finally runs either way, after the cursor
				// is closed in the inner one.
				database.beginTransaction();
				FavoriteState result;
				try {
					Cursor cursor = DBUtil.query(database, query, false, null);
					try {
						// Only the first row is mapped; an empty result gives a null state.
						if (cursor.moveToFirst()) {
							final boolean isFavorite;
							// SQLite stores the flag as an integer: 1 maps to true, 0 to false,
							// and any other non-zero value also counts as true.
							isFavorite = cursor.getInt(0) != 0;
							final int favoriteCount;
							favoriteCount = cursor.getInt(1);
							final Boolean cacheSync;
							final Integer tmp;
							// isNull is checked first so that a missing favorite row yields null
							// rather than whatever getInt returns for NULL, keeping no entry apart
							// from false.
							if (cursor.isNull(2)) {
								tmp = null;
							} else {
								tmp = cursor.getInt(2);
							}
							if (tmp == null) {
								cacheSync = null;
							} else {
								cacheSync = tmp != 0;
							}
							final Boolean addToCache;
							final Integer tmp_1;
							if (cursor.isNull(3)) {
								tmp_1 = null;
							} else {
								tmp_1 = cursor.getInt(3);
							}
							if (tmp_1 != null) {
								addToCache = tmp_1 != 0;
							} else {
								addToCache = null;
							}
							result = new FavoriteState(isFavorite, favoriteCount, cacheSync, addToCache);
						} else {
							result = null;
						}
						database.setTransactionSuccessful();
						return result;
					} finally {
						cursor.close();
					}
				} finally {
					database.endTransaction();
				}
			}

			// The query is released only when this Callable is collected, not at the end of
			// call(), so it stays bound for every run of call().
			protected void finalize() {
				query.release();
			}
		});
	}

	@Override
	public Flowable<FavoriteState> getDuelFavoriteState(final String guid) {
		// Same shape as the feed query, with the count taken from d.favoritesCnt.
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT d.is_favorite as isFavorite, d.favoritesCnt as favoriteCount, f.isSent as isCacheSync, f.isAdd as isAddToCache FROM duel AS d LEFT JOIN favorite AS f ON d.guid == f.objectGuid WHERE d.guid IS ?", 1);
		if (guid == null) {
			query.bindNull(1);
		} else {
			query.bindString(1, guid);
		}
		return m0_2.a(database, true, new String[]{"duel", "favorite"}, new Callable<app.favorite2.FavoriteState>() {
			public FavoriteState call() {
				database.beginTransaction();
				FavoriteState result;
				try {
					Cursor cursor = DBUtil.query(database, query, false, null);
					try {
						if (cursor.moveToFirst()) {
							final boolean isFavorite;
							isFavorite = cursor.getInt(0) != 0;
							final int favoriteCount;
							favoriteCount = cursor.getInt(1);
							final Boolean cacheSync;
							final Integer tmp;
							if (cursor.isNull(2)) {
								tmp = null;
							} else {
								tmp = cursor.getInt(2);
							}
							if (tmp == null) {
								cacheSync = null;
							} else {
								cacheSync = tmp != 0;
							}
							final Boolean addToCache;
							final Integer tmp_1;
							if (cursor.isNull(3)) {
								tmp_1 = null;
							} else {
								tmp_1 = cursor.getInt(3);
							}
							if (tmp_1 != null) {
								addToCache = tmp_1 != 0;
							} else {
								addToCache = null;
							}
							result = new FavoriteState(isFavorite, favoriteCount, cacheSync, addToCache);
						} else {
							result = null;
						}
						database.setTransactionSuccessful();
						return result;
					} finally {
						cursor.close();
					}
				} finally {
					database.endTransaction();
				}
			}


			protected void finalize() {
				query.release();
			}
		});
	}

	@Override
	public Flowable<FavoriteState> getTrainingFavoriteState(final String guid) {
		// Same shape again, reading t.favoriteCnt from the training table.
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT t.is_favorite as isFavorite, t.favoriteCnt as favoriteCount, f.isSent as isCacheSync, f.isAdd as isAddToCache FROM training AS t LEFT JOIN favorite AS f ON t.guid == f.objectGuid WHERE t.guid IS ?", 1);
		if (guid == null) {
			query.bindNull(1);
		} else {
			query.bindString(1, guid);
		}
		return m0_2.a(database, true, new String[]{"training", "favorite"}, new Callable<FavoriteState>() {
			public FavoriteState call() {
				database.beginTransaction();
				FavoriteState result;
				try {
					Cursor cursor = DBUtil.query(database, query, false, null);
					try {
						if (cursor.moveToFirst()) {
							final boolean isFavorite;
							isFavorite = cursor.getInt(0) != 0;
							final int favoriteCount;
							favoriteCount = cursor.getInt(1);
							final Boolean cacheSync;
							final Integer tmp;
							if (cursor.isNull(2)) {
								tmp = null;
							} else {
								tmp = cursor.getInt(2);
							}
							if (tmp == null) {
								cacheSync = null;
							} else {
								cacheSync = tmp != 0;
							}
							final Boolean addToCache;
							final Integer tmp_1;
							if (cursor.isNull(3)) {
								tmp_1 = null;
							} else {
								tmp_1 = cursor.getInt(3);
							}
							if (tmp_1 != null) {
								addToCache = tmp_1 != 0;
							} else {
								addToCache = null;
							}
							result = new FavoriteState(isFavorite, favoriteCount, cacheSync, addToCache);
						} else {
							result = null;
						}
						database.setTransactionSuccessful();
						return result;
					} finally {
						cursor.close();
					}
				} finally {
					database.endTransaction();
				}
			}

			protected void finalize() {
				query.release();
			}
		});
	}
}
