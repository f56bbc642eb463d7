/*
 * Lists the duel games the user has in progress. onCreateView reuses the duel stats layout under
 * its own title. initViews takes a fragment-scoped DuelsFragmentViewModel and attaches it to this
 * lifecycle. It then wires an ActiveDuelsAdapter whose taps go to loadDuelCard, subscribes to the
 * item states and asks for the duel status. Each emitted list of wrappers is unwrapped into
 * DuelGameItem values that feed the adapter, the count label and the empty view.
 */
package com.oblezo.delivery.screens.duels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.common.widgets.EmptyView;
import com.oblezo.delivery.screens.duels.stats.ActiveDuelsAdapter;
import com.oblezo.domain.entity.DuelGameItem;

import java.util.ArrayList;
import java.util.List;

import ru.oblezo.bmwstart.R;

/**
 * The duels the user is playing (games in progress), opened from the duels tab; a tap on a game the user may still
 * play loads its duel card and opens the game.
 */
public class DuelsActiveFragment extends BaseFragment {

    ViewModelProvider.Factory viewModelFactory;

    private View rootView;
    private RecyclerView recyclerView;
    private EmptyView emptyView;
    private TextView countView;
    private ActiveDuelsAdapter adapter;
    private DuelsFragmentViewModel viewModel;

    public DuelsActiveFragment() {
        super();
        SkillcupApp.getAppComponent().injectDuelsActiveFragment(this);
    }

    public static DuelsActiveFragment newInstance() {
        return new DuelsActiveFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.al_fragment_duels_stats, container, false);
        recyclerView = rootView.findViewById(R.id.rv_stats);
        emptyView = rootView.findViewById(R.id.empty_view);
        countView = rootView.findViewById(R.id.tv_count);
        TextView titleView = rootView.findViewById(R.id.tv_title);
        titleView.setText(R.string.sc_duels_active);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void initViews() {
        // Scoped to this fragment, not the activity, so each instance of this screen gets its own
        // view model rather than sharing one with other screens.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DuelsFragmentViewModel.class);
        // Registering the view model as an observer lets it receive this fragment's lifecycle
        // events.
        getLifecycle().addObserver(viewModel);
        setActionBarTitleRes(R.string.sc_duels_active, true);

        emptyView.setTitleRes(R.string.sc_empty_active_duel_games);
        // The tapped DuelGameItem is handed straight to viewModel.loadDuelCard; the adapter keeps
        // no other reference to the view model.
        adapter = new ActiveDuelsAdapter(viewModel::loadDuelCard);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        addSubscription(viewModel.observeItemStates()
                .u0(lk.a_2.a())
                .H0(this::showGames));
        viewModel.loadDuelStatus();
    }

    private void showGames(List<DuelGameItemWrapper> wrappers) {
        // Sized to the number of wrappers; an empty emission yields an empty adapter, a count of
        // "0" and a visible empty view.
        List<DuelGameItem> games = new ArrayList<>(wrappers.size());
        for (DuelGameItemWrapper wrapper : wrappers) {
            games.add(wrapper.getItem());
        }
        adapter.setItems(games);
        countView.setText(String.valueOf(games.size()));
        // With three games the count reads "3" and the empty view is GONE; with none it reads "0"
        // and the empty view shows.
        emptyView.setVisibility(games.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // The adapter field outlives the view, so detaching it first lets the RecyclerView release
        // its holders before the view is torn down.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }
}
