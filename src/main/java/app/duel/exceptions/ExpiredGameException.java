package app.duel.exceptions;

/** The duel game has expired (thrown when a duel game is opened). */
public class ExpiredGameException extends Exception {

    public ExpiredGameException() {
        super("The duel game has expired");
    }
}
