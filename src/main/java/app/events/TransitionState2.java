package app.events;

import android.view.View;

import androidx.core.util.Pair;

import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.domain.entity.cards.BasicCard;

/**
 * Published on the transitions stream, not on the actions stream. Unlike TransitionState it is not
 * an Action, and it carries a card and a navigation section instead of a training item.
 */
public class TransitionState2 {
    private Pair<View, String> sharedView;
    private Pair<View, String> sharedTitle;
    private Pair<View, String> sharedSubtitle;
    private BasicCard card;
    private BaseNavigationActivity.NavigationSection sourceType;

    public BasicCard getCard() {
        return card;
    }

    public Pair<View, String> getSharedView() {
        return sharedView;
    }

    public Pair<View, String> getSharedTitle() {
        return sharedTitle;
    }

    public BaseNavigationActivity.NavigationSection getSourceType() {
        return sourceType;
    }

    public Pair<View, String> getSharedSubtitle() {
        return sharedSubtitle;
    }
}
