/*
 * Feeds paged training items into the feed list base, handing it the adapter delegates that build
 * the rows and a diff callback that decides which rows change between two lists.
 */
package app.melmevio;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.oblezo.domain.entity.training.TrainingItem;

import java.util.List;

import app.cards.FeedListAdapterBase;

/** A paged list of trainings (the unfinished trainings), the item views from adapter delegates. */
public final class TrainingItemAdapter extends FeedListAdapterBase<TrainingItem> {

    /**
     * Two items are the same entry when their guids match; only for such pairs are the contents
     * compared, so a changed entry is rebound in place instead of being removed and inserted.
     */
    private static final DiffUtil.ItemCallback<TrainingItem> DIFF = new DiffUtil.ItemCallback<TrainingItem>() {
        @Override
        public boolean areItemsTheSame(TrainingItem oldItem, TrainingItem newItem) {
            return oldItem.getGuid().equals(newItem.getGuid());
        }

        @Override
        public boolean areContentsTheSame(TrainingItem oldItem, TrainingItem newItem) {
            // Progress is checked on top of equals, so an item whose progress moved is rebound
            // whatever equals compares.
            return oldItem.equals(newItem) && oldItem.getProgress() == newItem.getProgress();
        }
    };

    public TrainingItemAdapter(AdapterDelegatesManager<List<TrainingItem>> delegatesManager) {
        super(delegatesManager, DIFF);
    }

    /** Shows {@code pagedList}. */
    public void submitPagedList(PagedList<TrainingItem> pagedList) {
        // The paged list goes straight to the base class's submitList, which diffs it against the
        // list shown before.
        submitList(pagedList);
    }
}
