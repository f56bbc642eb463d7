/*
 * Turns a favorite into a request body that carries only its entity guid; every other field of
 * FavoriteItem is dropped.
 */
package favoritemapper;

import com.oblezo.data.api.requests.RequestFavoriteItem;
import com.oblezo.domain.entity.FavoriteItem;

import app.common.DataConverter;

/** The body of {@code POST /v3/favorites/{posts|trainings|duels}}: the favorited entity's id. */
public final class FavoriteRequestMapper extends DataConverter<FavoriteItem, RequestFavoriteItem> {

    @Override
    public RequestFavoriteItem encode(FavoriteItem input) {
        return new RequestFavoriteItem(input.getEntityGuid());
    }

    /**
     * Only encode is supported; calling decode always throws UnsupportedOperationException.
     */
    @Override
    public FavoriteItem decode(RequestFavoriteItem output) {
        throw new UnsupportedOperationException("a request body isn't read back");
    }
}
