package app.events;

import com.oblezo.domain.entity.training.TrainingItem;

/**
 * Training action with a name and an item. sendTrainingItem emits TrainingItemAction2 instead.
 */
public class TrainingItemAction implements DeliveryPresenter.Action {

    private TrainingItem item;
    private String name;

    public String getName() {
        return name;
    }

    public TrainingItem getItem() {
        return item;
    }
}
