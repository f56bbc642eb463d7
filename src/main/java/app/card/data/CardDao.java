/*
 * Declares lookup of guid and type by guids, and bulk card insert.
 */
package app.card.data;

import java.util.List;

public interface CardDao {

    List<CardGuidType> findCardsByGuids(List<String> guids);

    void insertCards(List<CardEntity> cards);
}
