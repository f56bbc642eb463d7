/*
 * Rebuilds a domain TrainingItem from a stored training row joined with its hashtags, favorite
 * records and media. The favorite flag and count take into account any favorite change that has
 * not been sent yet, and media rows are converted back into image content. Categories come back
 * empty and the like count is 0.
 */
package app.training.convert;

import app.common.DataConverter;
import app.favorite2.FavoriteObject;
import app.hashtag.TrainingHashTagObject;
import app.media.MediaQualityMapper;
import app.mediaquality.MediaQuality2;
import app.training2.TrainingDataObject;
import app.training2.TrainingEntity;
import com.oblezo.domain.entity.quality.MediaQuality;
import com.oblezo.domain.entity.training.TrainingItem;

import java.util.ArrayList;
import java.util.List;

public class TrainingItemPayloadConverter extends DataConverter<TrainingItem, TrainingDataObject> {

    private final DataConverter<MediaQuality, MediaQuality2> mediaConverter =
            new MediaQualityMapper();

    @Override
    public TrainingDataObject convert(TrainingItem input) {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public TrainingItem convertBack(TrainingDataObject output) {
        TrainingEntity trainingObject = output.getTrainingObject();
        // Cards come from the row's card string, and hashtags come from the joined hashtag rows in
        // their given order.
        List<String> cards = splitToList(trainingObject.getCardsCSV());
        List<String> categories = new ArrayList<>();
        List<String> hashtags = new ArrayList<>();

        List<TrainingHashTagObject> trainingHashTags = output.getTrainingHashTags();
        if (!trainingHashTags.isEmpty()) {
            for (TrainingHashTagObject item : trainingHashTags) {
                hashtags.add(item.getHashTag());
            }
        }

        // Only the first favorite record is read; with no record, the stored values are used as
        // they are.
        FavoriteObject favoriteObject = output.getFavorites()
                .isEmpty() ? null
                : output.getFavorites()
                .get(0);
        // An unsent change wins over the stored flag: a stored false with an unsent add of true
        // gives true. Once the change is sent, the stored flag is used.
        boolean isFavorite = favoriteObject != null && !favoriteObject.isSent()
                ? favoriteObject.isAdd()
                : trainingObject.isFavorite();

        int favoritesCount = trainingObject.getFavoriteCnt();
        if (favoriteObject != null) {
            // The stored count is adjusted by compareBooleans on that record's sent and add flags.
            favoritesCount += compareBooleans(favoriteObject.isSent(), favoriteObject.isAdd());
        }

        TrainingItem item = new TrainingItem(trainingObject.getGuid(),
                trainingObject.getLabel(),
                trainingObject.getText(),
                trainingObject.getImage(),
                trainingObject.getApproxTime(),
                cards,
                hashtags,
                categories,
                favoritesCount,
                isFavorite,
                0,
                trainingObject.isShareable(),
                trainingObject.getShareCount(),
                trainingObject.getShareViewCount(),
                trainingObject.isShared(),
                trainingObject.getRating(),
                trainingObject.getRatingCount()
        );
        // Media are attached after construction through the setter, since the constructor takes no
        // media.
        item.setImageContent(mediaConverter.convertListBack(output.getMedia()));
        return item;
    }
}
