/*
 * Shows duel totals in four text views and hosts a two-page tab pager of finished and unfinished
 * duels. initViews sets up the pager with the child fragment manager, tracks that the screen
 * opened, and subscribes to the stats repository, so each DuelsStats emission rewrites the four
 * counters. After the view is destroyed, the fragment-scoped DuelStatViewModel has its disposables
 * cleared, and the home menu item navigates back.
 */
package com.oblezo.delivery.screens.duels;

import android.content.Context;
import android.util.Pair;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.oblezo.delivery.app.SkillcupApp;
import app.engagement.AnalyticsTracker;
import app.engagement.DuelGameRepository;
import com.oblezo.delivery.common.android.BaseFragment;
import com.google.common.base.Preconditions;
import com.oblezo.delivery.screens.duels.stats.DuelStatViewModel;
import com.oblezo.delivery.screens.duels.stats.FinishedDuels;
import com.oblezo.delivery.screens.duels.stats.UnFinishedDuels;
import com.oblezo.domain.entity.DuelsStats;
import com.google.android.material.tabs.TabLayout;

import ru.oblezo.bmwstart.R;

/**
 * Shows duel statistics with tabs for finished and unfinished duels.
 */

public class DuelsStatFragment extends BaseFragment {

    private StatsPagerAdapter pagerAdapter;

    DuelGameRepository statsRepository;
    AnalyticsTracker analytics;
    ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.tvWinPercent)
    TextView textViewWinPercent;
    @BindView(R.id.tvLosePercent)
    TextView textViewLosePercent;
    @BindView(R.id.tvDrawPercent)
    TextView textViewDrawPercent;
    @BindView(R.id.tvExpiredPercent)
    TextView textViewExpiredPercent;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Injection and setHasOptionsMenu run at construction, before any lifecycle callback, so
     * initViews can use the injected fields.
     */
    public DuelsStatFragment() {
        super(R.layout.al_fragment_duels_stat);
        SkillcupApp.getAppComponent().inject(this);
        setHasOptionsMenu(true);
    }

    private void showStats(DuelsStats duelsStats) {
        // Despite the Percent in the view names, each view gets the raw count as text; for
        // example, a getWinCount of 7 shows "7".
        textViewWinPercent.setText(String.valueOf(duelsStats.getWinCount()));
        textViewLosePercent.setText(String.valueOf(duelsStats.getLoseCount()));
        textViewDrawPercent.setText(String.valueOf(duelsStats.getDrawCount()));
        textViewExpiredPercent.setText(String.valueOf(duelsStats.getExpiredCount()));
    }

    /**
     * A fixed pager with two pages. The position indexes both getItem and titleResIds, so their
     * orders must match: 0 is finished, 1 is unfinished.
     */
    static class StatsPagerAdapter extends FragmentPagerAdapter {

        private Context context;
        private int[] titleResIds = new int[] {
                R.string.sc_duels_stat_finished,
                R.string.sc_duels_stat_unfinished
        };
        /**
         * Equals the length of titleResIds, which keeps the positions passed to getPageTitle
         * inside the array.
         */
        private static int pageCount = 2;

        StatsPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns a new fragment instance on each call; getCount limits positions to 0 and 1.
            switch (position) {
                case 0: return FinishedDuels.newInstance();
                case 1: return UnFinishedDuels.newInstance();
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return context.getString(titleResIds[position]);
        }
    }

    public static DuelsStatFragment newInstance() {
        return new DuelsStatFragment();
    }

    @Override
    public void initViews() {
        // The child fragment manager nests the tab pages inside this fragment, and
        // setupWithViewPager creates one tab per page, labelled from getPageTitle.
        pagerAdapter = new StatsPagerAdapter(getChildFragmentManager(), getContext());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // These fail fast with a NullPointerException before the screen is tracked and the stats
        // subscription is made.
        Preconditions.checkNotNull(getActivity());
        Preconditions.checkNotNull(statsRepository);

        setActionBarTitleRes(R.string.sc_duels_stat_toolbar_title, true);
        analytics.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Duels Stats"));
        analytics.trackSimpleEvent("Open Duel Stats");

        // Each DuelsStats emitted rewrites all four counters through showStats.
        addSubscription(statsRepository.statsStream()
                .P(hl.a_2.c())
                .D(lk.a_2.a())
                .K(this::showStats)
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ViewModelProviders returns the fragment-scoped instance if one exists, or else builds
        // one with viewModelFactory; its disposables are cleared after the base teardown.
        ViewModelProviders.of(this, viewModelFactory).get(DuelStatViewModel.class).clearDisposables();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home item runs the activity's back handling, but only while the fragment is
        // attached; other items fall through to the base class.
        if (itemId == android.R.id.home && getActivity() != null) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
