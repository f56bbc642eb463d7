/*
 * Runs the opponent search of a duel. onCreateView looks up the status, name, avatar and progress
 * views, and initViews resets them to the searching look. It also logs a screen event when a duel
 * card is set. createSearchSequence returns a chain built around showOpponent and a step made from
 * FOUND_DELAY_MILLIS in milliseconds. showOpponent swaps the progress bar for the opponent's name
 * and avatar, read from the same activity-scoped DuelsViewModel that initViews obtained.
 */
package com.oblezo.delivery.screens.duels;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;

import java.util.concurrent.TimeUnit;

import app.engagement.AnalyticsTracker;
import ru.oblezo.bmwstart.R;

/**
 * The opponent lookup of a duel: a waiting animation while the game looks for an opponent; when one is found,
 * {@link #createSearchSequence()} shows the opponent for a moment before the duel starts.
 */
public class DuelSearchFragment extends BaseFragment {

    /** How long the found opponent is shown before the start screen. */
    private static final long FOUND_DELAY_MILLIS = 1500L;

    AnalyticsTracker analytics;
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Besides holding the layout, rootView is the guard in showOpponent: while it is null,
     * showOpponent touches no view.
     */
    private View rootView;
    private TextView statusView;
    private TextView opponentNameView;
    private SimpleDraweeView opponentImageView;
    private ProgressBar progressView;
    private DuelsViewModel viewModel;

    public DuelSearchFragment() {
        super();
        // The component is asked to inject this fragment inside the constructor, before any
        // lifecycle callback can read analytics or viewModelFactory.
        SkillcupApp.getAppComponent().injectDuelSearchFragment(this);
    }

    public static DuelSearchFragment newInstance() {
        return new DuelSearchFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.al_fragment_duel_search, container, false);
        statusView = rootView.findViewById(R.id.text_view_status);
        opponentNameView = rootView.findViewById(R.id.text_view_opponent);
        opponentImageView = rootView.findViewById(R.id.image_view_opponent);
        progressView = rootView.findViewById(R.id.progress_search);
        // The views are assigned before the base call, so any work the base class does in its
        // onCreateView already finds them set.
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void initViews() {
        // The view model is scoped to the activity, so the duel card and opponent data are the
        // same instance other fragments of that activity get. requireActivity throws
        // IllegalStateException when the fragment is not attached.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DuelsViewModel.class);
        statusView.setText(R.string.duel_search_opponent);
        // INVISIBLE rather than GONE keeps the name and image occupying their space, so
        // showOpponent can reveal them without the layout shifting.
        opponentNameView.setVisibility(View.INVISIBLE);
        opponentImageView.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);
        if (viewModel.getDuelCard() != null) {
            // The title is "Duel Search " followed by the card label; a card labelled "Speed" logs
            // "Duel Search Speed".
            analytics.trackEvent("Loaded Screen",
                    Pair.create("Loaded Screen - Title", "Duel Search " + viewModel.getDuelCard().getLabel()));
        }
    }

    /** Shows the opponent that was found, completes when the start screen may follow. */
    public ik.b_2 createSearchSequence() {
        // A new chain is built on each call. showOpponent is passed as a method reference, so
        // building the chain does not touch the views. The delay is 1500, given with
        // TimeUnit.MILLISECONDS.
        return ik.b_2.s(this::showOpponent)
                .D(lk.a_2.a())
                .c(ik.b_2.E(FOUND_DELAY_MILLIS, TimeUnit.MILLISECONDS))
                .v(lk.a_2.a());
    }

    private void showOpponent() {
        // Before onCreateView has run, rootView and the other view fields are null; returning here
        // avoids a NullPointerException on them.
        if (rootView == null) {
            return;
        }
        progressView.setVisibility(View.INVISIBLE);
        statusView.setText(R.string.duel_opponent_found);
        opponentNameView.setText(viewModel.getOpponentName());
        opponentNameView.setVisibility(View.VISIBLE);
        opponentImageView.setImageURI(viewModel.getOpponentAvatarUrl());
        opponentImageView.setVisibility(View.VISIBLE);
    }
}
