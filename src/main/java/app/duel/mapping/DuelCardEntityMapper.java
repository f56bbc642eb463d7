/*
 * Converts a DuelCard to and from the PlayerProfile storage row, keeping the question list as Gson
 * JSON text in one string field. encode fills the row from the card's getters and serializes its
 * questions. decode reads the row back and parses that JSON. It takes the liked and favorite flags
 * straight from the row and sets no hashtags or image content.
 */
package app.duel.mapping;

import com.oblezo.domain.entity.cards.DuelCard;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import bi.a_2;
import app.common.DataConverter;
import app.duel.PlayerProfile;

public class DuelCardEntityMapper extends DataConverter<DuelCard, PlayerProfile> {


    private final Gson gson;

    public DuelCardEntityMapper(Gson gson) {
        this.gson = gson;
    }

    /**
     * Gson writes the list as a JSON array; a null list becomes the text null.
     */
    private String serializeQuestions(List<DuelCard.DuelQuestion> itemsList) {
        return gson.toJson(itemsList);
    }

    private List<DuelCard.DuelQuestion> parseQuestions(String itemsJson) {
        a_2<ArrayList<DuelCard.DuelQuestion>> questionsTypeToken = new a_2<ArrayList<DuelCard.DuelQuestion>>() {
        };
        return gson.fromJson(itemsJson, questionsTypeToken.e());
    }


    @Override
    public PlayerProfile encode(DuelCard data) {
        // Argument order must match the PlayerProfile constructor. The questions JSON goes in the
        // twelfth position, and decode reads it back from getEmail.
        return new PlayerProfile(
                data.getGuid(),
                data.getLabel(),
                data.getImageUrl(),
                data.getDescription(),
                data.getTimestamp(),
                data.getTimeLimit(),
                data.getUpdatedAt(),
                data.getFavoritesCount(),
                data.isFavorite(),
                data.getLikesCount(),
                data.isLiked(),
                serializeQuestions(data.getItems()),
                data.getPublishedAt(),
                data.isShared(),
                data.getSharedCount(),
                data.getSharedViewCount(),
                data.isShareable()
        );
    }

    @Override
    public DuelCard decode(PlayerProfile playerProfile) {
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

        // Reads back the JSON written by serializeQuestions; the result is a fresh parse, not the
        // card's original question objects.
        duelCard.setItems(parseQuestions(playerProfile.getEmail()));

        // Flags come only from the stored row here, unlike DuelCardDbMapper, where an unsent like
        // or favorite overrides them.
        duelCard.setLiked(playerProfile.getVerified());
        duelCard.setFavorite(playerProfile.getActive());
        return duelCard;
    }
}
