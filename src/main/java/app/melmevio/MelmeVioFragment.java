/*
 * Shows one training category as a two-column grid. initViews reads the category from the
 * arguments, gets the view model and attaches it to the lifecycle, then fills the toolbar and
 * builds the adapter. loadTrainings asks the view model for the category and feeds the paged lists
 * it emits into the adapter, while the loading state drives pull-to-refresh. Share links from the
 * view model go to the host activity, and card callbacks are passed on to the view model. The
 * fragment owns the selection store that it shares with the item delegate and changes it only in
 * onSeenToggled.
 */
package app.melmevio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity;
import com.oblezo.delivery.screens.training.category.SingleCategoryViewModel;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.IShareable;
import com.oblezo.domain.entity.training.MelmeVio;
import com.oblezo.domain.entity.training.TrainingItem;

import java.util.List;

import javax.inject.Inject;

import app.cards.FeedCallbacks;
import app.cards.FeedListAdapterBase;
import app.content.FeedItemType;
import app.ui.binding.MelmeVioFragmentBinding;
import app.ui.helpers.SeenKeyStore;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import ru.oblezo.bmwstart.R;

/**
 * The trainings of one category (a "MelmeVio"): a grid of training cards, paged from the local store and filled
 * from the backend as it scrolls; a tap opens the training. The toolbar shares the category.
 */
public class MelmeVioFragment extends BaseFragment implements FeedCallbacks.EventListener {

    /**
     * createInstance writes the category under this key and initViews reads it back, so both must
     * use this constant.
     */
    private static final String KEY_CATEGORY = "com.oblezo.ctegory_item";
    private static final int COLUMNS = 2;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * The same instance goes to TrainingItemsAdapter, so toggles made in onSeenToggled are what
     * the rows read when they bind. It lives as long as the fragment object, not the view.
     */
    private final SeenKeyStore selection = new SeenKeyStore();
    private MelmeVioFragmentBinding binding;
    private SingleCategoryViewModel viewModel;
    private FeedListAdapterBase<TrainingItem> adapter;
    private MelmeVio category;
    /**
     * Starts out already disposed, so the first loadTrainings can call dispose without a null
     * check.
     */
    private Disposable listSubscription = Disposables.disposed();

    public MelmeVioFragment() {
        super();
        // Injection runs in the constructor, so viewModelFactory is set before initViews uses it.
        SkillcupApp.getAppComponent().injectDelegateL0(this);
    }

    public static MelmeVioFragment createInstance(MelmeVio category) {
        MelmeVioFragment fragment = new MelmeVioFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MelmeVioFragmentBinding.inflate(inflater, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void initViews() {
        // requireArguments throws if there are no arguments, so the fragment must be built through
        // createInstance.
        category = (MelmeVio) requireArguments().getSerializable(KEY_CATEGORY);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SingleCategoryViewModel.class);
        getLifecycle().addObserver(viewModel);

        binding.toolbarTitle.setText(category.getLabel());
        // Example: a null guid list gives a count of 0, and a list of three guids gives the plural
        // form for 3 with 3 filled in.
        int count = category.getTrainingGuids() == null ? 0 : category.getTrainingGuids().size();
        binding.toolbarDetails.setText(getResources().getQuantityString(R.plurals.trainings_count, count, count));
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        // The share item and its click listener are added only for a category that reports
        // isShereable.
        if (category.isShereable()) {
            binding.toolbar.getMenu().add(0, R.id.share_item, 0, R.string.share)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            binding.toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        }

        // One callback compares whole items with equals, the other compares only guids.
        adapter = new FeedListAdapterBase<>(
                new ei.b_2<List<TrainingItem>>().c((AdapterDelegate) new TrainingItemsAdapter(this, selection)),
                new androidx.recyclerview.widget.j_2.f_2<TrainingItem>() {
                    @Override
                    public boolean a(TrainingItem oldItem, TrainingItem newItem) {
                        return oldItem.equals(newItem);
                    }

                    @Override
                    public boolean b(TrainingItem oldItem, TrainingItem newItem) {
                        return oldItem.getGuid().equals(newItem.getGuid());
                    }
                });
        binding.trainings.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        binding.trainings.setAdapter(adapter);
        // Pull-to-refresh reloads the category through the same path as the first load.
        binding.swipeRefresh.setOnRefreshListener(this::loadTrainings);
        // The shimmer runs until showTrainings receives the first page; showTrainings then stops
        // and hides it.
        binding.shimmerFrameLayout.startShimmer();

        loadTrainings();

        addSubscription(viewModel.getShareMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::shareLink));
        addSubscription(viewModel.getShareState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showReason));
    }

    private void loadTrainings() {
        // Drops the previous list subscription, so after a refresh only one stream submits lists
        // to the adapter.
        listSubscription.dispose();
        viewModel.loadCategory(category);
        listSubscription = viewModel.getCategoryList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTrainings);
        addSubscription(listSubscription);
        addSubscription(viewModel.getLoadingState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(binding.swipeRefresh::setRefreshing));
    }

    /**
     * Each list emitted runs this; after the first, hiding the shimmer and showing the grid again
     * changes nothing.
     */
    private void showTrainings(PagedList<TrainingItem> trainings) {
        binding.shimmerFrameLayout.stopShimmer();
        binding.shimmerFrameLayout.setVisibility(View.GONE);
        binding.trainings.setVisibility(View.VISIBLE);
        adapter.submitList(trainings);
    }

    private boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.share_item) {
            // Shares the category itself; the link that results comes back through
            // getShareMessages to shareLink.
            viewModel.shareContent(category.getId(), IShareable.Type.TRAINING_CATEGORY, category.getLabel());
            return true;
        }
        return false;
    }

    private void shareLink(String link) {
        // The link is dropped if the host activity is not a BaseNavigationActivity.
        if (getActivity() instanceof BaseNavigationActivity) {
            ((BaseNavigationActivity) getActivity()).shareText(link);
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter is kept in a field and outlives the view, so it is detached here so that it
        // no longer holds the destroyed RecyclerView.
        binding.trainings.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onTrainingItemClick(String taskId, TrainingItem item) {
        // taskId is not used; a tap only reports the opened training to the view model.
        viewModel.trackTrainingOpened(item);
    }

    @Override
    public void onSeenToggled(String guid) {
        // Flips membership: the first toggle adds the guid, a second removes it again.
        if (selection.contains(guid)) {
            selection.remove(guid);
        } else {
            selection.add(guid);
        }
    }

    @Override
    public void onFavorite(IFavoritable favoritable) {
        viewModel.toggleFavorite(favoritable);
    }

    @Override
    public void onShare(String id, IShareable.Type type, String label) {
        viewModel.shareContent(id, type, label);
    }

    @Override
    public void onSectionSelected(FeedItemType type, String tag) {
        viewModel.trackCategoryEvent(tag);
    }

    @Override
    public void onLinkClicked(String url) {
        // A null url is ignored; any other url is handed to the deep-link resolver, with null as
        // the third argument.
        if (url != null) {
            DeepLinkResolverActivity.Companion.start(requireActivity(), url, null);
        }
    }
}
