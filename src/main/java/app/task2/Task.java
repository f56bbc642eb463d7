/*
 * Holds one task as an immutable record: its identity, type, linked entity, completion and overdue
 * flags, timestamps and a send flag. TaskDaoImpl binds each field to a column of the task table
 * and rebuilds instances from rows through the constructor.
 */
package app.task2;

public class Task {

  private final String guid;          // GUID задачи

  private final String type;          // Тип задачи

  private final String entityId;      // Идентификатор связанной сущности

  private final boolean isCompleted;  // Состояние задачи

  private final boolean isOverdue;    // Просрочена ли задача

  /**
   * A primitive, so it always has a value, unlike the boxed timestamps below.
   */
  private final long createdAt;       // Время создания задачи

  /**
   * Boxed so that it can be absent; TaskDaoImpl writes null here and reads it back as null when
   * the column is NULL.
   */
  private final Long updatedAt;    // Время обновления задачи

  private final Long overdueAt;    // Время, после которого задача считается просроченной

  private final Long completedAt;  // Время выполнения задачи

  private final boolean toSend;       // Нужно ли отправить задачу

  /**
   * The order is updatedAt, overdueAt, completedAt; the cursor mapping in TaskDaoImpl passes its
   * arguments in exactly this order.
   */
  public Task(final String guid,
              final String type,
              final String entityId,
              final boolean isCompleted,
              final boolean isOverdue,
              final long createdAt,
              final Long updatedAt,
              final Long overdueAt,
              final Long completedAt,
              final boolean toSend) {
    this.guid = guid;
    this.type = type;
    this.entityId = entityId;
    this.isCompleted = isCompleted;
    this.isOverdue= isOverdue;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.overdueAt = overdueAt;
    this.completedAt = completedAt;
    this.toSend = toSend;
  }

  public Long getCompletedAt() {
    return this.completedAt;
  }

  public long getCreatedAt() {
    return this.createdAt;
  }

  public String getEntityId() {
    return this.entityId;
  }

  public String getGuid() {
    return this.guid;
  }

  public Long getOverdueAt() {
    return this.overdueAt;
  }

  public String getType() {
    return this.type;
  }

  public Long getUpdatedAt() {
    return this.updatedAt;
  }

  public boolean isCompleted() {
    return this.isCompleted;
  }

  public boolean isOverdue() {
    return this.isOverdue;
  }

  public boolean isToSend() {
    return this.toSend;
  }
}
