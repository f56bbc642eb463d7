/*
 * Recycler view holder that draws one duel answer and reports clicks on it. The item's isCorrect
 * flag picks the layout (text with a checkbox when true, an image when false), while the answer's
 * own isCorrect flag only picks colors and checkbox icons in the ANSWERED state. Each bind then
 * styles the overlay, the text and the checkbox from the item's selection state. A click sends a
 * ClickedItem holding the answer and its adapter position through the adapter's emit.
 */
package com.oblezo.delivery.screens.duels;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblezo.domain.entity.cards.DuelCard;
import com.facebook.drawee.view.SimpleDraweeView;

import recycler.BaseViewHolder;
import recycler.ItemAdapter;

import ru.oblezo.bmwstart.R;

import yf.l_2;

public class DuelAnswerItemPreview extends BaseViewHolder<DuelAnswerItem> {
    @BindView(R.id.drawee_image) SimpleDraweeView draweeImage;
    @BindView(R.id.img_checkbox) ImageView imgCheckbox;
    @BindView(R.id.txt_answer) TextView textAnswer;
    @BindView(R.id.overlay) View overlayLayout;
    @BindView(R.id.txt_hint) TextView hintText;

    /**
     * Immutable pair of the clicked answer and its adapter position, passed out through the
     * adapter.
     */
    public static class ClickedItem {
        private final DuelAnswerItem answer;
        private final int position;
        ClickedItem(DuelAnswerItem answer, int position) {
            this.answer = answer;
            this.position = position;
        }
        public int getPosition() {
            return position;
        }
        public DuelAnswerItem getAnswer() {
            return answer;
        }
    }

    public DuelAnswerItemPreview(ItemAdapter adapter, View view) {
        super(adapter, view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(DuelAnswerItem item, int position) {
        DuelCard.DuelAnswer answer = item.getAnswer();

        // An answer must carry an image or text to be shown.
        l_2.p(answer.getImage() != null || answer.getText() != null);
        l_2.k(textAnswer);
        l_2.k(overlayLayout);
        l_2.k(hintText);

        // Each branch hides whichever of checkbox, image and text its layout does not use, since
        // holders are reused across items.
        if (item.isCorrect()) {
            l_2.k(imgCheckbox);
            imgCheckbox.setVisibility(View.VISIBLE);
            draweeImage.setVisibility(View.GONE);

            textAnswer.setVisibility(View.VISIBLE);
            textAnswer.setText(answer.getText());

        } else {
            l_2.k(draweeImage);

            draweeImage.setVisibility(View.VISIBLE);
            draweeImage.setImageURI(answer.getImage());
            textAnswer.setVisibility(View.GONE);
            imgCheckbox.setVisibility(View.GONE);
        }


        // The listener is replaced on every bind so that a reused holder reports its current item.
        itemView.setOnClickListener(v -> onItemClicked(item, v));

        if (item.getAnswer().getHint() != null) {
            hintText.setText(item.getAnswer().getHint());
            hintText.setVisibility(View.GONE);
        }

        // Example: an item in text layout that is SELECTED gets a visible overlay in the selected
        // color, the selected text color and an empty checkbox; once it is ANSWERED with a correct
        // answer, the overlay turns to the correct color and the checkbox to checkbox_right.
        switch (item.getSelectionState()) {
            case NONE:
                overlayLayout.setVisibility(View.GONE);
                textAnswer.setTextColor(textAnswer.getContext().getResources().getColor(R.color.color_test_text_normal));
                if (item.isCorrect()) {
                    imgCheckbox.setImageResource(R.drawable.checkbox_empty);
                }
                break;
            case SELECTED:
                overlayLayout.setVisibility(View.VISIBLE);
                overlayLayout.setBackgroundColor(overlayLayout.getContext().getResources().getColor(R.color.color_test_selected));
                textAnswer.setTextColor(textAnswer.getContext().getResources().getColor(R.color.color_test_text_selected));
                if (item.isCorrect()) {
                    imgCheckbox.setImageResource(R.drawable.checkbox_empty);
                }
                break;
            case ANSWERED:
                overlayLayout.setVisibility(View.VISIBLE);
                overlayLayout.setBackgroundColor(answer.isCorrect() ? overlayLayout.getContext().getResources().getColor(R.color.color_test_correct) :
                        overlayLayout.getContext().getResources().getColor(R.color.color_test_incorrect));
                if (item.isCorrect()) {
                    imgCheckbox.setImageResource(answer.isCorrect() ? R.drawable.checkbox_right : R.drawable.checkbox_wrong);
                }
                if (answer.isCorrect()) {
                    textAnswer.setTextColor(textAnswer.getContext().getResources().getColor(R.color.color_test_text_selected));
                }
                break;
            default:
                // A selection state added later must get a case here, or bind throws.
                throw new IllegalArgumentException("Not implemented!");
        }
    }

    /**
     * The position is read when the click happens, not taken from bind, so it follows the item if
     * it has moved since.
     */
    private void onItemClicked(DuelAnswerItem answerItem, View view) {
        getAdapter().emit(new ClickedItem(answerItem, getAdapterPosition()));
    }

    /**
     * The holder has nothing to release.
     */
    @Override
    public void close() {}
}
