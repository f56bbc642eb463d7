/*
 * Action carrying one URL string, fixed at construction and read back through getUrl.
 */
package app.events;

import xl.k_2;

public final class UrlEvent implements DeliveryPresenter.Action {

    private final String url;

    public UrlEvent(String url) {
        k_2.g(url, "url");
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }
}
