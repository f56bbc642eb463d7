package app.events;

import com.oblezo.delivery.screens.tasks.TaskListFragment;

/**
 * Emitted by showScreen for setTaskType, openTasks and openTask. screen is always a TaskType2.
 */
public class ShowScreenAction implements DeliveryPresenter.Action {

    private final TaskListFragment.TaskType2 screen;

    public ShowScreenAction(TaskListFragment.TaskType2 screen) {
        this.screen = screen;
    }

    public TaskListFragment.TaskType2 getScreen() {
        return screen;
    }
}
