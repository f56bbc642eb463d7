package app.melmevio;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.oblezo.domain.entity.training.TrainingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of trainings (unfinished trainings, the trainings of a category) with, when there are more than shown, a
 * footer item ("show all", "go to category") of its own view type; the item views come from adapter delegates.
 */
public final class TrainingItemFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final AdapterDelegatesManager<List<TrainingItem>> delegatesManager;
    private final int footerViewType;
    private final List<TrainingItem> items = new ArrayList<>();
    private boolean showFooter;

    public TrainingItemFooterAdapter(AdapterDelegatesManager<List<TrainingItem>> delegatesManager, int footerViewType) {
        this.delegatesManager = delegatesManager;
        this.footerViewType = footerViewType;
    }

    /** Shows {@code list}, followed by the footer when {@code hasMore}. */
    public void submitListWithFooter(List<TrainingItem> list, boolean hasMore) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        showFooter = hasMore;
        notifyDataSetChanged();
    }

    /** Binds the footer again (its position moves when items are inserted at {@code fromPosition}). */
    public void updateFooter(int fromPosition) {
        if (showFooter && fromPosition <= items.size()) {
            notifyItemChanged(items.size());
        }
    }

    private boolean isFooter(int position) {
        return showFooter && position == items.size();
    }

    @Override
    public int getItemCount() {
        return items.size() + (showFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? footerViewType : delegatesManager.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }
}
