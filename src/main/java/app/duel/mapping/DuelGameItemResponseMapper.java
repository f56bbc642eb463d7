/*
 * Turns a server game response into a DuelGameItem as seen by one user, whose id is given at
 * construction. encode maps the state text and splits the players into this user and the opponent
 * using k_2.b on their ids. It checks the required names, ids and dates, throwing
 * IllegalArgumentException when any is missing. The opponent image, scores and result flags get
 * defaults, and the duel's deleted flag is set last. decode always throws.
 */
package app.duel.mapping;

import com.oblezo.data.api.responses.ResponseDuelGameItem;
import com.oblezo.data.api.responses.photobank.ResponseMediaQuality;
import com.oblezo.domain.entity.DuelGameItem;

import java.util.List;

import app.common.DataConverter;
import app.common.MediaUrlResolver;
import xl.k_2;

/**
 * Конвертер ответа с сервера в объект "Дуэль".
 */
public final class DuelGameItemResponseMapper extends DataConverter<ResponseDuelGameItem, DuelGameItem> {

    /**
     * Id of the viewing user. It decides which player is the opponent, whether a completed game is
     * WON or LOSE, and the isYour value.
     */
    private final String userId;

    public DuelGameItemResponseMapper(String userId) {
        this.userId = userId;
    }

    @Override
    public DuelGameItem encode(ResponseDuelGameItem responseDuelGameItem) {
        DuelGameItem.State state;

        String stateStr = responseDuelGameItem.getState();
        if (stateStr == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        // Unknown state text throws IllegalArgumentException, so a new server state needs a case
        // here.
        switch (stateStr) {
            case "expired":
                state = DuelGameItem.State.EXPIRED;
                break;
            case "draw":
                state = DuelGameItem.State.DRAW;
                break;
            case "in_progress":
                state = DuelGameItem.State.IN_PROGRESS;
                break;
            case "completed":

                // A completed game with no winner id maps to IN_PROGRESS instead of failing.
                ResponseDuelGameItem.Player winner = responseDuelGameItem.getWinner();
                String id = winner != null && winner.getUser() != null ? winner.getUser().getId() : null;
                if (id != null) {
                    // WON when k_2.b holds for the winner's id and userId, LOSE otherwise.
                    state = k_2.b(id, userId)
                            ? DuelGameItem.State.WON
                            : DuelGameItem.State.LOSE;
                } else {
                    state = null;
                }

                if (state == null) {
                    state = DuelGameItem.State.IN_PROGRESS;
                }

                break;
            default:
                throw new IllegalArgumentException("Not implemented!");
        }

        List<ResponseDuelGameItem.Player> playerList = responseDuelGameItem.getPlayers();
        if (playerList == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        ResponseDuelGameItem.Player yourPlayer = null;
        ResponseDuelGameItem.Player opponentPlayer = null;

        // Each player whose id fails k_2.b against userId is taken as the opponent, and the others
        // as this user. With more than two players, the last one found in each role is kept. A
        // player with a null user throws NullPointerException, and a null id throws
        // IllegalArgumentException.
        for (ResponseDuelGameItem.Player player : playerList) {
            String str = player.getUser().getId();
            if (str == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }

            boolean equal = !k_2.b(str, userId);
            if (equal) {
                opponentPlayer = player;
            } else {
                yourPlayer = player;
            }
        }

        ResponseDuelGameItem.User opponent = null;
        if (opponentPlayer != null) {
            opponent = opponentPlayer.getUser();
        }

        // A game with no opponent player, or an opponent without user data, is rejected.
        if (opponent == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        ResponseDuelGameItem.User user;
        String firstName = null;

        if (yourPlayer != null && (user = yourPlayer.getUser()) != null) {
            firstName = user.getFirstName();
        }

        // This user's first, last and middle names must all be present, or encode throws.
        if (firstName == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        String lastName = null;
        if (yourPlayer != null && (user = yourPlayer.getUser()) != null) {
            lastName = user.getLastName();
        }

        if (lastName == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        String middleName = null;
        if (yourPlayer != null && (user = yourPlayer.getUser()) != null) {
            middleName = user.getMiddleName();
        }

        if (middleName == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        String id = responseDuelGameItem.getId();
        if (id == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        // getDuel and getInitiator are dereferenced directly, so the response must carry both.
        String guid = responseDuelGameItem.getDuel().getId();
        if (guid == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        String name = responseDuelGameItem.getDuel().getName();
        String str = responseDuelGameItem.getCreatedAt();
        if (str == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        long createdAt = parseDateTimeWithZone(str);

        str = responseDuelGameItem.getExpiredAt();
        if (str == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        long expiredAt = parseDateTimeWithZone(str);
        str = responseDuelGameItem.getInitiator().getId();
        if (str == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        // isYour is true when k_2.b holds for the initiator's id and userId.
        boolean isYour = k_2.b(str, userId);

        String opponentFirstname = opponent.getFirstName();
        if (opponentFirstname == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        String opponentLastname = opponent.getLastName();
        if (opponentLastname == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        String opponentMiddlename = opponent.getMiddleName();
        if (opponentMiddlename == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        ResponseMediaQuality mediaQuality;
        String opponentImage =
                (mediaQuality = opponent.getImage()) != null
                        ? MediaUrlResolver.resolveKnownExtensionUrl(mediaQuality)
                        : null;

        // Without an opponent image, or when the resolver gives null, a fixed default picture
        // address is used.
        if (opponentImage == null) {
            opponentImage = "https://storage.example/static/img/users/default.jpg";
        }

        // Missing scores become 0 and missing result flags become false, for either player.
        Integer nullableScore = yourPlayer != null ? yourPlayer.getScore() : null;
        Integer yourScore = nullableScore;
        if (nullableScore == null) {
            yourScore = 0;
        }

        nullableScore = opponentPlayer != null ? opponentPlayer.getScore() : null;
        Integer opponentScore = nullableScore;
        if (nullableScore == null) {
            opponentScore = 0;
        }

        Boolean nullableHasResult = yourPlayer != null ? yourPlayer.getHasResult() : null;
        boolean hasResultFromYou = nullableHasResult != null && nullableHasResult;

        nullableHasResult = opponentPlayer != null ? opponentPlayer.getHasResult() : null;
        boolean hasResultFromOpponent = nullableHasResult != null && nullableHasResult;

        DuelGameItem gameItem = new DuelGameItem(
                id,
                guid,
                name,
                state,
                createdAt,
                expiredAt,
                isYour,
                opponentFirstname,
                opponentLastname,
                opponentMiddlename,
                opponentImage,
                yourScore,
                opponentScore,
                hasResultFromYou,
                hasResultFromOpponent
        );


        // A duel without a deleted flag counts as not deleted.
        Boolean nullableIsDeleted = responseDuelGameItem.getDuel().isDeleted();
        boolean isDeleted = nullableIsDeleted != null && nullableIsDeleted;
        gameItem.setDeleted(isDeleted);

        return gameItem;
    }

    /**
     * A server response cannot be built back from a game item; every call throws RuntimeException.
     */
    @Override
    public ResponseDuelGameItem decode(DuelGameItem duelGameItem) {
        throw new RuntimeException("Not implemented!");
    }
}
