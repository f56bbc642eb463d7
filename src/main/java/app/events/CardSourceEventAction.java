package app.events;

import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.domain.entity.cards.BasicCard;
import xl.k_2;

/**
 * Emitted on the actions stream by sendCardSourceEvent, which the comment aliases use. Unlike
 * CardSourceAction, it keeps the first two strings as first and second, in call order: id, then
 * postId.
 */
public final class CardSourceEventAction implements DeliveryPresenter.Action {
    private final BasicCard basicCard;
    private final BaseNavigationActivity.NavigationSection sourceType;
    private final String first;
    private final String second;

    public CardSourceEventAction(String first, String second, String itemUrl, BasicCard basicCard, BaseNavigationActivity.NavigationSection navigationSection) {
        k_2.g(basicCard, "basicCard");
        k_2.g(navigationSection, "sourceType");
        this.first = first;
        this.second = second;
        this.basicCard = basicCard;
        this.sourceType = navigationSection;
    }

    public final BasicCard getBasicCard() {
        return basicCard;
    }

    public final BaseNavigationActivity.NavigationSection getSourceType() {
        return sourceType;
    }

    public final String getFirst(){
        return this.first;
    }

    public final String getSecond(){
        return this.second;
    }
}
