package app.events;

import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.domain.entity.cards.BasicCard;

/**
 * Sent on its own stream by requestCardSource, not on the actions stream. The constructor takes
 * the card first, ahead of the string arguments.
 */
public class CardSourceRequest {

    private final BaseNavigationActivity.NavigationSection sourceType;
    private final BasicCard card;

    public CardSourceRequest(BasicCard card, String uid, String id, String itemUrl, BaseNavigationActivity.NavigationSection sourceType) {

        this.card = card;
        this.sourceType = sourceType;
    }


    public BasicCard getCard() {
        return card;
    }

    public BaseNavigationActivity.NavigationSection getSourceType() {
        return sourceType;
    }

}
