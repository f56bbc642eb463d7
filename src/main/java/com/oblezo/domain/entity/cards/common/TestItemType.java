/*
 * Discriminator stored on each TestItem: QUESTION for TestItemQuestion, FEEDBACK for
 * TestItemFeedback.
 */
package com.oblezo.domain.entity.cards.common;

public enum TestItemType {
    QUESTION,
    FEEDBACK
}
