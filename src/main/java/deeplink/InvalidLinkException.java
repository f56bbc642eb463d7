package deeplink;

/** A link that points at no content the app can open. */
public class InvalidLinkException extends RuntimeException {
}
