/*
 * Row of an indicator strip that shows one AnswerResult outcome as a colored marker: green for
 * correct, red for incorrect, gray for not answered.
 */
package com.oblezo.delivery.screens.test;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import recycler.BaseViewHolder;
import recycler.ItemAdapter;

import ru.oblezo.bmwstart.R;

import yf.l_2;

public class TestIndicatorPreview extends BaseViewHolder<AnswerResult> {

    @BindView(R.id.image_view_indicator)
    AppCompatImageView imageViewIndicator;

    /**
     * Accepts any BaseAdapter, unlike the answer holders, which need an ItemAdapter of
     * TestAnswerState.
     */
    public TestIndicatorPreview(recycler.BaseAdapter adapter, View itemView) {
        super(adapter, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(AnswerResult model, int position) {
        l_2.k(model.getOutcome());
        // Any other outcome falls to default and keeps the previous background, which a recycled
        // view may still carry.
        switch (model.getOutcome()) {
            case CORRECT:
                imageViewIndicator.setBackgroundResource(R.drawable.al_question_indicator_green);
                break;
            case NOT_ANSWERED:
                imageViewIndicator.setBackgroundResource(R.drawable.al_question_indicator_gray);
                break;
            case INCORRECT:
                imageViewIndicator.setBackgroundResource(R.drawable.al_question_indicator_red);
                break;
            default: break;
        }
    }

    @Override
    public void close() {

    }
}
