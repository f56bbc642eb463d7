/*
 * Builds report query filters whose id lists Gson writes under cards, posts, tasks and trainings,
 * with an optional best_result flag. The static shortcuts forward to the single Companion
 * instance, whose methods create a new ReportFilter and fill only the fields that apply, leaving
 * the rest null. Lists are stored by reference, so if a caller later changes a list it passed in,
 * the filter shows the change.
 */
package com.oblezo.data.api.requests.filter;

import java.util.List;

import collections.CollectionUtils;

import com.google.gson.annotations.SerializedName;

public final class ReportFilter {

  @SerializedName("cards")
  private List<String> cardIds;

  @SerializedName("posts")
  private List<String> postIds;

  @SerializedName("tasks")
  private List<String> taskIds;

  @SerializedName("trainings")
  private List<String> trainingIds;

  /**
   * Boxed so it stays null, meaning unset, in every factory except byAllWithBestResult.
   */
  @SerializedName("best_result")
  private Boolean bestResult;

  /**
   * Private so that filters are built only through the factories, which set the fields directly
   * from the nested Companion.
   */
  private ReportFilter() { }

  public static final ReportFilter byAll(List<String> cardIds, List<String> postIds, List<String> trainingIds,
                                         List<String> tasksId) {
    return Companion.byAll(cardIds, postIds, trainingIds, tasksId);
  }

  public static final ReportFilter byAllWithBestResult(List<String> cardIds, List<String> postIds,
                                                       List<String> trainingIds, List<String> tasksId,
                                                       boolean bestResult) {
    return Companion.byAllWithBestResult(cardIds, postIds, trainingIds, tasksId, bestResult);
  }

  public static final ReportFilter byCard(String cardId, String postId, String taskId, String trainingId) {
    return Companion.byCard(cardId, postId, taskId, trainingId);
  }

  public static final ReportFilter byPost(List<String> listId) {
    return Companion.byPost(listId);
  }

  public static final ReportFilter byTask(List<String> listId) {
    return Companion.byTask(listId);
  }

  public static final ReportFilter byTraining(List<String> trainings, List<String> usersId) {
    return Companion.byTraining(trainings, usersId);
  }

  public static final class Companion {

    private Companion() { }

    /**
     * Only cardId is wrapped every time; each other id becomes a list only when it is non-null.
     * For example, byCard("c1", null, "t1", null) fills cardIds and taskIds and leaves postIds and
     * trainingIds null.
     */
    public ReportFilter byCard(String cardId,
                               String postId,
                               String taskId,
                               String trainingId) {
      final ReportFilter reportFilter = new ReportFilter();
      reportFilter.cardIds = CollectionUtils.asList(cardId);
      if(postId != null) {
        reportFilter.postIds = CollectionUtils.asList(postId);
      }
      if(taskId != null) {
        reportFilter.taskIds = CollectionUtils.asList(taskId);
      }
      if(trainingId != null) {
        reportFilter.trainingIds = CollectionUtils.asList(trainingId);
      }
      return reportFilter;
    }

    public ReportFilter byPost(List<String> listId) {
      final ReportFilter reportFilter = new ReportFilter();
      reportFilter.postIds = listId;
      return reportFilter;
    }

    public ReportFilter byTask(List<String> listId) {
      final ReportFilter reportFilter = new ReportFilter();
      reportFilter.taskIds = listId;
      return reportFilter;
    }

    /**
     * The usersId list is stored in taskIds, so it is sent under the tasks key, while trainings is
     * stored as given, null included.
     */
    public ReportFilter byTraining(List<String> trainings, List<String> usersId) {
      final ReportFilter reportFilter = new ReportFilter();
      reportFilter.trainingIds = trainings;

      // An empty list is sent as no task filter at all
      reportFilter.taskIds = usersId != null && !usersId.isEmpty() ? usersId : null;
      return reportFilter;
    }

    /**
     * The conditional assignments give the same result as plain ones: when an argument is null the
     * field keeps its starting null, so each field ends up equal to its argument.
     */
    public ReportFilter byAll(List<String> cardIds,
        List<String> postIds, List<String> trainingIds, List<String> tasksId) {
      final ReportFilter reportFilter = new ReportFilter();
      reportFilter.cardIds = cardIds;
      reportFilter.postIds = postIds;
      reportFilter.trainingIds = trainingIds != null ? trainingIds : reportFilter.trainingIds;
      reportFilter.taskIds = tasksId != null ? tasksId : reportFilter.taskIds;

      return reportFilter;
    }

    /**
     * Same field rules as byAll, plus bestResult, which is always set here and so is never null.
     */
    public ReportFilter byAllWithBestResult(List<String> cardIds,
                                            List<String> postIds, List<String> trainingIds,
                                            List<String> tasksId, boolean bestResult) {
        final ReportFilter reportFilter = new ReportFilter();
        reportFilter.cardIds = cardIds;
        reportFilter.postIds = postIds;
        reportFilter.trainingIds = trainingIds != null ? trainingIds : reportFilter.trainingIds;
        reportFilter.taskIds = tasksId != null ? tasksId : reportFilter.taskIds;
        reportFilter.bestResult = bestResult;

        return reportFilter;
    }
  }

  /**
   * Created when the class loads; the static shortcuts above depend on it.
   */
  public static final Companion Companion = new Companion();
}
