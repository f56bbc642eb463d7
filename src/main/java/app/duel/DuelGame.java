/*
 * Holds one immutable duel game row in the shape DuelGameDaoImpl writes and reads it: identifiers
 * and name, an integer state, creation and expiry times, opponent name parts and image, optional
 * scores and three flags. All fields are final and set once in the constructor. The class does not
 * override equals or hashCode, so two instances with identical values are still unequal.
 */
package app.duel;

public class DuelGame {
    private final String guid;
    private final String duelGuid;
    private final String duelName;
    /**
     * DuelGameDaoImpl pages 0 as pending and 1 to 4 as active. A row with any other value shows up
     * in neither paged query.
     */
    private final int state;
    private final long createdAt;
    private final long expiredAt;
    private final boolean isYours;
    private final String opponentFirstname;
    private final String opponentLastname;
    private final String opponentMiddlename;
    private final String opponentImage;
    /**
     * May be null. DuelGameDaoImpl stores a null score as SQL NULL and reads NULL back as null
     * rather than 0.
     */
    private final Integer yourScore;
    private final Integer opponentScore;
    /**
     * Set to true in the table by DuelGameDao.markResultFromYou. An instance already built keeps
     * its old value, so the row must be read again to see the change.
     */
    private final boolean hasResultFromYou;
    private final boolean hasOpponentResult;

    public DuelGame(String guid, String duelGuid, String duelName, int state, long createdAt, long expiredAt, boolean isYours, String opponentFirstname, String opponentLastname, String opponentMiddlename, String opponentImage, Integer yourScore, Integer opponentScore, boolean hasResultFromYou, boolean hasOpponentResult) {
        this.guid = guid;
        this.duelGuid = duelGuid;
        this.duelName = duelName;
        this.state = state;
        this.createdAt = createdAt;
        this.expiredAt = expiredAt;
        this.isYours = isYours;
        this.opponentFirstname = opponentFirstname;
        this.opponentLastname = opponentLastname;
        this.opponentMiddlename = opponentMiddlename;
        this.opponentImage = opponentImage;
        this.yourScore = yourScore;
        this.opponentScore = opponentScore;
        this.hasResultFromYou = hasResultFromYou;
        this.hasOpponentResult = hasOpponentResult;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public String getDuelGuid() {
        return this.duelGuid;
    }

    public String getDuelName() {
        return this.duelName;
    }

    public long getExpiredAt() {
        return this.expiredAt;
    }

    public String getGuid() {
        return this.guid;
    }

    public String getOpponentFirstname() {
        return this.opponentFirstname;
    }

    public String getOpponentImage() {
        return this.opponentImage;
    }

    public String getOpponentLastname() {
        return this.opponentLastname;
    }

    public String getOpponentMiddlename() {
        return this.opponentMiddlename;
    }

    public Integer getOpponentScore() {
        return this.opponentScore;
    }

    public int getState() {
        return this.state;
    }

    public Integer getYourScore() {
        return this.yourScore;
    }

    public boolean getHasOpponentResult() {
        return this.hasOpponentResult;
    }

    public boolean getHasResultFromYou() {
        return this.hasResultFromYou;
    }

    public boolean getIsYours() {
        return this.isYours;
    }
}
