/*
 * Action pairing a FeedItemType source with a text label. Its package-private constructor means
 * only app.events code can create it.
 */
package app.events;

import app.content.FeedItemType;

public class LabeledSourceEvent implements DeliveryPresenter.Action {

    private final FeedItemType source;
    private final String label;

    LabeledSourceEvent(FeedItemType source, String label) {
        this.source = source;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public FeedItemType getSource() {
        return source;
    }
}
