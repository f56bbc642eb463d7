/*
 * Shows the detail card of one training item: label, rating, image, HTML text with links, card
 * count, hashtags, a progress badge and a start button that swaps in the cards screen. initViews
 * reads the guid and the item from the arguments, binds them into TrainingItemViewModel,
 * subscribes to its streams, and last registers the ViewModel as a lifecycle observer. The
 * favorites view and the share indicator are shown and wired only when the task guid is null. Four
 * progress fields are saved in onSaveInstanceState and handed back to the ViewModel in
 * onViewStateRestored.
 */
package com.oblezo.delivery.screens.training;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import app.training.cards.TrainingCardsFragment;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.screens.custom.RatingView;
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity;
import com.oblezo.domain.entity.training.TrainingItem;
import com.oblezo.likefavoriteview.IndicatorView;
import com.oblezo.likefavoriteview.LikesFavoritesView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.content.TextFormatter;

import app.ui.helpers.CardImageBinderKt;

import ru.oblezo.bmwstart.R;

import yf.l_2;

public class TrainingItemFragment extends BaseFragment {

    @BindView(ru.oblezo.bmwstart.R.id.label)
    TextView textViewLabel;
    @BindView(ru.oblezo.bmwstart.R.id.cards_count)
    TextView cardsCount;
    @BindView(R.id.text)
    TextView textViewText;
    @BindView(ru.oblezo.bmwstart.R.id.shareIndicatorView)
    IndicatorView shareIndicatorView;
    @BindView(ru.oblezo.bmwstart.R.id.hashtags)
    TextView tvHashtags;
    @BindView(ru.oblezo.bmwstart.R.id.start)
    Button buttonStart;
    @BindView(R.id.image)
    SimpleDraweeView simpleDraweeView;
    @BindView(ru.oblezo.bmwstart.R.id.debug_image_info)
    TextView imageDebugView;
    @BindView(ru.oblezo.bmwstart.R.id.constraint_layout_container)
    ConstraintLayout constraintLayout;
    @BindView(ru.oblezo.bmwstart.R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(ru.oblezo.bmwstart.R.id.likesFavoritesView)
    LikesFavoritesView likesFavoritesView;
    @BindView(ru.oblezo.bmwstart.R.id.bar_rating)
    RatingView starRating;
    @BindView(ru.oblezo.bmwstart.R.id.tvCompletedPercent)
    TextView tvCompletedPercent;

    /**
     * Filled by the app component in the constructor; viewModelFactory must be set before
     * initViews builds the ViewModel.
     */
    @javax.inject.Inject
    ViewModelProvider.Factory viewModelFactory;
    @javax.inject.Inject
    TextFormatter textLinkHelper;

    private TrainingItemViewModel viewModel;
    private TrainingItem trainingItem;

    /**
     * These four values are written to and read from the saved state; firstLaunch is also
     * overwritten on each progress result.
     */
    private long startTime;
    private int initialPercent = 0;
    private int resultPercent = 0;
    private boolean firstLaunch = true;

    public TrainingItemFragment() {
        super(R.layout.al_fragment_training_item);
        SkillcupApp.getAppComponent().inject(this);
    }

    /**
     * Favorite counts are shown as they arrive, and each tap on the favorite view calls
     * loadCheckState.
     */
    private void subscribeLikes() {
        addSubscription(
                viewModel.getCheckCounts()
                        .D(lk.a_2.a())
                        .K(this::onLikesChanged));
        addSubscription(
                ii.a_2.a(likesFavoritesView.getFavoriteView())
                        .H0(this::onFavoriteClicked));
    }

    /**
     * Colours the hashtags in tvHashtags and passes a tapped tag to logSection.
     */
    private void setupHashtagColor() {
        app.ui.HashTagHelper.Creator.create(ContextCompat.getColor(requireActivity(), R.color.dodger_blue),
                this::onHashtagClicked)
                .attachTo(tvHashtags);
    }

    /**
     * Only a shareable item subscribes to the three share streams; otherwise the indicator is
     * hidden, overriding the visibility that initViews set.
     */
    private void setupShareIndicator(TrainingItem item) {
        if (item.isShareable()) {
            addSubscription(
                    viewModel.loadItem()
                            .M0(hl.a_2.c())
                            .u0(lk.a_2.a())
                            .H0(this::onShareStateChanged));
            shareIndicatorView.setOnClickListener(this::onShareClicked);

            addSubscription(viewModel.getShareErrors()
                    .M0(hl.a_2.c())
                    .u0(lk.a_2.a())
                    .H0(this::shareLink));

            addSubscription(viewModel.getShareStatus()
                    .M0(hl.a_2.c())
                    .u0(lk.a_2.a())
                    .H0(this::showReason));
        } else {
            shareIndicatorView.setVisibility(View.GONE);
        }
    }

    /**
     * Errors are only printed, so a failed lookup leaves the badge as it was.
     */
    private void loadTrainingProgress(String taskGuid, TrainingItem trainingItem) {
        addSubscription(
                viewModel.fetchCount(taskGuid, trainingItem.getGuid())
                        .P(hl.a_2.c())
                        .D(lk.a_2.a())
                        .L(this::onProgressChanged, Throwable::printStackTrace));
    }

    /**
     * Pair.first is the flag and Pair.second the count; setFavorites takes them the other way
     * round.
     */
    private void onLikesChanged(Pair<Boolean, Integer> likesCheckCount) {
        likesFavoritesView.setFavorites(likesCheckCount.second, likesCheckCount.first);
    }

    private void onFavoriteClicked(Object v) {
        viewModel.loadCheckState();
    }

    private void onHashtagClicked(String hashTag) {
        viewModel.logSection(hashTag);
    }

    private void onShareStateChanged(TrainingItem trainingItem) {
        shareIndicatorView.setCount(trainingItem.getShareCount());
        // Visibility follows each new item state, so the indicator can appear or disappear after
        // initViews.
        shareIndicatorView.setVisibility(trainingItem.isShareable() ? View.VISIBLE : View.GONE);
        shareIndicatorView.setChecked(trainingItem.isShare());
    }

    private void onShareClicked(View v) {
        viewModel.shareItem();
    }

    private void onProgressChanged(Integer progress) {
        timber.log.Timber.d("handleTrainingProgress: %s", progress);

        // An assignment, not a comparison: the ViewModel's first-load flag is stored in
        // firstLaunch and then tested, so the first result goes to setResultScore and later ones
        // go to setFinalResult.
        if (firstLaunch = viewModel.isFirstLoad()) {
            viewModel.setResultScore(progress);
        } else {
            viewModel.setFinalResult(progress);
        }

        // Example: 0 hides the badge; 40 shows the half background and the formatted percent; 100
        // shows the full background, the completed text and a check icon.
        if (progress.equals(0)) {
            tvCompletedPercent.setVisibility(View.GONE);
        } else {
            tvCompletedPercent.setVisibility(View.VISIBLE);
            tvCompletedPercent.setBackgroundResource(progress.equals(100) ? R.drawable.al_completed_full : R.drawable.al_completed_half);

            if (progress.equals(100)) {
                tvCompletedPercent.setText(getString(R.string.completed));
                tvCompletedPercent.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_check, null), null, null, null);
            } else {
                tvCompletedPercent.setText(getString(R.string.sc_training_card_completed_percent_format, progress));
            }
        }
    }

    private void shareLink(String link) {
        // Sharing needs shareText on the host activity; with any other host, the link is dropped.
        if (getActivity() instanceof com.oblezo.delivery.common.android.BaseNavigationActivity) {
            ((com.oblezo.delivery.common.android.BaseNavigationActivity) getActivity()).shareText(link);
        }
    }

    private void onImageClicked(View v) {
        viewModel.shareImage();
    }

    private void onLinkClicked(String url) {

        // Null URLs are ignored; any other URL goes to the deep link resolver.
        if (url != null) {
            DeepLinkResolverActivity.Companion.start(requireActivity(), url,  null);
        }
    }

    private void onStartClicked(String taskGuid, View v) {
        openCards(taskGuid, trainingItem);
    }

    private void onBackClicked(Object event) {
        requireActivity().onBackPressed();
    }

    /**
     * The same names array is stored under both the shared-elements key and the category-item key.
     */
    public static TrainingItemFragment newInstance(String taskGuid, TrainingItem trainingItem, String[] sharedElement) {
        timber.log.Timber.d("Sherlock, TrainingItemFragment: launch");
        TrainingItemFragment fragment = TrainingItemFragment.create();
        Bundle args = new Bundle();
        args.putSerializable("com.oblezo.key_task_guid", taskGuid);
        args.putSerializable("com.oblezo.key_training_item", trainingItem);
        args.putStringArray("com.oblezo.shared_elements_names", sharedElement);
        args.putStringArray("com.oblezo.key_category_item", sharedElement);

        fragment.setArguments(args);
        return fragment;
    }

    public static TrainingItemFragment create() {
        return new TrainingItemFragment();
    }

    /**
     * Tracks the start before replacing the fragment; addToBackStack lets back return to this
     * detail screen.
     */
    private void openCards(String taskGuid, TrainingItem trainingItem) {
        viewModel.trackStartTraining();
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, TrainingCardsFragment.newInstance(taskGuid, trainingItem))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Read back in onViewStateRestored, where three of them go to restoreState.
        outState.putInt("initialPercent", initialPercent);
        outState.putLong("startTime", startTime);
        outState.putInt("resultPercent", resultPercent);
        outState.putBoolean("firstLaunch", firstLaunch);
    }

    @Override
    public void initViews() {
        // When present, the array must hold at least three names: for the container, the image and
        // the label, in that order.
        String[] sharedElement = requireArguments().getStringArray("com.oblezo.shared_elements_names");
        if (sharedElement != null) {
            ViewCompat.setTransitionName(constraintLayout, sharedElement[0]);
            ViewCompat.setTransitionName(simpleDraweeView, sharedElement[1]);
            ViewCompat.setTransitionName(textViewLabel, sharedElement[2]);
        }

        String taskGuid = requireArguments().getString("com.oblezo.key_task_guid");
        trainingItem = l_2.k(
                (TrainingItem) requireArguments().getSerializable("com.oblezo.key_training_item"));

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TrainingItemViewModel.class);
        // The screen event is tracked before bind, with the item label in its title.
        viewModel.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Training Card " + trainingItem.getLabel()));
        viewModel.bind(trainingItem, taskGuid);
        textViewLabel.setText(trainingItem.getLabel());
        starRating.setStarState(trainingItem.getRatingCount());
        starRating.showRating(trainingItem.getRatingCount(), trainingItem.getRating());

        CardImageBinderKt.bindImageWhenLaidOut(simpleDraweeView, trainingItem, imageDebugView);
        simpleDraweeView.setOnClickListener(this::onImageClicked);

        textLinkHelper.setHtmlText(textViewText, trainingItem.getText());
        textLinkHelper.setLinkClickListener(this::onLinkClicked);

        cardsCount.setText(String.valueOf(trainingItem.getCards().size()));
        // Example: hashtags "java" and "rx" become "#java #rx ", with a trailing space.
        StringBuilder tagsBuilder = new StringBuilder();
        for (String tag : trainingItem.getHashtags()) {
            tagsBuilder.append("#").append(tag).append(" ");
        }
        tvHashtags.setText(tagsBuilder.toString());
        buttonStart.setOnClickListener(v -> onStartClicked(taskGuid, v));

        addSubscription(
                ii.a_2.a(ivBack)
                        .H0(this::onBackClicked));

        loadTrainingProgress(taskGuid, trainingItem);
        setupHashtagColor();

        // Both views are shown only with a null task guid; with a guid, both stay hidden and no
        // favorite or share subscriptions are made.
        likesFavoritesView.setVisibility(taskGuid == null ? View.VISIBLE : View.GONE);
        shareIndicatorView.setVisibility(taskGuid != null ? View.GONE : View.VISIBLE);

        if (taskGuid == null) {
            subscribeLikes();
            likesFavoritesView.getLikesView().setVisibility(View.GONE);
            likesFavoritesView.getFavoriteView().setCount(trainingItem.getFavoritesCount());
            setupShareIndicator(trainingItem);
        }

        // Added last, after bind, so the ViewModel gets lifecycle events only for an item it has
        // already bound.
        getLifecycle().addObserver(viewModel);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // The defaults match the field initialisers; viewModel must already be set by initViews,
        // because restoreState is called on it.
        if (savedInstanceState != null) {
            startTime = savedInstanceState.getLong("startTime", 0L);
            initialPercent = savedInstanceState.getInt("initialPercent", 0);
            resultPercent = savedInstanceState.getInt("resultPercent", 0);
            firstLaunch = savedInstanceState.getBoolean("firstLaunch", true);
            viewModel.restoreState(startTime, initialPercent, resultPercent);
        }
    }
}
