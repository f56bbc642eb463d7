/*
 * Turns a training item from the API response into a domain TrainingItem. Required fields are
 * checked with NullChecks first. A missing description or hashtag list is reported through
 * reportError and replaced with an empty value, and other optional values get defaults. The image
 * URL is resolved, and when the response has an image, its media qualities are built and attached
 * once the item exists, because they are keyed by the item's guid.
 */
package app.training.convert;

import app.common.DataConverter;
import app.common.MediaFactory;
import app.common.MediaUrlResolver;
import app.media.MediaQualityConverter;
import app.validation.NullChecks;
import com.oblezo.data.api.responses.ResponseTrainingItem;
import com.oblezo.data.api.responses.photobank.ResponseMediaQuality;
import com.oblezo.domain.entity.quality.MediaQuality;
import com.oblezo.domain.entity.training.TrainingItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TrainingItemResponseConverter extends DataConverter<ResponseTrainingItem, TrainingItem> {

    /**
     * Builds the MediaQuality list for the training image from the response's image data.
     */
    private final MediaFactory<ResponseMediaQuality, List<MediaQuality>> mediaConverter = new MediaQualityConverter();

    private void attachImage(ResponseTrainingItem responseItem, TrainingItem output) {
        // When the response has no image, the image content stays unset.
        if (responseItem.getImage() != null) {
            output.setImageContent(
                    mediaConverter.create(output.getGuid(),
                            null,
                            null,
                            MediaQuality.OwnerType.TRAINING,
                            responseItem.getImage()));
        }
    }

    /**
     * A missing description is reported but does not stop conversion; the item gets an empty
     * string.
     */
    private String getDescriptionOrEmpty(ResponseTrainingItem responseItem) {
        if (responseItem.getDescription() != null) {
            return responseItem.getDescription();
        } else {
            reportError(new NullPointerException("Training id=" + responseItem.getId() + "field 'description' is NULL"));
            return "";
        }
    }

    /**
     * A missing hashtag list is reported and replaced by a new empty list, so the item never holds
     * null tags.
     */
    private List<String> getTagsOrEmpty(ResponseTrainingItem responseItem) {
        if (responseItem.getTags() == null) {
            reportError(new NullPointerException("Training id=" + responseItem.getId() + " -> field 'hashtags' is NULL"));
            return new ArrayList<>(0);
        }
        return responseItem.getTags();
    }

    @Override
    public TrainingItem convert(ResponseTrainingItem input) {
        // These fields are required, and each message names the training id and the field that is
        // missing.
        NullChecks.checkNotNull(input.getId(), "Training field 'id' is NULL");
        NullChecks.checkNotNull(input.getEstimationTime(), "Training id=" + input.getId() + " -> field 'estimationTime' is NULL");
        NullChecks.checkNotNull(input.getCards(), "Training id=" + input.getId() + " -> field 'cards' is NULL");
        NullChecks.checkNotNull(input.getFavoritesCount(), "Training id=" + input.getId() + "field 'favoriteCount' is NULL");
        NullChecks.checkNotNull(input.isFavorite(), "Training id=" + input.getId() + " -> field 'isFavorite' is NULL");
        NullChecks.checkNotNull(input.getRating(), "Training id=" + input.getId() + " -> field 'rating' is NULL");
        NullChecks.checkNotNull(input.getRatingCount(), "Training id=" + input.getId() + " -> field 'ratingCount' is NULL");

        // Estimation time is in seconds and is truncated to whole minutes: 150 seconds gives 2.
        final long aproxTime = TimeUnit.SECONDS.toMinutes(input.getEstimationTime());
        // Missing share counts become 0.
        final int shareCount = input.getShareCount() != null ? input.getShareCount() : 0;
        final int shareViewCount = input.getShareViewCount() != null ? input.getShareViewCount() : 0;

        // Boolean.TRUE.equals treats a null flag as false; categories start empty and likes start
        // at 0.
        TrainingItem trainingItem = new TrainingItem(
                input.getId(),
                input.getName(),
                getDescriptionOrEmpty(input),
                MediaUrlResolver.resolveKnownExtensionUrl(input.getImage()),
                aproxTime,
                input.getCardIds(),
                getTagsOrEmpty(input),
                Collections.emptyList(),
                input.getFavoritesCount(),
                Boolean.TRUE.equals(input.isFavorite()),
                0,
                Boolean.TRUE.equals(input.isShareable()),
                shareCount,
                shareViewCount,
                Boolean.TRUE.equals(input.isShared()),
                input.getRating(),
                input.getRatingCount()
        );

        attachImage(input, trainingItem);

        return trainingItem;
    }

    @Override
    public ResponseTrainingItem convertBack(TrainingItem output) {
        throw new UnsupportedOperationException("Not implemented!");
    }

}
