/*
 * Action holding one DuelGameItem, set in the constructor and read back through getGameItem.
 */
package app.events;

import com.oblezo.domain.entity.DuelGameItem;

public class GameItemEvent implements DeliveryPresenter.Action {

    private DuelGameItem gameItem;

    public GameItemEvent(DuelGameItem gameItem) {
        this.gameItem = gameItem;
    }

    public DuelGameItem getGameItem() {
        return gameItem;
    }
}
