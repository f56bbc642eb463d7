/*
 * Holds an exam card: a list of test items together with attempt counts and timer settings. The
 * UserExamAttemptCount methods read and write attemptsCount and userSpentAttempts. setItems
 * replaces the items and recounts the question items into questionCount, the only place that value
 * changes. equals and hashCode add the items, both attempt counts, the time limit and the timer
 * flag to the BasicCard comparison.
 */
package com.oblezo.domain.entity.cards;

import com.oblezo.domain.entity.basic.UserExamAttemptCount;
import com.oblezo.domain.entity.cards.common.TestItem;
import com.oblezo.domain.entity.cards.common.TestItemQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ExamCard
    extends BasicCard
    implements UserExamAttemptCount
{

    private final List<TestItem> items = new ArrayList<>();
    /**
     * Starts at -1 until setAllAttempts runs; timeLimit likewise starts at -1 until setTimeLimit.
     */
    private int attemptsCount = -1;
    private int userSpentAttempts = 0;
    private long timeLimit = -1;
    private boolean hasTimer = false;
    /**
     * Derived from items and recomputed only by setItems; it is left out of equals and hashCode
     * because it follows from items.
     */
    private int questionCount = 0;

    public ExamCard(String guid, String label, String image, String description, long timestamp,
        int favoritesCount, int likesCount)
    {
        super(guid, Type.EXAM, label, image, description, timestamp, favoritesCount, likesCount);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) { return true; }
        if (!(o instanceof ExamCard))
            { return false; }
        if (!super.equals(o)) { return false; }

        ExamCard examCard = (ExamCard) o;

        // Objects.equals boxes the primitive fields and compares them by value.
        return Objects.equals(items, examCard.items)
            && Objects.equals(userSpentAttempts, examCard.userSpentAttempts)
            && Objects.equals(attemptsCount, examCard.attemptsCount)
            && Objects.equals(timeLimit, examCard.timeLimit)
            && Objects.equals(hasTimer, examCard.hasTimer);
    }

    @Override
    public int getAllAttempts() { return attemptsCount; }

    public List<TestItem> getItems() { return Collections.unmodifiableList(items); }

    public int getQuestionCount() { return questionCount; }

    @Override
    public int getSpentAttemptsByUser() { return userSpentAttempts; }

    public long getTimeLimit() { return timeLimit; }

    public boolean hasTimer() { return hasTimer; }

    @Override
    public int hashCode()
    {
        return Objects.hash(super.hashCode(), items, userSpentAttempts, attemptsCount, timeLimit,
                            hasTimer);
    }

    @Override
    public void setAllAttempts(int allAttempts) { this.attemptsCount = allAttempts; }

    public void setHasTimer(boolean hasTimer) { this.hasTimer = hasTimer; }

    /**
     * Resets the count, copies the items, then counts each TestItemQuestion, subclasses included;
     * items [intro, question, question] give a count of 2.
     */
    public void setItems(List<TestItem> items)
    {
        this.items.clear();
        questionCount = 0;
        this.items.addAll(items);

        for ( TestItem item : items ) {
            if ( item instanceof TestItemQuestion ) { questionCount++; }
        }

    }

    @Override
    public void setSpentAttemptsByUser(int spentAttemptsByUser)
    {
        this.userSpentAttempts = spentAttemptsByUser;
    }

    public void setTimeLimit(long timeLimit) { this.timeLimit = timeLimit; }

}
