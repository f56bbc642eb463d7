/*
 * Shows how many exam attempts remain and offers retake, not-now or close buttons. The view model
 * comes from the activity-scoped provider, so it is the same ExamCardViewModel instance that
 * ExamResultFragment gets on that activity, and the attempt numbers come from its exam card.
 * Retake removes this fragment and asks the view model to load the card again, while not-now and
 * close ask it to reset. The binding lives only between onCreateView and onDestroyView; the
 * disposables container lives until onDestroy.
 */
package com.oblezo.delivery.screens.exam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.ExamTimeResultsBinding;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.domain.entity.cards.ExamCard;

import ru.oblezo.bmwstart.R;

public final class ExamAttemptsFragment extends Fragment {

    public ViewModelProvider.Factory viewModelFactory;
    private ExamCardViewModel viewModel;

    private ExamTimeResultsBinding bindingOrNull;
    private final mk.b_2 disposables = new mk.b_2();

    {
        // Runs in the instance initializer, so the app component injects this fragment at
        // construction, before any lifecycle callback.
        SkillcupApp.getAppComponent().inject(this);
    }

    /**
     * Throws IllegalArgumentException when called outside the onCreateView to onDestroyView
     * window, where bindingOrNull is null.
     */
    private ExamTimeResultsBinding getBinding() {
        ExamTimeResultsBinding binding = this.bindingOrNull;
        if (binding != null) {
            return binding;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    private static final void onRetakeClicked(ExamAttemptsFragment this$0, View it) {
        this$0.closeScreen();

    }

    private static final void onNotNowClicked(ExamAttemptsFragment this$0, View it) {
        this$0.viewModel.requestReset();

    }

    private static final void onCloseClicked(ExamAttemptsFragment this$0, View it) {
        this$0.viewModel.requestReset();
    }

    /**
     * Commits the removal only when an activity is attached, but always reloads the card with this
     * fragment's disposables, even when nothing was removed.
     */
    private final void closeScreen() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                if (transaction != null) {
                    FragmentTransaction removal = transaction.remove(this);
                    if (removal != null) {
                        removal.commit();
                    }
                }
            }
        }

        this.viewModel.loadCard(this.disposables);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewModel model = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(ExamCardViewModel.class);
        this.viewModel = (ExamCardViewModel) model;
        ExamCard card = this.viewModel.getExamCard();
        // With no card, both values fall back: no retake buttons and the no-attempts text.
        // Example: 3 allowed and 1 spent gives hasAttemptsLeft true and attemptsLeft 2.
        final boolean hasAttemptsLeft = (card != null) && (card.getAllAttempts() != card.getSpentAttemptsByUser());
        final int attemptsLeft = card != null ? card.getAllAttempts() - card.getSpentAttemptsByUser() : 0;
        // A count of zero or below shows the no-attempts string; a positive count is formatted
        // into the attempts-left string.
        getBinding().txtAttemptsCount.setText(attemptsLeft > 0 ?
                getResources().getString(R.string.exam_time_attempts_left, attemptsLeft) :
                getResources().getString(R.string.exam_time_no_attempts_left));

        final ExamTimeResultsBinding binding = getBinding();
        View it = binding.btnRetake;
        // Retake and not-now are shown together only while attempts remain, and close uses the
        // opposite condition, so exactly one of the two groups is visible.
        it.setVisibility(hasAttemptsLeft ? View.VISIBLE : View.GONE);
        final ExamAttemptsFragment _this = this;
        binding.btnRetake.setOnClickListener(v -> onRetakeClicked(_this, v));

        View it2 = binding.btnNotNow;
        it2.setVisibility(hasAttemptsLeft ? View.VISIBLE : View.GONE);
        binding.btnNotNow.setOnClickListener(v -> onNotNowClicked(_this, v));

        View it3 = binding.btnClose;
        it3.setVisibility(!hasAttemptsLeft ? View.VISIBLE : View.GONE);
        binding.btnClose.setOnClickListener(v -> onCloseClicked(_this, v));
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return this.viewModelFactory;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.bindingOrNull = ExamTimeResultsBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposed with the fragment rather than its view, so whatever loadCard added to the
        // container outlives view recreation.
        this.disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference makes getBinding fail fast instead of touching a destroyed view
        // hierarchy.
        this.bindingOrNull = null;
    }

}
