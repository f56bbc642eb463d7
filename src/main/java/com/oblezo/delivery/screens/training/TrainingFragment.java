/*
 * Shows the training screen: a category list and a block of unfinished trainings, both fed by the
 * activity-scoped MelmeVioViewModel. The constructor builds the adapters and asks the app
 * component to inject the view model factory. onAttach then creates the view model, onCreateView
 * inflates the binding, and onViewCreated wires the adapters, click handlers and subscriptions
 * that route view-model streams into updateCategories, updateUnfinished, showEmptyState and
 * setRefreshing. The binding exists only from onCreateView until onDestroyView, and requireBinding
 * throws outside that window. Item, footer and menu clicks either go back to the view model or
 * open TrainingUnfinishedFragment.
 */
package com.oblezo.delivery.screens.training;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.melmevio.ShowAllAdapter;
import app.melmevio.TrainingItemFooterAdapter;
import app.melmevio.TrainingItemsAdapter;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.screens.training.category.adapter.CategoryAdapter;
import com.oblezo.domain.entity.training.MelmeVio;
import com.oblezo.domain.entity.training.TrainingItem;

import app.content.FeedItemType;

import app.ui.binding.TrainingListBinding;

import ei.b_2;

import java.util.List;

import app.cards.TrainingItemListener;

import ru.oblezo.bmwstart.R;

import app.ui.helpers.SeenKeyStore;

import xl.k_2;

public final class TrainingFragment extends BaseFragment {
    /**
     * Set through TrainingFragmentInjector during the constructor's inject call; onAttach reads
     * it, so it has to be set before the fragment attaches.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Assigned in onAttach by a provider scoped to the host activity, so fragments of the same
     * activity that ask for this class share one instance.
     */
    private MelmeVioViewModel viewModel;
    /**
     * Non-null only from onCreateView until onDestroyView clears it; read it through
     * requireBinding.
     */
    private TrainingListBinding binding;
    private final CategoryAdapter categoryAdapter;
    private final TrainingItemFooterAdapter concatAdapter;
    /**
     * Holds the unfinished-items adapter and the ShowAll footer adapter registered in the
     * constructor; concatAdapter wraps it.
     */
    private final b_2<List<TrainingItem>> categoryListAdapter;
    /**
     * Scrolls the unfinished list back to the top when content lands at position 0; it is
     * registered in onViewCreated and removed in onDestroyView.
     */
    private final RecyclerView.AdapterDataObserver adapterDataObserver;
    /**
     * Serves both categoryAdapter and the unfinished-items adapter; both kinds of click go to the
     * view model, and the category guid of an item click is not used here.
     */
    private final TrainingItemListener categoryListener = new TrainingItemListener() {
        @Override
        public void onCategoryClicked(MelmeVio category) {
            TrainingFragment.viewModelOf(TrainingFragment.this).openCategory(category);
        }

        @Override
        public void onItemClicked(String categoryGuid, TrainingItem item) {
            TrainingFragment.viewModelOf(TrainingFragment.this).openItem(item);
        }
    };

    public static final Companion Companion = new Companion(null);

    /**
     * Replaces whatever sits in fragment_container with a new TrainingUnfinishedFragment; a
     * detached fragment has no activity, so nothing happens.
     */
    private static final void openCategoriesFragment(TrainingFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm != null) {
                FragmentTransaction transaction = fm.beginTransaction();
                if (transaction != null) {
                    FragmentTransaction replace = transaction.replace(
                            R.id.fragment_container,
                            TrainingUnfinishedFragment.Companion.newInstance());
                    if (replace != null) {
                        // Adding the transaction to the back stack lets Back return to this screen
                        // instead of leaving it.
                        FragmentTransaction addToBackStack = replace.addToBackStack(null);
                        if (addToBackStack != null) {
                            addToBackStack.commit();
                        }
                    }
                }
            }
        }
    }

    public static final void navigateToCategories(TrainingFragment fragment) {
        openCategoriesFragment(fragment);
    }

    /**
     * Throws when called outside the view's lifetime, for example from a callback that arrives
     * after onDestroyView.
     */
    private final TrainingListBinding requireBinding() {
        TrainingListBinding binding = this.binding;
        if (binding == null) throw new IllegalArgumentException("Required value was null.".toString());
        return binding;
    }

    public static final TrainingListBinding bindingOf(TrainingFragment fragment) {
        return fragment.requireBinding();
    }

    public static final TrainingItemFooterAdapter adapterOf(TrainingFragment fragment) {
        return fragment.concatAdapter;
    }

    public static final TrainingFragment newInstance() {
        return TrainingFragment.Companion.create();
    }

    private static final void onOpenCategoriesClick(TrainingFragment fragment, View view) {
        k_2.g(fragment, "this$0");
        openCategoriesFragment(fragment);
    }

    /**
     * The flag comes from categoryAdapter.observeEmpty(): true shows the empty view, and false
     * takes it out of the layout with GONE.
     */
    private static final void showEmptyState(TrainingFragment fragment, Boolean flag) {
        k_2.g(fragment, "this$0");
        View view = fragment.requireBinding().emptyView;
        k_2.f(view, "binding.emptyView");
        k_2.f(flag, "it");
        view.setVisibility(flag.booleanValue() ? View.VISIBLE : View.GONE);
    }

    private final MelmeVioViewModel requireViewModel() {
        MelmeVioViewModel viewModel = this.viewModel;
        if (viewModel == null) throw new IllegalArgumentException("Required value was null.".toString());
        return viewModel;
    }

    public static final MelmeVioViewModel viewModelOf(TrainingFragment fragment) {
        return fragment.requireViewModel();
    }

    private static final void updateCategories(TrainingFragment fragment, y0.g_2 trainingCategories) {
        k_2.g(fragment, "this$0");
        k_2.g(trainingCategories, "trainingCategories");
        fragment.categoryAdapter.submitList(trainingCategories);
    }

    /**
     * The list and its container follow one rule: visible for a count above 0 and gone otherwise.
     * A page with count 3 shows both and sets the counter to "3"; count 0 hides both and shows
     * "0".
     */
    private static final void updateUnfinished(TrainingFragment fragment,
                                               MelmeVioViewModel.TrainingPage trainingPage) {
        k_2.g(fragment, "this$0");
        View view = fragment.requireBinding().listUnfinished;
        k_2.f(view, "binding.listUnfinished");
        boolean flag = true;
        view.setVisibility(trainingPage.getCount() > 0 ? View.VISIBLE : View.GONE);
        View view2 = fragment.requireBinding().unfinishedContainer;
        k_2.f(view2, "binding.unfinishedContainer");
        if (trainingPage.getCount() <= 0) {
            flag = false;
        }
        view2.setVisibility(flag ? View.VISIBLE : View.GONE);
        fragment.requireBinding().count.setText(String.valueOf(trainingPage.getCount()));
        TrainingItemFooterAdapter concatAdapter2 = fragment.concatAdapter;
        List list = trainingPage.getItems();
        // The items and the hasMore flag go to concatAdapter, which was built with the ShowAll
        // layout id as its footer.
        concatAdapter2.submitListWithFooter(list, trainingPage.hasMore());
    }

    /**
     * Swipe-to-refresh handler; the spinner is driven by the loading stream through setRefreshing
     * and is not stopped here.
     */
    private static final void onRefreshRequested(TrainingFragment fragment) {
        k_2.g(fragment, "this$0");
        fragment.requireViewModel().refreshPaging();
    }

    private static final void setRefreshing(TrainingFragment fragment, boolean isRefreshing) {
        k_2.g(fragment, "this$0");
        fragment.requireBinding().swipeRefresh.setRefreshing(isRefreshing);
    }

    /**
     * Errors from the loading stream are only printed; setRefreshing is not called for them.
     */
    private static final void logError(Throwable throwable) {
        k_2.g(throwable, "throwable");
        throwable.printStackTrace();
    }

    private final void openSearch() {
        requireViewModel().searchTap(FeedItemType.TRAINING, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.g(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both events are sent on every view creation, so coming back from the back stack counts
        // again.
        requireViewModel().trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Trainings"));
        requireViewModel().trackEvent("Open Section Screen", Pair.create("Open Section Screen - Name", "Trainings"));
        setActionBarTitleRes(R.string.training_title, false);
        // The category list gets its data from viewModel.pagedList through updateCategories below.
        requireBinding().categoriesList.setAdapter(categoryAdapter);
        requireBinding().categoriesList.addItemDecoration(new DividerItemDecoration(requireContext(), 1));
        requireBinding().listUnfinished.setAdapter(concatAdapter);
        // Registered after the adapter is attached and paired with the unregister in
        // onDestroyView, so the observer never runs once binding is null.
        concatAdapter.registerAdapterDataObserver(adapterDataObserver);
        requireBinding().unfinishedView.setOnClickListener(v -> onOpenCategoriesClick(this, v));
        MelmeVioViewModel viewModel = requireViewModel();
        // Four subscriptions go through addSubscription: categoryAdapter emptiness, the category
        // paged list, the unfinished page and the loading flag. Each lambda forwards to one static
        // helper.
        addSubscription(categoryAdapter.observeEmpty()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(it -> showEmptyState(this, it)));
        addSubscription(viewModel.pagedList
                .P(hl.a_2.c())
                .D(lk.a_2.a())
                .K(trainingCategories -> updateCategories(this, trainingCategories)));
        addSubscription(viewModel.getPageStates()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(it -> updateUnfinished(this, it)));
        requireBinding().swipeRefresh.setOnRefreshListener(() -> onRefreshRequested(this));
        // The loading flag drives the swipe spinner, so the spinner also stops when the refresh
        // started by onRefreshRequested finishes.
        addSubscription(viewModel.getLoadStates()
                .getLoading()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .I0(isRefreshing -> setRefreshing(this, isRefreshing),
                        throwable -> logError(throwable)));
    }

    @Override
    public void initViews() {
    }

    /**
     * Returns the injected factory; onAttach calls it, so injection must already have happened.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        k_2.t("viewModelFactory");
        return null;
    }

    @Override
    public void onAttach(Context context) {
        k_2.g(context, "context");
        super.onAttach(context);
        // The provider is keyed to requireActivity() and not to the fragment, so the view model
        // outlives this fragment's view and survives its replacement by TrainingUnfinishedFragment
        // while the activity lives.
        viewModel = new ViewModelProvider(requireActivity(), getViewModelFactory())
                .get(MelmeVioViewModel.class);
        // Lets the view model receive this fragment's lifecycle events.
        getLifecycle().addObserver(requireViewModel());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called at all.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        k_2.g(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = TrainingListBinding.inflate(inflater, container, false);
        CoordinatorLayout root = requireBinding().getRoot();
        k_2.f(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer is removed before binding is cleared because scrollToTopIfNeeded reads the
        // binding through bindingOf.
        concatAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        binding = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        k_2.g(menu, "menu");
        k_2.g(inflater, "inflater");
        // Drops any items already in the menu before this screen's menu is inflated.
        menu.clear();
        inflater.inflate(R.menu.categoties_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        k_2.g(item, "item");
        // Both known items consume the event by returning true; any other id falls through to the
        // base class.
        switch (item.getItemId()) {
            case R.id.search_item:
                openSearch();
                return true;
            case R.id.categories_item:
                requireViewModel().openCatalog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public TrainingFragment() {
        this.categoryAdapter = new CategoryAdapter(TrainingFragment.this.categoryListener);

        b_2<List<TrainingItem>> datAdapter = new b_2<>();
        // Unfinished items get the shared listener and a new SeenKeyStore for each fragment
        // instance.
        datAdapter.c(new TrainingItemsAdapter(categoryListener, new SeenKeyStore()));
        // The ShowAll row is registered under its layout id. Its click opens the unfinished list
        // the same way the unfinishedView click does, and it returns Unit because the callback is
        // a Kotlin function.
        datAdapter.a(ShowAllAdapter.Companion.getLayoutId(),
                new ShowAllAdapter(() -> {
                    navigateToCategories(this);
                    return kotlin.Unit.INSTANCE;
                })
        );
        this.categoryListAdapter = datAdapter;
        // Wraps the composite adapter and receives the same ShowAll layout id registered just
        // above, which keeps the two in step.
        this.concatAdapter = new TrainingItemFooterAdapter(categoryListAdapter, ShowAllAdapter.Companion.getLayoutId());
        this.adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // An insert at the head, such as positionStart 0 with any itemCount, triggers the
                // scroll; an insert at 5 does not.
                scrollToTopIfNeeded(positionStart);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                // Either end of a move counts: a move from 3 to 0 and a move from 0 to 3 both
                // scroll to the top.
                scrollToTopIfNeeded(fromPosition);
                scrollToTopIfNeeded(toPosition);
            }

            // Only a LinearLayoutManager can do the offset scroll; with any other manager nothing
            // happens, not even the footer update.
            public final void scrollToTopIfNeeded(int position) {
                if (position == 0) {
                    RecyclerView.LayoutManager layoutManager =
                            TrainingFragment.bindingOf(TrainingFragment.this).listUnfinished.getLayoutManager();
                    LinearLayoutManager linearLayoutManager = (layoutManager instanceof LinearLayoutManager)
                            ? (LinearLayoutManager) layoutManager : null;
                    if (linearLayoutManager != null) {
                        linearLayoutManager.scrollToPositionWithOffset(0, 0);
                        // The footer is updated with 0 right after the jump to the top.
                        TrainingFragment.adapterOf(TrainingFragment.this).updateFooter(0);
                    }
                }
            }
        };
        // Injection runs here in the constructor, before onAttach reads viewModelFactory.
        SkillcupApp.getAppComponent().inject(TrainingFragment.this);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(xl.g_2 defaultConstructorMarker) {
            this();
        }

        /**
         * Creates a fragment with no arguments; newInstance delegates here.
         */
        public final TrainingFragment create() {
            return new TrainingFragment();
        }
    }
}
