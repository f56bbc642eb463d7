package cards;

import com.oblezo.domain.entity.cards.BasicCard;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The cards the user opened while the app runs, by guid. */
public final class ViewedCards {

    private static final Set<String> guids = Collections.synchronizedSet(new LinkedHashSet<>());

    private ViewedCards() {
    }

    /** Notes that the card was opened. */
    public static void add(BasicCard card) {
        if (card != null && card.getGuid() != null) {
            guids.add(card.getGuid());
        }
    }

    /** Whether the card with that guid was opened. */
    public static boolean contains(String guid) {
        return guid != null && guids.contains(guid);
    }
}
