/*
 * Shows the start screen of an exam card from the activity-scoped ExamCardViewModel. onViewCreated
 * fills in the card label and routes the start button to submit and both other buttons to
 * requestReset. It also subscribes to the attempts state. showAttempts turns each state into a
 * title, a remaining-attempts line computed from the card, and either the start and next-time
 * buttons or the close button. The binding is cleared in onDestroyView.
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

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.domain.entity.cards.ExamCard;

import app.ui.binding.ExamAttemptsBinding;
import ru.oblezo.bmwstart.R;

/**
 * The start screen of an exam card: how many attempts the user has left, and the buttons to start the exam, to
 * leave it for later or (with no attempts left) to close it.
 */
public final class ExamAttemptsFragment2 extends Fragment {

    public ViewModelProvider.Factory viewModelFactory;

    private ExamCardViewModel viewModel;
    private ExamAttemptsBinding binding;
    private final mk.b_2 disposables = new mk.b_2();

    public ExamAttemptsFragment2() {
        // Injection runs in the constructor, so viewModelFactory is set before onViewCreated uses
        // it.
        SkillcupApp.getAppComponent().injectExamDelegateN(this);
    }

    public static ExamAttemptsFragment2 newInstance() {
        return new ExamAttemptsFragment2();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ExamAttemptsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this fragment sees the same exam card and state as any other
        // fragment of that activity that asks for ExamCardViewModel.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ExamCardViewModel.class);

        ExamCard card = viewModel.getExamCard();
        if (card != null) {
            binding.textExamDescription.setText(card.getLabel());
        }
        binding.btnStartExam.setOnClickListener(v -> viewModel.submit());
        // The next-time and close buttons both call requestReset; only which one is visible
        // differs.
        binding.btnNextTime.setOnClickListener(v -> viewModel.requestReset());
        binding.btnCloseExam.setOnClickListener(v -> viewModel.requestReset());

        disposables.b(viewModel.getAttemptsState()
                .u0(lk.a_2.a())
                .H0(this::showAttempts));
    }

    private void showAttempts(AttemptsViewState state) {
        ExamCard card = viewModel.getExamCard();
        // Total minus spent, floored at zero. With 3 attempts and 1 spent this gives 2; with 2 and
        // 5 spent, max clamps it to 0; with no card it is 0.
        int left = card != null ? Math.max(0, card.getAllAttempts() - card.getSpentAttemptsByUser()) : 0;
        // Only NO_ATTEMPTS blocks starting; the four other states all allow it.
        boolean canStart = state != AttemptsViewState.NO_ATTEMPTS;
        switch (state) {
            case ONLY_ONE_ATTEMPT:
                binding.textAttemptsCountTitle.setText(R.string.exam_attempts_only_one);
                break;
            case FIRST_ATTEMPT_FROM_SEVERAL:
                binding.textAttemptsCountTitle.setText(R.string.exam_attempts_first);
                break;
            case NEXT_ATTEMPT_FROM_SEVERAL:
                binding.textAttemptsCountTitle.setText(R.string.exam_attempts_next);
                break;
            case LAST_ATTEMPT:
                binding.textAttemptsCountTitle.setText(R.string.exam_attempts_last);
                break;
            // Among the five constants of AttemptsViewState, only NO_ATTEMPTS reaches this branch.
            default:
                binding.textAttemptsCountTitle.setText(R.string.exam_attempts_none);
                break;
        }
        // The count is formatted into the resource string even when the line is about to be
        // hidden.
        binding.textViewRemainingAttempts.setText(
                getResources().getString(R.string.exam_time_attempts_left, left));
        binding.textViewRemainingAttempts.setVisibility(canStart ? View.VISIBLE : View.GONE);
        binding.btnStartExam.setVisibility(canStart ? View.VISIBLE : View.GONE);
        binding.btnNextTime.setVisibility(canStart ? View.VISIBLE : View.GONE);
        // The close button is visible exactly when the other three are gone, so the screen always
        // offers one way out.
        binding.btnCloseExam.setVisibility(canStart ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.d();
        // Clearing binding lets the destroyed view hierarchy be collected while the fragment
        // instance itself remains.
        binding = null;
    }
}
