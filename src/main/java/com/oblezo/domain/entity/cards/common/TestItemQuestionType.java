/*
 * Kind of question stored on each TestItemQuestion, either TEXT or IMAGE.
 */
package com.oblezo.domain.entity.cards.common;

public enum TestItemQuestionType {
    TEXT,
    IMAGE
}
