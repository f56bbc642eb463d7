/*
 * Recycler view holder for one answer option of a case card. bind reads the option's status and
 * sets the card background, the result line with its icon and the hint's visibility to match, then
 * fills in the answer and hint text. A tap anywhere on the item posts an AnswerSelectedEvent
 * carrying the bound state through the adapter's post method.
 */
package com.oblezo.delivery.screens.mycase;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Preconditions;

import com.oblezo.domain.entity.cards.CaseCard;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import ru.oblezo.bmwstart.R;

public class CaseAnswerPreview extends BaseViewHolder<CaseAnswerState> {

    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.txt_answer)
    TextView textAnswer;
    @BindView(R.id.divider_favourites)
    View divider;
    @BindView(R.id.text_view_result)
    TextView textViewResult;
    @BindView(R.id.txt_hint)
    TextView hintText;

    public CaseAnswerPreview(BaseAdapter parent, @NonNull View contentView) {
        super(parent, contentView);
        ButterKnife.bind(this, contentView);
    }

    private void onAnswerClicked(CaseAnswerState state, View view) {
        getAdapter().post(new AnswerSelectedEvent(state));
    }

    @Override
    public void close() {
    }

    @Override
    public void bind(@NonNull CaseAnswerState answerModel, int index) {
        CaseCard.CaseAnswer answer = answerModel.getAnswer();
        // Fails fast when a view is absent, because the binding looks every view up as optional
        // and may leave a field null.
        Preconditions.checkNotNull(cardView);
        Preconditions.checkNotNull(textAnswer);
        Preconditions.checkNotNull(divider);
        Preconditions.checkNotNull(textViewResult);
        Preconditions.checkNotNull(hintText);
        // The listener is set again on every bind, so a reused holder posts the state of its
        // current item and not that of an earlier one.
        this.itemView.setOnClickListener(view -> onAnswerClicked(answerModel, view));
        // NONE and SELECTED hide the divider, result and hint, and SELECTED turns the card light
        // gray. CORRECT and INCORRECT show the divider and the result text with the green done or
        // red cancel icon, and show the hint only when the answer has one.
        switch (answerModel.getStatus()) {
            case NONE:
                divider.setVisibility(View.GONE);
                textViewResult.setVisibility(View.GONE);
                hintText.setVisibility(View.GONE);
                cardView.setCardBackgroundColor(Color.WHITE);
                break;
            case CORRECT:
                cardView.setCardBackgroundColor(Color.WHITE);
                divider.setVisibility(View.VISIBLE);
                textViewResult.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(answer.getHint())) {
                    hintText.setVisibility(View.VISIBLE);
                } else {
                    hintText.setVisibility(View.GONE);
                }
                textViewResult.setText(R.string.right_answer);
                textViewResult.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done_green, 0, 0, 0);
                break;
            case INCORRECT:
                divider.setVisibility(View.VISIBLE);
                textViewResult.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(answer.getHint())) {
                    hintText.setVisibility(View.VISIBLE);
                } else {
                    hintText.setVisibility(View.GONE);
                }
                cardView.setCardBackgroundColor(Color.WHITE);
                textViewResult.setText(R.string.wrong_answer);
                textViewResult.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cancel_red, 0, 0, 0);
                break;
            case SELECTED:
                divider.setVisibility(View.GONE);
                textViewResult.setVisibility(View.GONE);
                hintText.setVisibility(View.GONE);
                cardView.setCardBackgroundColor(Color.LTGRAY);
                break;
        }
        // Set for every status, even those that hide the hint, so the hidden view still holds the
        // current answer's hint.
        hintText.setText(answer.getHint());
        textAnswer.setText(answer.getText());
    }

    /**
     * Event posted through the adapter when an answer is tapped; it carries the state that was
     * bound when the click listener was set.
     */
    public static class AnswerSelectedEvent {

        private final CaseAnswerState item;

        AnswerSelectedEvent(@NonNull CaseAnswerState item) {
            this.item = item;
        }

        public CaseAnswerState getItem() {
            return item;
        }
    }
}
