package app.duel.exceptions;

/** The duel game was deleted (thrown when a duel game is opened). */
public class DeletedGameException extends Exception {

    public DeletedGameException() {
        super("The duel game was deleted");
    }
}
