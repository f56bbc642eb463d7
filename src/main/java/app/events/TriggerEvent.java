/*
 * Payload-free DeliveryPresenter action whose class is its whole meaning.
 */
package app.events;

public class TriggerEvent implements DeliveryPresenter.Action {
}
