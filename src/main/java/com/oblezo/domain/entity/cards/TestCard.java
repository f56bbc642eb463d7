/*
 * Test card that holds an ordered list of test items and counts how many of them are questions.
 * setItems replaces the list and recounts in one pass, and getItems exposes a read-only view, so
 * the count cannot drift from the list through the getter.
 */
package com.oblezo.domain.entity.cards;

import com.oblezo.domain.entity.cards.common.TestItem;
import com.oblezo.domain.entity.cards.common.TestItemQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class TestCard extends BasicCard {
    private final List<TestItem> items = new ArrayList<>();
    /**
     * Only setItems updates this count, and it counts TestItemQuestion entries only, so feedback
     * items are excluded.
     */
    private int questionCount = 0;

    public TestCard(
            String guid,
            String title,
            String imageUrl,
            String description,
            long orderIndex,
            int itemIndex,
            int itemsCount
    ) {
        super(guid, Type.TEST, title, imageUrl, description, orderIndex, itemIndex, itemsCount);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TestCard)) return false;
        if (!super.equals(o)) return false;
        TestCard card = (TestCard) o;
        // questionCount is not compared because it is derived from items.
        return Objects.equals(items, card.items);
    }

    public List<TestItem> getItems() {
        return Collections.unmodifiableList(items);
    }

    public int getQuestionCount() {
        return questionCount;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), items);
    }

    public void setItems(List<TestItem> sourceItems) {
        items.clear();
        questionCount = 0;
        items.addAll(sourceItems);
        // Example: items of question, feedback, question give a count of 2.
        for (TestItem item : sourceItems) {
            if (item instanceof TestItemQuestion) {
                questionCount++;
            }
        }
    }
}
