/*
 * Supplies a header row of zero or one item that sits in front of a session list. A visibility
 * flag is flipped through setVisible, which tells the RecyclerView about an insert or removal at
 * position 0. The row's layout depends on whether a remove-all callback was given at construction,
 * and the title is set from the header info's id at bind time.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LoginSessionDropHeaderBinding;
import app.ui.binding.LoginSessionHeaderBinding;

import com.oblezo.domain.entity.session.HeaderInfo;

import kotlin.jvm.functions.Function0;

/**
 * The title row of a session list: none or one item. With a remove-all callback the row
 * (layout item_login_session_drop_header) has a button that drops every listed session.
 */
public final class HeaderAdapter extends RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder> {

    public static final Companion Companion = new Companion();

    private final HeaderInfo headerInfo;
    private final Function0<?> onRemoveAll;
    /**
     * Starts false, so the adapter shows nothing until setVisible(true) is called.
     */
    private boolean visible;

    public HeaderAdapter(HeaderInfo headerInfo, Function0<?> onRemoveAll) {
        this.headerInfo = headerInfo;
        this.onRemoveAll = onRemoveAll;
    }

    /** Shows or hides the header row. */
    public void setVisible(boolean visible) {
        // Skipping an unchanged value keeps the notify calls in line with getItemCount; a second
        // insert while the count is already 1 would put the RecyclerView out of step.
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        if (visible) {
            notifyItemInserted(0);
        } else {
            notifyItemRemoved(0);
        }
    }

    /** Same as {@link #setVisible(boolean)}. */
    public void setHeaderVisible(boolean visible) {
        setVisible(visible);
    }

    @Override
    public int getItemCount() {
        return visible ? 1 : 0;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The callback is fixed at construction, so every holder of one adapter uses the same
        // layout and viewType can be ignored.
        if (onRemoveAll != null) {
            LoginSessionDropHeaderBinding binding = LoginSessionDropHeaderBinding.inflate(inflater, parent, false);
            binding.deleteAllButton.setOnClickListener(v -> onRemoveAll.invoke());
            return new HeaderViewHolder(binding.getRoot(), binding.header);
        }
        LoginSessionHeaderBinding binding = LoginSessionHeaderBinding.inflate(inflater, parent, false);
        return new HeaderViewHolder(binding.getRoot(), binding.header);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        holder.title.setText(headerInfo.getId());
    }

    static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        final android.widget.TextView title;

        HeaderViewHolder(View root, android.widget.TextView title) {
            super(root);
            this.title = title;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** A plain header row, without the remove-all button. */
        public HeaderAdapter create(HeaderInfo headerInfo) {
            // Passing null for the callback makes onCreateViewHolder pick the plain header layout.
            return new HeaderAdapter(headerInfo, null);
        }
    }
}
