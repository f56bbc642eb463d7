/*
 * Holds zero or one row. setShowAll toggles a flag that getItemCount reads and reports the change
 * as an insert or a removal at position 0. The single callback passed in travels through the
 * factory into each holder, and bind attaches it to both click targets.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PinnedShowAllBinding;

import ru.oblezo.bmwstart.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Adapter with a single "show all" item for the pinned items in the feed, shown only while enabled.
 *
 * @param callback a callback to notify about clicking the item.
 */

public final class PinnedShowAllAdapter extends RecyclerView.Adapter<PinnedShowAllAdapter.PinnedShowAllViewHolder> {

    private final Function0<Unit> showAllCallback;
    /**
     * Starts false, so the adapter is empty until setShowAll(true) is called.
     */
    private boolean showAll;

    public PinnedShowAllAdapter(Function0<Unit> callback) {
        super();
        this.showAllCallback = callback;
    }

    @NonNull
    @Override
    public PinnedShowAllViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return PinnedShowAllViewHolder.FACTORY.create(parent, this.showAllCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull PinnedShowAllAdapter.PinnedShowAllViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id serves as the one fixed view type for every position.
        return R.layout.al_item_feed_pinned_show_all;
    }

    @Override
    public int getItemCount() {
        return this.showAll ? 1 : 0;
    }

    public final void setShowAll(boolean show) {
        // Returning early keeps notifications in step with the count: a second setShowAll(true)
        // would otherwise report an insert while the count stays 1, leaving RecyclerView out of
        // step with the data.
        if (this.showAll == show) {
            return;
        }
        this.showAll = show;
        if (this.showAll) {
            // Example: going from false to true moves the count from 0 to 1, so one insert at
            // index 0 is reported; going from true to false reports the matching removal.
            this.notifyItemInserted(0);
        } else {
            this.notifyItemRemoved(0);
        }
    }

    /**
     * ViewHolder for the "show all" item; both the root view and the button invoke the callback.
     */
    public static final class PinnedShowAllViewHolder extends RecyclerView.ViewHolder {

        public static final PinnedShowAllViewHolder.Companion FACTORY = new PinnedShowAllViewHolder.Companion((DefaultConstructorMarker) null);
        private final PinnedShowAllBinding binding;
        private final Function0<Unit> onClick;

        private PinnedShowAllViewHolder(PinnedShowAllBinding binding, Function0<Unit> onClick) {
            super(binding.getRoot());
            this.binding = binding;
            this.onClick = onClick;
        }

        /**
         * The marker argument is ignored; the factory passes null, and this constructor simply
         * forwards to the private one.
         */
        public PinnedShowAllViewHolder(PinnedShowAllBinding binding, Function0 onClick, DefaultConstructorMarker marker) {
            this(binding, onClick);
        }

        private static final void onRootClick(PinnedShowAllViewHolder this$0, View it) {
            this$0.onClick.invoke();
        }

        private static final void onButtonClick(PinnedShowAllViewHolder this$0, View it) {
            this$0.onClick.invoke();
        }

        public final void bind() {
            PinnedShowAllViewHolder viewHolder = this;

            // Listeners are reattached on every bind, replacing earlier ones, so each click runs
            // the callback once.
            binding.getRoot().setOnClickListener(it -> onRootClick(viewHolder, it));
            binding.icButton.setOnClickListener(it -> onButtonClick(viewHolder, it));
        }

        public static final class Companion {

            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public final PinnedShowAllViewHolder create(ViewGroup parent, Function0<Unit> callback) {
                // Inflated with attachToParent false because RecyclerView adds the item view to
                // the parent itself.
                PinnedShowAllBinding binding = PinnedShowAllBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );
                return new PinnedShowAllViewHolder(binding, callback, null);
            }
        }
    }
}
