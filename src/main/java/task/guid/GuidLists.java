/*
 * Singleton helpers for GUID lists. They pull the GUIDs of cards or trainings in list order, and
 * they find which needed GUIDs are absent from an existing list.
 */
package task.guid;

import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.training.TrainingItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GuidLists {
    public static final GuidLists INSTANCE = new GuidLists();

    private GuidLists() {
    }

    /**
     * Keeps the order and duplicates of need, and each contains call scans exist, so cost grows as
     * need size times exist size; for example, exist [a] and need [a, b, b] gives [b, b].
     */
    public final List<String> missingGuids(List<String> exist, List<String> need) {
        List<String> result = new ArrayList<>();
        if (exist.isEmpty()) {
            // The shortcut returns the need list itself, not a copy, so the caller and result
            // share one list.
            return need;
        } else {
            Iterator<String> needIterator = need.iterator();

            while (needIterator.hasNext()) {
                String element = needIterator.next();

                if (!exist.contains(element)) {
                    result.add(element);
                }
            }

            return result;
        }
    }

    public final List<String> cardGuids(List<? extends BasicCard> cards) {
        // Presized to the input count, and a null GUID is added as it stands.
        List<String> guids = new ArrayList<>(cards.size());
        Iterator<? extends BasicCard> cardIterator = cards.iterator();

        while (cardIterator.hasNext()) {
            BasicCard card = cardIterator.next();
            String guid = card.getGuid();
            guids.add(guid);
        }

        return guids;
    }

    public final List<String> trainingGuids(List<? extends TrainingItem> trainings) {
        // Same walk as cardGuids, reading each training's GUID.
        List<String> guids = new ArrayList<>(trainings.size());
        Iterator<? extends TrainingItem> trainingIterator = trainings.iterator();

        while (trainingIterator.hasNext()) {
            TrainingItem training = trainingIterator.next();
            String guid = training.getGuid();
            guids.add(guid);
        }

        return guids;
    }
}
