package app.errors;

/** The body of a refused share-link call: {@code {"error": {"code": "card_blocked"}}}. */
public final class DeepLinkError {

    private DeepLinkErrorDetails error;

    public DeepLinkErrorDetails getError() {
        return error;
    }
}
