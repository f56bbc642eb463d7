/*
 * Declares the contract for reading training items, cards, progress, counts and access, and for
 * saving progress, with results delivered as RxJava types. Single is used for one-shot lookups,
 * Flowable or Observable for streams that can emit repeatedly, and Completable for writes that
 * only signal completion or error. Paging comes in two forms: page-and-size queries and an
 * androidx paging DataSource.Factory keyed by Integer.
 */
package app.training;

import com.oblezo.domain.entity.progress.TrainingProgress;
import com.oblezo.domain.entity.progress.TrainingProgressItem;
import com.oblezo.domain.entity.training.TrainingCardItem;
import com.oblezo.domain.entity.training.TrainingCategoriesPageHolder;
import com.oblezo.domain.entity.training.TrainingIdsPageHolder;
import com.oblezo.domain.entity.training.TrainingItem;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import androidx.paging.DataSource;

public interface TrainingRepository {
   Flowable<TrainingItem> fetchTrainingItem(String id);
   /**
    * Runs synchronously on the caller's thread and returns nothing, unlike the reactive lookups
    * around it.
    */
   void attachProgress(List<? extends TrainingItem> items, List<TrainingProgress> progress);
   Single<List<TrainingProgress>> fetchProgress(List<String> ids);
   Flowable<Integer> countItems(String userId, String courseId);
   Flowable<List<Boolean>> fetchAnswerResults(String userId, String itemId);
   Single<List<TrainingProgress>> fetchProgressForIds(List<String> ids, List<String> userIds);
   Completable saveProgress(List<TrainingProgress> progressList);
   /**
    * Synchronous counterpart to fetchTrainingItem, returning the item directly rather than through
    * a Flowable.
    */
   TrainingItem findTrainingItem(String id);
   Observable<Integer> getCount();
   Single<List<String>> fetchItemIdsPage(String tag, int page, int size);
   Single<List<TrainingItem>> fetchItemsPage(String tag, int page, int size);
   Single<List<TrainingItem>> fetchItems(List<String> ids);
   Flowable<Boolean> checkAccess(String userId, String courseId, String itemId);
   Single<List<TrainingCardItem>> fetchCards(String userId, String itemId);
   /**
    * Androidx paging calls create on the returned factory for each new DataSource, so a fresh
    * source is built after every invalidation.
    */
   DataSource.Factory<Integer, TrainingItem> fetchItemMap(List<String> ids, String userId);
   Flowable<List<TrainingCardItem>> fetchCardsForItem(String userId, TrainingItem item);
   Single<List<String>> fetchValidIds(List<String> ids);
   Completable saveProgressItem(TrainingProgressItem progressItem);
   Flowable<Integer> countMatching(String userId, String courseId, List<String> ids);
   Single<List<TrainingItem>> fetchItemsPageByIds(List<String> ids, int page, int size);
   /**
    * Returns a holder object for the page, whereas fetchItemIdsPage and fetchItemsPage return bare
    * lists.
    */
   Single<TrainingCategoriesPageHolder> fetchCategoriesPage(int page, int size);
   Single<TrainingIdsPageHolder> fetchIdsPage(int page, int size);
}
