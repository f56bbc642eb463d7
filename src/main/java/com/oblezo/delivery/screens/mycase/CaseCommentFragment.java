/*
 * Shows the comment screen for a case card, sharing the activity's CaseCardViewModel. It shows the
 * text of the last recorded answer and the card image, and keeps a counter of remaining characters
 * for the comment field. Pressing send passes the typed text to the view model and then advances
 * it. Pressing back finishes the activity.
 */
package com.oblezo.delivery.screens.mycase;

import android.os.Bundle;
import android.text.Editable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.CaseFeedbackBinding;
import app.engagement.AnalyticsTracker;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.domain.entity.cards.BasicCard;

import javax.inject.Inject;

import ji.c_2;

import ru.oblezo.bmwstart.R;

import yf.l_2;

import java.util.Objects;

public class CaseCommentFragment extends BaseFragment {

    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject AnalyticsTracker analytics;

    private CaseFeedbackBinding binding = null;
    private CaseCardViewModel viewModel;
    private int commentLimit = 0;

    public CaseCommentFragment() {
        SkillcupApp.getAppComponent().injectCaseDelegateR(this);
    }

    private void onCloseClicked(Object o) {
        requireActivity().finish();
    }

    /**
     * Order matters: submitComment dispatches the CommentInput to the state attached now, and only
     * then does nextItem change that state; feedbackState is the state that handles CommentInput.
     */
    private void onSubmitClicked(Object o) {
        l_2.k(viewModel);
        Editable text = binding.editComment.getText();
        // A null Editable throws NullPointerException here rather than submitting.
        Objects.requireNonNull(text);
        String commentText = text.toString();
        viewModel.submitComment(commentText);
        viewModel.nextItem();
    }

    private void onLastAnswerChanged(CaseCardViewModel.AnswerRecord answerRecord) {
        binding.questionText.setText(answerRecord.getAnswer().getText());
    }

    // Updates the remaining character counter and enables sending for non-blank text.
    private void onCommentTextChanged(c_2 changeEvent) {
        final String text = changeEvent.b() != null ? changeEvent.b().toString() : null;
        if (text == null) {
            return;
        }
        boolean enable = !text.trim().isEmpty();
        // The count uses the raw length, spaces included, while enabling uses the trimmed text:
        // with a limit of 200, typing three spaces shows 197 and leaves send disabled; exactly 0
        // left checks the counter view.
        int count = commentLimit - changeEvent.b().length();
        binding.availableCharacterCount.setText(String.valueOf(count));
        binding.availableCharacterCount.setChecked(count == 0);
        binding.sendImage.setEnabled(enable);
    }

    @Override public void initViews() {
        // not using
    }

    /**
     * Needs viewModel and binding to be set, so it runs from onViewCreated; the counter starts at
     * the full limit, and send stays disabled until onCommentTextChanged enables it.
     */
    private void bindUi() {
        l_2.k(viewModel);
        addSubscription(ii.a_2.a(binding.backImage).H0(this::onCloseClicked));
        addSubscription(ii.a_2.a(binding.sendImage).H0(this::onSubmitClicked));
        commentLimit = getResources().getInteger(R.integer.comment_text_limit);
        binding.availableCharacterCount.setText(String.valueOf(commentLimit));
        binding.sendImage.setEnabled(false);

        BasicCard card = viewModel.getCard();
        binding.answerImage.setImageURI(card != null ? card.getImageUrl() : null);

        addSubscription(
                viewModel.getLastAnswer().u0(lk.a_2.a())
                        .H0(this::onLastAnswerChanged));

        addSubscription(ji.b_2.a(binding.editComment)
                .H0(this::onCommentTextChanged));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CaseFeedbackBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is scoped to the activity, so this fragment gets the same CaseCardViewModel
        // instance as the slide fragment in that activity.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(CaseCardViewModel.class);
        bindUi();
        BasicCard card = viewModel.getCard();
        // Falls back to an empty title when the view model has no card yet.
        String title = card != null ? card.getLabel() : "";
        analytics.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Case Comment " + title));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
