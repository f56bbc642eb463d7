/*
 * Declares storage operations for training progress rows: bulk insert, progress for one task and
 * training pair, a list query over id lists, and a row count.
 */
package app.progress.store;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface TrainingProgressDao {

    void insertAll(List<TrainingProgressObject> progressList);

    Flowable<Integer> getProgress(String taskGuid, String trainingGuid);

    Single<List<TrainingProgressObject>> getProgressList(List<String> tasks, List<String> trainings);

    Observable<Integer> getCount();
}
