package app.duel.data;

import com.oblezo.domain.entity.cards.DuelCard;

/**
 * Implementation of factory for Duel cards.
 */
public final class DuelDataSourceFactory extends CachingDataSourceFactory<DuelCard> {
    /**
     * Only fixes the item type to DuelCard; all paging behaviour comes from the base class.
     */
    public DuelDataSourceFactory(y0.d_2.b_2<Integer, DuelCard> dataSource) {
        super(dataSource);
    }
}
