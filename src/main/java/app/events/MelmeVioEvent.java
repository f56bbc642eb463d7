/*
 * Action holding one MelmeVio, exposed as getCategory; only app.events code can construct it.
 */
package app.events;

import com.oblezo.domain.entity.training.MelmeVio;

public class MelmeVioEvent implements DeliveryPresenter.Action {

    private final MelmeVio category;

    MelmeVioEvent(MelmeVio category) {
        this.category = category;
    }

    public MelmeVio getCategory() {
        return category;
    }
}
