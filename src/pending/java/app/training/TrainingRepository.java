package app.training;

import com.oblezo.domain.entity.progress.TrainingProgress;
import com.oblezo.domain.entity.progress.TrainingProgressItem;
import com.oblezo.domain.entity.training.TrainingCardItem;
import com.oblezo.domain.entity.training.TrainingCategoriesPageHolder;
import com.oblezo.domain.entity.training.TrainingIdsPageHolder;
import com.oblezo.domain.entity.training.TrainingItem;

import reactive.Completable;
import reactive.CombinedFlowable;
import reactive.Flowable;
import reactive.Observable;

import java.util.List;

import paging.DataSourceFactory;

public interface TrainingRepository {
   CombinedFlowable<TrainingItem> fetchTrainingItem(String id);
   void attachProgress(List<? extends TrainingItem> items, List<TrainingProgress> progress);
   Observable<List<TrainingProgress>> fetchProgress(List<String> ids);
   CombinedFlowable<Integer> countItems(String userId, String courseId);
   CombinedFlowable<List<Boolean>> fetchAnswerResults(String userId, String itemId);
   Observable<List<TrainingProgress>> fetchProgressForIds(List<String> ids, List<String> userIds);
   Completable saveProgress(List<TrainingProgress> progressList);
   TrainingItem findTrainingItem(String id);
   Flowable<Integer> getCount();
   Observable<List<String>> fetchItemIdsPage(String tag, int page, int size);
   Observable<List<TrainingItem>> fetchItemsPage(String tag, int page, int size);
   Observable<List<TrainingItem>> fetchItems(List<String> ids);
   CombinedFlowable<Boolean> checkAccess(String userId, String courseId, String itemId);
   Observable<List<TrainingCardItem>> fetchCards(String userId, String itemId);
   DataSourceFactory.Factory<Integer, TrainingItem> fetchItemMap(List<String> ids, String userId);
   CombinedFlowable<List<TrainingCardItem>> fetchCardsForItem(String userId, TrainingItem item);
   Observable<List<String>> fetchValidIds(List<String> ids);
   Completable saveProgressItem(TrainingProgressItem progressItem);
   CombinedFlowable<Integer> countMatching(String userId, String courseId, List<String> ids);
   Observable<List<TrainingItem>> fetchItemsPageByIds(List<String> ids, int page, int size);
   Observable<TrainingCategoriesPageHolder> fetchCategoriesPage(int page, int size);
   Observable<TrainingIdsPageHolder> fetchIdsPage(int page, int size);
}
