package validation;

/** A password change was asked for without the current password. */
public class EmptyCurrentPasswordException extends IllegalArgumentException {
    public EmptyCurrentPasswordException() {
        super("The current password is empty");
    }
}
