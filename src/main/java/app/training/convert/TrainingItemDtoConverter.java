/*
 * Maps a TrainingItem to and from its flat storage row, TrainingEntity. The card list and the
 * category list are each held there as one string built by joinStrings, and splitToList turns them
 * back into lists. Hashtags are not kept in the row, so convertBack always returns an empty
 * hashtag list.
 */
package app.training.convert;

import app.common.DataConverter;
import app.training2.TrainingEntity;
import com.oblezo.domain.entity.training.TrainingItem;

import java.util.ArrayList;
import java.util.List;

public class TrainingItemDtoConverter extends DataConverter<TrainingItem, TrainingEntity> {

    @Override
    public TrainingEntity convert(TrainingItem input) {
        // Cards and categories are flattened into single strings because the row holds them as
        // text.
        String cards = joinStrings(input.getCards());
        String categories = joinStrings(input.getCategoryGuid());

        return new TrainingEntity(input.getGuid(),
                input.getLabel(),
                input.getText(),
                input.getImage(),
                input.getApproxMinutes(),
                input.getFavoritesCount(),
                input.isFavorite(),
                input.getLikesCount(),
                cards,
                categories,
                input.isShare(),
                input.getShareCount(),
                input.getShareViewCount(),
                input.isShareable(),
                input.getRating(),
                input.getRatingCount()
        );
    }

    @Override
    public TrainingItem convertBack(TrainingEntity output) {
        List<String> cards = splitToList(output.getCardsCSV());
        List<String> categories = splitToList(output.getCategoryGuid());

        // The argument after cards is the hashtag list, left empty because the row has no
        // hashtags.
        return new TrainingItem(output.getGuid(),
                output.getLabel(),
                output.getText(),
                output.getImage(),
                output.getApproxTime(),
                cards, new ArrayList<>(),
                categories,
                output.getFavoriteCnt(),
                output.isFavorite(),
                output.getLikesCnt(),
                output.isShareable(),
                output.getShareCount(),
                output.getShareViewCount(),
                output.isShared(),
                output.getRating(),
                output.getRatingCount()
        );
    }
}
