/*
 * Turns changes of the adapter's TrainingFinishCardViewState into RecyclerView notifications for
 * position 0 of the adapter given at construction. c receives the old and new values.
 */
package app.training.finish;

import am.b_2;

import em.h_2;

import ml.l_2;

public final class StateObserver extends b_2 {

    final TrainingFinishCardAdapter adapter;

    public StateObserver(Object value, TrainingFinishCardAdapter adapter) {
        super(value);
        this.adapter = adapter;
    }

    // Maps a change of the showItem flag to removal, insertion or update of the single item.
    @Override
    protected void c(h_2 property,
                     Object oldValue,
                     Object newValue) {
        TrainingFinishCardAdapter.TrainingFinishCardViewState newState = (TrainingFinishCardAdapter.TrainingFinishCardViewState) newValue;
        TrainingFinishCardAdapter.TrainingFinishCardViewState oldState = (TrainingFinishCardAdapter.TrainingFinishCardViewState) oldValue;

        // Equal states send nothing. For showItem, true to false removes the item and false to
        // true inserts it. true to true with another card state changes item 0 with the payload
        // l_2.f(). false to false sends nothing, since no item is shown.
        if (!xl.k_2.b(oldState, newState)) {
            boolean oldShow = oldState.getShowItem();
            boolean newShow = newState.getShowItem();
            if (oldShow && !newShow) {
                this.adapter.notifyItemRemoved(0);
            } else if (newShow && !oldShow) {
                this.adapter.notifyItemInserted(0);
            } else if (oldShow && newShow) {
                this.adapter.notifyItemChanged(0, l_2.f());
            }
        }

    }
}
