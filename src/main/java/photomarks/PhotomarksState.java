package photomarks;

import com.oblezo.domain.entity.cards.PhotomarksCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What the user has found on a photomarks card so far, read back from the saved reports. */
public final class PhotomarksState {

    private final boolean complete;
    private final List<PhotomarksCard.PhotoTagsItem> foundTags;

    public PhotomarksState(boolean complete, List<PhotomarksCard.PhotoTagsItem> foundTags) {
        this.complete = complete;
        this.foundTags = foundTags != null
                ? Collections.unmodifiableList(new ArrayList<>(foundTags))
                : Collections.emptyList();
    }

    /** Whether every mark has been found. */
    public boolean isComplete() {
        return complete;
    }

    /** The marks found, in the card's order. */
    public List<PhotomarksCard.PhotoTagsItem> getFoundTags() {
        return foundTags;
    }

    @Override
    public String toString() {
        return "PhotomarksState(complete=" + complete + ", foundTags=" + foundTags.size() + ")";
    }
}
