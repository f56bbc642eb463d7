/*
 * Holds one duel result row as an immutable value. HashTagStoreImpl binds it into an
 * insert-or-replace and rebuilds it from query cursors. Equality and hashing cover all five
 * fields.
 */
package app.duel;

/**
 * A row of the `duel_result` table: the user's answers in one duel game ({@code questionsJson} holds the
 * {@code GarteVia.Question} list as JSON) and whether they have been sent to the server.
 */
public final class GarteViaEntity {

    private final String gameGuid;
    private final long gameStart;
    private final long gameEnd;
    private final String questions;
    /**
     * The insert adapter stores this as 1 or 0, and readRow maps any nonzero value back to true.
     */
    private final boolean isSent;

    public GarteViaEntity(String gameGuid, long gameStart, long gameEnd, String questions, boolean isSent) {
        this.gameGuid = gameGuid;
        this.gameStart = gameStart;
        this.gameEnd = gameEnd;
        this.questions = questions;
        this.isSent = isSent;
    }

    public String getGameGuid() {
        return gameGuid;
    }

    public long getGameStart() {
        return gameStart;
    }

    public long getGameEnd() {
        return gameEnd;
    }

    /** Column `questionsJson`. */
    public String getQuestions() {
        return questions;
    }

    public boolean isSent() {
        return isSent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GarteViaEntity)) {
            return false;
        }
        GarteViaEntity that = (GarteViaEntity) other;
        // The primitives are compared first. The two strings are compared with Objects.equals,
        // which treats two nulls as equal.
        return gameStart == that.gameStart && gameEnd == that.gameEnd && isSent == that.isSent
                && java.util.Objects.equals(gameGuid, that.gameGuid)
                && java.util.Objects.equals(questions, that.questions);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(gameGuid, gameStart, gameEnd, questions, isSent);
    }

    @Override
    public String toString() {
        return "GarteViaEntity(gameGuid=" + gameGuid + ", gameStart=" + gameStart + ", gameEnd=" + gameEnd
                + ", questions=" + questions + ", isSent=" + isSent + ")";
    }
}
