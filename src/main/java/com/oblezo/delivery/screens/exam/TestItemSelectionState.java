/*
 * Runs one step of a question sequence. It holds a question whose answers a shuffler may reorder,
 * collects selections from events, grades them when stepped, and reports the outcome in one of
 * three result shapes. Selections arrive through handleEvent before step, and step grades only in
 * SELECTION, then moves to CHECKING, which isDone reports. Source positions of answers are
 * recorded before shuffling, so index-based results refer to the source order, not the displayed
 * one.
 */
package com.oblezo.delivery.screens.exam;

import app.fenlevan.SequenceNavigator;

import com.oblezo.delivery.screens.test.ListMapper;
import com.oblezo.delivery.screens.test.TestQuestionState;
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
import java.util.Map;
import java.util.Set;

final class TestItemSelectionState extends SequenceNavigator.SequenceStep<TestItemQuestion, TestItemResult> {

    /**
     * PREPARED until the first selection event, then NO_SELECTED or SELECTION as the set changes,
     * and CHECKING after grading.
     */
    enum TestItemSubmitState {
        PREPARED, NO_SELECTED, SELECTION, CHECKING
    }

    private final Set<ExamAnswerSelectedEvent> selectedAnswers;
    private final TestItemQuestion question;
    /**
     * Maps each source answer to its unshuffled position; equal answers collapse to the last
     * position, because put overwrites.
     */
    private final Map<TestAnswer, Integer> answerIndexes;

    private TestItemSubmitState state;
    private TestQuestionState.ResultState resultState;
    private final ListMapper<TestAnswer> answerShuffler;

    TestItemSelectionState(TestItemQuestion sourceQuestion, int variation, ListMapper<TestAnswer> answerShuffler) {
        this.selectedAnswers = new HashSet<>();
        this.answerIndexes = new HashMap<>();
        this.state = TestItemSubmitState.PREPARED;
        // Stays PROCESSING until step grades a selection.
        this.resultState = TestQuestionState.ResultState.PROCESSING;

        int index = 0;
        for (TestAnswer answer : sourceQuestion.getAnswers()) {
            answerIndexes.put(answer, index++);
        }

        this.answerShuffler = answerShuffler;
        // Must follow the answerShuffler assignment, because buildQuestion reads that field;
        // called earlier, it would see null and skip shuffling.
        this.question = buildQuestion(sourceQuestion);
    }

    private void toggleSelection(ExamAnswerSelectedEvent answer) {
        // Multi-select toggles, so adding an event already in the set removes it instead.
        // Single-select replaces the set, so picking the same answer again keeps it selected.
        if (question.isMultiSelect()) {
            if (!selectedAnswers.add(answer)) {
                selectedAnswers.remove(answer);
            }
        } else {
            selectedAnswers.clear();
            selectedAnswers.add(answer);
        }
    }

    private TestItemQuestion buildQuestion(TestItemQuestion source) {
        List<TestAnswer> answers = new ArrayList<>(source.getAnswers());
        // A null shuffler keeps the source order, and the shuffler always receives a copy rather
        // than the source list.
        answers = answerShuffler != null ? answerShuffler.map(answers) : answers;
        return new TestItemQuestion(source.getId(), source.getQuestionType(), source.getQuestion(), answers);
    }


    @Override
    public boolean isDone() {
        return state.equals(TestItemSubmitState.CHECKING);
    }

    @Override
    public void handleEvent(Object event) {
        if (event instanceof ExamAnswerSelectedEvent) {
            toggleSelection((ExamAnswerSelectedEvent) event);
            // Other event types are ignored and leave the state untouched.
            state = selectedAnswers.isEmpty() ? TestItemSubmitState.NO_SELECTED : TestItemSubmitState.SELECTION;
        }
    }

    @Override
    public void step() {
        // Only SELECTION is graded; stepping in PREPARED, NO_SELECTED or CHECKING does nothing
        // until a new selection event arrives.
        if (state.equals(TestItemSubmitState.SELECTION)) {
            // For multi-select, the number of picks must equal the correct count first. Example:
            // with 3 correct answers, 2 right picks is INCORRECT, and 3 picks all correct is
            // CORRECT.
            if (question.isMultiSelect() && selectedAnswers.size() != question.getCorrectAnswerCount()) {
                resultState = TestQuestionState.ResultState.INCORRECT;
            } else {
                // The set is never empty here, because every event that empties it sets
                // NO_SELECTED rather than SELECTION.
                boolean allCorrect = true;
                for (ExamAnswerSelectedEvent item : selectedAnswers) {
                    allCorrect &= item.getAnswer().isCorrect();
                }
                resultState = allCorrect ?
                        TestQuestionState.ResultState.CORRECT
                        : TestQuestionState.ResultState.INCORRECT;
            }
            state = TestItemSubmitState.CHECKING;
        }
    }

    /**
     * Returns the live set, so callers see later changes and can modify it.
     */
    public Set<ExamAnswerSelectedEvent> getAnswers() {
        return selectedAnswers;
    }

    public TestItemQuestion getObject() {
        return question;
    }

    TestQuestionState.ResultState getResultState() {
        return resultState;
    }

    @Override
    public TestItemResult getResult() {
        Set<ExamAnswerSelectedEvent> selectedAnswers = this.selectedAnswers;
        // A question with an id reports the chosen answer ids. Without an id, multi-select reports
        // a set of source positions, and single-select reports one source position, or -1 for no
        // pick or an unknown answer.
        if (question.getId() != null) {
            Set<String> selectedAnswerIds = new HashSet<>();
            if (selectedAnswers != null) {
                for (ExamAnswerSelectedEvent answer : selectedAnswers) {
                    selectedAnswerIds.add(answer.getAnswer().getId());
                }
            }
            return new TestItemResultV2(question.getId(), selectedAnswerIds);
        }
        if (question.isMultiSelect()) {
            // Positions come from answerIndexes, so they follow the order before shuffling;
            // answers missing from the map are dropped.
            Set<Integer> correctIds = new HashSet<>(selectedAnswers.size());
            for (ExamAnswerSelectedEvent item : selectedAnswers) {
                Integer answerIndex = answerIndexes.get(item.getAnswer());
                if (answerIndex != null) {
                    correctIds.add(answerIndex);
                }
            }
            return new TestItemResultV1Multiselect(correctIds);
        } else {
            if (selectedAnswers == null || selectedAnswers.isEmpty()) {
                return new TestItemResultV1(-1);
            }
            // Single-select keeps at most one event, so the first array element is the selection.
            ExamAnswerSelectedEvent selectedAnswer = (ExamAnswerSelectedEvent)selectedAnswers.toArray()[0];
            Integer index = answerIndexes.get(selectedAnswer.getAnswer());
            return index != null ? new TestItemResultV1(index) : new TestItemResultV1(-1);
        }
    }

    public TestItemSubmitState getState() {
        return state;
    }
}
