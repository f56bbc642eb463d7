/*
 * Data-free DeliveryPresenter action whose only meaning is its type.
 */
package app.events;

public class CueEvent implements DeliveryPresenter.Action {
}
