package lists;

import com.oblezo.domain.entity.cards.BasicCard;

import java.util.List;

import app.cards2.CardFetcher;
import io.reactivex.Single;

/**
 * Loads cards from the server by their guids ({@code GET /v3/cards?filters={"ids":[...]}}), a chunk at a time;
 * {@code FeedRepository} stores what it loads. The request and the conversion are {@link CardFetcher}'s.
 */
public class ListRepository {

    private final CardFetcher cardFetcher;

    public ListRepository(CardFetcher cardFetcher) {
        this.cardFetcher = cardFetcher;
    }

    /** The cards with these guids, as the server has them now. */
    public Single<List<BasicCard>> loadItems(List<String> guids) {
        return cardFetcher.fetchCards(guids);
    }
}
