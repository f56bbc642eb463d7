package h8;

/** A notification whose content can't be opened (not assigned to the user, unpublished, or without its task). */
public class InvalidNotificationException extends Exception {

    public InvalidNotificationException() {
        super("The notification's content is not available");
    }
}
