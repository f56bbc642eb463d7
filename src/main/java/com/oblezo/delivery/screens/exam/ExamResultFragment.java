/*
 * Shows the final exam result: an icon, a sub-caption, and a score line whose leading number is
 * coloured by outcome, plus finish and retake buttons. It shares the activity-scoped
 * ExamCardViewModel, logs a screen-load event with the card label, and reads the score pair and
 * percentage from the view model. Finish asks the view model to reset; retake removes this
 * fragment and reloads the card. The binding is valid only between onCreateView and onDestroyView.
 */
package com.oblezo.delivery.screens.exam;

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

import app.ui.binding.FinalExamResultsBinding;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.domain.entity.cards.ExamCard;

import ru.oblezo.bmwstart.R;

public class ExamResultFragment extends Fragment {

  // Views of the ButterKnife binding of this layout; the fragment itself uses view binding.
  androidx.appcompat.widget.AppCompatImageView imageViewResult;
  android.widget.TextView textViewResult;
  android.widget.TextView textViewResultSub;
  android.widget.Button buttonRetake;
  android.widget.Button buttonFinish;

  private FinalExamResultsBinding binding = null;

  ViewModelProvider.Factory viewModelFactory;

  private ExamCardViewModel viewModel;

  {
    SkillcupApp.getAppComponent().inject(this);
  }

  private final mk.b_2 disposables = new mk.b_2();

  public ExamResultFragment() {
    super();
  }

  private void onFinishClicked(View v) {
    viewModel.requestReset();
  }

  private void onRetakeClicked(View v) {
    closeScreen();
  }

  /**
   * The card reload runs even when no activity is attached and no removal was committed.
   */
  private void closeScreen() {
    if (getActivity() != null)
      getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    viewModel.loadCard(disposables);
  }

  /**
   * Chooses one of three outcomes. Example: a pair of 5 and 5 is the best case and hides retake; a
   * pair of 3 and 5 with a percentage of at least 0.6 is success; anything below 0.6 is failure.
   */
  private void showResult() {
    Pair<Integer, Integer> resultPair = viewModel.getAttemptsPair();
    ForegroundColorSpan spanColor;
    // Integer.equals compares values, whereas == on boxed Integers would compare identity outside
    // the small cached range.
    if (resultPair.first.equals(resultPair.second)) {
      binding.imageViewResult.setImageResource(R.drawable.ic_test_result_best);

      binding.textViewResultSub.setText(R.string.sc_test_result_best_sub);
      spanColor = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.test_result_best_color));

      // Overrides the attempt-based visibility set in onViewCreated, so retake stays hidden on a
      // best result.
      binding.btnTestRetake.setVisibility(View.GONE);
    } else if (viewModel.getResultPercent() >= 0.6f) {
      binding.imageViewResult.setImageResource(R.drawable.ic_test_result_success);
      binding.textViewResultSub.setText(R.string.sc_test_result_success_sub);
      spanColor = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.test_result_good_color));
    } else {
      binding.imageViewResult.setImageResource(R.drawable.ic_test_result_fail);
      binding.textViewResultSub.setText(R.string.sc_exam_result_bad_sub);
      spanColor = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.test_result_fail_color));
    }
    SpannableString span = new SpannableString(
        getResources().getString(
            R.string.sc_test_result_current_result,
            resultPair.first, resultPair.second
        )
    );
    // Colours only the first number; the span covers as many characters as its decimal text, e.g.
    // 0 to 2 for 12. This relies on the formatted string starting with that number.
    int length = String.valueOf(resultPair.first).length();
    span.setSpan(spanColor, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    binding.textViewResult.setText(span);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    viewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
        .get(ExamCardViewModel.class);


    ExamCard card = viewModel.getExamCard();
    // A missing card gives an empty title, so the event still fires, with "Exam Result " followed
    // by nothing.
    String title = (card != null) ? card.getLabel() : "";
    viewModel.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Exam Result " + title));

    // INVISIBLE keeps the retake button's space in the layout when no attempts remain, unlike
    // ExamAttemptsFragment, which uses GONE.
    int visibility = (card != null && card.getAllAttempts() != card.getSpentAttemptsByUser()) ? View.VISIBLE :  View.INVISIBLE;
    binding.btnTestRetake.setVisibility(visibility);

    binding.btnTestFinish.setOnClickListener(this::onFinishClicked);
    binding.btnTestRetake.setOnClickListener(this::onRetakeClicked);

    // Must run after the visibility is set, because a best result hides retake again.
    showResult();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    binding = FinalExamResultsBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposed with the fragment, not with its view.
    disposables.dispose();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }
}
