/*
 * Renders one text answer row from a TestAnswerState and reports taps back to its adapter.
 * ButterKnife binds the views in the constructor. Each bind installs a fresh click listener and
 * restyles every view from the answer's state and multi-choice flag, using one drawable set for
 * multi-choice and another for single choice. The CORRECT and INCORRECT states also reveal the
 * answer's hint when it has one.
 */
package com.oblezo.delivery.screens.exam;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import recycler.BaseViewHolder;
import recycler.ItemAdapter;

import ru.oblezo.bmwstart.R;

class TestTextViewHolder extends BaseViewHolder<TestAnswerState> {
    @BindView(R.id.txt_answer) TextView textAnswer;
    @BindView(R.id.overlay) View overlayLayout;
    @BindView(R.id.img_checkbox) ImageView imgCheckbox;
    @BindView(R.id.txt_hint) TextView hintText;

    TestTextViewHolder(ItemAdapter<TestAnswerState, ?> adapter, View itemView) {
        super(adapter, itemView);
        ButterKnife.bind(this, itemView);
    }

    private void onAnswerClicked(TestAnswerState answer, View v) {
        // Sends the state object with the adapter position read at click time, not the position
        // passed to bind.
        getAdapter().emit(new TestAnswerPreview.AnswerClickEvent(answer, getAdapterPosition()));
    }

    @Override
    public void bind(TestAnswerState answer, int position, List<Object> payloads) {
        // Payloads are ignored, so every partial update does a full rebind.
        bind(answer, position);
    }

    @Override
    public void bind(TestAnswerState answer, int position) {
        // The listener captures this bind's answer, and rebinding replaces it, so a recycled
        // holder does not report its previous item.
        itemView.setOnClickListener(v -> onAnswerClicked(answer, v));
        textAnswer.setText(answer.getAnswer().getText());

        // Each case sets overlay visibility and background, text colour, checkbox and hint
        // visibility, so a recycled holder keeps nothing from its last item. NONE hides the
        // overlay; the other three show it.
        switch (answer.getState()) {
            case NONE:
                overlayLayout.setVisibility(View.GONE);
                textAnswer.setTextColor(textAnswer.getContext().getResources().getColor(R.color.test_item_text_default));
                imgCheckbox.setImageResource(
                        answer.isMultiChoose() ?
                                R.drawable.ic_checkbox_multi_select_off :
                                R.drawable.checkbox_empty
                );
                overlayLayout.setBackground(itemView.getResources().getDrawable(R.drawable.test_item_bg_default));
                hintText.setVisibility(View.GONE);
                break;
            case SELECTED:
                overlayLayout.setVisibility(View.VISIBLE);
                overlayLayout.setBackground(itemView.getResources().getDrawable(R.drawable.test_item_bg_selected));
                textAnswer.setTextColor(textAnswer.getContext().getResources().getColor(R.color.test_item_text_default));
                imgCheckbox.setImageResource(
                        answer.isMultiChoose() ?
                                R.drawable.ic_checkbox_multi_select_selected :
                                R.drawable.checkbox_selected
                );
                hintText.setVisibility(View.GONE);
                break;
            case CORRECT:
                overlayLayout.setVisibility(View.VISIBLE);
                overlayLayout.setBackground(itemView.getResources().getDrawable(R.drawable.test_item_bg_correct));
                textAnswer.setTextColor(textAnswer.getContext().getResources().getColor(R.color.test_item_text_check));
                imgCheckbox.setImageResource(
                        answer.isMultiChoose() ?
                                R.drawable.ic_checkbox_multi_select_correct :
                                R.drawable.checkbox_right
                );
                // The hint text is written only when non-empty; otherwise the view is hidden, so
                // stale text never shows.
                hintText.setVisibility(!TextUtils.isEmpty(answer.getAnswer().getHint()) ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(answer.getAnswer().getHint())) {
                    hintText.setText(answer.getAnswer().getHint());
                }
                break;
            case INCORRECT:
                overlayLayout.setVisibility(View.VISIBLE);
                overlayLayout.setBackground(itemView.getResources().getDrawable(R.drawable.test_item_bg_incorrect));
                textAnswer.setTextColor(textAnswer.getContext().getResources().getColor(R.color.test_item_text_check));
                imgCheckbox.setImageResource(
                        answer.isMultiChoose() ?
                                R.drawable.ic_checkbox_multi_select_incorrect :
                                R.drawable.checkbox_wrong
                );
                hintText.setVisibility(!TextUtils.isEmpty(answer.getAnswer().getHint()) ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(answer.getAnswer().getHint())) {
                    hintText.setText(answer.getAnswer().getHint());
                }
                break;
        }

    }

    @Override
    public void close() {

    }
}
