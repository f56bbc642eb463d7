/*
 * Action carrying one text string for DeliveryPresenter, read through getText.
 */
package app.events;

public class TextEvent implements DeliveryPresenter.Action {

    private final String text;

    public TextEvent(String text, String id) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
