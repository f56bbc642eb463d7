/*
 * DeliveryPresenter action that carries no fields; its class alone identifies it.
 */
package app.events;

public class FlagEvent implements DeliveryPresenter.Action {
}
