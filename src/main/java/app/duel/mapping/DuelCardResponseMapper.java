/*
 * Turns a server ResponseDuelItem into a domain DuelCard. encode first checks the required fields,
 * throwing IllegalArgumentException with the message Required value was null when one is missing.
 * It then builds the card, its questions with their answers, its hashtags and its image media
 * qualities. Sharing, favorite and like fields get false or 0 when the server leaves them out. The
 * isDraft flag chosen at construction decides whether a publish date is required, and decode
 * always throws.
 */
package app.duel.mapping;

import com.oblezo.data.api.responses.ResponseDuelItem;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.DataConverter;
import app.common.MediaUrlResolver;
import app.media.MediaQualityConverter;
import ml.l_2;
import xl.g_2;
import xl.k_2;

public final class DuelCardResponseMapper extends DataConverter<ResponseDuelItem, DuelCard> {

    /**
     * When true, the publish date is not read and the card gets -1 as its publish date.
     */
    private final boolean isDraft;
    /**
     * Builds the media quality list for the card image; it is created once per mapper.
     */
    private final MediaQualityConverter mediaQualityConverter;

    public DuelCardResponseMapper(boolean isDraft) {
        mediaQualityConverter = new MediaQualityConverter();
        this.isDraft = isDraft;
    }

    /**
     * When bit 0 of mask is set, the draft flag is forced to false; otherwise the given value is
     * kept. For example, mask 1 with isDraft true gives false, while mask 0 with isDraft true
     * gives true.
     */
    public DuelCardResponseMapper(boolean isDraft, int mask, g_2 marker) {
        this((mask & 1) != 0 ? false : isDraft);
    }


    @Override
    public DuelCard encode(ResponseDuelItem responseDuelItem) {

        // Blocks are checked first, so a response missing both blocks and favorites reports the
        // blocks failure. Every missing required field throws before any card is built.
        Iterable blocks = responseDuelItem.getBlocks();

        if (blocks == null) {

            throw new IllegalArgumentException(("Required value was null.").toString());
        }

        Number nullableFavorites = responseDuelItem.getFavorites();

        if (nullableFavorites == null) {

            throw new IllegalArgumentException(("Required value was null.").toString());
        }

        int favorites = nullableFavorites.intValue();

        Number nullableLikesCount = responseDuelItem.getLikesCount();
        if (nullableLikesCount == null) {

            throw new IllegalArgumentException(("Required value was null.").toString());
        }

        int likesCount = nullableLikesCount.intValue();

        Number nullableTimeLimit = responseDuelItem.getTimeLimit();

        if (nullableTimeLimit == null) {

            throw new IllegalArgumentException(("Required value was null.").toString());
        }

        long timeLimit = nullableTimeLimit.longValue();

        String nullableCreatedAt = responseDuelItem.getCreatedAt();

        if (nullableCreatedAt == null) {

            throw new IllegalArgumentException(("Required value was null.").toString());
        }

        long publishedAt;

        // Drafts skip the publish date and store -1; published items must carry one, or encode
        // throws.
        if (!isDraft) {
            String nullablePublishedAt = responseDuelItem.getPublishedAt();

            if (nullablePublishedAt == null) {

                throw new IllegalArgumentException(("Required value was null.").toString());
            }

            publishedAt = parseDateTimeWithZone(nullablePublishedAt);
        } else {
            publishedAt = -1;
        }

        String guid = responseDuelItem.getId();

        if (guid == null) {

            throw new IllegalArgumentException(("Required value was null.").toString());
        }

        String label = responseDuelItem.getName();
        String imageUrl = MediaUrlResolver.resolveKnownExtensionUrl(responseDuelItem.getImage());
        String description = responseDuelItem.getDescription();
        long timestamp = parseDateTimeWithZone(nullableCreatedAt);
        // The server time limit is treated as seconds and the card keeps milliseconds, so 90
        // becomes 90000.
        long timeLimitMillis = TimeUnit.SECONDS.toMillis(timeLimit);

        String nullableUpdatedAt = responseDuelItem.getUpdatedAt();
        // A missing update time stays null instead of failing, unlike the creation time.
        Long updatedAt = nullableUpdatedAt != null ? parseDateTimeWithZone(nullableUpdatedAt) : null;

        long publishedDate = publishedAt;


        DuelCard duelCard = new DuelCard(
                guid,
                label,
                imageUrl,
                description,
                timestamp,
                favorites,
                likesCount,
                timeLimitMillis,
                updatedAt,
                publishedDate
        );

        List<String> tags = responseDuelItem.getTags();

        // Missing tags are replaced by l_2.f(), so setHashTags is not given null.
        if (tags == null) {
            tags = l_2.f();
        }

        duelCard.setHashTags(tags);

        Iterable questionsIterator = blocks;

        // Questions keep the server's block order, and each block needs an id, a type and answers,
        // or encode throws.
        ArrayList<DuelCard.DuelQuestion> questions = new ArrayList<>(l_2.l(blocks, 10));

        for (Object questionItem : questionsIterator) {
            ResponseDuelItem.Block question = (ResponseDuelItem.Block) questionItem;

            String id = question.getId();
            if (id == null) {

                throw new IllegalArgumentException(("Required value was null.").toString());
            }

            String type = question.getType();
            if (type == null) {

                throw new IllegalArgumentException(("Required value was null.").toString());
            }

            Iterable answers = question.getAnswers();

            if (answers == null) {
                throw new IllegalArgumentException(("Required value was null.").toString());
            }

            // Answers keep server order. Each needs an id and an isCorrect value, while text,
            // image and hint may be absent.
            ArrayList<DuelCard.DuelAnswer> answerList = new ArrayList<>(l_2.l(answers, 10));

            Iterator<ResponseDuelItem.Answer> answersIterator = answers.iterator();

            while (answersIterator.hasNext()) {

                ResponseDuelItem.Answer answer = answersIterator.next();
                String nullableAnswerId = answer.getId();

                if (nullableAnswerId == null) {

                    throw new IllegalArgumentException(("Required value was null.").toString());
                }

                String answerId = nullableAnswerId;
                String answerText = answer.getText();
                String answerImageUrl = MediaUrlResolver.resolveKnownExtensionUrl(answer.getImage());
                String answerHint = answer.getHint();

                Boolean nullableIsCorrect = answer.isCorrect();
                if (nullableIsCorrect == null) {

                    throw new IllegalArgumentException(("Required value was null.").toString());
                }

                boolean isCorrect = nullableIsCorrect.booleanValue();

                DuelCard.DuelAnswer duelAnswer = new DuelCard.DuelAnswer(
                        answerId,
                        answerText,
                        answerImageUrl,
                        answerHint,
                        isCorrect
                );

                answerList.add(duelAnswer);
            }

            // The type is TEXT only when k_2.b(type, "text") is true; any other value, for example
            // image, becomes IMAGE.
            DuelCard.DuelQuestion.Type questionType = k_2.b(type, "text")
                    ? DuelCard.DuelQuestion.Type.TEXT
                    : DuelCard.DuelQuestion.Type.IMAGE;

            String questionText = question.getQuestion();
            DuelCard.DuelQuestion duelQuestion = new DuelCard.DuelQuestion(
                    id,
                    questionType,
                    questionText,
                    answerList
            );

            questions.add(duelQuestion);

        }

        duelCard.setItems(questions);


        // Media qualities are built from the raw image and owned by this card's guid as a DUEL
        // item. With no image, or a null result, l_2.f() is used instead.
        List<MediaQuality> mediaQualities = responseDuelItem.getImage() != null
                ? mediaQualityConverter.create(
                duelCard.getGuid(),
                null,
                null,
                MediaQuality.OwnerType.DUEL,
                responseDuelItem.getImage()
        )
                : null;

        if (mediaQualities == null) {
            mediaQualities = l_2.f();
        }

        duelCard.setImageContent(mediaQualities);


        // Optional flags and counts default to false and 0 when the server omits them.
        Boolean nullableIsShared = responseDuelItem.isShared();
        duelCard.setShared(nullableIsShared != null && nullableIsShared);

        Boolean nullableShareable = responseDuelItem.isShareable();
        duelCard.setShareable(nullableShareable != null && nullableShareable);

        Integer nullableShareCount = responseDuelItem.getShareCount();
        int shareCount = nullableShareCount != null ? nullableShareCount : 0;
        duelCard.setSharedCount(shareCount);

        Integer nullableShareViewCount = responseDuelItem.getShareViewCount();
        int shareViewCount = nullableShareViewCount != null ? nullableShareViewCount : 0;
        duelCard.setSharedViewCount(shareViewCount);

        Boolean nullableIsFavorite = responseDuelItem.isFavorite();
        duelCard.setFavorite(nullableIsFavorite != null && nullableIsFavorite);

        Boolean nullableIsLiked = responseDuelItem.isLiked();
        duelCard.setLiked(nullableIsLiked != null && nullableIsLiked);

        // These counts are the required favorites and likes values checked at the top of encode.
        duelCard.setFavoritesCount(favorites);
        duelCard.setLikesCount(likesCount);

        return duelCard;
    }


    /**
     * A server item cannot be built back from a card; any call throws RuntimeException.
     */
    @Override
    public ResponseDuelItem decode(DuelCard duelCard) {
        throw new RuntimeException("Not implemented!");
    }


}
