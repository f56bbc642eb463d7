package app.comments2;

import kotlin.jvm.internal.Intrinsics;

public final class CommentsStatisticsHelper {

  /**
   * Increments both counters of the matching statistics row, or inserts a new row with both
   * counters set to 1 when no row was updated.
   */
  public static void insertIfAbsent(
      CommentsStatisticsDao dao,
      String cardGuid,
      String postGuid,
      String trainingGuid,
      String taskGuid) {
    // Nulls are rejected up front because updateCounts compares with =, which never matches NULL.
    Intrinsics.checkNotNullParameter(cardGuid, "cardGuid");
    Intrinsics.checkNotNullParameter(postGuid, "postGuid");
    Intrinsics.checkNotNullParameter(trainingGuid, "trainingGuid");
    Intrinsics.checkNotNullParameter(taskGuid, "taskGuid");
    // Update first and insert only on 0 rows changed, so an existing row keeps its counts and
    // gains one.
    if (dao.updateCounts(cardGuid, postGuid, trainingGuid, taskGuid) == 0) {
      dao.insert(new CommentsStatisticsObject(cardGuid, postGuid, trainingGuid, taskGuid, 1, 1));
    }
  }
}
