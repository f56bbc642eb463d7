package app.training2;

import androidx.paging.DataSource;

import java.util.List;

/**
 * Each write runs in its own transaction. A null guid in clearShareableByGuid matches rows whose
 * guid is NULL.
 */
public interface MelmeVioDao {

  // Inserts list of categories into the melmeVio table. On conflict aborts.
  void insertOrAbort(List<MelmeVio2> categories);

  // Inserts list of categories into the melmeVio table. Use for upsert.
  void insert(List<MelmeVio2> categories);

  // Deletes all categories from the melmeVio table.
  void deleteAll();

  // Clears shareable field for categories found by specified guid.
  void clearShareableByGuid(String variantId);

  // Retrieves records from melmeVio table with position > specified val.
  DataSource.Factory<Integer, MelmeVioWithTrainingIds> getPagedAfterPosition(int position);
}
