/*
 * Declares the Duel card operations: lookups by duel id or by card ids, offset and limit paging of
 * results and card ids, a paging source factory, saving or updating cards, and validating id
 * lists.
 */
package app.duel.data;

import app.card.SearchableCard;

import com.oblezo.domain.entity.DuelOpponent;
import com.oblezo.domain.entity.cards.DuelCard;

import ik.b_2;
import ik.j_2;
import ik.t_2;

import java.util.List;

public interface DuelRepository {

    /**
     * Gets opponent info based on {@param duelId}
     */
    t_2<DuelOpponent> getOpponent(String duelId);

    /**
     * Here offset comes before limit, while getCardsPage takes the page size before the offset.
     */
    j_2<List<SearchableCard>> getResults(List<String> ids,
                                                        int offset,
                                                        int limit
    );

    t_2<List<DuelCard>> getCardsByIds(List<String> ids);

    j_2<DuelCard> getDuelCard(String duelId);

    j_2<List<SearchableCard>> getDuelResults(String duelId,
                                                            int offset,
                                                            int limit
    );

    j_2<List<String>> getCardIds(String duelId,
                                                int offset,
                                                int limit);

    t_2<List<DuelCard>> getCardsByDuel(String duelId);

    y0.d_2.b_2<Integer, DuelCard> getCardDataSource();

    t_2<List<DuelCard>> getCardsPage(int pageSize, int offset);

    /**
     * Persists given DuelCards
     */
    b_2 saveCards(List<? extends DuelCard> cards, boolean resetExisting);

    /**
     * appendNew and resetExisting are the only switches between the two ways of writing the same
     * card list.
     */
    void updateCards(List<? extends DuelCard> cards, boolean appendNew);

    t_2<List<String>> validateCardIds(List<String> ripCardIds);
}
