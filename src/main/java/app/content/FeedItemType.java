package app.content;

/**
 * Item kinds a feed list can show; order defines each constant's ordinal().
 */
public enum FeedItemType {
    /**
     * Training item type
     */
    TRAINING,

    /**
     * Duel item type
     */
    DUEL,

    /**
     * Feed data item type
     */
    FEED,
    /**
     * Overdue task type
     */
    TASK_OVERDUE,
    /**
     * In-progress task type
     */
    TASK_IN_PROGRESS,
    /**
     * Completed task type
     */
    TASK_COMPLETED
}
