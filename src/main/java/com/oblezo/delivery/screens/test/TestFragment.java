/*
 * Shows one test question and its answers in a RecyclerView, driven by streams from a
 * TestCardViewModel that is shared with the host activity. Each question the view model emits
 * rebuilds the adapter with a text or image layout. It then binds answer states and subscribes to
 * taps and check results. Taps change TestAnswerState items in place and are reported back to the
 * view model. Results recolor the matching answers, and every subscription goes through
 * addSubscription.
 */
package com.oblezo.delivery.screens.test;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.domain.entity.cards.common.TestAnswer;
import com.oblezo.domain.entity.cards.common.TestItemQuestion;
import com.oblezo.domain.entity.cards.common.TestItemQuestionType;

import app.ui.binding.TestSelectAnswerBinding;

import ik.n_2;

import java.util.ArrayList;
import java.util.List;

import recycler.BaseViewHolder;
import recycler.ItemAdapter;

import ru.oblezo.bmwstart.R;

import yf.l_2;

public class TestFragment extends BaseFragment {

    /**
     * Set from outside, for example by TestFragmentInjector.setFactory. It must be non-null by
     * onViewCreated, which passes it to ViewModelProvider.
     */
    ViewModelProvider.Factory factory;

    private ItemAdapter<TestAnswerState, BaseViewHolder<TestAnswerState>> adapter;

    /**
     * Valid only between onCreateView and onDestroyView; it is nulled afterwards so the destroyed
     * view hierarchy is not kept.
     */
    private TestSelectAnswerBinding binding = null;
    private TestCardViewModel viewModel;

    public TestFragment() {
        SkillcupApp.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TestSelectAnswerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping to requireActivity() means this fragment shares one view model instance with
        // other fragments of the same activity.
        viewModel = new ViewModelProvider(requireActivity(), factory).get(TestCardViewModel.class);
        observeQuestion();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void showQuestion(TestItemQuestion question) {
        binding.txtQuestion.setText(question.getQuestion());
        l_2.k(binding.listAnswers);
        boolean isTextCard = question.getQuestionType().equals(TestItemQuestionType.TEXT);
        // A new adapter is made for each question: text questions get a vertical list, and all
        // other types get a two-column grid.
        adapter = isTextCard ? new ItemAdapter<>(R.layout.al_item_test_text_answer, TestTextViewHolder::new) : new ItemAdapter<>(R.layout.al_item_test_image_answer, TestImageViewHolder::new);
        binding.listAnswers.setLayoutManager(isTextCard ? new LinearLayoutManager(getContext()) : new GridLayoutManager(getContext(), 2));
        binding.listAnswers.setAdapter(adapter);
        bindAnswers(question);
        observeSelections();
        observeResults();
    }

    /**
     * Builds one NONE-state TestAnswerState per answer. pair.first must be the answer list and
     * pair.second the multi-select Boolean; three answers with true give three multi-choice
     * states.
     */
    private static List buildAnswerStates(TestItemQuestion question, Pair pair) {
        List<TestAnswerState> states = new ArrayList<>();
        for (TestAnswer ta : (List<TestAnswer>) pair.first) {
            states.add(new TestAnswerState(
                    question.getQuestionType().equals(TestItemQuestionType.TEXT),
                    ta,
                    (Boolean) pair.second)
            );
        }
        return states;
    }

    /**
     * Only answers listed in correct.second change, and only when correct.first is true. Each
     * match becomes CORRECT or INCORRECT from the answer's own isCorrect flag, so a chosen wrong
     * answer turns INCORRECT.
     */
    private void applyResults(Pair<Boolean, List<TestAnswer>> correct) {
        for (TestAnswerState state : adapter.getItems()) {
            for (TestAnswer answer : correct.second) {
                if (state.getAnswer().equals(answer)) {
                    if (correct.first)
                        state.setState(state.getAnswer().isCorrect() ? TestAnswerState.AnswerState.CORRECT : TestAnswerState.AnswerState.INCORRECT);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Taps count only when the answers-enabled flag, carried in isClick, is true; isToggle carries
     * multi-select.
     */
    private void handleSelectionEvent(SelectionEvent eventPayload) {
        if (eventPayload.isClick && eventPayload.payload instanceof TestAnswerPreview.AnswerSelection) {
            TestAnswerPreview.AnswerSelection selection = (TestAnswerPreview.AnswerSelection) eventPayload.payload;
            List<TestAnswerState> states = adapter.getItems();
            if (eventPayload.isToggle) {
                states.get(selection.getIndex()).toggle();
                adapter.notifyItemChanged(selection.getIndex());
            } else {
                for (TestAnswerState item : states) {
                    // Single-select compares by identity, since TestAnswerState does not override
                    // equals. The tapped state toggles and every other state is unchecked, leaving
                    // at most one SELECTED.
                    if (item.equals(selection.getAnswer())) {
                        item.toggle();
                        continue;
                    }
                    item.setChecked(false);
                }
                adapter.notifyDataSetChanged();
            }
            // Every counted tap, in either mode, reports the raw TestAnswer and its row position.
            viewModel.answerSelected(selection.getAnswer().getAnswer(), selection.getIndex());
        } else if (eventPayload.isClick && eventPayload.payload instanceof TestAnswerPreview.AnswerLabel) {
            TestAnswerPreview.AnswerLabel label = (TestAnswerPreview.AnswerLabel) eventPayload.payload;
            viewModel.emitTitle(label.getLabel());
        }
    }

    private void observeQuestion() {
        l_2.k(viewModel);
        addSubscription(viewModel.getQuestions()
                .u0(lk.a_2.a())
                .H0(this::showQuestion)
        );
    }

    private void bindAnswers(TestItemQuestion question) {
        l_2.k(viewModel);
        l_2.k(adapter);
        // Pairs this question's answers with the multi-select flag and maps them to the
        // TestAnswerState rows the adapter subscribes to.
        addSubscription(adapter.subscribeItems(n_2
                        .o(
                                n_2.o0(question.getAnswers()),
                                viewModel.getMultiSelect(),
                                Pair::new)
                        .u0(lk.a_2.a())
                        .p0(pair -> buildAnswerStates(question, pair))
                )
        );
    }

    private void observeResults() {
        l_2.k(viewModel);
        l_2.k(adapter);
        // Check events and the checked answers arrive as a Pair, with the check flag first and the
        // answers second, as applyResults expects.
        addSubscription(n_2.o(
                viewModel.getCheckedEvents(),
                viewModel.getCheckedAnswers(),
                Pair::create)
                .u0(lk.a_2.a())
                .H0(this::applyResults));
    }

    private void observeSelections() {
        l_2.k(viewModel);
        l_2.k(adapter);
        // The argument order (answers-enabled, multi-select, selection payload) must match the
        // SelectionEvent constructor.
        addSubscription(n_2
                        .n(
                                viewModel.getAnswersEnabled(),
                                viewModel.getMultiSelect(),
                                adapter.getSelections(),
                                SelectionEvent::new)
                        .u0(lk.a_2.a())
                        .H0(this::handleSelectionEvent)
        );
    }

    @Override
    public void initViews() {
    }
}
