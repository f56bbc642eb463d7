/*
 * Rebuilds a domain TrainingItem from a stored training joined with its hashtags, media, progress,
 * list position and an optional single category. The training fields come straight from the stored
 * row, with cards split from its card string. The extra values are set on the item after it is
 * built.
 */
package app.training.convert;

import app.common.DataConverter;
import app.hashtag.TrainingHashTagObject;
import app.media.MediaQualityMapper;
import app.mediaquality.MediaQuality2;
import app.training2.TrainingEntity;
import app.training2.TrainingObjectWithPosition;
import com.oblezo.domain.entity.quality.MediaQuality;
import com.oblezo.domain.entity.training.TrainingItem;

import java.util.ArrayList;
import java.util.List;

public class TrainingItemWithProgressConverter extends DataConverter<TrainingItem, TrainingObjectWithPosition> {

    /**
     * Converts the stored MediaQuality2 rows back into MediaQuality objects for the item's image
     * content.
     */
    private final DataConverter<MediaQuality, MediaQuality2> mediaConverter =
            new MediaQualityMapper();

    @Override
    public TrainingObjectWithPosition convert(TrainingItem input) {
        throw new UnsupportedOperationException("This method isn't supported");
    }

    @Override
    public TrainingItem convertBack(TrainingObjectWithPosition output) {
        TrainingEntity trainingObject = output.getTrainingObject().getTrainingObject();
        List<String> cards = splitToList(trainingObject.getCardsCSV());
        List<String> hashtags = new ArrayList<>();
        List<String> categories = new ArrayList<>();

        // The category list holds at most this one guid and stays empty when it is null.
        String singleCategoryGuid = output.getSingleCategoryGuid();
        if (singleCategoryGuid != null) {
            categories.add(singleCategoryGuid);
        }
        // Hashtags are copied in their stored order; with no hashtag rows, the list stays empty.
        if (!output.getTrainingObject().getTrainingHashTags().isEmpty()) {
            List<TrainingHashTagObject> trainingHashTags =
                    output.getTrainingObject().getTrainingHashTags();

            List<String> mapped = new ArrayList<>();

            if (!trainingHashTags.isEmpty()) {
                for (TrainingHashTagObject item : trainingHashTags) {
                    mapped.add(item.getHashTag());
                }
            }

            hashtags.addAll(mapped);

        }

        TrainingItem item = new TrainingItem(trainingObject.getGuid(),
                trainingObject.getLabel(),
                trainingObject.getText(),
                trainingObject.getImage(),
                trainingObject.getApproxTime(),
                cards,
                hashtags,
                categories,
                trainingObject.getFavoriteCnt(),
                trainingObject.isFavorite(),
                trainingObject.getLikesCnt(),
                trainingObject.isShareable(),
                trainingObject.getShareCount(),
                trainingObject.getShareViewCount(),
                trainingObject.isShared(),
                trainingObject.getRating(),
                trainingObject.getRatingCount()
        );

        // A missing progress counts as 0, and the position is copied as it is.
        item.setProgress(output.getProgress() != null ? output.getProgress(): 0);
        item.setPosition(output.getPosition());
        // The joined training's media rows are turned back into image content.
        item.setImageContent(mediaConverter.convertListBack(output.getTrainingObject().getMedia()));
        return item;
    }
}
