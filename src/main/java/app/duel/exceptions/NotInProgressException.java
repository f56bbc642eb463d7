package app.duel.exceptions;

/** The duel game is not in progress (thrown when a duel game is opened). */
public class NotInProgressException extends Exception {

    public NotInProgressException() {
        super("The duel game is not in progress");
    }
}
