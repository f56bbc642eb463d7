/*
 * Shows the final score of a test card. onCreateView inflates the view binding and gets the
 * TestCardViewModel held by the host activity. setupScreen then logs a screen event, wires the two
 * buttons and calls showResult, which picks the image, subtitle and number color from the view
 * model's progress. Finish forwards to submitCheck, and retake removes this fragment. disposables
 * is disposed in onDestroy, and the binding is dropped in onDestroyView.
 */
package com.oblezo.delivery.screens.test;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.domain.entity.cards.BasicCard;

import app.ui.binding.FinalTestResultsBinding;

import mk.b_2;

import ru.oblezo.bmwstart.R;

import yf.l_2;

public class TestResultFragment extends Fragment {

    // Views of the ButterKnife binding of this layout; the fragment itself uses view binding.
    androidx.appcompat.widget.AppCompatImageView imageViewResult;
    android.widget.TextView textViewResult;
    android.widget.TextView textViewResultSub;
    android.widget.Button buttonRetake;
    android.widget.Button buttonFinish;
    private final b_2 disposables = new b_2();
    /**
     * Read in onCreateView, so it must be set before the view is created;
     * TestResultFragmentInjector writes it.
     */
    ViewModelProvider.Factory viewModelFactory;
    private FinalTestResultsBinding binding = null;
    private TestCardViewModel viewModel;

    public TestResultFragment() {
        SkillcupApp.getAppComponent().inject(this);
    }

    private void onFinishClicked(View view) {
        viewModel.submitCheck();
    }

    private void onRetakeClicked(View view) {
        closeScreen();
    }

    private void setupScreen() {
        l_2.k(viewModel);
        BasicCard card = viewModel.getCard();
        // A missing card gives an empty title, so the event value reads "Test Result " with
        // nothing after it.
        String cardTitle = card != null ? card.getLabel() : "";
        viewModel.trackEvent(
                "Loaded Screen",
                Pair.create("Loaded Screen - Title", "Test Result " + cardTitle));

        binding.btnTestFinish.setOnClickListener(this::onFinishClicked);
        binding.btnTestRetake.setOnClickListener(this::onRetakeClicked);

        showResult();
    }

    private void closeScreen() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        }

        // The disposables are handed to the view model after the remove transaction is committed.
        viewModel.trackDisposable(disposables);
    }

    private void showResult() {
        // Get answers data
        Pair<Integer, Integer> progress = viewModel.getProgress();

        // Determine results image + text color
        ForegroundColorSpan textColor;
        // Equal first and second values, e.g. 5 and 5, take the best branch, which also hides the
        // retake button.
        if (progress.first.equals(progress.second)) {
            // All results are good
            binding.imageViewResult.setImageResource(R.drawable.ic_test_result_best);
            binding.textViewResultSub.setText(R.string.sc_test_result_best_sub);
            textColor = new ForegroundColorSpan(ContextCompat.getColor(
                    requireContext(), R.color.test_result_best_color));
            binding.btnTestRetake.setVisibility(View.GONE);
        } else if (viewModel.getProgressFraction() >= 0.6F) {
            // Most results are good
            binding.imageViewResult.setImageResource(R.drawable.ic_test_result_success);
            // Reached when the two values differ and the fraction is 0.6 or more; exactly 0.6
            // counts here, and anything lower falls to the fail branch.
            binding.textViewResultSub.setText(R.string.sc_test_result_success_sub);
            textColor = new ForegroundColorSpan(ContextCompat.getColor(
                    requireContext(), R.color.test_result_good_color));
        } else {
            // Need to work out mistakes
            binding.imageViewResult.setImageResource(R.drawable.ic_test_result_fail);
            binding.textViewResultSub.setText(R.string.sc_test_result_bad_sub);
            textColor = new ForegroundColorSpan(ContextCompat.getColor(
                    requireContext(), R.color.test_result_fail_color));
        }

        // Calculate text color indexes
        int numberLength = String.valueOf(progress.first).length();

        final String resultsText = getResources().getString(
                R.string.sc_test_result_current_result, progress.first, progress.second);
        SpannableString spannableString = new SpannableString(resultsText);
        // Colors the first numberLength characters, e.g. 12 correct colors indexes 0 and 1; this
        // marks the count only if the formatted text starts with it.
        spannableString.setSpan(textColor, 0, numberLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Emphasize answers count number
        binding.textViewResult.setText(spannableString);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                   final ViewGroup container,
                   final Bundle savedInstanceState) {
        binding = FinalTestResultsBinding.inflate(inflater, container, false);
        // Scoped to the activity, so this fragment shares one TestCardViewModel with anything else
        // that requests it from the same activity.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(TestCardViewModel.class);
        setupScreen();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposables lives as long as the fragment, so it is disposed here rather than when the
        // view is destroyed.
        disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views after they are destroyed; binding must not be
        // used past this point.
        binding = null;
    }
}
