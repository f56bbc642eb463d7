/*
 * Screen for writing a comment on a card passed in through the intent: start packs the card, the
 * source section and the open time into extras, and initScreen reads the card back, fills in the
 * title and image, and wires the text field, send button and back arrow. Each edit recomputes the
 * counter and the send button's enabled state from the current text and the view model's sending
 * flag. The view model's results drive the end: the success marker shows a toast and closes the
 * screen, and any other result shows a failure toast and re-enables input.
 */
package com.oblezo.delivery.screens.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.util.Pair;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.domain.entity.cards.BasicCard;

import app.ui.helpers.SimpleTextWatcher;

import ru.oblezo.bmwstart.R;

/**
 * Writes a comment on a card: the card's image and title above a text field with a character counter;
 * the send button posts the comment and closes the screen once it is saved. The views are bound by
 * {@link AddCommentActivity_ViewBinding}.
 */
public class AddCommentActivity extends BaseNavigationActivity {

    /**
     * Cap on comment length, enforced by the input filter and used for the counter; with 1000
     * characters typed the counter reads 0 and is shown checked.
     */
    static final int MAX_LENGTH = 1000;

    private static final String KEY_CARD = "com.oblezo.card_key";
    private static final String KEY_SOURCE = "com.oblezo.source_type";
    private static final String KEY_OPENED_AT = "com.oblezo.opened_at";

    EditText commentEdit;
    TextView questionText;
    ImageView sendImage;
    AppCompatImageView imageViewBack;
    SimpleDraweeView image;
    AppCompatCheckedTextView characterCount;

    /**
     * Assigned from outside through AddCommentActivityInjector, and it must be set before
     * initScreen builds the view model.
     */
    ViewModelProvider.Factory viewModelFactory;

    private AddCommentViewModel viewModel;
    private BasicCard card;

    public AddCommentActivity() {
        super(R.layout.al_activity_add_comment);
        // Injecting in the constructor puts the factory in place before any lifecycle callback
        // runs.
        SkillcupApp.getAppComponent().inject(this);
    }

    /** Opens the screen for {@code card}, reached from {@code source}; {@code openedAt} is the tap time. */
    public static void start(Context context, BasicCard card, NavigationSection source, long openedAt) {
        Intent intent = new Intent(context, AddCommentActivity.class);
        intent.putExtra(KEY_CARD, card);
        intent.putExtra(KEY_SOURCE, source);
        intent.putExtra(KEY_OPENED_AT, openedAt);
        context.startActivity(intent);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "Add Comment";
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
        // A missing card extra leaves the header blank; sending then does nothing, since the view
        // model ignores a null card.
        card = (BasicCard) getIntent().getSerializableExtra(KEY_CARD);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AddCommentViewModel.class);

        if (card != null) {
            questionText.setText(card.getLabel());
            image.setImageURI(card.getImageUrl());
            viewModel.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Add Comment " + card.getLabel()));
        }

        commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        commentEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateInputState();
            }
        });
        // Run once so that the counter and the button match the empty field before the first edit.
        updateInputState();

        sendImage.setOnClickListener(view -> sendComment());
        imageViewBack.setOnClickListener(view -> onBackPressed());
        viewModel.getResults().observe(this, this::onResult);
    }

    private String currentText() {
        return commentEdit.getText() != null ? commentEdit.getText().toString() : "";
    }

    private void updateInputState() {
        String text = currentText();
        characterCount.setText(getString(R.string.add_comment_characters_left, MAX_LENGTH - text.length()));
        characterCount.setChecked(text.length() >= MAX_LENGTH);
        // Blank or whitespace-only text, or a send under way, disables the button; for example "
        // " trims to empty.
        sendImage.setEnabled(!text.trim().isEmpty() && !viewModel.isSending());
    }

    private void sendComment() {
        viewModel.sendComment(card, currentText());
        // Refreshing right after the call turns the button off while the view model's sending flag
        // is set.
        updateInputState();
    }

    private void onResult(Object result) {
        // This is an identity check against the shared marker object, so any other value, such as
        // a mapped error, counts as a failure.
        if (result == AddCommentViewModel.COMMENT_SENT) {
            showToast(getString(R.string.add_comment_sent));
            finish();
        } else {
            showToast(getString(R.string.add_comment_failed));
            updateInputState();
        }
    }
}
