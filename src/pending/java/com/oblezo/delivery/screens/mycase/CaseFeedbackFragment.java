/*
 * Shows a case card's question and image with a comment box, counts the characters left before the
 * limit, and passes the typed comment to the shared CaseCardViewModel when the send icon is
 * tapped. loadContent gets the view model scoped to the activity and only then calls setUpViews.
 * setUpViews routes back and send taps, the question stream and comment text changes to their
 * handlers, registering each with addDisposable.
 */
package com.oblezo.delivery.screens.mycase;

import android.util.Pair;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import bi.b_2;
import bi.c_2;

import butterknife.BindView;

import services.AnalyticsTracker;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import javax.inject.Inject;

import qf.l_2;

import ru.oblezo.bmwstart.R;

public class CaseFeedbackFragment extends BaseFragment {

    @BindView(R.id.edit_comment) EditText commentEdit;
    @BindView(R.id.txt_question) TextView questionText;
    @BindView(R.id.img_send) ImageView sendImage;
    @BindView(R.id.image_view_back) AppCompatImageView imageViewBack;
    @BindView(R.id.image_view_answer) SimpleDraweeView image;
    @BindView(R.id.available_character_count) AppCompatCheckedTextView characterCount;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    AnalyticsTracker analytics;

    private CaseCardViewModel viewModel;
    /**
     * Set from the comment_text_limit integer resource in setUpViews and 0 until then, so
     * updateCharacterCount relies on setUpViews having run first.
     */
    private int maxCommentLength = 0;

    public CaseFeedbackFragment() {
        super(R.layout.al_fragment_case_feedback);
        // Injection runs in the constructor so viewModelFactory and analytics are set before
        // loadContent uses them.
        SkillcupApp.getComponent().inject(this);
    }

    @Override
    public void loadContent() {
        // With no attached activity nothing is set up or tracked, because the view model is scoped
        // to the activity.
        if (getActivity() != null) {
            viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                    .get(CaseCardViewModel.class);

            setUpViews();

            analytics.track("Loaded Screen", Pair.create("Loaded Screen - Title",
                    "Case Comment " + viewModel.getCard().getLabel()));
        }
    }

    private void setUpViews() {
        l_2.k(getActivity());
        l_2.k(viewModel);

        addDisposable(ai.a_2.a(imageViewBack)
                .D0(this::finishScreen));
        addDisposable(ai.a_2.a(sendImage)
                .D0(this::sendComment));

        final int limit = getResources().getInteger(R.integer.comment_text_limit);
        this.maxCommentLength = limit;
        characterCount.setText(String.valueOf(limit));
        // Send starts disabled, and only updateCharacterCount enables it, once the comment has
        // non-blank text.
        sendImage.setEnabled(false);

        image.setImageURI(viewModel.getCard().getImageUrl());

        addDisposable(viewModel.getQuestionStream()
                .q0(dk.a_2.a())
                .D0(this::showQuestion));
        addDisposable(b_2.a(commentEdit)
                .D0(this::updateCharacterCount));
    }

    private void finishScreen(Object unused) {
        getActivity().finish();
    }

    private void sendComment(Object unused) {
        l_2.k(viewModel);
        final String comment = commentEdit.getText().toString();

        viewModel.setComment(comment);
        viewModel.send();
    }

    private void showQuestion(CaseCardViewModel.CaseQuestion question) {
        questionText.setText(question.getQuestion().getText());
    }

    private void updateCharacterCount(c_2 event) {
        if (event.b() == null) {
            return;
        }

        // True when the text has something besides whitespace; for example "  " gives false and
        // keeps send disabled.
        final boolean isEmpty = !event.b().toString().trim().isEmpty();
        // Example: a limit of 200 with 150 characters typed shows 50, and the counter is marked
        // checked only when exactly 0 remain.
        final int remaining = maxCommentLength - event.b().length();
        characterCount.setText(String.valueOf(remaining));
        characterCount.setChecked(remaining == 0);
        sendImage.setEnabled(isEmpty);
    }
}
