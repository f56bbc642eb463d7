/*
 * Draws one image answer as a grid cell. It loads the answer image, then styles the overlay,
 * checkbox and hint from the TestAnswerState. Touches go through a TouchListener, which turns
 * single and double taps into selection events for the adapter's listener.
 */
package com.oblezo.delivery.screens.test;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import recycler.BaseViewHolder;
import recycler.ItemAdapter;

import ru.oblezo.bmwstart.R;

class TestImageViewHolder extends BaseViewHolder<TestAnswerState> {
    @BindView(R.id.drawee_image)
    SimpleDraweeView draweeImage;
    @BindView(R.id.overlay)
    View overlayLayout;
    @BindView(R.id.img_checkbox)
    ImageView imgCheckbox;
    @BindView(R.id.txt_hint)
    TextView hintText;

    TestImageViewHolder(ItemAdapter<TestAnswerState, ?> adapter, View itemView) {
        super(adapter, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(TestAnswerState model, int position) {
        // A new TouchListener is installed on each bind so that taps refer to the model this
        // recycled row now shows.
        itemView.setOnTouchListener(new TouchListener(this, model));
        draweeImage.setImageURI(model.getAnswer().getImage());
        // Each branch sets visibility and background explicitly, because a recycled view keeps the
        // settings of its previous answer.
        switch (model.getState()) {
            case NONE:
                overlayLayout.setVisibility(View.GONE);
                overlayLayout.setBackground(itemView.getResources().getDrawable(R.drawable.test_item_bg_default));
                hintText.setVisibility(View.GONE);
                // The checkbox image changes only for multi-choice questions; for single choice it
                // is left as the layout or an earlier bind set it.
                if (model.isMultiChoose())
                    imgCheckbox.setImageResource(R.drawable.ic_checkbox_multi_select_off);
                break;
            case SELECTED:
                overlayLayout.setVisibility(View.VISIBLE);
                overlayLayout.setBackground(itemView.getResources().getDrawable(R.drawable.test_item_bg_selected));
                if (model.isMultiChoose())
                    imgCheckbox.setImageResource(R.drawable.ic_checkbox_multi_select_selected);
                hintText.setVisibility(View.GONE);
                break;
            case CORRECT:
                overlayLayout.setVisibility(View.VISIBLE);
                overlayLayout.setBackground(itemView.getResources().getDrawable(R.drawable.test_item_bg_correct));
                // Hints show only in result states and only when not empty; TextUtils.isEmpty
                // treats null as empty, so a missing hint stays hidden.
                hintText.setVisibility(!TextUtils.isEmpty(model.getAnswer().getHint()) ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(model.getAnswer().getHint()))
                    hintText.setText(model.getAnswer().getHint());
                if (model.isMultiChoose())
                    imgCheckbox.setImageResource(R.drawable.ic_checkbox_multi_select_correct);
                break;
            case INCORRECT:
                overlayLayout.setVisibility(View.VISIBLE);
                overlayLayout.setBackground(itemView.getResources().getDrawable(R.drawable.test_item_bg_incorrect));
                hintText.setVisibility(!TextUtils.isEmpty(model.getAnswer().getHint()) ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(model.getAnswer().getHint()))
                    hintText.setText(model.getAnswer().getHint());
                if (model.isMultiChoose())
                    imgCheckbox.setImageResource(R.drawable.ic_checkbox_multi_select_incorrect);
                break;
            // Any other state leaves the cell as it was last bound.
            default: break;
        }
    }

    @Override
    public void close() {

    }
}
