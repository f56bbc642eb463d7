/*
 * Marker action for DeliveryPresenter with no data; receivers tell it apart by its class.
 */
package app.events;

public class BeaconEvent implements DeliveryPresenter.Action {
}
