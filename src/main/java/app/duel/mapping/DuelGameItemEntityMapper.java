/*
 * Copies a DuelGameItem to and from the DuelGame storage record field by field, storing the game
 * state as its enum ordinal.
 */
package app.duel.mapping;

import com.oblezo.domain.entity.DuelGameItem;

import app.common.DataConverter;
import app.duel.DuelGame;

public class DuelGameItemEntityMapper extends DataConverter<DuelGameItem, DuelGame> {

    @Override
    public DuelGame encode(DuelGameItem data) {
        // The state is saved as its ordinal, so reordering or inserting DuelGameItem.State
        // constants changes the meaning of rows already stored.
        return new DuelGame(
                data.getGuid(),
                data.getDuelId(),
                data.getDuelName(),
                data.getState().ordinal(),
                data.getCreatedAt(),
                data.getExpiredAt(),
                data.isYours(),
                data.getOpponentFirstName(),
                data.getOpponentMiddleName(),
                data.getOpponentLastName(),
                data.getOpponentImage(),
                data.getYourScore(),
                data.getOpponentScore(),
                data.hasResultFromYou(),
                data.hasResultFromOpponent()
                );
    }

    @Override
    public DuelGameItem decode(DuelGame data) {
        // The stored int indexes State.values(): 2 gives the third constant, and a value outside
        // the range throws ArrayIndexOutOfBoundsException. Opponent names are read in first,
        // middle, last order, the same order encode wrote them.
        return new DuelGameItem(
                data.getGuid(),
                data.getDuelGuid(),
                data.getDuelName(),
                DuelGameItem.State.values()[data.getState()],
                data.getCreatedAt(),
                data.getExpiredAt(),
                data.getIsYours(),
                data.getOpponentFirstname(),
                data.getOpponentMiddlename(),
                data.getOpponentLastname(),
                data.getOpponentImage(),
                data.getYourScore(),
                data.getOpponentScore(),
                data.getHasResultFromYou(),
                data.getHasOpponentResult()

        );
    }
}
