/*
 * Declares insertion, deletion of all rows and per-category lookup of page key records.
 */
package app.training2;

import io.reactivex.Single;

import java.util.List;

public interface MelmeVioPageKeysDao {

  void insert(List<MelmeVioPageKey> keys);

  void deleteAll();

  Single<MelmeVioPageKey> getByCategoryId(String categoryId);
}
