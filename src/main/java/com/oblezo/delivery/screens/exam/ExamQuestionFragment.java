/*
 * Renders the current exam question from the activity-scoped ExamCardViewModel. onViewCreated
 * subscribes to whether answers are enabled and to the question stream. Each new question gets a
 * fresh adapter and layout for its type, and that adapter is subscribed to the answers stream and
 * its own event stream through a separate per-question holder. Answer clicks reach selectAnswer
 * only while answersEnabled is true; image preview requests are always sent to postMessage with
 * the image URL.
 */
package com.oblezo.delivery.screens.exam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.domain.entity.cards.common.TestItemQuestion;
import com.oblezo.domain.entity.cards.common.TestItemQuestionType;

import app.ui.binding.TestSelectAnswerBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import recycler.BaseViewHolder;
import recycler.ItemAdapter;
import ru.oblezo.bmwstart.R;

/**
 * One question of an exam attempt: the question, its answers (text rows or an image grid) with their selection
 * and, once checked, their correctness. Taps select answers; a double tap on an image answer opens it large.
 */
public final class ExamQuestionFragment extends Fragment {

    public ViewModelProvider.Factory viewModelFactory;

    private ExamCardViewModel viewModel;
    private TestSelectAnswerBinding binding;
    private ItemAdapter<TestAnswerState, BaseViewHolder<TestAnswerState>> adapter;
    /**
     * Starts true, so taps work before the first value arrives. It is written from
     * isAnswersEnabled and read in onAnswerEvent, both on the main thread.
     */
    private boolean answersEnabled = true;
    private final mk.b_2 disposables = new mk.b_2();
    /**
     * Kept apart from disposables so that showQuestion can call d on the previous question's
     * answer and event subscriptions without affecting the view-level ones.
     */
    private final mk.b_2 questionDisposables = new mk.b_2();

    public ExamQuestionFragment() {
        SkillcupApp.getAppComponent().injectExamDelegate(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = TestSelectAnswerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ExamCardViewModel.class);
        disposables.b(viewModel.isAnswersEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enabled -> answersEnabled = enabled));
        disposables.b(viewModel.getQuestion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showQuestion));
    }

    private void showQuestion(TestItemQuestion question) {
        questionDisposables.d();
        binding.txtQuestion.setText(question.getQuestion());
        // The constant is on the left, so a null question type counts as not text and gets the
        // image grid.
        boolean isText = TestItemQuestionType.TEXT.equals(question.getQuestionType());
        adapter = isText
                ? new ItemAdapter<>(R.layout.al_item_test_text_answer, TestTextViewHolder::new)
                : new ItemAdapter<>(R.layout.al_item_test_image_answer, TestImageViewHolder::new);
        // Text answers stack in one column; image answers use a two-column grid.
        binding.listAnswers.setLayoutManager(isText
                ? new LinearLayoutManager(requireContext())
                : new GridLayoutManager(requireContext(), 2));
        binding.listAnswers.setAdapter(adapter);

        // The local copy ties both subscriptions to this question's adapter, even after a later
        // question replaces the adapter field.
        ItemAdapter<TestAnswerState, BaseViewHolder<TestAnswerState>> current = adapter;
        questionDisposables.b(viewModel.getAnswers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(current::setItems));
        questionDisposables.b(current.events()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAnswerEvent));
    }

    private void onAnswerEvent(Object event) {
        if (event instanceof TestAnswerPreview.AnswerClickEvent) {
            // Selection taps are dropped while answers are disabled; preview requests in the
            // branch below are not gated.
            if (answersEnabled) {
                TestAnswerPreview.AnswerClickEvent click = (TestAnswerPreview.AnswerClickEvent) event;
                // Both the answer and its list position are passed on.
                viewModel.selectAnswer(click.getAnswer().getAnswer(), click.getPosition());
            }
        } else if (event instanceof TestAnswerPreview.ImagePreviewRequest) {
            viewModel.postMessage(((TestAnswerPreview.ImagePreviewRequest) event).getImageUrl());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Per-question subscriptions are handled first, then the view-level ones, and only then is
        // the binding released.
        questionDisposables.d();
        disposables.d();
        binding = null;
    }
}
