/*
 * Declares five constants naming kinds of category, with no data or behavior.
 */
package app.content;

public enum CategoryType {
    DUEL,

    POST,

    TRAINING,

    DISABLE,

    TRAINING_CATEGORY,
}
