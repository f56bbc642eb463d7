package app.events;

import android.view.View;

import androidx.core.util.Pair;

import com.oblezo.domain.entity.training.TrainingItem;

/**
 * An Action holding View and String pairs for a shared view, a title and a subtitle, together with
 * a training item and a name.
 */
public class TransitionState implements DeliveryPresenter.Action {
    private String name;
    private TrainingItem item;

    private Pair<View, String> sharedView;
    private Pair<View, String> sharedTitle;
    private Pair<View, String> sharedSubtitle;

    public Pair<View, String> getSharedView() {
        return sharedView;
    }

    public Pair<View, String> getSharedTitle() {
        return sharedTitle;
    }

    public String getName() {
        return name;
    }

    public Pair<View, String> getSharedSubtitle() {
        return sharedSubtitle;
    }

    public TrainingItem getItem() {
        return item;
    }
}
