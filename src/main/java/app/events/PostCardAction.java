package app.events;

import com.oblezo.domain.entity.cards.BasicCard;
import xl.k_2;

/**
 * Emitted by openPostCard. The showCard, openFeedDetails and openCardFromTask aliases pass their
 * id as postId.
 */
public final class PostCardAction implements DeliveryPresenter.Action {

    private final BasicCard card;
    private final String postId;

    public PostCardAction(String postId, BasicCard card) {
        k_2.g(postId, "postId");
        k_2.g(card, "card");
        this.postId = postId;
        this.card = card;
    }

    public final BasicCard getCard(){
        return card;
    }

    public final String getPostId(){
        return postId;
    }
}
