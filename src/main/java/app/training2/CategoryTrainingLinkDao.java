/*
 * Declares batch insertion of links between categories and trainings.
 */
package app.training2;

import java.util.List;

public interface CategoryTrainingLinkDao {
  void insert(List<TrainingGuidDto> list);
}
