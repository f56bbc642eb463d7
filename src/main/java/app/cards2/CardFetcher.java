/*
 * Contract for loading cards by their ids, returned through t_2.
 */
package app.cards2;

import com.oblezo.domain.entity.cards.BasicCard;

import ik.t_2;

import java.util.List;

public interface CardFetcher {
    t_2<List<BasicCard>> fetchCards(List<String> listId);
}
