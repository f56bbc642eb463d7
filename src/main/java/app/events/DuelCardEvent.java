/*
 * Action carrying the DuelCard it concerns, fixed at construction and read through getDuel. The
 * constructor also takes a navigation section.
 */
package app.events;

import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.domain.entity.cards.DuelCard;

import xl.k_2;

public final class DuelCardEvent implements DeliveryPresenter.Action {

    private final DuelCard duel;

    public DuelCardEvent(DuelCard duel, BaseNavigationActivity.NavigationSection sourceType) {
        k_2.g(duel, "duel");
        k_2.g(sourceType, "sourceType");
        this.duel = duel;
    }

    public final DuelCard getDuel() {
        return duel;
    }
}
