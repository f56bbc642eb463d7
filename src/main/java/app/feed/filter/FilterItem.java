/*
 * Holds one filter row: a string resource for its label, the card type it filters on, and a
 * selected flag that starts false and is written back when the row's checkbox is clicked.
 */
package app.feed.filter;

import com.oblezo.domain.entity.cards.BasicCard.Type;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItem {

    private final int titleRes;

    private final Type cardType;

    private boolean selected;

    public FilterItem(int titleRes, Type cardType) {
        super();

        this.titleRes = titleRes;
        Intrinsics.checkNotNullParameter(cardType, "cardType");

        this.cardType = cardType;
    }

    public final Type getCardType() {
        return cardType;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Same effect as setSelected; the view holder's click handler calls this one.
     */
    public final void setChecked(boolean checked) {
        selected = checked;
    }

}
