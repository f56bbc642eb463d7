package app.events;

import com.oblezo.domain.entity.training.TrainingItem;

/**
 * Emitted by sendTrainingItem. name is the first argument (taskId in the aliases) and item is the
 * training item.
 */
public class TrainingItemAction2 implements DeliveryPresenter.Action {

    private final String name;
    private final TrainingItem item;

    TrainingItemAction2(String name, TrainingItem item){
        this.name = name;
        this.item = item;
    }

    public String getName() {
        return name;
    }

    public TrainingItem getItem() {
        return item;
    }
}
