/*
 * Holds the state of one test card for TestCardActivity and its fragments. openCard binds the card
 * once, sends the opened report and analytics events, and installs a listener on a TestCardSession
 * that then drives the screen. Each item change becomes emissions on the subjects held here (step,
 * question, multi-select flag, submit and answer enabling, checked answers, question states, toast
 * requests), and the public getters expose these as streams. User actions return through
 * answerSelected and submitAnswers, which dispatch to the session. On completion the results
 * become a versioned test-completed report, and onCleared flushes progress and records the close
 * event with score and elapsed time.
 */
package com.oblezo.delivery.screens.test;

import android.util.Pair;

import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.common.android.SkillCupCardViewModel;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.TestCard;
import com.oblezo.domain.entity.cards.common.TestAnswer;
import com.oblezo.domain.entity.cards.common.TestItemQuestion;
import com.oblezo.domain.entity.cards.common.TestItemResult;
import com.oblezo.domain.entity.cards.common.TestItemResultV1;
import com.oblezo.domain.entity.cards.common.TestItemResultV1Multiselect;
import com.oblezo.domain.entity.cards.common.TestItemResultV2;
import com.oblezo.domain.entity.reports.ReportTestAnswer;

import ik.n_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import ml.l_2;

import app.engagement.ForwardingStudyStore;

import app.fenlevan.SequenceNavigator;

import xl.k_2;

public final class TestCardViewModel
extends SkillCupCardViewModel<TestCard> {
    /**
     * Two families of subjects are used: il.a_2 fields are created with g1() or with a starting
     * value through h1(), and il.b_2 fields only with g1(). The getters hand them out typed as
     * n_2.
     */
    private final il.b_2<List<TestAnswer>> checkedAnswersSubject;
    private final il.a_2<TestItemQuestion> questionSubject;
    private final il.a_2<Boolean> answersEnabledSubject;
    private final il.a_2<Boolean> multiSelectSubject;
    private final il.b_2<String> titleSubject;
    private final il.a_2<Boolean> submitEnabledSubject;
    private final il.b_2<Object> toastSubject;
    private final il.a_2<Boolean> checkedSubject;
    private final il.a_2<TestStep> fragmentSubject;
    private final il.b_2<Object> exitSubject;
    private final il.a_2<List<TestQuestionState>> progressSubject;
    private final il.b_2<String> messageSubject;
    private final il.b_2<Object> backSubject;
    /**
     * Session that walks the card's questions. The listener set on it in openCard emits to most of
     * the subjects above.
     */
    private final TestCardSession testFlow;
    private int resultPercent;
    private BaseNavigationActivity.NavigationSection source;
    private int initialResult;
    /**
     * Set when the card is first opened and read by elapsedSeconds for the Close Card event.
     */
    private long startTime;

    public TestCardViewModel() {
        il.a_2<TestStep> fragment = il.a_2.g1();
        k_2.f(fragment, "create<CurrentFragment>()");
        fragmentSubject = fragment;
        il.a_2<TestItemQuestion> question = il.a_2.g1();
        k_2.f(question, "create<TestItemQuestion>()");
        questionSubject = question;
        il.a_2<Boolean> checked = il.a_2.g1();
        k_2.f(checked, "create<Boolean>()");
        checkedSubject = checked;
        // Submit and answer input start enabled and multi-select starts off until the first
        // prepared question sets them; the other subjects start without a value.
        il.a_2<Boolean> submitEnabled = il.a_2.h1(true);
        k_2.f(submitEnabled, "createDefault(true)");
        submitEnabledSubject = submitEnabled;
        il.a_2<Boolean> answersEnabled = il.a_2.h1(true);
        k_2.f(answersEnabled, "createDefault(true)");
        answersEnabledSubject = answersEnabled;
        il.b_2<List<TestAnswer>> answers = il.b_2.g1();
        k_2.f(answers, "create<List<TestAnswer>>()");
        checkedAnswersSubject = answers;
        il.a_2<Boolean> multiSelect = il.a_2.h1(false);
        k_2.f(multiSelect, "createDefault(false)");
        multiSelectSubject = multiSelect;
        il.b_2<String> message = il.b_2.g1();
        k_2.f(message, "create<String>()");
        messageSubject = message;
        il.b_2<Object> exit = il.b_2.g1();
        k_2.f(exit, "create<Any>()");
        exitSubject = exit;
        il.b_2<Object> back = il.b_2.g1();
        k_2.f(back, "create<Any>()");
        backSubject = back;
        il.b_2<Object> toast = il.b_2.g1();
        k_2.f(toast, "create<Any>()");
        toastSubject = toast;
        il.b_2<String> title = il.b_2.g1();
        k_2.f(title, "create<String>()");
        titleSubject = title;
        il.a_2<List<TestQuestionState>> progress = il.a_2.g1();
        k_2.f(progress, "create<List<QuestionState>>()");
        progressSubject = progress;
        testFlow = new TestCardSession(null, 1, null);
    }

    /**
     * Builds one report entry per result, keeping list order. A V1 result contributes its answer
     * and a V1 multi-select result its answers as a string, both as version 1, while a V2 result
     * contributes a ReportTestAnswer of question id and answer ids as version 2. Any other result
     * type leaves a null entry with version 0.
     */
    private void sendResults(List<? extends TestItemResult> results) {
        Object result;
        Object[] objects = new Object[results.size()];
        int size = results.size();
        int[] versions = new int[size];
        int index = 0;
        for (TestItemResult item : results) {
            result = item;
            if (result instanceof TestItemResultV1) {
                objects[index] = ((TestItemResultV1)result).getAnswer();
                versions[index] = 1;
            } else if (result instanceof TestItemResultV1Multiselect) {
                // Only the string built by l_2.C is reported. It is logged next to the list's own
                // toString along with whether the two are equal.
                String savedArray = l_2.C(((TestItemResultV1Multiselect)result).getAnswers(), ", ", "[", "]", -1, "", null);
                String answers = ((TestItemResultV1Multiselect)result).getAnswers().toString();
                timber.log.Timber.d("sendReport: eq = " + k_2.b(savedArray, answers) + ", " + answers + ", " + savedArray);
                Unit unit = Unit.INSTANCE;
                objects[index] = savedArray;
                versions[index] = 1;
            } else if (result instanceof TestItemResultV2) {
                objects[index] = new ReportTestAnswer(((TestItemResultV2)result).getQuestionId(), l_2.K(((TestItemResultV2)result).getAnswersIds()));
                versions[index] = 2;
            }
            ++index;
        }
        // Checks that all non-zero versions agree while tracking the largest one seen. For
        // example, 1, 0, 1 stays consistent with max 1. The sequence 1, 1, 2 turns false when 2
        // raises max above an earlier non-zero value, and 2, 1 turns false on the smaller 1. Once
        // false it cannot become true again, because the reset happens only while max is still 0.
        int max = 0;
        boolean allSameVersion = true;
        int[] versionArray = versions;
        int count = versions.length;
        int position = 0;
        while (position < count) {
            int version = versionArray[position];
            if (max < version) {
                allSameVersion = max == 0;
                max = version;
            } else if (version != 0 && version < max) {
                allSameVersion = false;
            }
            ++position;
        }
        // Only a consistent set is reported, stamped with the current time and the common version.
        // An empty list, or one holding only unknown types, passes with version 0. Mixed versions
        // are only logged with the card guid, and nothing is sent.
        if (allSameVersion) {
            TestCard testCard = this.card;
            if (testCard != null) {
                TestCard it = testCard;
                this.sendReport(this.reportFactory.createTestCompleted((Long)null, it.getGuid(), it.getTrainingId(), it.getTaskId(), it.getPostId(), System.currentTimeMillis(), false, objects, max));
            }
        } else {
            Object[] objectArr = new Object[1];
            TestCard testCard = this.card;
            Object testCard2 = testCard != null ? testCard.getGuid() : null;
            objectArr[0] = testCard2;
            timber.log.Timber.d("sendReport: different results versions in test card %s", objectArr);
        }
    }

    /**
     * Static accessors that let the anonymous listener in openCard reach the private fields and
     * sendResults. The question-states accessor returns progressSubject.
     */
    public static final TestCardSession access$getTestFlow$p(TestCardViewModel item) {
        return item.testFlow;
    }

    public static final il.a_2 access$getFragmentSubject$p(TestCardViewModel item) {
        return item.fragmentSubject;
    }

    public static final il.a_2 access$getAnswersEnabledSubject$p(TestCardViewModel item) {
        return item.answersEnabledSubject;
    }

    public static final il.b_2 access$getCheckedAnswersSubject$p(TestCardViewModel item) {
        return item.checkedAnswersSubject;
    }

    public static final il.a_2 access$getMultiSelectSubject$p(TestCardViewModel item) {
        return item.multiSelectSubject;
    }

    public static final il.a_2 access$getSubmitEnabledSubject$p(TestCardViewModel item) {
        return item.submitEnabledSubject;
    }

    public static final il.a_2 access$getQuestionStatesSubject$p(TestCardViewModel item) {
        return item.progressSubject;
    }

    public static final il.a_2 access$getQuestionSubject$p(TestCardViewModel item) {
        return item.questionSubject;
    }

    public static final il.a_2 access$getCheckedSubject$p(TestCardViewModel item) {
        return item.checkedSubject;
    }

    public static final il.b_2 access$getToastSubject$p(TestCardViewModel item) {
        return item.toastSubject;
    }

    public static final void access$sendResults(TestCardViewModel display, List results) {
        display.sendResults(results);
    }

    /**
     * Maps each question state to an AnswerResult in input order. PROCESSING becomes NOT_ANSWERED,
     * INCORRECT and CORRECT keep their meaning, and any other value throws
     * NoWhenBranchMatchedException. A null state fails in the switch itself with a
     * NullPointerException.
     */
    private static final List mapToStates(List states) {
        k_2.g(states, "states");
        ArrayList arrayList = new ArrayList(l_2.l(states, 10));
        Iterator iterator = states.iterator();
        while (iterator.hasNext()) {
            TestQuestionState.ResultState status = ((TestQuestionState)iterator.next()).getState();
            AnswerResult answerResult;
            switch (status) {
                case PROCESSING: {
                    answerResult = new AnswerResult(AnswerResult.AnswerOutcome.NOT_ANSWERED);
                    break;
                }
                case INCORRECT: {
                    answerResult = new AnswerResult(AnswerResult.AnswerOutcome.INCORRECT);
                    break;
                }
                case CORRECT: {
                    answerResult = new AnswerResult(AnswerResult.AnswerOutcome.CORRECT);
                    break;
                }
                default: {
                    throw new NoWhenBranchMatchedException();
                }
            }
            arrayList.add(answerResult);
        }
        return arrayList;
    }

    /**
     * Gives whole seconds since startTime, truncated, so 61500 ms gives "61".
     */
    private String elapsedSeconds() {
        String string = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTime));
        return string;
    }

    /**
     * Setup runs only while this.card is null: it binds the card through the base class, starts
     * the timer, sends the opened report and the Loaded Screen and Open Card events, and installs
     * the session listener. Later calls, such as from trackDisposable or a recreated activity,
     * skip all of that but still reload the card into the session.
     */
    public void openCard(final TestCard nodeData, mk.b_2 disposable) {
        k_2.g(disposable, "compositeDisposable");
        if (this.card == null) {
            super.bind(nodeData, disposable);
            startTime = System.currentTimeMillis();
            // Every card field read here is null-guarded, so a null nodeData still produces the
            // report and events with null identifiers.
            sendReport(this.reportFactory.createTestOpened((Long)null, nodeData != null ? nodeData.getGuid() : null, nodeData != null ? nodeData.getTrainingId() : null, nodeData != null ? nodeData.getTaskId() : null, nodeData != null ? nodeData.getPostId() : null, System.currentTimeMillis(), false));
            trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Test Card " + (nodeData != null ? nodeData.getLabel() : null)));
            trackEvent("Open Card", new Pair[]{Pair.create("Open Card - Type", "Test"), Pair.create("Open Card - Card Id", nodeData != null ? nodeData.getGuid() : null), Pair.create("Open Card - Source", source != null ? source.name() : null), Pair.create("Open Card - Initial Result", String.valueOf(initialResult))});
            testFlow.setListener(new SequenceNavigator.SequenceListener<TestItemQuestion, TestItemResult, TestItemTracker>(){

                @Override
                public void onReady() {
                    TestCardViewModel.access$getFragmentSubject$p(TestCardViewModel.this).d(TestStep.SELECT_ANSWER);
                    TestCardViewModel.access$getQuestionStatesSubject$p(TestCardViewModel.this).d(TestCardViewModel.access$getTestFlow$p(TestCardViewModel.this).getItemStates());
                }

                @Override
                public void onCompleted(List<? extends TestItemResult> results) {
                    k_2.g(results, "results");
                    TestCardViewModel.access$getFragmentSubject$p(TestCardViewModel.this).d(TestStep.RESULTS);
                    TestCardViewModel.access$sendResults(TestCardViewModel.this, results);
                }

                @Override
                public void onItemChanged(TestItemTracker state, int attemptLimit) {
                    k_2.g(state, "state");
                    if (state.getState() == TestItemTracker.ItemState.NO_SELECTED) {
                        TestCardViewModel.access$getSubmitEnabledSubject$p(TestCardViewModel.this).d(Boolean.FALSE);
                        return;
                    }
                    if (state.getState() == TestItemTracker.ItemState.PREPARED) {
                        TestCardViewModel.access$getFragmentSubject$p(TestCardViewModel.this).d(TestStep.SELECT_ANSWER);
                        TestItemQuestion q = state.getQuestion();
                        k_2.f(q, "state.getObject()");
                        TestCardViewModel.access$getQuestionSubject$p(TestCardViewModel.this).d(q);
                        TestCardViewModel.access$getMultiSelectSubject$p(TestCardViewModel.this).d(q.isMultiSelect());
                        TestCardViewModel.access$getSubmitEnabledSubject$p(TestCardViewModel.this).d(Boolean.FALSE);
                        TestCardViewModel.access$getAnswersEnabledSubject$p(TestCardViewModel.this).d(Boolean.TRUE);
                        TestCardViewModel.access$getQuestionStatesSubject$p(TestCardViewModel.this).d(TestCardViewModel.access$getTestFlow$p(TestCardViewModel.this).getItemStates());
                    } else if (state.getState() == TestItemTracker.ItemState.SELECTION) {
                        TestCardViewModel.access$getSubmitEnabledSubject$p(TestCardViewModel.this).d(Boolean.TRUE);
                    } else if (state.getState() == TestItemTracker.ItemState.CHECKING) {
                        Iterable selectedChoices = state.getSelectedChoices();
                        k_2.f(selectedChoices, "state.answers");
                        // Collects the TestAnswer of each AnswerSelectedEvent in the order the
                        // session returns them.
                        Collection selectedAnswers = new ArrayList(l_2.l(selectedChoices, 10));
                        for (AnswerSelectedEvent event : (Iterable<AnswerSelectedEvent>) selectedChoices) {
                            selectedAnswers.add(event.getAnswer());
                        }
                        List answers = l_2.K(selectedAnswers);
                        TestCardViewModel.access$getCheckedAnswersSubject$p(TestCardViewModel.this).d(answers);
                        TestCardViewModel.access$getCheckedSubject$p(TestCardViewModel.this).d(Boolean.TRUE);
                        TestCardViewModel.access$getAnswersEnabledSubject$p(TestCardViewModel.this).d(Boolean.FALSE);
                        // A multi-select question checked with fewer picks than it has correct
                        // answers raises the not-all-answers toast. For example, 3 correct answers
                        // with 2 picked emits once, while 3 picked does not.
                        if (state.getQuestion().isMultiSelect() && state.getQuestion().getCorrectAnswerCount() > answers.size()) {
                            TestCardViewModel.access$getToastSubject$p(TestCardViewModel.this).d(new Object());
                        }
                    }
                }
            });
        }
        // Runs on every call, whether or not it is the first, loading whatever card the view model
        // currently holds into the session.
        TestCardSession testCardSession = this.testFlow;
        BasicCard basicCard = this.card;
        k_2.d(basicCard);
        testCardSession.loadCard((TestCard)basicCard);
    }

    public final n_2<TestItemQuestion> getQuestions() {
        return this.questionSubject;
    }

    /**
     * Share of correct answers, guarded against a zero total: 3 correct of 5 questions gives 0.6,
     * and no card gives 0.
     */
    public final float getProgressFraction() {
        Pair<Integer, Integer> progress = this.getProgress();
        return progress.second == 0 ? 0.0f : (float)((Number)progress.first).intValue() / (float)((Number)progress.second).intValue();
    }

    public final n_2<String> getTitles() {
        return this.titleSubject;
    }

    public final n_2<String> getMessages() {
        return this.messageSubject;
    }

    public final n_2<Boolean> getSubmitEnabled() {
        return this.submitEnabledSubject;
    }

    public final n_2<TestStep> getFragmentStates() {
        return this.fragmentSubject;
    }

    public final n_2<Boolean> getCheckedEvents() {
        return this.checkedSubject;
    }

    /**
     * First is the correct count, but only once the session is exhausted (0 before that), and
     * second is the card's question count. With no card, both are 0.
     */
    public final Pair<Integer, Integer> getProgress() {
        TestCard testCard = this.card;
        int totalCount = 0;
        int correctCount = 0;
        return testCard != null ? new Pair<Integer, Integer>(testFlow.isExhausted() ? testFlow.countCorrect() : 0, testCard.getQuestionCount()) : new Pair<Integer, Integer>(totalCount, correctCount);
    }

    public final n_2<Boolean> getAnswersEnabled() {
        return this.answersEnabledSubject;
    }

    public final n_2<Object> getExitEvents() {
        return this.exitSubject;
    }

    public final n_2<Object> getBackEvents() {
        return this.backSubject;
    }

    /**
     * Only this stream is wrapped with h0() before being returned; the other getters hand out the
     * subject object itself.
     */
    public final n_2<Object> getToastEvents() {
        n_2<Object> observable = this.toastSubject.h0();
        k_2.f(observable, "showToastSubject.hide()");
        return observable;
    }

    public final n_2<List<TestAnswer>> getCheckedAnswers() {
        return this.checkedAnswersSubject;
    }

    public final n_2<Boolean> getMultiSelect() {
        return this.multiSelectSubject;
    }

    public final n_2<List<AnswerResult>> getQuestionStates() {
        // Each emitted list of question states is converted by mapToStates for the indicator
        // adapter.
        n_2 observable = this.progressSubject.p0(states -> mapToStates(states));
        k_2.f(observable, "progressSubject.map { st\u2026}\n            }\n        }");
        return observable;
    }

    public final TestCard getCard() {
        return this.card;
    }

    /**
     * Re-runs openCard with the current card, which after the first open only reloads it into the
     * session.
     */
    public final void trackDisposable(mk.b_2 disposable) {
        k_2.g(disposable, "disposable");
        this.openCard(this.card, disposable);
    }

    public final void setSource(BaseNavigationActivity.NavigationSection source) {
        this.source = source;
    }

    @Override
    public void onCleared() {
        TestCard testCard = this.card;
        if ((testCard != null ? testCard.getTrainingId() : null) != null) {
            ForwardingStudyStore cachingProgressMiddleware = this.repository;
            if (cachingProgressMiddleware != null) {
                cachingProgressMiddleware.flush();
            }
        }
        this.resultPercent = (int)(this.getProgressFraction() * 100.0f);
        TestCard testCard2 = this.card;
        this.trackEvent("Close Card", new Pair[]{Pair.create("Close Card - Type", "Test"), Pair.create("Close Card - Card Id", testCard2 != null ? testCard2.getGuid() : null), Pair.create("Close Card - Source", this.source != null ? this.source.name() : null), Pair.create("Close Card - Initial Result", String.valueOf(this.initialResult)), Pair.create("Close Card - Result", String.valueOf(this.resultPercent)), Pair.create("Close Card - Time", this.elapsedSeconds())});
        super.onCleared();
    }

    /**
     * Null titles are dropped; any other title reaches the activity, which opens it in an image
     * preview.
     */
    public final void emitTitle(String title) {
        if (title != null) {
            String string = title;
            this.titleSubject.d(string);
        }
    }

    /**
     * Null answers are ignored; otherwise the session receives the answer with its index as an
     * AnswerSelectedEvent.
     */
    public final void answerSelected(TestAnswer answer, int question) {
        if (answer != null) {
            TestAnswer test = answer;
            this.testFlow.dispatchEvent(new AnswerSelectedEvent(test, question));
        }
    }

    /**
     * Called by the activity's submit text; the session's reaction arrives through the listener
     * installed in openCard.
     */
    public final void submitAnswers() {
        this.testFlow.stepCurrent();
    }

    /**
     * Emits an exit event, which TestCardActivity answers by finishing.
     */
    public final void submitCheck() {
        this.exitSubject.d(new Object());
    }

    /**
     * Screen step published on fragmentSubject; the activity treats CORRECT_ANSWER the same as
     * SELECT_ANSWER.
     */
    public static enum TestStep {
        SELECT_ANSWER,
        CORRECT_ANSWER,
        RESULTS;

    }
}
