package com.oblezo.delivery.screens.exam;

import app.fenlevan.SequenceNavigator;

import com.oblezo.delivery.screens.test.ListMapper;
import com.oblezo.delivery.screens.test.TestQuestionState;
import com.oblezo.domain.entity.cards.ExamCard;
import com.oblezo.domain.entity.cards.common.TestAnswer;
import com.oblezo.domain.entity.cards.common.TestItem;
import com.oblezo.domain.entity.cards.common.TestItemQuestion;
import com.oblezo.domain.entity.cards.common.TestItemResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The question flow of one exam attempt: one {@link TestItemSelectionState} per question of the card,
 * answers shuffled, stepped through by {@link SequenceNavigator}.
 */
public final class ExamQuestionStore
        extends SequenceNavigator<TestItemQuestion, TestItemResult, TestItemSelectionState> {

    private final ListMapper<TestAnswer> answerShuffler;

    public ExamQuestionStore() {
        this(ExamQuestionStore::shuffle);
    }

    public ExamQuestionStore(ListMapper<TestAnswer> answerShuffler) {
        this.answerShuffler = answerShuffler;
    }

    private static List<TestAnswer> shuffle(List<? extends TestAnswer> answers) {
        List<TestAnswer> copy = new ArrayList<>(answers);
        Collections.shuffle(copy);
        return copy;
    }

    /** Starts a new attempt over the questions of the card. */
    public void loadExamCard(ExamCard card) {
        List<TestItemSelectionState> states = new ArrayList<>();
        int index = 0;
        for (TestItem item : card.getItems()) {
            if (item instanceof TestItemQuestion) {
                states.add(new TestItemSelectionState((TestItemQuestion) item, index++, answerShuffler));
            }
        }
        setItems(states);
    }

    /** Toggles the selection of an answer of the current question. */
    public void select(ExamAnswerSelectedEvent selection) {
        dispatchEvent(selection);
    }

    /** Checks the current question, or moves on to the next one once it is checked. */
    public void proceed() {
        stepCurrent();
    }

    /** How many questions were answered correctly. */
    public int countCorrectAnswers() {
        int count = 0;
        for (TestItemSelectionState state : getItems()) {
            if (state.getResultState() == TestQuestionState.ResultState.CORRECT) {
                count++;
            }
        }
        return count;
    }

    /** The state of every question, in the order they are asked. */
    public List<TestQuestionState> toTestQuestions() {
        List<TestItemSelectionState> items = getItems();
        List<TestQuestionState> states = new ArrayList<>(items.size());
        int page = 0;
        for (TestItemSelectionState state : items) {
            states.add(new TestQuestionState(state.getResultState(), state.getObject(), page++));
        }
        return states;
    }
}
