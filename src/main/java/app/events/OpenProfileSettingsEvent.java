package app.events;

/** Asks to open the profile settings screen. */
public final class OpenProfileSettingsEvent implements DeliveryPresenter.Action {
}
