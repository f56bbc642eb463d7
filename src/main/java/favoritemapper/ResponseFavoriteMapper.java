package favoritemapper;

import com.oblezo.data.api.responses.ResponseFavoriteItem;
import com.oblezo.domain.entity.FavoriteItem;
import com.oblezo.domain.entity.basic.IFavoritable;

import java.util.Locale;

import app.common.DataConverter;

/**
 * Converts an item of {@code GET /v3/favorites/{posts|trainings|duels}} to a favorite already on the server:
 * added and sent. The type is the item's "post", "training" or "duel"; anything else is DISABLED.
 */
public final class ResponseFavoriteMapper extends DataConverter<ResponseFavoriteItem, FavoriteItem> {

    @Override
    public FavoriteItem encode(ResponseFavoriteItem input) {
        return new FavoriteItem(null, input.getId(), true, typeOf(input.getFavoriteType()), true, input.getCard(),
                parseDateTime(input.getCreatedAt()));
    }

    private static IFavoritable.Type typeOf(String type) {
        if (type == null) {
            return IFavoritable.Type.DISABLED;
        }
        String name = type.toUpperCase(Locale.ROOT);
        if (name.endsWith("S")) {
            name = name.substring(0, name.length() - 1);
        }
        for (IFavoritable.Type value : IFavoritable.Type.values()) {
            if (value.name().equals(name)) {
                return value;
            }
        }
        return IFavoritable.Type.DISABLED;
    }

    @Override
    public ResponseFavoriteItem decode(FavoriteItem output) {
        throw new UnsupportedOperationException("a favorite isn't sent back in the list's shape");
    }
}
