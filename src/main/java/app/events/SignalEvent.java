/*
 * A DeliveryPresenter action with no payload, distinguished only by its class.
 */
package app.events;

public class SignalEvent implements DeliveryPresenter.Action {
}
