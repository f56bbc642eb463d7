/*
 * Shows one photo card handed over in the launching intent, sends open and close analytics, and
 * connects the card's like, favourite, hashtag, link and share actions to a PhotoCardViewModel.
 * The static start methods put the card, the source section and, optionally, the shared-element
 * names into the intent. onCreate reads them back, builds the view model and binds the views.
 * Tapping the image completes the card through the view model, and onDestroy reports how long the
 * card was open. The constructor injects the dependencies, so they are in place before onCreate
 * uses them.
 */
package com.oblezo.delivery.screens.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.core.util.Consumer;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;

import app.content.TextFormatter;
import app.ui.binding.PhotoBinding;
import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;
import app.ui.helpers.CardImageBinderKt;
import app.ui.helpers.HashtagBinderKt;
import app.ui.LikesFavoritesBinder;
import app.ui.SubscriptionsKt;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.cards.PhotoCard;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import yf.l_2;

public class PhotoCardActivity extends BaseNavigationActivity {

  /**
   * These fields are filled by the app component's inject call in the constructor, or by
   * PhotoCardFieldSetters, and onCreate and onDestroy use them without null checks.
   */
  ForwardingStudyStore studyStore;
  AnalyticsTracker analytics;
  TextFormatter textFormatter;
  LikesFavoritesBinder likesFavoritesBinder;
  ViewModelProvider.Factory viewModelFactory;

  /**
   * This stays null until onCreate inflates the layout, so view access is valid only after that.
   */
  private PhotoBinding binding = null;

  // Views named by the ButterKnife binding of the older layout (PhotoCardActivity_ViewBinding);
  // this screen binds its views through PhotoBinding.
  androidx.appcompat.widget.Toolbar toolbar;
  com.facebook.drawee.view.SimpleDraweeView image;
  android.widget.TextView label;
  android.widget.TextView text;
  android.widget.TextView hashtags;
  com.oblezo.likefavoriteview.LikesFavoritesView likesFavoritesView;
  com.oblezo.likefavoriteview.IndicatorView shareIndicatorView;
  android.widget.TextView imageDebugView;

  /**
   * The card is read from the intent in onCreate, and onBackPressed and onDestroy dereference it,
   * so they rely on onCreate having run.
   */
  private PhotoCard photoCard;
  private PhotoCardViewModel viewModel;

  /**
   * startTime is set in onCreate and endTime in onDestroy, and their difference is reported in
   * whole seconds when the card closes.
   */
  private long startTime;
  private long endTime;
  /**
   * The value is 0 when the open event reports it as the initial result, and onDestroy sets it to
   * 100 for the close event.
   */
  private int resultCode = 0;

  @Override
  protected String getAnalyticsScreenName() {
    return "Photo";
  }

  public PhotoCardActivity() {
    // Injecting in the constructor makes the factory, formatter and binder available before
    // onCreate runs.
    SkillcupApp.getAppComponent().inject(this);
  }

  @Override
  public void onBackPressed() {
    // The study store is synced only for cards that belong to a training, meaning the training id
    // is non-null.
    if (photoCard.getTrainingId() != null) {
      l_2.k(studyStore);
      studyStore.sync();
    }
    super.onBackPressed();
  }

  @Override
  public void initScreen(Bundle savedInstanceState) {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // inflate view
    binding = PhotoBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // apply the shared element transition names passed by the caller
    if (getIntent().hasExtra("com.oblezo.shared_elements_names")) {

      // The array order comes from startWithSharedElements: index 0 is the background, 1 the image
      // and 2 the label. Only the image and label get transition names here.
      String[] sharedElementsNames = getIntent().getStringArrayExtra("com.oblezo.shared_elements_names");

      ViewCompat.setTransitionName(binding.image, sharedElementsNames[1]);
      ViewCompat.setTransitionName(binding.label, sharedElementsNames[2]);

      setupSharedElementTransitions();
    }

    setSupportActionBar(binding.toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      // The title is hidden. The up button reaches onOptionsItemSelected, which routes it to
      // onBackPressed.
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    // load Photo card
    photoCard = (PhotoCard) Objects.requireNonNull(getIntent()).getSerializableExtra("com.oblezo.key_photo_card");

    // init view model
    final ViewModelProvider viewModelProvider = new ViewModelProvider(this, viewModelFactory);
    // The provider is scoped to this activity, so a recreated activity gets the same view model
    // instance back instead of a new one.
    viewModel = viewModelProvider.get(PhotoCardViewModel.class);

    // check init
    l_2.k(photoCard);
    l_2.k(viewModel);
    l_2.k(analytics);

    // analytics instrumentation
    viewModel.trackEvent("Loaded Screen",
                         Pair.create("Loaded Screen - Title", "Photo Card " + photoCard.getLabel()));
    // Both start methods put this extra. It is read again in onDestroy and by the hashtag click
    // handler.
    final NavigationSection sourceType = (NavigationSection) getIntent().getSerializableExtra("com.oblezo.source_type");
    startTime = System.currentTimeMillis();
    viewModel.trackEvent("Open Card",
                         Pair.create("Open Card - Type", "Photo"),
                         Pair.create("Open Card - Card Id", photoCard.getGuid()),
                         Pair.create("Open Card - Source", sourceType.name()),
                         Pair.create("Open Card - Initial Result", String.valueOf(resultCode)));

    // track open card
    viewModel.openCard(photoCard, destroyDisposables);

    // update view
    CardImageBinderKt.bindImageWhenLaidOut(binding.image, photoCard, binding.debugImageInfoContainer.textView);
    binding.label.setText(photoCard.getLabel());
    // A tap on the image is the card's completion action and goes to the view model's complete.
    binding.image.setOnClickListener(this::onPrimaryClick);

    // Links inside the HTML description are sent to openDeepLink.
    textFormatter.setLinkClickListener(this::openDeepLink);
    textFormatter.setHtmlText(binding.text, photoCard.getDescription());

    // The likes and favourites view is shown if either action applies. For example, a card that is
    // likable but not favouritable binds only the like and keeps the view visible.
    boolean hasActions = photoCard.isLikable() || photoCard.isFavoritable();
    if (photoCard.isLikable()) {
      likesFavoritesBinder.bindLike(binding.likesFavoritesView, photoCard, likeCallback());
    }
    if (photoCard.isFavoritable()) {
      likesFavoritesBinder.bindFavorite(binding.likesFavoritesView, photoCard, favoriteCallback());
    }
    binding.likesFavoritesView.setVisibility(hasActions ? View.VISIBLE : View.GONE);

    // Hashtags
    HashtagBinderKt.bindHashtags(binding.hashtags, photoCard, this, hashtagName -> {
      // Each hashtag click stores the mapped source section together with the hashtag name.
      return trackLinkClick(sourceType, hashtagName);
    });

    // Share actions
    bindShareActions();

    // Registering the view model as an observer lets it follow this activity's lifecycle.
    getLifecycle().addObserver(viewModel);
  }

  /**
   * For a shareable card, three subscriptions are added to the destroy disposables: deep-link
   * errors go to showReason, the share state drives the indicator, and the generated URL goes to
   * shareText. A card that is not shareable just hides the indicator.
   */
  private void bindShareActions() {
    if (photoCard.isShareable()) {
      addDestroyDisposable(SubscriptionsKt.subscribeDeepLinkError(viewModel, this::showReason));
      addDestroyDisposable(SubscriptionsKt.bindShareState(viewModel, binding.shareIndicatorView));
      addDestroyDisposable(SubscriptionsKt.subscribeDeepLinkUrl(viewModel, this::shareText));
    } else {
      binding.shareIndicatorView.setVisibility(View.GONE);
    }
  }

  private void onPrimaryClick(View view) {
    viewModel.complete();
  }

  /**
   * A null URL is ignored. The screen name is passed along as the origin of the deep link.
   */
  private void openDeepLink(String url) {
    if (url != null) {
      DeepLinkResolverActivity.Companion.start(this, url, getAnalyticsScreenName());
    }
  }

  /**
   * The Unit return matches the Kotlin function type that bindHashtags expects.
   */
  private Unit trackLinkClick(NavigationSection sourceType, String hashtagName) {
    viewModel.saveSource(viewModel.sourceFor(sourceType), hashtagName);
    return Unit.INSTANCE;
  }

  @Override
  protected void onDestroy() {
    l_2.k(analytics);
    textFormatter.clear();
    // track Close event on destroy
    NavigationSection sourceType = (NavigationSection) getIntent().getSerializableExtra("com.oblezo.source_type");
    endTime = System.currentTimeMillis();
    // Elapsed time is truncated to whole seconds. For example, a start of 1000 ms and an end of
    // 7999 ms give 6999 ms, which is reported as "6".
    String time = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(endTime-startTime));
    // On close the initial result is always reported as "0" and the result as 100.
    resultCode = 100;
    analytics.trackEvent("Close Card",
                         Pair.create("Close Card - Type", "Photo"),
                         Pair.create("Close Card - Card Id", photoCard.getGuid()),
                         Pair.create("Close Card - Source", sourceType.name()),
                         Pair.create("Close Card - Initial Result", String.valueOf(0)),
                         Pair.create("Close Card - Result", String.valueOf(resultCode)),
                         Pair.create("Close Card - Time", time)
    );
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow behaves like back, and the item is still passed to super.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  private void toggleFavorite(IFavoritable item) {
    viewModel.toggleFavorite(item);
  }

  private void toggleLike(ILikable item) {
    viewModel.toggleLike(item);
  }

  /**
   * This wraps the view model toggle as a Consumer so the binder can call it when the favourite
   * control changes.
   */
  private Consumer<IFavoritable> favoriteCallback() {
    return this::toggleFavorite;
  }

  /**
   * This wraps the view model toggle as a Consumer so the binder can call it when the like control
   * changes.
   */
  private Consumer<ILikable> likeCallback() {
    return this::toggleLike;
  }

  // statics

  public static void start(Context context, PhotoCard photoCard, NavigationSection sourceType) {
    // The card and the source section go in under the same keys that onCreate reads.
    final Intent intent = new Intent(context, PhotoCardActivity.class);
    intent.putExtra("com.oblezo.key_photo_card", photoCard);
    intent.putExtra("com.oblezo.source_type", sourceType);
    context.startActivity(intent);
  }

  public static void startWithSharedElements(Context context,
                                             PhotoCard photoCard,
                                             androidx.core.util.Pair<View, String> backgroundElement,
                                             androidx.core.util.Pair<View, String> imageElement,
                                             androidx.core.util.Pair<View, String> labelElement,
                                             NavigationSection sourceType) {
    final Intent intent = new Intent(context, PhotoCardActivity.class);
    intent.putExtra("com.oblezo.key_photo_card", photoCard);
    intent.putExtra("com.oblezo.source_type", sourceType);
    // The order of the names must match the indexes onCreate reads: background, then image, then
    // label.
    intent.putExtra("com.oblezo.shared_elements_names", new String[]{
        backgroundElement.second,
        imageElement.second,
        labelElement.second});
    context.startActivity(intent);
  }
}
