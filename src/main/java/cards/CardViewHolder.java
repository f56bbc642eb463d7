package cards;

import android.view.View;

import app.cards.BaseViewHolder;
import butterknife.ButterKnife;

/** A view holder that shows one item and binds its views with ButterKnife. */
public abstract class CardViewHolder<T> extends BaseViewHolder<T> {

    protected CardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
