/*
 * Bundles a Task with an attempt count, cards, trainings and comment statistics, and gives the
 * bundle field-by-field equality, hashing and a text form.
 */
package app.task2;

import app.card.data.CardDataObject;
import app.comments.CommentsStatistics;
import app.training2.TrainingDataObject;

import java.util.List;

import xl.k_2;

public final class TaskDataObject {

  private List<CardDataObject> cards;

  private final Integer userAttemptsCount;

  private final CommentsStatistics commentsStatistics;

  private final Task taskObject;

  private List<TrainingDataObject> trainings;

  public TaskDataObject(
      Task taskObject,
      Integer userAttemptsCount,
      List<CardDataObject> cards,
      List<TrainingDataObject> trainings,
      CommentsStatistics commentsStatistics) {
    this.taskObject = taskObject;
    this.userAttemptsCount = userAttemptsCount;
    this.cards = cards;
    this.trainings = trainings;
    this.commentsStatistics = commentsStatistics;
  }

  public List<CardDataObject> getCards() {
    return this.cards;
  }

  public CommentsStatistics getCommentsStatistics() {
    return this.commentsStatistics;
  }

  public Task getTaskObject() {
    return this.taskObject;
  }

  public List<TrainingDataObject> getTrainings() {
    return this.trainings;
  }

  public Integer getUserAttemptsCount() {
    return this.userAttemptsCount;
  }

  /**
   * Compares the five fields in turn through k_2.b and stops at the first mismatch. The other
   * object must be a TaskDataObject.
   */
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TaskDataObject)) {
      return false;
    }
    final TaskDataObject other = (TaskDataObject) o;
    if (!k_2.b(this.taskObject, other.taskObject)) {
      return false;
    }
    if (!k_2.b(this.userAttemptsCount, other.userAttemptsCount)) {
      return false;
    }
    if (!k_2.b(this.cards, other.cards)) {
      return false;
    }
    if (!k_2.b(this.trainings, other.trainings)) {
      return false;
    }
    if (!k_2.b(this.commentsStatistics, other.commentsStatistics)) {
      return false;
    }
    return true;
  }

  /**
   * Folds five hashes with multiplier 31, letting int overflow wrap. userAttemptsCount and
   * commentsStatistics count as 0 when null, but taskObject, cards and trainings are called
   * directly and must not be null. Task has no hashCode of its own, so its term is the identity
   * hash. For example, five hashes of 1 give 1, 32, 993, 30784 and 954305.
   */
  public int hashCode() {
    int result = this.taskObject.hashCode();
    result = result * 31 + (this.userAttemptsCount == null ? 0 : this.userAttemptsCount.hashCode());
    result = result * 31 + this.cards.hashCode();
    result = result * 31 + this.trainings.hashCode();
    result = result * 31 + (this.commentsStatistics == null ? 0 : this.commentsStatistics.hashCode());
    return result;
  }

  /**
   * Prints all five fields through string concatenation, so a null field appears as null.
   */
  public String toString() {
    return "TaskDataObject" + "(taskObject=" + this.taskObject + ", userAttemptsCount=" + this.userAttemptsCount + ", cards=" + this.cards + ", trainings=" + this.trainings + ", commentsStatistics=" + this.commentsStatistics + ')';
  }
}
