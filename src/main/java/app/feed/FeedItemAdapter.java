/*
 * Paged feed adapter that reports list loading through an observable flag and diffs items by guid.
 * Submitting a list raises the flag, and the callback given with it lowers the flag again. For a
 * changed item the diff attaches a one-word payload naming which part of the card differs, and
 * that payload reaches each delegate's bind call in its payload list.
 */
package app.feed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import app.cards.FeedListAdapterBase;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.ExamCard;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.List;
import java.util.Objects;

public class FeedItemAdapter extends FeedListAdapterBase<FeedDataItem> {

    public FeedItemAdapter(AdapterDelegatesManager<List<FeedDataItem>> delegatesManager) {
        super(delegatesManager, diffCallback);
    }

    /** True from a list's submission until the list is shown. */
    private final io.reactivex.subjects.BehaviorSubject<Boolean> loadingState =
            io.reactivex.subjects.BehaviorSubject.createDefault(false);

    /**
     * Exposes the subject through hide(), so callers can observe it but cannot push values; a new
     * subscriber receives the latest state first.
     */
    public ik.n_2<Boolean> getLoadingState() {
        return ik.n_2.of(loadingState.hide());
    }

    @Override
    public void submitList(@Nullable androidx.paging.PagedList<FeedDataItem> pagedList) {
        // Raised before the list is handed on, so observers see loading before the lowering
        // callback can run.
        loadingState.onNext(true);
        super.submitList(pagedList, () -> loadingState.onNext(false));
    }

    private static final DiffUtil.ItemCallback<FeedDataItem> diffCallback = new DiffUtil.ItemCallback<FeedDataItem>() {
        @Override
        public boolean areContentsTheSame(@NonNull FeedDataItem item, @NonNull FeedDataItem newItem) {
            return item.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(
                @NonNull FeedDataItem item,
                @NonNull FeedDataItem newItem
        ) {
            // Identity is the item guid, not the card guid the delegates look up in the seen
            // store; the old item's guid must be non-null.
            return item.getGuid().equals(newItem.getGuid());
        }

        @Nullable
        @Override
        public Object getChangePayload(@NonNull FeedDataItem item, @NonNull FeedDataItem newItem) {

            // Checks run in priority order and at most one label is appended, so a change to both
            // the like count and the share count yields just SHARE.
            StringBuilder payload = new StringBuilder();

            // The payload names the first part of the card that changed
            if (item.getBasicCard() != null
                    && newItem.getBasicCard() != null) {

                BasicCard card = item.getBasicCard();
                BasicCard newCard = newItem.getBasicCard();

                if (card.isShared() != newCard.isShared()
                        || card.isShareable() != newCard.isShareable()
                        || card.getSharedCount() != newCard.getSharedCount()) {

                    payload.append("SHARE");

                } else if (card.isFavorite() != newCard.isFavorite()
                        || card.getFavoritesCount() != newCard.getFavoritesCount()) {

                    payload.append("FAVORITE");

                } else if (card.isLiked() != newCard.isLiked()
                        || card.getLikesCount() != newCard.getLikesCount()) {

                    payload.append("LIKE");

                } else if (!Objects.equals(item.getFeedUserExamAttempts(), newItem.getFeedUserExamAttempts())) {

                    // Attempts stored on the feed item itself are compared before comments and the
                    // card's own fields; Objects.equals treats null on both sides as equal.
                    payload.append("EXAM_ATTEMPTS");

                } else if (!Objects.equals(item.getTotalCommentsCount(), newItem.getTotalCommentsCount())
                        || !Objects.equals(item.getUserCommentsCount(), newItem.getUserCommentsCount())) {

                    payload.append("COMMENTS");

                } else if (!card.equals(newCard)) {

                    // Any card difference not caught by the checks above is reported under the
                    // general CARD label.
                    payload.append("CARD");

                } else if (card instanceof ExamCard && newCard instanceof ExamCard) {

                    ExamCard examCard = (ExamCard) card;
                    ExamCard newExamCard = (ExamCard) newCard;
                    // Reached only when the two cards are equal; differing attempt counts on
                    // ExamCards still report EXAM_ATTEMPTS, while equal ones fall back to no
                    // payload.
                    if (examCard.getAllAttempts() == newExamCard.getAllAttempts()
                            && examCard.getSpentAttemptsByUser() == newExamCard.getSpentAttemptsByUser()) {
                        // If none of these fields changed, call super
                        return super.getChangePayload(item, newItem);

                    } else payload.append("EXAM_ATTEMPTS");

                } else {
                    return super.getChangePayload(item, newItem);
                }

                return payload.toString();
            }
            // If either card is missing there is no payload, so the row is rebound in full.
            return super.getChangePayload(item, newItem);
        }
    };
}
