/*
 * Runs a test card as a sequence of question steps. loadCard turns each question of a card into a
 * TestItemTracker and hands the list to the inherited navigator; countCorrect and getItemStates
 * then read those trackers back. The answer-order strategy given at construction is shared by
 * every tracker built from it.
 */
package com.oblezo.delivery.screens.test;

import com.oblezo.domain.entity.cards.TestCard;
import com.oblezo.domain.entity.cards.common.TestAnswer;
import com.oblezo.domain.entity.cards.common.TestItemQuestion;
import com.oblezo.domain.entity.cards.common.TestItemResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import app.fenlevan.SequenceNavigator;

import ml.l_2;

import xl.g_2;
import xl.k_2;

public final class TestCardSession
        extends SequenceNavigator<TestItemQuestion, TestItemResult, TestItemTracker> {
    /**
     * Strategy applied to the answers of every question when the test items are built.
     * <p>
     * Default is to shuffle.
     */
    private final ListMapper<TestAnswer> shuffleStrategy;

    public TestCardSession(ListMapper<TestAnswer> shuffleStrategy) {
        this.shuffleStrategy = shuffleStrategy;
    }

    // Bit 0 of defaults selects the default shuffling strategy
    public TestCardSession(ListMapper shuffleStrategy, int defaults, g_2 marker) {
        // For example, defaults of 1 or 3 ignore the passed strategy and use shuffle, while 0 or 2
        // keep the passed one.
        this((defaults & 1) != 0 ? (list -> shuffle(list)) : shuffleStrategy);
    }

    private static List shuffle(List src) {
        // A new Random is created on each call, so no random source is shared between questions.
        return l_2.c(src, new Random());
    }

    private List<TestItemTracker> createItems(TestCard testCard) {
        // Only question items get a tracker
        Iterable questions = l_2.q(testCard.getItems(), TestItemQuestion.class);
        Collection destination =
                new ArrayList(l_2.l(questions, 10));

        int index = 0;
        for (Object item : questions) {
            if (index < 0) {
                l_2.k();
            }
            TestItemQuestion question = (TestItemQuestion) item;
            // index counts only the elements yielded by questions, starting at zero, and each
            // tracker gets the same shared strategy.
            destination.add(new TestItemTracker(question, index++, shuffleStrategy));
        }

        return (List) destination;
    }

    /**
     * Return how many questions were answered correctly
     */
    public int countCorrect() {
        Iterable trackers = getItems();
        int count = 0;
        Iterator iterator = trackers.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            TestItemTracker tracker = (TestItemTracker) element;
            // Trackers not yet checked report PROCESSING and are not counted; e.g. states CORRECT,
            // INCORRECT, PROCESSING give 1.
            if (tracker.getQuestionState() == TestQuestionState.ResultState.CORRECT) {
                ++count;
                if (count < 0) {
                    l_2.j();
                }
            }
        }

        return count;
    }

    /**
     * Return a list of all tracked steps and their state in the current order
     */
    public final List<TestQuestionState> getItemStates() {
        Iterable trackers = getItems();
        Collection states =
                new ArrayList(l_2.l(trackers, 10));
        int index = 0;

        Iterator iterator = trackers.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            // i is the tracker's zero-based position in getItems order, so the returned list
            // matches the navigator's sequence.
            int i = index++;
            if (i < 0) {
                l_2.k();
            }

            TestItemTracker item = (TestItemTracker) next;
            TestQuestionState.ResultState questionState = item.getQuestionState();
            k_2.f(questionState, "item.questionState");

            TestQuestionState state = new TestQuestionState(questionState, item.getQuestion(), i);
            states.add(state);
        }

        return (List) states;
    }

    public void loadCard(final TestCard obj) {
        k_2.g(obj, "obj");
        // Each load builds new trackers, so selections and results from an earlier load are not
        // carried over.
        setItems(createItems(obj));
    }
}
