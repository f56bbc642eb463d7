package app.events;

/**
 * Carries no data. sendRefresh emits it, and showTraining reaches sendRefresh.
 */
public class RefreshAction implements DeliveryPresenter.Action {
}
