package app.events;

/** Asks to open a store link (the app's page in the market). */
public final class LinkEvent implements DeliveryPresenter.Action {

    private final String link;

    public LinkEvent(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }
}
