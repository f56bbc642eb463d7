/*
 * Shows a paged list of unfinished trainings with pull-to-refresh, a toolbar and a menu link to
 * categories. The constructor pulls in viewModelFactory from the app component. onViewCreated
 * obtains a TrainingUnfinishedViewModel, wires a TrainingItemAdapter, and subscribes to paging
 * data and loading state, which update the list and the refresh indicator. onStart subscribes to
 * the view model's need-refresh stream in disposables and onStop calls d on them, and those events
 * only reload after the first page has arrived. Binding and view model are read through getters
 * that throw when they are absent, so view code must run between onCreateView and onDestroyView.
 */
package com.oblezo.delivery.screens.training;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblezo.delivery.app.SkillcupApp;
import app.cards.TrainingItemListener;
import app.melmevio.TrainingItemAdapter;
import app.melmevio.TrainingItemsAdapter;
import app.ui.binding.MelmeVioFragmentBinding;
import app.ui.categories.ShortCategoriesFragment;
import app.ui.helpers.SeenKeyStore;
import app.viewmodel.ViewModelFactory;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.screens.landing.LandingActivity;
import com.oblezo.domain.entity.training.TrainingItem;

import mk.b_2;

import ru.oblezo.bmwstart.R;

import y0.g_2;

/**
 * Shows the trainings the user has not finished yet.
 */
public final class TrainingUnfinishedFragment  extends BaseFragment {
    public static final Companion Companion = new Companion();
    public ViewModelFactory viewModelFactory;
    /**
     * Created once with the fragment and handed to each new TrainingItemsAdapter, so it outlives
     * view recreation within this fragment.
     */
    private final SeenKeyStore pagingStateHolder = new SeenKeyStore();
    /**
     * Holds only the need-refresh subscription from onStart; the paging and loading subscriptions
     * go through addSubscription instead.
     */
    private final b_2 disposables = new b_2();
    /**
     * Set on the first paged list and never cleared here; it keeps need-refresh events from
     * starting a reload before the initial load.
     */
    private boolean isListLoaded;
    private TrainingUnfinishedViewModel viewModel;
    private MelmeVioFragmentBinding binding;

    public TrainingUnfinishedFragment() {
        // Injecting in the constructor makes viewModelFactory available before onViewCreated asks
        // for it.
        SkillcupApp.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MelmeVioFragmentBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TrainingUnfinishedFragment fragment = this;
        // Scoping the provider to this fragment returns the same view model each time the view is
        // recreated while the fragment lives.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, getViewModelFactory());
        viewModel = viewModelProvider.get(TrainingUnfinishedViewModel.class);


        ei.b_2 delegatesManager = new ei.b_2<>();
        TrainingItemListener itemListener = new TrainingItemListener() {
            @Override
            public void onItemClick(String melmeVioId, TrainingItem training) {
                // Clicks without a training are ignored.
                if (training != null) {
                    getViewModel().saveItem(training);
                }
            }
        };
        delegatesManager.c(new TrainingItemsAdapter(itemListener, pagingStateHolder));

        TrainingItemAdapter pagedAdapter = new TrainingItemAdapter(delegatesManager);
        getBinding().trainings.setLayoutManager(
                new LinearLayoutManager(
                        getBinding().trainings.getContext(),
                        LinearLayoutManager.VERTICAL,
                        false
                )
        );
        getBinding().trainings.setAdapter(pagedAdapter);

        // Each emitted paged list goes to onPagedListLoaded.
        addSubscription(getViewModel().getPagingData()
                .P(hl.a_2.c())
                .D(lk.a_2.a())
                .K((pagedList) -> {
                    fragment.onPagedListLoaded(pagedAdapter, pagedList);
                }));

        // A swipe always refreshes, unlike need-refresh events, which wait for isListLoaded.
        getBinding().swipeRefresh.setOnRefreshListener(() -> fragment.onRefreshRequested());

        addSubscription(getViewModel().getLoadingState()
                .D(lk.a_2.a())
                .K(onNext -> {
                    fragment.onRefreshingChanged(onNext);
                }));

    }

    @Override
    public void initViews() {

    }

    public final ViewModelFactory getViewModelFactory() {
        return this.viewModelFactory;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        // Clearing first removes items already in the menu, so only the menu_all_categories
        // entries show.
        inflater.inflate(R.menu.menu_all_categories, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private MelmeVioFragmentBinding getBinding() {
        MelmeVioFragmentBinding binding = this.binding;
        if (binding == null) {
            // Thrown before onCreateView and after onDestroyView, when binding is null.
            throw new IllegalArgumentException("Required value was null.");
        }
        return binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    private void onPagedListLoaded(TrainingItemAdapter pagedAdapter, g_2 pagedList) {
        // Runs for every emission, so the shimmer is hidden and the list shown again even after a
        // refresh; the flag lets onReloadRequested start reloads.
        this.isListLoaded = true;
        getBinding().shimmerFrameLayout.setVisibility(View.GONE);
        getBinding().shimmerFrameLayout.stopShimmer();
        getBinding().trainings.setVisibility(View.VISIBLE);
        pagedAdapter.submitPagedList(pagedList);

    }

    private void onRefreshRequested() {
        getViewModel().refreshPaging();
    }

    private void onRefreshingChanged(Boolean it) {
        SwipeRefreshLayout swipeRefresh = getBinding().swipeRefresh;
        swipeRefresh.setRefreshing(it);
    }

    private void onReloadRequested(RefreshState it) {
        // Until the first list has loaded, refresh requests are dropped, not deferred.
        if (this.isListLoaded) {
            getViewModel().refreshPaging();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean handled = true;
        // home goes back through the activity and categories_item opens the categories screen;
        // both count as handled, while other ids go to super.
        if (itemId != android.R.id.home) {
            if (itemId != R.id.categories_item) {
                handled = super.onOptionsItemSelected(item);
            } else {
                this.showCategoriesFragment();
            }
        } else {
            ComponentActivity activity = this.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }

        return handled;
    }

    private void showCategoriesFragment() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // When popping to the entry named MelmeVioFragment succeeds, that entry is reused.
            // Otherwise this fragment is replaced by a ShortCategoriesFragment, and the step is
            // recorded under that name.
            if (fragmentManager != null && !fragmentManager.popBackStackImmediate("MelmeVioFragment", 0)) {
                fragmentManager.beginTransaction().remove(this).replace(R.id.fragment_container, ShortCategoriesFragment.newInstance(true))
                        .addToBackStack("MelmeVioFragment").commit();
            }
        }

    }

    private void setupToolbar() {
        g.b_2 activity = (g.b_2) this.getActivity();
        if (activity != null) {
            // The toolbar's own title is blanked and the text goes into toolbarTitle and
            // toolbarDetails instead; home-as-up makes the home item reach onOptionsItemSelected.
            this.getBinding().toolbar.setTitle("");
            activity.setSupportActionBar(this.getBinding().toolbar);
            androidx.appcompat.app.ActionBar supportActionBar = activity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayShowTitleEnabled(true);
                supportActionBar.setDisplayShowHomeEnabled(true);
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }

            this.getBinding().toolbarDetails.setText(R.string.all_unfinished_trainings);
            this.getBinding().toolbarTitle.setText(R.string.all_unfinished_trainings);
        }

    }

    @Override
    public void onStart() {
        // Each start adds the need-refresh subscription again after onStop called d on
        // disposables, so events are handled again after a restart.
        this.hideActionBarProgress();
        this.setupToolbar();
        super.onStart();
        this.disposables.b(this.getViewModel().getNeedRefreshState().H0(it -> this.onReloadRequested(it)));
    }

    @Override
    public void onStop() {
        super.onStop();
        FragmentActivity parent = this.getActivity();
        LandingActivity activity;
        // Only a LandingActivity host gets its system bar style and action bar restored; other
        // hosts are left as they are.
        if (parent instanceof LandingActivity) {
            activity = (LandingActivity) parent;
        } else {
            activity = null;
        }

        if (activity != null) {
            activity.applySystemBarStyle();
            this.resetActionBar();
        }

        this.disposables.d();
    }

    @Override
    public void onPause() {
        // onPause runs before onDestroyView, so getBinding still has a binding here.
        this.getBinding().shimmerFrameLayout.stopShimmer();
        super.onPause();
    }


    private TrainingUnfinishedViewModel getViewModel() {
        TrainingUnfinishedViewModel viewModel = this.viewModel;
        // Null until onViewCreated assigns it.
        if (viewModel == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return viewModel;
    }


    public static final class Companion {

        private Companion() {
        }

        /**
         * Plain construction with no arguments; dependencies come from the constructor's
         * injection.
         */
        public final TrainingUnfinishedFragment newInstance() {
            return new TrainingUnfinishedFragment();
        }
    }

}
