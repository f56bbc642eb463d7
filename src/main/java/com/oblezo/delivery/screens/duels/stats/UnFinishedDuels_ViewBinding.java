/*
 * Fills the four view fields of an UnFinishedDuels fragment. For each it passes the root view, the
 * id, a field label and the expected class to a_2.d.
 */
package com.oblezo.delivery.screens.duels.stats;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.oblezo.delivery.common.widgets.EmptyView;

import ru.oblezo.bmwstart.R;

import z1.a_2;

public class UnFinishedDuels_ViewBinding implements Unbinder {
    public UnFinishedDuels_ViewBinding(UnFinishedDuels target, View source) {
        target.recyclerView = a_2.d(source, R.id.rv_stats, "field 'recyclerView'", RecyclerView.class);
        target.count = a_2.d(source, R.id.tv_count, "field 'count'", TextView.class);
        target.title = a_2.d(source, R.id.tv_title, "field 'title'", TextView.class);
        target.emptyView = a_2.d(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }


    /**
     * Does nothing, so the fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
