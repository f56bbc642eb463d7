/*
 * Empty abstract base with no fields; any result data comes from subclasses.
 */
package com.oblezo.domain.entity.cards.common;

public abstract class TestItemResult {
    public TestItemResult() {
    }
}
