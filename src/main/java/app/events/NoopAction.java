package app.events;

/**
 * Carries no data. sendNoop emits it, and openCatalog calls sendNoop.
 */
public final class NoopAction implements DeliveryPresenter.Action  {
}
