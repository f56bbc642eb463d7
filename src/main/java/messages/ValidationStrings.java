package messages;

/** The user-facing texts of the input checks in {@code validation}. */
public interface ValidationStrings {

    String getConfirmPasswordMismatch();

    String getEmailRequired();

    String getInvalidEmail();

    String getLoginRequired();

    String getPasswordRequired();
}
