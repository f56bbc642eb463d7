package app.errors;

/** Why a share link was refused, e.g. {@code training_not_published} or {@code duel_unavailable}. */
public final class DeepLinkErrorDetails {

    private String code;

    public String getCode() {
        return code;
    }
}
