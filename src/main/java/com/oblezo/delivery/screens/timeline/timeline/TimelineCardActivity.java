/*
 * Shows one timeline card as a scrolling list of dated entries and reports how far the user got.
 * The card and its source section arrive as intent extras from launch or launchWithSharedElements.
 * onCreate reads them, wires the header, list, like/favorite footer and share controls, and hands
 * the card to TimelineViewModel. Scrolling feeds the view model's highest progress percentage.
 * Tapping an entry opens the detail screen with request code 123, and the viewed positions it
 * returns are merged back into the view model. onDestroy sends a closing analytics event with the
 * elapsed seconds and that progress.
 */
package com.oblezo.delivery.screens.timeline.timeline;

import static com.google.common.base.Preconditions.checkNotNull;
import static app.ui.helpers.CardImageBinderKt.bindImageWhenLaidOut;
import static rxview.ClickObservable.clicks;
import static app.ui.SubscriptionsKt.bindShareState;
import static app.ui.SubscriptionsKt.subscribeDeepLinkError;
import static app.ui.SubscriptionsKt.subscribeDeepLinkUrl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemAdapter;
import app.ui.binding.TimelineActivityBinding;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.InstanceChain;
import app.ui.LikesFavoritesBinder;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.screens.timeline.timelinedetail.TimelineDetailActivity;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.cards.TimelineCard;

import ru.oblezo.bmwstart.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class TimelineCardActivity extends BaseNavigationActivity {
    /**
     * Package-private so TimelineCardActivityInjector can set it; it must be non-null by onCreate,
     * where ViewModelProvider uses it to build the view model.
     */
    ViewModelProvider.Factory viewModelFactory;

    LikesFavoritesBinder likeFavoriteHelper;

    /**
     * Inflates al_item_timeline rows and builds a TimelineItemPreview holder for each; the
     * adapter's event stream is how row taps reach onItemEventReceived.
     */
    private final ItemAdapter<TimelineCard.TimelineItem, TimelineItemPreview> adapter = new ItemAdapter<>(R.layout.al_item_timeline,
            TimelineItemPreview::new);
    private TimelineCard card;
    private TimelineActivityBinding binding = null;
    private TimelineViewModel viewModel;
    /**
     * startTime is taken in onCreate and endTime in onDestroy; their difference becomes the Close
     * Card time in seconds.
     */
    private long startTime;
    private long endTime;
    /**
     * Filled from the view model only in onDestroy, just before the Close Card event.
     */
    private int progressResult = 0;

    public TimelineCardActivity() {
        super();
        // Injection runs in the constructor, so viewModelFactory and likeFavoriteHelper are set
        // before onCreate reads them.
        SkillcupApp.getAppComponent().inject(this);
    }

    /**
     * Share subscriptions are only made for shareable cards and are registered through
     * addDestroyDisposable; for other cards the share indicator is just hidden.
     */
    private void configureShareButtons() {
        if (card.isShareable()) {
            addDestroyDisposable(subscribeDeepLinkError(viewModel, this::showReason));
            addDestroyDisposable(bindShareState(viewModel, binding.shareIndicatorView));
            addDestroyDisposable(subscribeDeepLinkUrl(viewModel, this::shareText));
        } else {
            binding.shareIndicatorView.setVisibility(View.GONE);
        }
    }

    private void onCloseRequested(Object event) {
        finish();
    }

    private void onImageClicked(View view) {
        viewModel.prefetchImage();
    }

    private static void notImplemented() {
        throw new RuntimeException("Not implemented!");
    }

    /**
     * Only ItemSelectedEvent is handled; any other event type reaching here falls through to
     * notImplemented and throws RuntimeException.
     */
    private void onItemEventReceived(Object event) {
        new InstanceChain(event)
                .ifInstance(TimelineItemPreview.ItemSelectedEvent.class, this::openItem)
                .runIfNotConsumed(TimelineCardActivity::notImplemented);
    }

    private void onFavoriteToggled(IFavoritable item) {
        viewModel.toggleFavorite(item);
    }

    private void onLikeToggled(ILikable item) {
        viewModel.toggleLike(item);
    }

    /**
     * Works like launch, but also passes the transition names of three shared views in the order
     * share button, icon image, title text. onCreate applies them in that order to appBar,
     * imageViewTop and textViewTitle. Only the names (Pair.second) go into the intent, not the
     * views.
     */
    public static void launchWithSharedElements(Context context, TimelineCard timelineCard, androidx.core.util.Pair<View, String> shareButton, androidx.core.util.Pair<View, String> iconImage, androidx.core.util.Pair<View, String> titleText, NavigationSection source) {
        Intent intent = new Intent(context, TimelineCardActivity.class);
        intent.putExtra("com.oblezo.key_timeline_card", timelineCard);
        intent.putExtra("com.oblezo.source_type", source);
        intent.putExtra("com.oblezo.shared_elements_names", new String[] {shareButton.second, iconImage.second, titleText.second});
        context.startActivity(intent);
    }

    public static void launch(Context context, TimelineCard card, NavigationSection source) {
        Intent intent = new Intent(context, TimelineCardActivity.class);
        intent.putExtra("com.oblezo.key_timeline_card", card);
        intent.putExtra("com.oblezo.source_type", source);
        context.startActivity(intent);
    }

    /**
     * Opens the detail screen at the tapped position with request code 123, which onActivityResult
     * matches. The tapped position counts as viewed at once, even if the user comes straight back.
     * The card is read again from the intent extra rather than from the card field.
     */
    private void openItem(TimelineItemPreview.ItemSelectedEvent event) {
        startActivityForResult(TimelineDetailActivity.createIntent(this,
                (TimelineCard) getIntent().getSerializableExtra("com.oblezo.key_timeline_card"),
                    event.getPosition()), 123);
        viewModel.recordViewedItems(Collections.singletonList(event.getPosition()));
    }

    private androidx.core.util.Consumer<IFavoritable> favoriteListener() {
        return this::onFavoriteToggled;
    }

    private androidx.core.util.Consumer<ILikable> likeListener() {
        return this::onLikeToggled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only results for the 123 request from openItem are handled; a cancelled result, or one
        // without the "data" extra, adds nothing. Positions already recorded collapse in the view
        // model's set, e.g. returning [2, 3] after the tap recorded 2 leaves {2, 3}.
        if (requestCode == 123) {
            if (resultCode == RESULT_OK && result != null && result.hasExtra("data")) {
                ArrayList<Integer> viewedIds = result.getIntegerArrayListExtra("data");
                viewModel.recordViewedItems(viewedIds);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TimelineActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Transition names are set before setupSharedElementTransitions, so the entering views
        // carry the names the caller packed; the array must hold at least three entries.
        if (getIntent().hasExtra("com.oblezo.shared_elements_names")) {
            final String[] names = getIntent().getStringArrayExtra("com.oblezo.shared_elements_names");
            ViewCompat.setTransitionName(binding.appBar, names[0]);
            ViewCompat.setTransitionName(binding.imageViewTop, names[1]);
            ViewCompat.setTransitionName(binding.textViewTitle, names[2]);
            setupSharedElementTransitions();
        }

        // The card extra is required: checkNotNull throws NullPointerException if the activity was
        // started without it.
        card = checkNotNull((TimelineCard) getIntent().getSerializableExtra("com.oblezo.key_timeline_card"));
        viewModel = new ViewModelProvider(this, viewModelFactory).get(TimelineViewModel.class);

        viewModel.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Timeline Card " + card.getLabel()));
        // Start of the viewing time that onDestroy reports.
        startTime = System.currentTimeMillis();

        // The source extra must be present, because a null section makes name() throw here.
        NavigationSection navigationSection = (NavigationSection) getIntent().getSerializableExtra("com.oblezo.source_type");
        viewModel.trackEvent("Open Card",
                Pair.create("Open Card - Type", "Timeline"),
                Pair.create("Open Card - Card Id", card.getGuid()),
                Pair.create("Open Card - Source", "" + navigationSection.name()),
                Pair.create("Open Card - Initial Result", String.valueOf(0)));

        // Binds the card with the activity's destroyDisposables and sends the timeline-opened
        // report; viewModel has to be obtained first.
        viewModel.loadCard(card, destroyDisposables);

        addDestroyDisposable(clicks(binding.imageViewBack).subscribe(this::onCloseRequested));
        bindImageWhenLaidOut(binding.imageViewTop, card, binding.debugImageInfoContainer.textView);
        binding.imageViewTop.setOnClickListener(this::onImageClicked);
        binding.textViewTitle.setText(card.getLabel());

        binding.recyclerViewTimeline.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewTimeline.setAdapter(adapter);

        // Rows come from the card's item list. Taps are observed on the main thread because
        // handling one starts an activity.
        addDestroyDisposable(adapter.bindItems(Flowable.fromIterable(card.getItems())));
        addDestroyDisposable(adapter.events()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onItemEventReceived));
        binding.recyclerViewTimeline.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Progress is the scrolled offset as a percentage of the scrollable distance, e.g.
                // offset 300 with range 1300 and extent 800 gives 100*300/500 = 60. When the list
                // fits the screen, offset and distance are both 0 and the result is NaN, which
                // updateProgress never stores because NaN > progress is false.
                float currentScroll = recyclerView.computeVerticalScrollOffset();
                float maxScroll = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
                float result = 100f * currentScroll/maxScroll;
                viewModel.updateProgress(result);
            }
        });

        // The footer shows when either action applies; each binding is made on its own, so a card
        // may show likes only, favorites only, or both.
        boolean showFooter = card.isLikable() || card.isFavoritable();
        binding.likesFavoritesView.setVisibility(showFooter ? View.VISIBLE : View.GONE);
        if (card.isLikable()) {
            likeFavoriteHelper.bindLike(binding.likesFavoritesView, card, likeListener());
        }

        if (card.isFavoritable()) {
            likeFavoriteHelper.bindFavorite(binding.likesFavoritesView, card, favoriteListener());
        }
        configureShareButtons();

        // The view model is added as a lifecycle observer last, after the card has been loaded
        // into it.
        getLifecycle().addObserver(viewModel);
    }

    @Override
    protected void onDestroy() {
        // The close event repeats the source and initial result of the Open Card event. It adds
        // the furthest scroll percentage and the time open in whole seconds, e.g. 95,400 ms gives
        // "95". Both are read before super.onDestroy.
        final NavigationSection navigationSection = (NavigationSection) getIntent().getSerializableExtra("com.oblezo.source_type");
        endTime = System.currentTimeMillis();
        final String workTime = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(endTime - startTime));

        // getProgress truncates the stored percentage, so 59.9 is reported as 59.
        progressResult = viewModel.getProgress();

        viewModel.trackEvent("Close Card",
                Pair.create("Close Card - Type", "Timeline"),
                Pair.create("Close Card - Card Id", card.getGuid()),
                Pair.create("Close Card - Source", "" + navigationSection.name()),
                Pair.create("Close Card - Initial Result", String.valueOf(0)),
                Pair.create("Close Card - Result", "" + progressResult),
                Pair.create("Close Card - Time", workTime));

        super.onDestroy();
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
    }
}
