package app.events;

/** A hub action that switches the main screen's tab or list (the other actions open screens of their own). */
public interface NavigationEvent extends DeliveryPresenter.Action {
}
