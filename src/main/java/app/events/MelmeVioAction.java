package app.events;

import com.oblezo.domain.entity.training.MelmeVio;

/**
 * Emitted by openMelmeVio. The constructor is package-private, so only this package creates it.
 */
public class MelmeVioAction implements DeliveryPresenter.Action {
    private final MelmeVio category;

    MelmeVioAction(MelmeVio category) {
        this.category = category;
    }

    public MelmeVio getCategory() {
        return category;
    }
}
