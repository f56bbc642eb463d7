package events;

/** The navigation the event hub asks the main screen for (switch a tab, push a list). */
public interface Navigation {

    /** One navigation request; the hub's actions ({@code app.events.DeliveryPresenter.Action}) are all of this kind. */
    interface Action {
    }
}
