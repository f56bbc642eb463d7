/*
 * Declares the write operation for training-to-card link rows.
 */
package app.training2;

import java.util.List;

public interface TrainingJoinCardDao {
	void insertAll(List<TrainingJoinCardObject> trainingJoinCardList);
}
