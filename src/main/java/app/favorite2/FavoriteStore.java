/*
 * Storage contract for FavoriteObject records: reads come wrapped in j_2, with bulk insert, delete
 * by guid and a paging factory of SyncPayload items.
 */
package app.favorite2;

import androidx.paging.DataSource;

import ik.j_2;

import java.util.List;

public interface FavoriteStore {

	j_2<List<FavoriteObject>> getFavorites();

	j_2<List<FavoriteObject>> getPendingFavorites();

	void insert(FavoriteObject favoriteObject);

	void insertAll(List<FavoriteObject> favoriteObjects);

	void deleteByGuids(List<String> guids);

	DataSource.Factory<Integer, SyncPayload> getSyncPagingFactory();
}
