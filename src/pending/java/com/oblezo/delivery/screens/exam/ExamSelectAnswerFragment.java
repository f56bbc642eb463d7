/*
 * Shows one exam question with its answers and passes the user's picks and typed text to an
 * ExamCardViewModel. onBootstrap gets the view model and subscribes to its question stream. Each
 * question that arrives rebuilds the adapter and layout, then starts three subscriptions: one that
 * builds the answer items, one that turns clicks and text edits into view-model calls, and one
 * that marks selected answers correct or incorrect. Every stream is observed on the main thread
 * before it touches views and is registered through addDisposable.
 */
package com.oblezo.delivery.screens.exam;

import android.util.Log;
import android.util.Pair;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import javax.inject.Inject;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.domain.entity.cards.common.TestAnswer;
import com.oblezo.domain.entity.cards.common.TestItemQuestion;
import com.oblezo.domain.entity.cards.common.TestItemQuestionType;

import schedulers.RxSchedulers;

import observables.ObservableCombiner;

import java.util.ArrayList;
import java.util.List;

import adapters.ItemAdapter;
import adapters.ItemViewHolder;

import checks.NullChecks;

import ru.oblezo.bmwstart.R;

public class ExamSelectAnswerFragment extends BaseFragment {
    public static final String TAG = ExamSelectAnswerFragment.class.getName();

    @BindView(R.id.txt_question)
    TextView questionText;
    @BindView(R.id.list_answers)
    RecyclerView answersList;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private ExamCardViewModel viewModel;

    /**
     * Holds the last adapter event that was handled, compared by reference, so that combineLatest
     * re-emitting an old event (when another input changes) does not repeat that click.
     */
    private Object lastSelectionEvent;

    private ItemAdapter<ExamAnswerItem, ItemViewHolder<ExamAnswerItem>> answersAdapter;

    /**
     * Injecting in the constructor fills viewModelFactory before onBootstrap needs it.
     */
    public ExamSelectAnswerFragment() {
        super(R.layout.al_fragment_test_select_answer);
        SkillcupApp.getAppComponent().inject(this);
    }

    private void subscribeToQuestion() {
        NullChecks.checkNotNull(questionText);
        NullChecks.checkNotNull(viewModel);

        addDisposable(viewModel.observeQuestion()
                      .observeOn(RxSchedulers.mainThread())
                      .subscribe(question -> bindQuestion(question))
        );
    }

    private void bindQuestion(TestItemQuestion question) {
        questionText.setText(question.getQuestion());

        NullChecks.checkNotNull(answersList);
        // TEXT questions get a single-column list of text holders; any other type gets a
        // two-column grid of image holders. Each question replaces the adapter, and the
        // subscriptions below are attached to the new one.
        if (question.getQuestionType().equals(TestItemQuestionType.TEXT)) {
            answersAdapter = new ItemAdapter<>(R.layout.al_item_test_text_answer,
                                            parent -> new TestTextViewHolder(parent));
            answersList.setLayoutManager(new LinearLayoutManager(d0()));
        } else {
            answersAdapter = new ItemAdapter<>(R.layout.al_item_test_image_answer,
                                            parent -> new TestImageViewHolder(parent));
            answersList.setLayoutManager(new GridLayoutManager(d0(), 2));
        }

        answersList.setAdapter(answersAdapter);
        // These run after answersAdapter is assigned and set, because each checks it for null and
        // reads its items or events.
        subscribeForAnswers(question);
        subscribeForSelections();
        subscribeForSelectedAndCorrect();
    }

    private void subscribeForAnswers(TestItemQuestion question) {
        NullChecks.checkNotNull(viewModel);
        NullChecks.checkNotNull(answersAdapter);

        // The answer list is a single fixed value, so each new multiple-choice flag rebuilds every
        // item; e.g. three answers and a flag of true give three fresh items, all carrying true.
        addDisposable(
                answersAdapter.bindItems(
                        ObservableCombiner.combineLatest(
                                ObservableCombiner.just(question.getAnswers()),
                                viewModel.observeMultipleChoice(),
                                Pair::new)
                                        .observeOn(RxSchedulers.mainThread())
                                        .map(pair -> buildAnswerItems(question, pair))
                )
        );
    }

    /**
     * Makes one item per answer, in list order. The raw Pair is cast on the assumption that first
     * is a List of TestAnswer and second a Boolean, as subscribeForAnswers builds it.
     */
    private static List buildAnswerItems(TestItemQuestion question, Pair pair) {
        List<ExamAnswerItem> items = new ArrayList<>();

        for (TestAnswer testAnswer : (List<TestAnswer>)pair.first) {
            items.add(new ExamAnswerItem(question.getQuestionType().equals(TestItemQuestionType.TEXT),
                                                        testAnswer, (Boolean) pair.second));
        }

        return items;
    }

    private void subscribeForSelectedAndCorrect() {
        NullChecks.checkNotNull(viewModel);
        NullChecks.checkNotNull(answersAdapter);

        // Nothing reaches updateAnswerStates until both show-correct and selected-answers have
        // emitted at least once; doOnNext logs each value before it is combined.
        addDisposable(ObservableCombiner.combineLatest(
                viewModel.observeShowCorrect().doOnNext(aBoolean -> logCorrectVisibility(aBoolean)),
                viewModel.observeSelectedAnswers().doOnNext(testAnswers -> logTestAnswers(testAnswers)),
                Pair::create
                )
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(pair -> updateAnswerStates(pair)
                ));
    }

    private static void logCorrectVisibility(Boolean aBoolean) {
        Log.d(TAG, "subscribeForSelectedAndCorrect: getShowCorrect() " + aBoolean);
    }

    private static void logTestAnswers(List testAnswers) {
        Log.d(TAG, "subscribeForSelectedAndCorrect: testAnswers = " + testAnswers);
    }

    /**
     * An item changes state only if its answer equals a selected answer and show-correct is true.
     * For example, with selection [B], true, and B not correct, B becomes INCORRECT and A keeps
     * its old state. When the flag is false, no state changes.
     */
    private void updateAnswerStates(Pair shouldShowCorrectAndTestAnswers) {
        for (ExamAnswerItem answerItem : answersAdapter.getItems()) {
            for (TestAnswer testAnswer : (List<TestAnswer>)shouldShowCorrectAndTestAnswers.second) {
                if (answerItem.getAnswer().equals(testAnswer) && (Boolean) shouldShowCorrectAndTestAnswers.first) {
                    answerItem.setState(answerItem.getAnswer().isCorrect()
                            ? ExamAnswerItem.AnswerState.CORRECT
                            : ExamAnswerItem.AnswerState.INCORRECT);
                }

            }
        }
        answersAdapter.notifyDataSetChanged();
    }

    private void subscribeForSelections() {
        NullChecks.checkNotNull(viewModel);
        NullChecks.checkNotNull(answersAdapter);

        // Any change to input-enabled or multiple-choice re-emits the latest adapter event as
        // well, which is why handleSelectionEvent skips repeats.
        addDisposable(ObservableCombiner.combineLatest(
                viewModel.observeInputEnabled().doOnNext(aBoolean -> logInputEnabled(aBoolean)),
                viewModel.observeMultipleChoice(),
                answersAdapter.observeEvents().doOnNext(o -> logEvents(o)),
                AnswerSelectionEvent::new)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(event -> handleSelectionEvent(event)));
    }

    private static void logEvents(Object o) {
        Log.d(TAG, "subscribeForSelections: getEvents = " + o);
    }

    private static void logInputEnabled(Boolean aBoolean) {
        Log.d(TAG, "subscribeForSelections: isInputEnabled = " + aBoolean);
    }

    private void handleSelectionEvent(AnswerSelectionEvent answerSelectionEvent) {
        if (answerSelectionEvent.event == lastSelectionEvent) return;
        lastSelectionEvent = answerSelectionEvent.event;

        // An event that arrives while input is disabled is still stored as lastSelectionEvent.
        // When input is enabled again, the re-emitted copy is therefore dropped and that click is
        // not applied late.
        if (answerSelectionEvent.inputEnabled && answerSelectionEvent.event instanceof TestAnswerPreview.AnswerClickEvent) {

            TestAnswerPreview.AnswerClickEvent answerEvent =
                    (TestAnswerPreview.AnswerClickEvent) answerSelectionEvent.event;
            List<ExamAnswerItem> answers = answersAdapter.getItems();

            // multiple choice toggles only the clicked answer, single choice unchecks the others
            if (answerSelectionEvent.multipleChoice) {
                // The event's position indexes straight into the adapter's current item list.
                answers.get(answerEvent.getPosition()).toggle();
                answersAdapter.notifyItemChanged(answerEvent.getPosition());
            } else {
                for (ExamAnswerItem answer : answers) {
                    // Because the clicked item toggles, clicking the answer that is already
                    // checked in single choice leaves no answer checked.
                    if (answer.equals(answerEvent.getItem())) answer.toggle();
                    else answer.setChecked(false);
                }
                answersAdapter.notifyDataSetChanged();
            }
            // The view model is told about the click after the local checked state and the adapter
            // have been updated.
            viewModel.onAnswerClicked(answerEvent.getItem().getAnswer(), answerEvent.getPosition());
        } else if (answerSelectionEvent.inputEnabled && answerSelectionEvent.event instanceof TestAnswerPreview.TextAnswerChangeEvent) {

            TestAnswerPreview.TextAnswerChangeEvent answerEvent =
                    (TestAnswerPreview.TextAnswerChangeEvent) answerSelectionEvent.event;
            String answer = answerEvent.getText();
            viewModel.onTextAnswerChanged(answer);
        }
    }

    @Override
    public void onBootstrap() {
        // The view model must be assigned before subscribeToQuestion, which checks it for null.
        viewModel = ViewModelProviders
                .of(f2(), viewModelFactory)
                .get(ExamCardViewModel.class);

        subscribeToQuestion();
        Log.d(TAG, "onBootstrap: ");
    }
}
