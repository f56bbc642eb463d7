/*
 * Drives one case card through its items (slides, questions, feedback) and then a result, and
 * exposes every screen value through subject fields that the fragments read via the package-level
 * getters. openCase stores the card and subscribes to itemTypeSubject. showItem passes each item's
 * type there, and onItemTypeChanged attaches the matching FenleVan.Attachment to stateMachine.
 * nextItem and previousItem move between items or into the paired correct and group states, while
 * selectAnswer and submitComment dispatch events to the attached state. Answers are recorded when
 * the question state is replaced, and completeIfReady sends the completion report once their count
 * matches the card's questions.
 */
package com.oblezo.delivery.screens.mycase;

import android.util.Pair;

import app.fenlevan.FenleVan;
import app.engagement.CommentLoader;

import com.oblezo.delivery.common.android.SkillCupCardViewModel;
import com.oblezo.delivery.screens.test.ListMapper;
import com.oblezo.domain.entity.cards.CaseCard;
import com.oblezo.domain.entity.comments.CardComment;

import ik.n_2;

import il.a_2;

import ru.oblezo.bmwstart.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class CaseCardViewModel extends SkillCupCardViewModel<CaseCard> {

    /**
     * Default answer mapper used by the one-argument constructor; it passes each list with one
     * shared Random to ml.l_2.c, so every view model built that way uses the same Random.
     */
    private static final ListMapper<CaseCard.CaseAnswer> defaultShuffler = new ListMapper<CaseCard.CaseAnswer>() {
        private final Random random = new Random();

        @Override
        public List<CaseCard.CaseAnswer> map(List<? extends CaseCard.CaseAnswer> list) {
            return ml.l_2.c(list, random);
        }
    };

    private final CommentLoader repository4;
    /**
     * May be null through the two-argument constructor; questionState then shows a plain copy of
     * the card's answer list instead of a mapped one.
     */
    private final ListMapper<CaseCard.CaseAnswer> answerShuffler;

    /**
     * Screen values sit in a_2 subjects, and toast, restart, finish and item-type signals sit in
     * il.b_2 subjects; the getters below return these same objects typed as n_2.
     */
    private final a_2<CaseStep> stepSubject = a_2.g1();
    private final a_2<String> imageUrlSubject = a_2.g1();
    private final a_2<String> textSubject = a_2.g1();
    private final a_2<String> questionSubject = a_2.g1();
    private final a_2<List<CaseCard.CaseAnswer>> answersSubject = a_2.g1();
    private final a_2<Boolean> answerLockedSubject = a_2.g1();
    private final a_2<Boolean> buttonEnabledSubject = a_2.g1();
    private final a_2<Boolean> submitEnabledSubject = a_2.g1();
    private final a_2<Boolean> backVisibleSubject = a_2.g1();
    private final a_2<Boolean> answerSelectedSubject = a_2.g1();
    private final a_2<Boolean> groupAnswerSubject = a_2.g1();
    private final a_2<Pair<Integer, Integer>> progressSubject = a_2.g1();
    private final a_2<Boolean> feedbackVisibleSubject = a_2.g1();
    private final a_2<CaseCard.CaseAnswer> correctAnswerSubject = a_2.g1();
    private final a_2<AnswerRecord> lastAnswerSubject = a_2.g1();
    private final a_2<List<CardComment>> commentsSubject = a_2.g1();
    private final il.b_2<Integer> toastSubject = il.b_2.g1();
    private final il.b_2<Object> restartSubject = il.b_2.g1();
    private final il.b_2<Object> finishSubject = il.b_2.g1();
    /**
     * showItem passes item types here, and the subscription made in openCase turns each type into
     * an attached state, so no item is shown before openCase has run once.
     */
    private final il.b_2<CaseCard.CaseItemType> itemTypeSubject = il.b_2.g1();

    /**
     * One record per answered question, in the order answered; appended only in
     * questionState.onReplaced, cleared by resetAnswers, and read by completeIfReady,
     * areAllAnswersCorrect and the feedback and correct-answer states.
     */
    private final List<CaseCardViewModel.AnswerRecord> recordedAnswers = new ArrayList<>();
    /**
     * onCommentsLoaded replaces this with the loader's list and onMoreCommentsLoaded appends to
     * whatever list it holds; resetAnswers starts a new empty one.
     */
    private List<CardComment> comments = new ArrayList<>();
    private String commentText;
    /**
     * Copied from the card on the first openCase; completeIfReady needs groupFeedbackReady to
     * equal it, and goToLastItem uses it to stop one item earlier.
     */
    private boolean requiredFeedback = false;
    /**
     * Set to false by every openCase call and to true whenever groupState attaches, even when the
     * group step is then not shown.
     */
    private boolean groupFeedbackReady = false;
    /**
     * Keeps the completion report to one per run; restartCase and goToLastItem clear it.
     */
    private boolean completed = false;

    // Stores the completion report once every question is answered and the group feedback state matches.
    private void completeIfReady() {
        // Example: a card with two questions and requiredFeedback true completes only after two
        // records exist and groupState has attached; with requiredFeedback false, the condition
        // holds only while groupState has not attached.
        if (recordedAnswers.size() == countQuestions() && groupFeedbackReady == requiredFeedback) {
            // The report carries each record's saved position in the order answered, e.g.
            // positions 2 then 0 give [2, 0].
            int[] iArr = new int[recordedAnswers.size()];
            for (int i = 0; i < recordedAnswers.size(); i++) {
                iArr[i] = recordedAnswers.get(i).position;
            }
            // The completed check and the report run under the instance lock, so only one caller
            // sends per run; onCardCompleted below is outside that guard and runs on every call
            // that passes the condition.
            synchronized (this) {
                if (!completed) {
                    timber.log.Timber.d("Completed stored");
                    sendReport(reportFactory.createCaseCompleted(null, card.getGuid(),
                            card.getTrainingId(), card.getTaskId(), card.getPostId(),
                            System.currentTimeMillis(), false, iArr));
                    completed = true;
                }
            }
            repository.onCardCompleted(card);
        }
    }

    /**
     * Clears per-run answer state; completed and itemIndex are left to the callers to set.
     */
    private void resetAnswers() {
        comments = new ArrayList<>();
        answerLockedSubject.d(Boolean.FALSE);
        recordedAnswers.clear();
    }

    /**
     * Each value is passed to stepSubject by exactly one attachment's onAttach.
     */
    public enum CaseStep {
        SLIDE, SELECT_ANSWER, FEEDBACK, CORRECT_ANSWER, GROUP_ANSWER, RESULT
    }

    public CaseCardViewModel(CommentLoader commentLoader) {
        this(commentLoader, defaultShuffler);
    }

    public CaseCardViewModel(CommentLoader commentLoader, ListMapper<CaseCard.CaseAnswer> listMapper) {
        this.repository4 = commentLoader;
        this.answerShuffler = listMapper;
    }

    /**
     * Attached by showItem once the index passes the last item; it runs completeIfReady before
     * passing RESULT to stepSubject, so the report is attempted first.
     */
    private final FenleVan.Attachment resultState = new FenleVan.Attachment() {
        @Override
        public void onAttach(Object event) {
            super.onAttach(event);
            finishSubject.d(new Object());
            completeIfReady();
            stepSubject.d(CaseStep.RESULT);
        }
    };

    /**
     * Index into card.getItems() of the item being shown; it can reach -1 through previousItem on
     * the first item, or the item count when moving past the last item, and showItem handles both.
     */
    private int itemIndex = 0;

    private final FenleVan.Attachment slideState = new FenleVan.Attachment() {
        @Override
        public void onAttach(Object event) {
            super.onAttach(event);
            // Reads the item at itemIndex and casts it to a slide, so this state must be attached
            // only when that item's type is SLIDE, as onItemTypeChanged does.
            CaseCard.CaseItem caseItem = card.getItems().get(itemIndex);
            yf.l_2.p(caseItem.getType().equals(CaseCard.CaseItemType.SLIDE));
            CaseCard.CaseItemSlide caseItemSlide = (CaseCard.CaseItemSlide) caseItem;
            stepSubject.d(CaseStep.SLIDE);
            imageUrlSubject.d(caseItemSlide.getImage());
            textSubject.d(caseItemSlide.getText());
            // The pair is the item index against the number of slides, not of all items: for items
            // slide, slide, question, the second slide gives (1, 2).
            progressSubject.d(Pair.create(itemIndex, countSlides()));
            // Only the very first item gets false here: itemIndex 0 gives false, 1 gives true.
            buttonEnabledSubject.d(itemIndex != 0);
            submitEnabledSubject.d(Boolean.TRUE);
        }

        // Counts items by class (CaseItemSlide) rather than by getType.
        private int countSlides() {
            int slides = 0;
            for (CaseCard.CaseItem item : card.getItems()) {
                if (item instanceof CaseCard.CaseItemSlide) {
                    slides++;
                }
            }
            return slides;
        }

        @Override
        public void onReplaced(FenleVan.Attachment attachment) {
            super.onReplaced(attachment);
            backVisibleSubject.d(Boolean.FALSE);
            buttonEnabledSubject.d(Boolean.FALSE);
        }
    };
    private final FenleVan.Attachment questionState = new FenleVan.Attachment() {
         // Answer picked in this question and not yet recorded; each AnswerSelectedEvent replaces
         // it, and onReplaced clears it once it is recorded.
         private CaseCard.CaseAnswer answer;

        {
            new Random();
        }

        @Override
        public void onAttach(Object event) {
            super.onAttach(event);
            CaseCard.CaseItem caseItem = card.getItems().get(itemIndex);
            yf.l_2.p(caseItem.getType().equals(CaseCard.CaseItemType.QUESTION));
            CaseCard.CaseItemQuestion caseItemQuestion = (CaseCard.CaseItemQuestion) caseItem;
            // Copying when there is no mapper keeps the list handed to answersSubject separate
            // from the card's own list.
            List<CaseCard.CaseAnswer> shuffledAnswers = caseItemQuestion.getAnswers();
            if (answerShuffler != null) {
                shuffledAnswers = answerShuffler.map(shuffledAnswers);
            } else {
                shuffledAnswers = new ArrayList<>(shuffledAnswers);
            }
            stepSubject.d(CaseStep.SELECT_ANSWER);
            questionSubject.d(caseItemQuestion.getQuestion());
            answersSubject.d(shuffledAnswers);
            // Each question starts unlocked, with submit disabled until onEvent receives an
            // answer.
            answerLockedSubject.d(Boolean.FALSE);
            submitEnabledSubject.d(Boolean.FALSE);
            feedbackVisibleSubject.d(Boolean.TRUE);
            answerSelectedSubject.d(Boolean.TRUE);
            buttonEnabledSubject.d(Boolean.TRUE);
        }

        @Override
        public void onEvent(Object event) {
            super.onEvent(event);
            // Only AnswerSelectedEvent is handled here; a later pick overwrites an earlier one,
            // turning submit on and the button off.
            if (event instanceof AnswerSelectedEvent) {
                this.answer = ((AnswerSelectedEvent)event).answer;
                submitEnabledSubject.d(Boolean.TRUE);
                buttonEnabledSubject.d(Boolean.FALSE);
            }
        }

        @Override
        public void onReplaced(FenleVan.Attachment attachment) {
            super.onReplaced(attachment);
            // Going back to a slide does not record the selected answer.
            if (attachment != slideState && this.answer != null) {
                // Records the answer with the getPosition value it has now; nextItem attaching
                // correctState while this state is the child is one path that reaches here.
                final CaseCard.CaseAnswer answer = this.answer;
                yf.l_2.k(answer);
                timber.log.Timber.d("AnswerPosition = %s", answer.getPosition());
                answerSelectedSubject.d(Boolean.FALSE);
                recordedAnswers.add(new CaseCardViewModel.AnswerRecord(answer, answer.getPosition()));
                this.answer = null;
            }
            // The button is disabled on every replacement, including going back to a slide, where
            // the pending answer stays set.
            buttonEnabledSubject.d(Boolean.FALSE);
        }
    };
     private final FenleVan.Attachment feedbackState = new FenleVan.Attachment() {
        @Override
        public void onAttach(Object event) {
            super.onAttach(event);
            // Nothing is shown unless the item at itemIndex has FEEDBACK type.
            if (currentItemKind().equals(NextStepKind.FEEDBACK)) {
                onFeedbackAttached();
                stepSubject.d(CaseStep.FEEDBACK);
                submitEnabledSubject.d(Boolean.FALSE);
                feedbackVisibleSubject.d(Boolean.FALSE);
                // Needs at least one recorded answer; with none, get(size - 1) is get(-1) and
                // throws IndexOutOfBoundsException.
                lastAnswerSubject.d(recordedAnswers.get(recordedAnswers.size() - 1));
            }
        }

        @Override
        public void onEvent(Object event) {
            // Only CommentInput is handled; submit is enabled only for non-empty text, but
            // postNewComment is started for any text, an empty one included.
            if (event instanceof CommentInput) {
                CommentInput commentInput = (CommentInput) event;
                commentText = commentInput.text;
                submitEnabledSubject.d(!commentText.isEmpty());
                addDisposable(
                        repository4
                                .postNewComment(
                                        card.getTaskId(), card.getTrainingId(),
                                        card.getPostId(), card.getGuid(), commentText)
                                .D(hl.a_2.c())
                                .z()
                );
            }
        }

        @Override
        public void onReplaced(FenleVan.Attachment attachment) {
            // Replacing this state passes a new Object to finishSubject.
            finishSubject.d(new Object());
        }
    };
    private final FenleVan.Attachment correctState = new FenleVan.Attachment() {
        @Override
        public void onAttach(Object event) {
            super.onAttach(event);
            CaseCard.CaseItem caseItem = card.getItems().get(itemIndex);
            yf.l_2.p(caseItem.getType().equals(CaseCard.CaseItemType.QUESTION));
            CaseCard.CaseItemQuestion caseItemQuestion = (CaseCard.CaseItemQuestion) caseItem;
            stepSubject.d(CaseStep.CORRECT_ANSWER);
            questionSubject.d(caseItemQuestion.getQuestion());
            // When answersSubject.i1() yields null, the card's own answer list is passed instead.
            List<CaseCard.CaseAnswer> caseAnswers = answersSubject.i1();
            if (caseAnswers == null) {
                caseAnswers = caseItemQuestion.getAnswers();
            }
            answersSubject.d(caseAnswers);
            answerLockedSubject.d(Boolean.TRUE);
            // Passes the latest record's answer, the one the user picked for this question;
            // recordedAnswers must not be empty here.
            correctAnswerSubject.d(recordedAnswers.get(recordedAnswers.size() - 1).getAnswer());
            submitEnabledSubject.d(Boolean.TRUE);
            feedbackVisibleSubject.d(Boolean.FALSE);
        }
    };
    private final FenleVan.Attachment groupState = new FenleVan.Attachment() {
        @Override
        public void onAttach(Object event) {
            super.onAttach(event);
            // Set before the check below, so completeIfReady treats group feedback as reached even
            // when the group step is not shown.
            groupFeedbackReady = true;
            if (currentItemKind().equals(NextStepKind.FEEDBACK) && commentsSubject.j1()) {
                stepSubject.d(CaseStep.GROUP_ANSWER);
                submitEnabledSubject.d(Boolean.TRUE);
                groupAnswerSubject.d(Boolean.TRUE);
            }
        }

        @Override
        public void onReplaced(FenleVan.Attachment attachment) {
            super.onReplaced(attachment);
            groupAnswerSubject.d(Boolean.FALSE);
        }
    };
    /**
     * showItem, onItemTypeChanged and nextItem call attach on it, nextItem compares its getChild
     * with the states, and selectAnswer and submitComment dispatch their events through it.
     */
    private final FenleVan stateMachine = new FenleVan();

    /**
     * INTRO, NEXT_QUESTION and FEEDBACK match item types; LAST_QUESTION is what currentItemKind
     * returns for any other type.
     */
    private enum NextStepKind {
        INTRO, NEXT_QUESTION, FEEDBACK, LAST_QUESTION
    }

    /**
     * Classifies the item at itemIndex; card must be set or requireNonNull throws
     * NullPointerException, and itemIndex must be in range or get throws.
     */
    private NextStepKind currentItemKind() {
        Objects.requireNonNull(card);
        List<CaseCard.CaseItem> caseItems = card.getItems();
        yf.l_2.p(caseItems.size() > 0);
        if (caseItems.get(itemIndex).getType().equals(CaseCard.CaseItemType.FEEDBACK)) {
            return NextStepKind.FEEDBACK;
        }
        if (caseItems.get(itemIndex).getType().equals(CaseCard.CaseItemType.QUESTION)) {
            return NextStepKind.NEXT_QUESTION;
        }
        if (caseItems.get(itemIndex).getType().equals(CaseCard.CaseItemType.SLIDE)) {
            return NextStepKind.INTRO;
        }
        return NextStepKind.LAST_QUESTION;
    }

    /**
     * Counts items whose getType is QUESTION; completeIfReady compares this with
     * recordedAnswers.size(), e.g. 3 questions need 3 records.
     */
    private int countQuestions() {
        int questions = 0;
        for (CaseCard.CaseItem caseItem : card.getItems()) {
            if (caseItem.getType().equals(CaseCard.CaseItemType.QUESTION)) {
                questions++;
            }
        }
        return questions;
    }

    /**
     * Called from feedbackState; observes this card's comments, sending values to
     * onCommentsLoaded, a Throwable seen by F to the fetch-failure toast, and the second I0
     * callback to the internet-failure toast.
     */
    void onFeedbackAttached() {
        addDisposable(
                repository4
                        .observeComments(card.getTaskId(), card.getTrainingId(), card.getGuid())
                        .M0(hl.a_2.c())
                        .u0(lk.a_2.a())
                        .F(t -> onFeedbackLoadError(t))
                        .I0(value -> onCommentsLoaded(value), t -> onNetworkError(t))
        );
    }

    private void onFeedbackLoadError(Throwable th) {
        toastSubject.d(R.string.toast_fetch_fail);
    }

    /**
     * Replaces comments with the delivered list instead of appending to it, unlike
     * onMoreCommentsLoaded.
     */
    private void onCommentsLoaded(List<CardComment> list) {
        this.comments = list;
        commentsSubject.d(comments);
    }

    private void onNetworkError(Throwable th) {
        toastSubject.d(R.string.toast_internet_fail);
    }

    /**
     * Cards with a non-null training id flush repository before the parent p runs; others skip the
     * flush.
     */
    @Override
    protected void p() {
        if (card.getTrainingId() != null) {
            yf.l_2.k(repository);
            repository.flush();
        }
        super.p();
    }

    /**
     * Loads further comments and appends them through onMoreCommentsLoaded; a Throwable passed to
     * F shows the fetch-failure toast, and the second I0 callback ignores its Throwable.
     */
    void refreshComments() {
        yf.l_2.k(repository4);
        yf.l_2.k(card);
        addDisposable(
                repository4
                        .loadComments(card.getTaskId(), card.getTrainingId(), card.getGuid())
                        .M0(hl.a_2.c())
                        .u0(lk.a_2.a())
                        .F(t -> onCommentLoadError(t))
                        .I0(value -> onMoreCommentsLoaded(value), t -> { })
        );
    }

    private void onCommentLoadError(Throwable th) {
        toastSubject.d(R.string.toast_fetch_fail);
    }

    /**
     * Appends to the current list and passes the same list object to commentsSubject again.
     */
    private void onMoreCommentsLoaded(List<CardComment> list) {
        this.comments.addAll(list);
        commentsSubject.d(comments);
    }

    /**
     * Of the states here, only questionState reacts to AnswerSelectedEvent.
     */
    void selectAnswer(final CaseCard.CaseAnswer caseAnswer) {
        stateMachine.dispatchEvent(new AnswerSelectedEvent(caseAnswer));
    }

    /**
     * Decrements before showing, so on the first item itemIndex becomes -1 and showItem asks for a
     * restart; the index stays -1 until restartCase or goToLastItem sets it.
     */
    void previousItem() {
        showItem(--itemIndex);
    }

    /**
     * Question and feedback items each take two presses at the same itemIndex: a question goes to
     * correctState and a feedback item goes to groupState; from any other state, itemIndex
     * advances by one.
     */
    void nextItem() {
        if (stateMachine.getChild().equals(questionState)) {
            stateMachine.attach(correctState);
        } else if (stateMachine.getChild().equals(feedbackState)) {
            stateMachine.attach(groupState);
        } else {
            showItem(++itemIndex);
        }
    }

    /**
     * Clears the run and shows item 0 again without rerunning openCase, so the opened report is
     * not sent again.
     */
    void restartCase() {
        completed = false;
        resetAnswers();
        itemIndex = 0;
        showItem(0);
    }

    /**
     * With 6 items this shows index 4 when requiredFeedback is set and index 5 otherwise.
     */
    void goToLastItem() {
        completed = false;
        resetAnswers();
        if (requiredFeedback) {
            itemIndex = card.getItems().size() - 2;
        } else {
            itemIndex = card.getItems().size() - 1;
        }
        showItem(itemIndex);
    }

    /**
     * Types other than these three attach nothing.
     */
    private void onItemTypeChanged(CaseCard.CaseItemType type) {
        if (type.equals(CaseCard.CaseItemType.SLIDE)) {
            stateMachine.attach(slideState);
        }
        if (type.equals(CaseCard.CaseItemType.QUESTION)) {
            stateMachine.attach(questionState);
        }
        if (type.equals(CaseCard.CaseItemType.FEEDBACK)) {
            stateMachine.attach(feedbackState);
        }
    }

    // Past the last item shows the result; before the first item asks for a restart.
    private void showItem(int index) {
        if (index < 0) {
            restart();
            return;
        }
        // Going past the end, e.g. index 4 on a four-item card, attaches resultState directly;
        // items in range go through itemTypeSubject instead.
        if (index >= card.getItems().size()) {
            stateMachine.attach(resultState);
        } else {
            CaseCard.CaseItem caseItem = card.getItems().get(index);
            itemTypeSubject.d(caseItem.getType());
        }
    }

    /**
     * Only the first call, made while no card is set, does the setup: it stores the card and
     * requiredFeedback, sends the opened report with the given ids, subscribes to itemTypeSubject
     * and shows item 0; later calls only reset groupFeedbackReady.
     */
    void openCase(CaseCard caseCard, String trainingId, String taskId, String postId) {
        yf.l_2.k(repository4);
        groupFeedbackReady = false;
        if (card == null) {
            requiredFeedback = caseCard.isRequiredFeedBack();
            CaseCardViewModel caseCardViewModel = this;
            caseCardViewModel.card = caseCard;
            itemIndex = 0;
            sendReport(reportFactory.createCaseOpened(null, caseCard.getGuid(), trainingId, taskId,
                    postId, System.currentTimeMillis(), false));
            addDisposable(itemTypeSubject.H0(value -> onItemTypeChanged(value)));
            showItem(itemIndex);
        }
    }

    /**
     * showItem calls this for a negative index.
     */
    void restart() {
        restartSubject.d(new Object());
    }

    n_2<List<CaseCard.CaseAnswer>> getAnswers() {
        return answersSubject;
    }

    CaseCard getCard() {
        return this.card;
    }

    int getItemIndex() {
        return itemIndex;
    }

    n_2<Object> getRestart() {
        return restartSubject;
    }

    n_2<CaseStep> getStep() {
        return stepSubject;
    }

    n_2<List<CardComment>> getComments() {
        return commentsSubject;
    }

    n_2<Object> getFinish() {
        return finishSubject;
    }

    n_2<String> getImageUrl() {
        return imageUrlSubject;
    }

    n_2<String> getText() {
        return textSubject;
    }

    n_2<CaseCard.CaseAnswer> getCorrectAnswer() {
        return correctAnswerSubject;
    }

    n_2<AnswerRecord> getLastAnswer() {
        return lastAnswerSubject;
    }

    void submitComment(String s) {
        stateMachine.dispatchEvent(new CommentInput(s));
    }

    n_2<String> getQuestion() {
        return questionSubject;
    }

    n_2<Boolean> getAnswerLocked() {
        return answerLockedSubject;
    }

    n_2<Pair<Integer, Integer>> getProgress() {
        return progressSubject;
    }

    n_2<Integer> getToast() {
        return toastSubject;
    }

    n_2<Boolean> getButtonEnabled() {
        return buttonEnabledSubject;
    }

    /**
     * ANDs isCorrect over every record; with no records bool stays null and false is returned.
     * Example: correct, wrong, correct gives false, and a single correct record gives true.
     */
    boolean areAllAnswersCorrect() {
        Boolean bool = null;
        for (AnswerRecord answerRecord : recordedAnswers) {
            if (bool == null) {
                bool = answerRecord.answer.isCorrect();
            } else {
                bool = bool & answerRecord.answer.isCorrect();
            }
        }
        if (bool != null) {
            return bool;
        }
        return false;
    }

    n_2<Boolean> getFeedbackVisible() {
        return feedbackVisibleSubject;
    }

    n_2<Boolean> getSubmitEnabled() {
        return submitEnabledSubject;
    }

    n_2<Boolean> getGroupAnswer() {
        return groupAnswerSubject;
    }

    n_2<Boolean> getAnswerSelected() {
        return answerSelectedSubject;
    }

    /**
     * Pairs a recorded answer with the position read from it when it was recorded; completeIfReady
     * uses position for the report, and the feedback states use getAnswer.
     */
    static class AnswerRecord {
        private final CaseCard.CaseAnswer answer;
        private final int position;

        private AnswerRecord(final CaseCard.CaseAnswer caseAnswer, final int position) {
            this.answer = caseAnswer;
            this.position = position;
        }

        public CaseCard.CaseAnswer getAnswer() {
            return this.answer;
        }
    }

    /**
     * Event carrying typed comment text through stateMachine.dispatchEvent; feedbackState is the
     * state that handles it.
     */
    private static class CommentInput {
        private final String text;

        CommentInput(String text) {
            this.text = text;
        }
    }

    private static class AnswerSelectedEvent {
        private final CaseCard.CaseAnswer answer;

        AnswerSelectedEvent(CaseCard.CaseAnswer caseAnswer) {
            answer = caseAnswer;
        }
    }

}
