/*
 * Draws one text answer as a list row. It sets the answer text, then styles the overlay, text
 * color, checkbox and hint from the TestAnswerState. A click sends an AnswerSelection with the
 * model and row position to the adapter's listener. The fragment turns that into toggling and a
 * view model call.
 */
package com.oblezo.delivery.screens.test;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import recycler.BaseViewHolder;
import recycler.ItemAdapter;

import ru.oblezo.bmwstart.R;

class TestTextViewHolder extends BaseViewHolder<TestAnswerState> {

    @BindView(R.id.txt_answer)
    TextView textAnswer;
    @BindView(R.id.overlay)
    View overlayLayout;
    @BindView(R.id.img_checkbox)
    ImageView imgCheckbox;
    @BindView(R.id.txt_hint)
    TextView hintText;

    TestTextViewHolder(ItemAdapter<TestAnswerState, ?> adapter, View itemView) {
        super(adapter, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(TestAnswerState model, int position) {
        // The click listener is replaced on every bind so that it captures the model this recycled
        // row now shows.
        itemView.setOnClickListener(v -> onAnswerClicked(model, v));
        textAnswer.setText(model.getAnswer().getText());
        // Each state sets every styled view, because a recycled row keeps the styling of its
        // previous answer.
        switch (model.getState()) {
            case NONE:
                overlayLayout.setVisibility(View.GONE);
                textAnswer.setTextColor(textAnswer.getContext().getResources().getColor(R.color.test_item_text_default));
                // Unlike the image holder, this always sets the checkbox: multi-choice questions
                // use the multi-select icons, and single choice uses the plain checkbox icons.
                imgCheckbox.setImageResource(model.isMultiChoose() ? R.drawable.ic_checkbox_multi_select_off : R.drawable.checkbox_empty);
                overlayLayout.setBackground(itemView.getResources().getDrawable(R.drawable.test_item_bg_default));
                hintText.setVisibility(View.GONE);
                break;
            case SELECTED:
                overlayLayout.setVisibility(View.VISIBLE);
                overlayLayout.setBackground(itemView.getResources().getDrawable(R.drawable.test_item_bg_selected));
                textAnswer.setTextColor(textAnswer.getContext().getResources().getColor(R.color.test_item_text_default));
                imgCheckbox.setImageResource(model.isMultiChoose() ? R.drawable.ic_checkbox_multi_select_selected : R.drawable.checkbox_selected);
                hintText.setVisibility(View.GONE);
                break;
            case CORRECT:
                overlayLayout.setVisibility(View.VISIBLE);
                overlayLayout.setBackground(itemView.getResources().getDrawable(R.drawable.test_item_bg_correct));
                // Result states use the check text color, while NONE and SELECTED share the
                // default color.
                textAnswer.setTextColor(textAnswer.getContext().getResources().getColor(R.color.test_item_text_check));
                imgCheckbox.setImageResource(
                        model.isMultiChoose() ?
                                R.drawable.ic_checkbox_multi_select_correct :
                                R.drawable.checkbox_right
                );
                // The hint shows only when not empty; TextUtils.isEmpty also treats null as empty,
                // so a missing hint stays hidden.
                hintText.setVisibility(!TextUtils.isEmpty(model.getAnswer().getHint()) ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(model.getAnswer().getHint()))
                    hintText.setText(model.getAnswer().getHint());
                break;
            case INCORRECT:
                overlayLayout.setVisibility(View.VISIBLE);
                overlayLayout.setBackground(itemView.getResources().getDrawable(R.drawable.test_item_bg_incorrect));
                textAnswer.setTextColor(textAnswer.getContext().getResources().getColor(R.color.test_item_text_check));
                imgCheckbox.setImageResource(
                        model.isMultiChoose() ?
                                R.drawable.ic_checkbox_multi_select_incorrect :
                                R.drawable.checkbox_wrong
                );
                hintText.setVisibility(!TextUtils.isEmpty(model.getAnswer().getHint()) ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(model.getAnswer().getHint()))
                    hintText.setText(model.getAnswer().getHint());
                break;
            // Any other state leaves the row as it was last bound.
            default: break;
        }
    }

    @Override
    public void close() {

    }

    /**
     * getPosition supplies the index the fragment uses to toggle and refresh this row in
     * multi-select mode.
     */
    private void onAnswerClicked(TestAnswerState model, View v) {
        getListener().onSelect(new TestAnswerPreview.AnswerSelection(model, getPosition()));
    }
}
