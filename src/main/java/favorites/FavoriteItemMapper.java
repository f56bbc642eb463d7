package favorites;

import com.oblezo.domain.entity.FavoriteItem;
import com.oblezo.domain.entity.basic.IFavoritable;

import app.common.DataConverter;
import app.favorite2.FavoriteObject;

/**
 * Converts a favorite the user added or removed ({@link FavoriteItem}) to its row in the
 * `favorites` table ({@link FavoriteObject}) and back; the row keeps the entity's type as the
 * ordinal of {@link IFavoritable.Type}.
 */
public final class FavoriteItemMapper extends DataConverter<FavoriteItem, FavoriteObject> {

    @Override
    public FavoriteObject encode(FavoriteItem input) {
        return new FavoriteObject(input.getEntityGuid(), input.getTaskGuid(), input.getType().ordinal(),
                input.isAdd(), input.isSent(), input.getCardGuid(), input.getCreatedAt());
    }

    @Override
    public FavoriteItem decode(FavoriteObject output) {
        return new FavoriteItem(output.getTaskGuid(), output.getObjectGuid(), output.isAdd(),
                IFavoritable.Type.values()[output.getType()], output.isSent(), output.getCardGuid(), output.getTimestamp());
    }
}
