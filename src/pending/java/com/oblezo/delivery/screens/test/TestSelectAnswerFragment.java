/*
 * Displays a test question with its answer options and passes the user's choices to a
 * TestCardViewModel shared at activity scope. onBootstrap gets the view model and subscribes to
 * the current question. Each question it emits rebuilds the answer adapter and layout, then wires
 * three combined streams: the answers with the multiple-choice flag, adapter events with the
 * input-enabled and multiple-choice flags, and the show-correct flag with the selected answers.
 * Selections update item check state locally before going to the view model, while correctness
 * marks come back from it. All UI work moves to the main thread before the subscribers run.
 */
package com.oblezo.delivery.screens.test;

import android.util.Log;
import android.util.Pair;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import checks.Preconditions;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.domain.entity.cards.common.TestAnswer;
import com.oblezo.domain.entity.cards.common.TestItemQuestion;
import com.oblezo.domain.entity.cards.common.TestItemQuestionType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import reactive.ObservableCombiner;

import ru.oblezo.bmwstart.R;

import schedulers.RxSchedulers;

public class TestSelectAnswerFragment extends BaseFragment {

    public static final String TAG = TestSelectAnswerFragment.class.getName();

    @BindView(R.id.list_answers)
    RecyclerView answersList;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.txt_question)
    TextView questionText;

    /**
     * Recreated for every question shown; the handlers read this field when they run, so they act
     * on the latest adapter.
     */
    private recycler.RxAdapter<AnswerItem, recycler.RxViewHolder<AnswerItem>> answerAdapter;

    private TestCardViewModel viewModel;

    /**
     * The last adapter event handled, compared by reference. combineLatest re-emits the previous
     * event whenever the input-enabled or multiple-choice flag changes, and this guard keeps that
     * repeated event from toggling an item a second time.
     */
    private Object lastSelectionEvent;

    public TestSelectAnswerFragment() {
        super(R.layout.al_fragment_test_select_answer);
        // Injection happens in the constructor so viewModelFactory is set before onBootstrap asks
        // for the view model.
        SkillcupApp.getAppComponent().inject(this);
    }

    private void showQuestion(TestItemQuestion itemQuestion) {
        questionText.setText(itemQuestion.getQuestion());
        Preconditions.checkNotNull(answersList);

        // Text answers go in a single-column list; any other question type uses image cells in a
        // two-column grid.
        if (itemQuestion.getQuestionType().equals(TestItemQuestionType.TEXT)) {
            answerAdapter = new recycler.RxAdapter<>(
                    R.layout.al_item_test_text_answer,
                    TestTextViewHolder::new
            );
            answersList.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            answerAdapter = new recycler.RxAdapter<>(
                    R.layout.al_item_test_image_answer,
                    TestImageViewHolder::new
            );
            answersList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }

        answersList.setAdapter(answerAdapter);
        // answerAdapter must already be assigned here, because the three subscriptions below read
        // it.
        bindAnswers(itemQuestion);
        observeSelections();
        observeSelectedAndCorrect();
    }

    /**
     * Produces one AnswerItem per answer, in order, each flagged with whether the question is
     * text-type and with the multiple-choice flag from bindings.second. For example, three answers
     * with a true flag give three items all marked multiple-choice; an empty answer list gives an
     * empty list.
     */
    private static List<AnswerItem> buildAnswerItems(TestItemQuestion itemQuestion, Pair<List<TestAnswer>, Boolean> bindings) {
        List<AnswerItem> list = new ArrayList<>();
        for (TestAnswer answer : bindings.first) {
            list.add(new AnswerItem(itemQuestion.getQuestionType().equals(TestItemQuestionType.TEXT), answer, bindings.second));
        }
        return list;
    }

    private static void logShowCorrect(Boolean showCorrect) {
        Log.d(TAG, "subscribeForSelectedAndCorrect: getShowCorrect() " + showCorrect);
    }

    private static void logTestAnswers(List<TestAnswer> testAnswers) {
        Log.d(TAG, "subscribeForSelectedAndCorrect: testAnswers = " + testAnswers);
    }

    /**
     * Applies correctness only to items whose answer equals one in the selected list, and only
     * when the show-correct flag (pair.first) is true; unselected items keep their state. Example:
     * show-correct true and selected answer A with isCorrect false marks A's item INCORRECT.
     */
    private void updateAnswerStates(Pair<Boolean, List<TestAnswer>> pair) {
        for (AnswerItem i : answerAdapter.getItems()) {
            for (TestAnswer t : pair.second) {
                if (i.getAnswer().equals(t)) {
                    if (pair.first) {
                        i.setCorrectness(i.getAnswer().isCorrect() ? AnswerItem.AnswerCorrectness.CORRECT : AnswerItem.AnswerCorrectness.INCORRECT);
                    }
                }
            }
        }
        // Refreshes the whole list even when nothing changed, such as when show-correct is false.
        answerAdapter.notifyDataSetChanged();
    }

    private static void logInputEnabled(Boolean inputEnabled) {
        Log.d(TAG, "subscribeForSelections: isInputEnabled = " + inputEnabled);
    }

    private static void logEvents(Object object) {
        Log.d(TAG, "subscribeForSelections: getEvents = " + object);
    }

    private void handleSelection(SelectionEvent selectionEvent) {
        if (selectionEvent.event == lastSelectionEvent) {
            return;
        }
        // The event is recorded before the input check, so one that arrives while input is
        // disabled is not replayed when input is enabled later.
        lastSelectionEvent = selectionEvent.event;
        if (selectionEvent.inputEnabled && selectionEvent.event instanceof TestAnswerPreview.ItemSelection) {
            TestAnswerPreview.ItemSelection itemSelectionBindings = (TestAnswerPreview.ItemSelection) selectionEvent.event;
            List<AnswerItem> list = answerAdapter.getItems();
            // Multiple choice toggles only the tapped position and leaves the other checks as they
            // are.
            if (selectionEvent.multipleChoice) {
                list.get(itemSelectionBindings.getPosition()).toggle();
                answerAdapter.notifyItemChanged(itemSelectionBindings.getPosition());
            } else {
                // Single choice toggles the tapped item and unchecks every other item, so no other
                // item stays checked.
                for (AnswerItem item : list) {
                    if (item.equals(itemSelectionBindings.getItem())) {
                        item.toggle();
                    } else {
                        item.setChecked(false);
                    }
                }
                answerAdapter.notifyDataSetChanged();
            }
            // The view model receives the answer and position whether the toggle checked or
            // unchecked the item.
            viewModel.selectAnswer(itemSelectionBindings.getItem().getAnswer(), itemSelectionBindings.getPosition());
        } else if (selectionEvent.inputEnabled && selectionEvent.event instanceof TestAnswerPreview.TextInput) {
            TestAnswerPreview.TextInput input = (TestAnswerPreview.TextInput) selectionEvent.event;
            String value = input.getText();
            // Text is forwarded as typed, with no change to the adapter items.
            viewModel.setTextAnswer(value);
        }
    }


    /**
     * Called from onBootstrap; every question shown after that arrives through this subscription.
     */
    private void observeQuestion() {
        Preconditions.checkNotNull(questionText);
        Preconditions.checkNotNull(viewModel);
        addDisposable(viewModel.getCurrentQuestion().observeOn(RxSchedulers.mainThread())
                .subscribe(this::showQuestion));
    }

    private void bindAnswers(TestItemQuestion itemQuestion) {
        Preconditions.checkNotNull(viewModel);
        Preconditions.checkNotNull(answerAdapter);
        // The answers are fixed for this question, so each emission of the multiple-choice flag
        // produces a new list of AnswerItem objects for the adapter.
        addDisposable(answerAdapter.bindItems(ObservableCombiner.combineLatest(ObservableCombiner.just(itemQuestion.getAnswers()), viewModel.getMultipleChoice(), Pair::new)
                .observeOn(RxSchedulers.mainThread())
                .map(pair -> TestSelectAnswerFragment.buildAnswerItems(itemQuestion, pair))));
    }

    private void observeSelectedAndCorrect() {
        Preconditions.checkNotNull(viewModel);
        Preconditions.checkNotNull(answerAdapter);
        final ObservableCombiner<Boolean> showCorrect = viewModel
                .getShowCorrect()
                .doOnNext(TestSelectAnswerFragment::logShowCorrect);
        final ObservableCombiner<List<TestAnswer>> testAnswers = viewModel
                .getSelectedAnswers()
                .doOnNext(TestSelectAnswerFragment::logTestAnswers);

        // combineLatest waits until both streams have emitted once, then recomputes the states on
        // every change of either.
        addDisposable(ObservableCombiner.combineLatest(showCorrect, testAnswers, Pair::create)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::updateAnswerStates));
    }

    private void observeSelections() {
        Preconditions.checkNotNull(viewModel);
        Preconditions.checkNotNull(answerAdapter);
        final ObservableCombiner<Boolean> isInputEnabled = viewModel
                .isInputEnabled()
                .doOnNext(TestSelectAnswerFragment::logInputEnabled);
        final ObservableCombiner<Boolean> multipleChoice = viewModel
                .getMultipleChoice();
        final ObservableCombiner<?> events = answerAdapter
                .getEvents()
                .doOnNext(TestSelectAnswerFragment::logEvents);

        // Nothing is handled until all three streams have emitted at least once.
        addDisposable(ObservableCombiner.combineLatest(isInputEnabled, multipleChoice, events, SelectionEvent::new)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::handleSelection));
    }

    @Override
    public void onBootstrap() {
        // Scoped to the activity, so other fragments of the same activity that request
        // TestCardViewModel this way get the same instance.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(TestCardViewModel.class);
        observeQuestion();
        Log.d(TAG, "onBootstrap: ");
    }


}
