/*
 * Shows unfinished duels in the same stats layout as FinishedDuels, fed by the view model's
 * unfinished paged list. The constructor injects viewModelFactory before initViews reads it.
 * initViews sets the title and empty view, attaches the adapter, and subscribes to the paged lists
 * and to the adapter's empty state.
 */
package com.oblezo.delivery.screens.duels.stats;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.common.widgets.EmptyView;

import lk.a_2;

import ru.oblezo.bmwstart.R;

public class UnFinishedDuels extends BaseFragment {

    ViewModelProvider.Factory viewModelFactory;

    public static UnFinishedDuels newInstance() {
        return new UnFinishedDuels();
    }

    public UnFinishedDuels() {
        super(R.layout.al_fragment_duels_stats);
        SkillcupApp.getAppComponent().inject(this);
    }

    @BindView(R.id.rv_stats) RecyclerView recyclerView;
    @BindView(R.id.empty_view) EmptyView emptyView;
    /**
     * Bound with the layout but never set here, since this screen does not subscribe to the games
     * count.
     */
    @BindView(R.id.tv_count) TextView count;
    @BindView(R.id.tv_title) TextView title;

    private DuelGameItemAdapter adapter = new DuelGameItemAdapter();

    @Override
    public void initViews() {
        title.setText(R.string.sc_duels_stat_unfinished);

        emptyView.setTitleRes(R.string.sc_empty_unfinished_duel_games)
                .setImage(R.drawable.ic_unfinished_duels_empty);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Scoped to this fragment, so its DuelStatViewModel is separate from the one FinishedDuels
        // holds.
        final DuelStatViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(DuelStatViewModel.class);
        addSubscription(viewModel.getUnfinishedDuels()
                .P(hl.a_2.c())
                .D(a_2.a())
                .K(adapter::submitList));

        addSubscription(adapter.emptyStateChanges().H0(this::updateEmptyView));
    }

    private void updateEmptyView(Boolean aBoolean) {
        // true shows the empty view, and false removes it from layout with GONE.
        emptyView.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
    }
}
