/*
 * Tracks one test question through selection and checking. The constructor records each answer's
 * original position, then keeps a copy of the question with its answers passed through the shared
 * mapper. handleEvent updates the selected set and moves the state to NO_SELECTED or SELECTION.
 * step then grades the selection, sets result and moves to CHECKING, which isDone reports.
 * getResult turns the selection into answer ids, or into original answer positions when the
 * question has no id.
 */
package com.oblezo.delivery.screens.test;

import com.oblezo.domain.entity.cards.common.TestAnswer;
import com.oblezo.domain.entity.cards.common.TestItemQuestion;
import com.oblezo.domain.entity.cards.common.TestItemResult;
import com.oblezo.domain.entity.cards.common.TestItemResultV1;
import com.oblezo.domain.entity.cards.common.TestItemResultV1Multiselect;
import com.oblezo.domain.entity.cards.common.TestItemResultV2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.fenlevan.SequenceNavigator;

class TestItemTracker
        extends SequenceNavigator.SequenceStep<TestItemQuestion, TestItemResult> {
    // Tracked items
    private final Set<AnswerSelectedEvent> selectedChoices = new HashSet<>();
    // Original position of every answer
    private final HashMap<TestAnswer, Integer> answerIndexes = new HashMap<>();

    // Item state
    private final TestItemQuestion question;
    /**
     * Current step of the item
     */
    private ItemState state = ItemState.PREPARED;

    private final ListMapper<TestAnswer> shuffler;
    /**
     * Stays PROCESSING until step grades a selection, then becomes CORRECT or INCORRECT.
     */
    private TestQuestionState.ResultState result = TestQuestionState.ResultState.PROCESSING;

    TestItemTracker(TestItemQuestion question,
                    int index,
                    ListMapper<TestAnswer> shuffler) {
        int answerIndex = 0;
        // Cache the indexed answers before shuffling them
        // This index will then be used for each answer to track its position in the original question.
        for (TestAnswer answer : question.getAnswers()) {
            this.answerIndexes.put(answer, answerIndex++);
        }

        // Must be set before shuffleAnswers runs, because that method reads this field.
        this.shuffler = shuffler;
        this.question = shuffleAnswers(question);
    }

    private void toggleChoice(AnswerSelectedEvent answerSelectedEvent) {
        if (question.isMultiSelect()) {
            // Selecting an already selected answer deselects it
            if (!selectedChoices.add(answerSelectedEvent)) {
                selectedChoices.remove(answerSelectedEvent);
            }
        } else {
            // Single-select keeps at most one choice by clearing before adding.
            selectedChoices.clear();
            selectedChoices.add(answerSelectedEvent);
        }
    }

    private TestItemQuestion shuffleAnswers(TestItemQuestion question) {
        // The mapper receives a copy, so the incoming question's answer list is never handed to
        // it; a null shuffler keeps the original order.
        final List answers = new ArrayList<>(question.getAnswers());
        final List shuffledAnswers =
                (shuffler != null) ? shuffler.map(answers) : answers;

        return new TestItemQuestion(question.getId(),
                question.getQuestionType(),
                question.getQuestion(),
                shuffledAnswers);
    }

    @Override
    public boolean isDone() {
        return state.equals(ItemState.CHECKING);
    }

    @Override
    public void handleEvent(Object event) {
        if (event instanceof AnswerSelectedEvent) {
            toggleChoice((AnswerSelectedEvent) event);
            // Other event types are ignored. Events after checking still apply and move the state
            // out of CHECKING, while result keeps the last graded value.
            state = selectedChoices.isEmpty() ? ItemState.NO_SELECTED : ItemState.SELECTION;
        }
    }

    /**
     * Check answers
     */
    @Override
    public void step() {
        // In PREPARED, NO_SELECTED or CHECKING this does nothing, so result is left as it was.
        if (state.equals(ItemState.SELECTION)) {
            final boolean answeredCorrectly;

            // short circuit if correct answer count doesn't match the selection size
            if (question.isMultiSelect()
                    && selectedChoices.size() != question.getCorrectAnswerCount()) {
                answeredCorrectly = false;
            } else {
                boolean correct = true;
                for (AnswerSelectedEvent s : selectedChoices) {
                    correct &= s.getAnswer().isCorrect();
                }

                answeredCorrectly = correct;
            }

            result = answeredCorrectly ? TestQuestionState.ResultState.CORRECT :
                    TestQuestionState.ResultState.INCORRECT;

            state = ItemState.CHECKING;
        }
    }

    public Set<AnswerSelectedEvent> getSelectedChoices() {
        // Returns the live set, not a copy; changes made by callers alter what step and getResult
        // see.
        return selectedChoices;
    }

    public TestItemQuestion getQuestion() {
        return question;
    }

    TestQuestionState.ResultState getQuestionState() {
        return result;
    }

    @Override
    public TestItemResult getResult() {
        Set<AnswerSelectedEvent> choices = selectedChoices;

        if (question.getId() != null) {
            Set<String> responses = new HashSet<>();
            if (choices != null) {
                for (AnswerSelectedEvent choice : choices) {
                    responses.add(choice.getAnswer().getId());
                }
            }
            // Answer ids don't depend on display order, so no position lookup is needed.
            return new TestItemResultV2(question.getId(), responses);
        }

        if (question.isMultiSelect()) {
            HashSet<Integer> responses = new HashSet<>(choices != null ? choices.size() : 0);
            if (choices != null) {
                for (AnswerSelectedEvent choice : choices) {
                    Integer idx = answerIndexes.get(choice.getAnswer());
                    if (idx != null) {
                        responses.add(idx);
                    }
                }
            }
            return new TestItemResultV1Multiselect(responses);
        } else {
            if (choices != null && !choices.isEmpty()) {
                // For single-select, toggleChoice leaves at most one element, so the first array
                // element is the chosen answer.
                AnswerSelectedEvent firstChoice = (AnswerSelectedEvent) choices.toArray()[0];
                Integer idx = answerIndexes.get(firstChoice.getAnswer());
                if (idx != null) {
                    return new TestItemResultV1(idx);
                }
            }
            // -1 means nothing was selected or the chosen answer had no recorded position.
            return new TestItemResultV1(-1);
        }
    }

    public ItemState getState() {
        return state;
    }

    enum ItemState {
        PREPARED,
        NO_SELECTED,
        SELECTION,
        CHECKING
    }
}
