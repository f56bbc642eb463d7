/*
 * DeliveryPresenter action without data, recognised by its class alone.
 */
package app.events;

public class NoticeEvent implements DeliveryPresenter.Action {
}
