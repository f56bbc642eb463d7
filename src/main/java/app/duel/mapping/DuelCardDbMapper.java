/*
 * Rebuilds a DuelCard from a stored DuelData record. Most card fields come from the record's
 * PlayerProfile, and the question list is Gson-decoded from JSON text. The liked and favorite
 * flags and counts are adjusted by the first like and favorite entries, decoded through
 * LikedItemMapper and FavoriteItemMapper. Hashtags and media qualities are copied from the
 * record's own lists.
 */
package app.duel.mapping;

import com.oblezo.domain.entity.FavoriteItem;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.domain.entity.like.LikedItem;
import com.oblezo.domain.entity.quality.MediaQuality;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import bi.a_2;
import app.common.DataConverter;
import app.duel.DuelData;
import app.duel.PlayerProfile;
import app.favorite2.FavoriteObject;
import favorites.FavoriteItemMapper;
import hashtag.storage.DuelHashtagObject;
import likes.Like;
import likes.LikedItemMapper;
import app.media.MediaQualityMapper;
import app.mediaquality.MediaQuality2;

public class DuelCardDbMapper extends DataConverter<DuelCard, DuelData> {


    /**
     * Supplied by the caller and used by every decode call to parse the question JSON.
     */
    private final Gson gson;
    private DataConverter<LikedItem, Like> likedItemMapper = new LikedItemMapper();
    private DataConverter<FavoriteItem, FavoriteObject> favoriteItemMapper = new FavoriteItemMapper();
    private DataConverter<MediaQuality, MediaQuality2> mediaQualityMapper = new MediaQualityMapper();

    public DuelCardDbMapper(Gson gson) {
        this.gson = gson;
    }

    /**
     * Parses the JSON text with the shared Gson into a DuelQuestion list, using the type from the
     * anonymous a_2 subclass; Gson returns null for null text.
     */
    private List<DuelCard.DuelQuestion> parseQuestions(String itemsJson) {
        a_2<ArrayList<DuelCard.DuelQuestion>> questionsTypeToken = new a_2<ArrayList<DuelCard.DuelQuestion>>() {
        };
        return gson.fromJson(itemsJson, questionsTypeToken.e());
    }

    @Override
    public DuelData encode(DuelCard data) {
        return null;
    }

    @Override
    public DuelCard decode(DuelData data) {
        PlayerProfile playerProfile = data.getDuelObject();

        DuelCard duelCard = new DuelCard(
                playerProfile.getFirstName(),
                playerProfile.getLastName(),
                playerProfile.getMiddleName(),
                playerProfile.getImageUrl(),
                playerProfile.getCreatedAt(),
                playerProfile.getLevel(),
                playerProfile.getWins(),
                playerProfile.getUpdatedAt(),
                playerProfile.getRating(),
                playerProfile.getLastSeenAt()
        );

        duelCard.setShareable(playerProfile.getOnline());
        duelCard.setShared(playerProfile.getPremium());
        duelCard.setSharedCount(playerProfile.getLosses());
        duelCard.setSharedViewCount(playerProfile.getDraws());

        // The questions are read as JSON from the profile's email field, so that field must hold a
        // JSON array of questions.
        duelCard.setItems(parseQuestions(playerProfile.getEmail()));

        // Only the first decoded like and favorite are used, and an empty list leaves them null so
        // the stored values below apply unchanged. The lists must not be null, since isEmpty is
        // called on them.
        LikedItem like = !data.getLikes().isEmpty() ? likedItemMapper.decodeAll(data.getLikes()).get(0) : null;
        FavoriteItem favorite = !data.getFavorites().isEmpty() ? favoriteItemMapper.decodeAll(data.getFavorites()).get(0) : null;

        List<DuelHashtagObject> hashTags = data.getHashTags();
        // Collects only the tag text, so an empty tag list still gives a non-null empty list.
        List<String> hashTagsList = new ArrayList<>();
        if (!hashTags.isEmpty()) {
            for (DuelHashtagObject tag : hashTags) {
                hashTagsList.add(tag.getHashTag());
            }
        }
        duelCard.setHashTags(hashTagsList);

        // A like not yet sent overrides the stored flag with its own isAdd value; once sent, or
        // with no like, the stored verified flag is used. For example, an unsent like with isAdd
        // false shows the card as not liked even when the stored flag is true.
        duelCard.setLiked(like != null && !like.isSent() ? like.isAdd() : playerProfile.getVerified());
        // The count starts from the stored wins value and adds compareBooleans of the like's sent
        // and add flags; with no like nothing is added.
        duelCard.setLikesCount(playerProfile.getWins() + (like != null ? compareBooleans(like.isSent(), like.isAdd()) : 0));
        // Same rule as for likes: an unsent favorite decides the flag, otherwise the stored active
        // flag is used, and the count is based on the stored level value.
        duelCard.setFavorite(favorite != null && !favorite.isSent() ? favorite.isAdd() : playerProfile.getActive());
        duelCard.setFavoritesCount(playerProfile.getLevel() + (favorite != null ? compareBooleans(favorite.isSent(), favorite.isAdd()) : 0));

        // Image content is set only when media qualities exist, so an empty list leaves the card's
        // own default untouched.
        if (!data.getMediaQualities().isEmpty()) {
            duelCard.setImageContent(mediaQualityMapper.decodeAll(data.getMediaQualities()));
        }
        return duelCard;
    }

}
