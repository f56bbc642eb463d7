/*
 * Paged feed adapter that hands view creation and binding to the given delegate manager and diffs
 * lists with a fixed callback. Items count as the same when their guids match, and as unchanged
 * when they are equal.
 */
package app.feed;

import androidx.recyclerview.widget.DiffUtil;

import app.cards.FeedListAdapterBase;

import com.oblezo.domain.entity.FeedDataItem;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultFeedItemAdapter extends FeedListAdapterBase<FeedDataItem> {

    static {
        new Companion(null);
    }

    private static final DiffUtil.ItemCallback<FeedDataItem> diffCallback = new DiffUtil.ItemCallback<FeedDataItem>() {

        public boolean areContentsTheSame(FeedDataItem oldItem, FeedDataItem newItem) {
            // Null-safe equality, so two null items or two null guids count as equal rather than
            // throwing.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean areItemsTheSame(FeedDataItem oldItem, FeedDataItem newItem) {
            return Intrinsics.areEqual(oldItem.getGuid(), newItem.getGuid());
        }

        public Object getChangePayload(FeedDataItem oldItem, FeedDataItem newItem) {
            // The default returns null, so any content change causes a full rebind with no partial
            // payload, unlike FeedItemAdapter.
            return super.getChangePayload(oldItem, newItem);
        }
    };

    public DefaultFeedItemAdapter(AdapterDelegatesManager<List<FeedDataItem>> adapterDelegatesManager) {
        super(adapterDelegatesManager, diffCallback);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
