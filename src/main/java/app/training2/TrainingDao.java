/*
 * Declares single-row reads by guid, a guid existence check over a list, a batch insert, and
 * per-guid updates of sharing and favorite fields.
 */
package app.training2;

import java.util.List;

/**
 * DB operations over training data.
 */
public interface TrainingDao {
    ik.f_2<TrainingEntity> observeTraining(String guid);

    TrainingEntity getTraining(String guid);

    ik.j_2<List<String>> getExistingGuids(List<String> guids);

    void insertTrainings(List<TrainingEntity> trainings);

    void incrementShareCount(String guid);

    void disableSharing(String guid);

    void updateFavorite(String guid, int favoriteCnt, boolean isFavorite);
}
