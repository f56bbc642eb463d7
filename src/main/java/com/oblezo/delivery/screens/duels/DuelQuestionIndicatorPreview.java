/*
 * View holder for one dot in the duel's question row: the constructor binds the image view through
 * ButterKnife, and bind picks the dot's background from the item's result each time the adapter
 * hands the holder a new item.
 */
package com.oblezo.delivery.screens.duels;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;
import ru.oblezo.bmwstart.R;

/** One dot of the duel's question indicator: grey until answered, then green (correct) or red (wrong). */
public class DuelQuestionIndicatorPreview extends BaseViewHolder<DuelQuestionResult> {

    @BindView(R.id.image_view_indicator)
    AppCompatImageView imageViewIndicator;

    public DuelQuestionIndicatorPreview(BaseAdapter adapter, View itemView) {
        super(adapter, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(DuelQuestionResult item, int position) {
        // Only CORRECT and INCORRECT get a colour, and every other result falls through to the
        // grey drawable. Because each branch sets a background, a reused holder never keeps its
        // previous colour.
        switch (item.getResult()) {
            case CORRECT:
                imageViewIndicator.setBackgroundResource(R.drawable.al_question_indicator_green);
                break;
            case INCORRECT:
                imageViewIndicator.setBackgroundResource(R.drawable.al_question_indicator_red);
                break;
            default:
                imageViewIndicator.setBackgroundResource(R.drawable.al_question_indicator_gray);
                break;
        }
    }
}
