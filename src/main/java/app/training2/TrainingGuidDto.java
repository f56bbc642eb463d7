/*
 * A link record between a category and a training, with an ordering position. Both ids are checked
 * for null at construction, and the fields can only be read through the getters.
 */
package app.training2;

import kotlin.jvm.internal.Intrinsics;

public final class TrainingGuidDto {
  private String categoryId;
  private String trainingId;
  private int position;

  public final String getCategoryId() {
    return this.categoryId;
  }

  public final String getTrainingId() {
    return this.trainingId;
  }

  public final int getPosition() {
    return this.position;
  }

  public TrainingGuidDto(String categoryId, String trainingId, int position) {
    super();
    Intrinsics.checkNotNullParameter(categoryId, "categoryId");
    Intrinsics.checkNotNullParameter(trainingId, "trainingId");
    this.categoryId = categoryId;
    this.trainingId = trainingId;
    this.position = position;
  }
}
