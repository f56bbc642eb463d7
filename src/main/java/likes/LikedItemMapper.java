package likes;

import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.like.LikedItem;

import app.common.DataConverter;

/**
 * Converts a like the user made ({@link LikedItem}) to its row in the `likes` table ({@link Like})
 * and back; the row keeps the liked entity's type as the ordinal of {@link ILikable.Type}.
 */
public final class LikedItemMapper extends DataConverter<LikedItem, Like> {

    @Override
    public Like encode(LikedItem input) {
        return new Like(input.getObjectGuid(), input.getTaskGuid(), input.getCardGuid(),
                input.getType().ordinal(), input.isAdd(), input.isSent(), input.getCreatedAt());
    }

    @Override
    public LikedItem decode(Like output) {
        return new LikedItem(output.getObjectGuid(), output.getTaskGuid(), output.getCardGuid(),
                ILikable.Type.values()[output.getType()], output.isAdd(), output.isSent(), output.getCreatedAt());
    }
}
