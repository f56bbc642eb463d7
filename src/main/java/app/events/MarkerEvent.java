/*
 * Empty DeliveryPresenter action, identified solely by its type.
 */
package app.events;

public class MarkerEvent implements DeliveryPresenter.Action {
}
