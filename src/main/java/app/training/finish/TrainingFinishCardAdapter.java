/*
 * Shows at most one training finish card in a RecyclerView. The TrainingFinishCardViewState is
 * held in a StateObserver keyed by delegates[0], and every change replaces the whole state object.
 * showFinishState swaps only the card state and setShowItem swaps only the visibility flag. Item
 * count and binding read the current state, so position 0 always shows the latest card state.
 * Clicks and ratings go from the view holder to the callback.
 */
package app.training.finish;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import em.h_2;

import java.util.List;

import ru.oblezo.bmwstart.R;

import xl.g_2;
import xl.k_2;
import xl.n_2;
import xl.u_2;

import am.a_2;
import am.c_2;

/**
 * Recycler adapter for displaying TrainingFinishCard.
 */
public final class TrainingFinishCardAdapter extends RecyclerView.Adapter<TrainingFinishCardViewHolder> {
    private final TrainingFinishCardCallback callback;

    private final c_2 stateHolder;

    /**
     * This descriptor is passed to stateHolder on every read and write of the state.
     */
    static final h_2[] delegates = {
            u_2.d(new n_2(TrainingFinishCardAdapter.class, "state", "getState()Lcom/oblezo/delivery/screens/training/cards/fininsh/TrainingFinishCardAdapter$TrainingFinishCardViewState;", 0))
    };

    public TrainingFinishCardAdapter(TrainingFinishCardCallback callback) {
        super();
        this.callback = callback;

        a_2 unset = a_2.a;
        // Flags 3 marks both arguments as defaults. The initial state is therefore showItem false
        // with a card state of isComplete false and grade -1, so the item count starts at 0.
        TrainingFinishCardViewState defState = new TrainingFinishCardViewState(
                false, null, 3, null);
        // Passing this adapter lets StateObserver send item notifications to it.
        this.stateHolder = new StateObserver(defState, this);
    }

    private TrainingFinishCardViewState getState() {
        return (TrainingFinishCardViewState) stateHolder.b(this, delegates[0]);
    }

    private void setState(TrainingFinishCardViewState value) {
        stateHolder.a(this, delegates[0], value);
    }

    /**
     * Updates state of the current card with {@param finishState}
     */
    public final void showFinishState(TrainingFinishCardState finishState) {
        // Flags 1 keeps the current showItem and replaces only cardState. With showItem true,
        // passing (true, 4) gives showItem true and grade 4.
        setState(TrainingFinishCardViewState.copy$default(this.getState(),
                false,
                finishState, 1, null));
    }

    @Override
    public int getItemCount() {
        // The item is shown only while showItem is true, so the only valid position is 0.
        return this.getState().getShowItem() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(TrainingFinishCardViewHolder holder, int position) {
        holder.bind(this.getState().getCardState());
    }

    @Override
    public int getItemViewType(int position) {
        // Every item uses the layout resource id as its view type, so there is a single view type.
        return R.layout.al_training_card_finish;
    }

    @Override
    public void onBindViewHolder(TrainingFinishCardViewHolder holder, int position,
                                 List<Object> payloads) {
        // Payloads are ignored, so a change with a payload rebinds the whole card just like a full
        // bind.
        holder.bind(this.getState().getCardState());
    }

    @Override
    public TrainingFinishCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TrainingFinishCardViewHolder.Companion.create(parent, this.callback);
    }

    public final void setShowItem(boolean showItem) {
        // Flags 2 keeps the current cardState and replaces only showItem.
        setState(TrainingFinishCardViewState.copy$default(this.getState(), showItem, null, 2, null));
    }

    public static final class TrainingFinishCardViewState {
        private final boolean showItem;
        private final TrainingFinishCardState cardState;

        public TrainingFinishCardViewState() {

            this(false, null, 3, null);
        }

        public TrainingFinishCardViewState(boolean showItem, TrainingFinishCardState cardState) {
            this.showItem = showItem;
            this.cardState = cardState;
        }

        // Bits of flags mark the arguments that take their default values.
        public TrainingFinishCardViewState(boolean showItem, TrainingFinishCardState cardState, int flags, g_2 marker) {
            // Bit 1 sets showItem to false. Bit 2 sets cardState to a fresh
            // TrainingFinishCardState with grade -1. marker is not read.
            this((flags & 1) != 0 ? false : showItem,
                    (flags & 2) != 0 ? new TrainingFinishCardState(false, 0, 3, null) : cardState);
        }

        public static TrainingFinishCardViewState copy$default(
                TrainingFinishCardViewState state,
                boolean showItem,
                TrainingFinishCardState cardState,
                int flags,
                Object unused) {
            // Here a set bit keeps the field from state rather than a constant, and the last
            // argument is ignored.
            if ((flags & 1) != 0)
                showItem = state.showItem;

            if ((flags & 2) != 0)
                cardState = state.cardState;

            return state.copy(showItem, cardState);
        }

        public TrainingFinishCardViewState copy(boolean showItem, TrainingFinishCardState cardState) {
            return new TrainingFinishCardViewState(showItem, cardState);
        }

        public TrainingFinishCardState getCardState() {
            return this.cardState;
        }

        public boolean getShowItem() {
            return this.showItem;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof TrainingFinishCardViewState)) {
                return false;
            } else {
                TrainingFinishCardViewState otherState = (TrainingFinishCardViewState) other;
                if (this.showItem != otherState.showItem) {
                    return false;
                } else if (!k_2.b(this.cardState, otherState.cardState)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // A boolean hashes as 1 or 0. For (false, card state (false, -1)) the hash is 0*31 +
            // (0*31 - 1) = -1.
            int showItem = this.showItem ? 1 : 0;
            if (showItem != 0) {
                showItem = 1;
            }
            return showItem * 31 + this.cardState.hashCode();
        }

        @Override
        public String toString() {
            return "TrainingFinishCardViewState(showItem=" + this.showItem + ", cardState=" + this.cardState + ')';
        }
    }
}
