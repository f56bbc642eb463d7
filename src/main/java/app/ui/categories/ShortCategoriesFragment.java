/*
 * Shows a pull-to-refresh list of training categories driven by ShortCategoriesViewModel.
 * Dependencies are injected in the constructor, the view model is fetched in onCreate, and
 * onViewCreated binds the views and subscribes to the category and loading streams, so that order
 * must hold. Taps on a category go to the injected ForwardingStudyStore, and refresh gestures go
 * to the view model's retry.
 */
package app.ui.categories;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.screens.training.shortcategories.ShortCategoriesViewModel;
import com.oblezo.domain.entity.training.MelmeVio;

import app.engagement.ForwardingStudyStore;

import com.oblezo.delivery.screens.training.category.adapter.CategoryAdapter;
import app.cards.TrainingItemListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import xl.Intrinsics;

import ru.oblezo.bmwstart.R;

public final class ShortCategoriesFragment extends BaseFragment implements TrainingItemListener {
    /**
     * Companion.create fills the argument bundle, and newInstance only delegates to it.
     */
    public static final Companion Companion = new Companion(null);

    protected ViewModelProvider.Factory viewModelFactory;

    protected ForwardingStudyStore eventHubInteractor;

    private ShortCategoriesViewModel viewModel;

    private RecyclerView recyclerView;

    private SwipeRefreshLayout swipeRefreshLayout;


    /**
     * This must run before anything reads recyclerView or swipeRefreshLayout, because both stay
     * null until it does.
     */
    private final void bindViews(View view) {
        View findViewById = view.findViewById(R.id.shortCategoriesList);
        this.recyclerView = (RecyclerView) findViewById;
        View findViewById2 = view.findViewById(R.id.swipe_refresh);
        this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById2;
    }

    public static final ShortCategoriesFragment newInstance(boolean from) {
        return Companion.create(from);
    }

    /**
     * Handles pull-to-refresh by asking the view model to retry. The spinner is not cleared here;
     * it follows the loading stream through setRefreshingState.
     */
    private static final void onRefresh(ShortCategoriesFragment shortCategoriesFragment) {
        ShortCategoriesViewModel shortCategoriesViewModel = shortCategoriesFragment.viewModel;
        if (shortCategoriesViewModel == null) {
            Intrinsics.t("viewModel");
            shortCategoriesViewModel = null;
        }
        shortCategoriesViewModel.retry();
    }

    private static final void setRefreshingState(ShortCategoriesFragment shortCategoriesFragment, boolean refreshing) {
        SwipeRefreshLayout swipeRefreshLayout = shortCategoriesFragment.swipeRefreshLayout;
        if (swipeRefreshLayout == null) {
            Intrinsics.t("swipeRefreshLayout");
            swipeRefreshLayout = null;
        }
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Error handler for the loading stream. It only prints the stack trace, so the spinner keeps
     * whatever state it last had.
     */
    private static final void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Injection through the app component happens here, so viewModelFactory and eventHubInteractor
     * are set before onCreate reads them.
     */
    public ShortCategoriesFragment() {
        super(R.layout.al_fragment_categories_short);
        SkillcupApp.getAppComponent().inject(this);
    }

    @Override
    public void onResume() {
        setActionBarTitleRes(R.string.short_categories_toolbar, true);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        bindViews(view);

        // The fragment is passed as the adapter's TrainingItemListener, and onCategoryClick is the
        // callback it implements.
        CategoryAdapter adapter = new CategoryAdapter(this);
        ShortCategoriesViewModel shortCategoriesViewModel = this.viewModel;
        if (shortCategoriesViewModel == null) {
            Intrinsics.t("viewModel");
            shortCategoriesViewModel = null;
        }
        // Category lists are produced on the subscribeOn scheduler and delivered on the observeOn
        // scheduler, then submitList hands each one to the adapter. addSubscription keeps the
        // subscription with the fragment's others.
        addSubscription(shortCategoriesViewModel.getCategories().subscribeOn(hl.a_2.c()).observeOn(lk.a_2.a()).subscribe(adapter::submitList));
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.t("recyclerView");
            recyclerView = null;
        }
        recyclerView.setAdapter(adapter);
        // A LinearLayoutManager built on the host activity lays the category rows out in a
        // vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefreshLayout;
        if (swipeRefreshLayout2 == null) {
            Intrinsics.t("swipeRefreshLayout");
            swipeRefreshLayout2 = null;
        }
        swipeRefreshLayout2.setOnRefreshListener(() -> onRefresh(this));
        ShortCategoriesViewModel shortCategoriesViewModel2 = this.viewModel;
        if (shortCategoriesViewModel2 == null) {
            Intrinsics.t("viewModel");
            shortCategoriesViewModel2 = null;
        }
        // Each loading flag that is emitted is cast to boolean and applied as the swipe spinner's
        // state, and errors go to logError.
        addSubscription(shortCategoriesViewModel2.getPagingState().getLoading().M0(hl.a_2.c()).u0(lk.a_2.a()).I0(
            refreshing -> setRefreshingState(this, (boolean) refreshing), pri -> logError(pri)));
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getBoolean("com.oblezo.delivery.screens.training.shortcategories.KEY_FROM");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ViewModelProviders scopes the view model to this fragment, so it survives configuration
        // changes while the views are rebuilt. It needs viewModelFactory, which the constructor's
        // injection has already set.
        ViewModel model = ViewModelProviders.of(this, getViewModelFactory()).get(ShortCategoriesViewModel.class);
        this.viewModel = (ShortCategoriesViewModel) model;
        setHasOptionsMenu(true);

        timber.log.Timber.d("Sherlock, ShortCategoriesFragment: ");
    }

    @Override
    public void onCategoryClick(MelmeVio melmeVio) {
        // Hands the chosen category to the event hub; the fragment does no navigation itself.
        getEventHubInteractor().onCategorySelected(melmeVio);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only this one item id is handled here, by going back, and every other id falls through
        // to the default handling.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        // getActivity returns null when the fragment is detached, and in that case the item is
        // still reported as handled.
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores from in the arguments under the KEY_FROM key, so the value survives the system
         * recreating the fragment.
         */
        public final ShortCategoriesFragment create(boolean from) {
            ShortCategoriesFragment shortCategoriesFragment = new ShortCategoriesFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("com.oblezo.delivery.screens.training.shortcategories.KEY_FROM", from);
            shortCategoriesFragment.setArguments(bundle);
            return shortCategoriesFragment;
        }
    }

    /**
     * Returns the injected factory, which onCreate relies on being set by the constructor's
     * injection.
     */
    protected final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.t("viewModelFactory");
        return null;
    }

    protected final ForwardingStudyStore getEventHubInteractor() {
        ForwardingStudyStore eventHubInteractor2 = this.eventHubInteractor;
        if (eventHubInteractor2 != null) {
            return eventHubInteractor2;
        }
        Intrinsics.t("eventHubInteractor");
        return null;
    }

    @Override
    public void initViews() {
    }
}
