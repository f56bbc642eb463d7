package app.events;

import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.domain.entity.cards.BasicCard;
import xl.k_2;

/**
 * Opens a card's source from a navigation section. openCardSource emits it on the actions stream,
 * and the reply, skip and report aliases go through that method.
 */
public final class CardSourceAction implements DeliveryPresenter.Action {
    private final BasicCard basicCard;
    private final BaseNavigationActivity.NavigationSection sourceType;

    public CardSourceAction(String id, String postId, String itemUrl, BasicCard basicCard, BaseNavigationActivity.NavigationSection navigationSection) {
        k_2.g(basicCard, "basicCard");
        k_2.g(navigationSection, "sourceType");
        this.basicCard = basicCard;
        this.sourceType = navigationSection;
    }

    public final BasicCard getBasicCard() {
        return basicCard;
    }

    public final BaseNavigationActivity.NavigationSection getSourceType() {
        return sourceType;
    }
}
