/*
 * Converts a stored card data object into a BasicCard entity. The card converter rebuilds the core
 * card, hashtag objects are reduced to their strings, and the media converter decodes media
 * entries that are then split by content type. Encoding is not supported.
 */
package app.card.mapping;

import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import content.AudioContentHolder;
import content.VideoContentHolder;

import app.card.data.CardDataObject;
import app.card.data.CardEntity;

import app.errors.ErrorCallback;

import app.common.DataConverter;

import app.hashtag.CardHashTagObject;

import app.mediaquality.MediaQuality2;

import kotlin.collections.CollectionsKt;

public final class BasicCardMapper extends DataConverter<BasicCard, CardDataObject> {
	
	private final DataConverter<BasicCard, CardEntity> cardConverter;
	private final DataConverter<MediaQuality, MediaQuality2> mediaConverter;
	private final ErrorCallback exceptionReporter;

	public BasicCardMapper(
			DataConverter<BasicCard, CardEntity> cardConverter,
			DataConverter<MediaQuality, MediaQuality2> mediaConverter,
			ErrorCallback exceptionReporter) {
		super(exceptionReporter);
		this.cardConverter = cardConverter;
		this.mediaConverter = mediaConverter;
		this.exceptionReporter = exceptionReporter;
	}

	@Override
	public CardDataObject encode(BasicCard input) {
		// Encoding always throws, so this mapper can only be used in the decode direction.
		throw new UnsupportedOperationException();
	}

	@Override
	public BasicCard decode(CardDataObject output) {
		BasicCard card = cardConverter.decode(output.getCardObject());
		List<CardHashTagObject> hashTags = output.getCardHashTags();
		// The hashtags are a List, so the Kotlin helper returns its size and the capacity matches
		// the hashtag count; the default of 10 applies only to iterables that are not collections.
		ArrayList<String> arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(hashTags, 10));
		Iterator iterator = hashTags.iterator();

        while (iterator.hasNext()) {
            CardHashTagObject cardHashTagObject = (CardHashTagObject)iterator.next();
            arrayList.add(cardHashTagObject.getHashTag());
        }

		card.setHashTags(arrayList);
        List<MediaQuality> mediaQualities = mediaConverter.decodeAll(output.getMedia());
        ArrayList<MediaQuality> images = new ArrayList();
        ArrayList<MediaQuality> videos = new ArrayList();
        ArrayList<MediaQuality> audios = new ArrayList();
        iterator = mediaQualities.iterator();

        while (iterator.hasNext()) {
            MediaQuality quality = (MediaQuality)iterator.next();
            // YOUTUBE entries join VIDEO entries in one list, and a content type not named in
            // these cases is dropped; a null content type throws NullPointerException.
            switch (quality.getContentType()) {
                case AUDIO:
                    audios.add(quality);
                    break;
                case IMAGE:
                    images.add(quality);
                    break;
                case VIDEO:
                case YOUTUBE:
                    videos.add(quality);
                    break;
            }
        }

        // Every card receives its images, but video and audio lists are set only on cards
        // implementing the matching holder interface; otherwise those entries are discarded.
        card.setImageContent(images);
        if (card instanceof VideoContentHolder) {
            VideoContentHolder c = (VideoContentHolder)card;
            c.setVideoContent(videos);
        }

        if (card instanceof AudioContentHolder) {
            AudioContentHolder c = (AudioContentHolder)card;
            c.setAudioContent(audios);
        }

        return card;
	}
}
