package app.exceptions;

/** The backend answered 404: the requested content does not exist (any more), so the link is an invalid one. */
public class NotFoundException extends deeplink.InvalidLinkException {
}
