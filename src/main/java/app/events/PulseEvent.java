/*
 * Field-less action for DeliveryPresenter; handlers match on its type.
 */
package app.events;

public class PulseEvent implements DeliveryPresenter.Action {
}
