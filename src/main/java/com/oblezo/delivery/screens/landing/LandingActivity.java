/*
 * Hosts the main bottom-tab screen, where one fragment container shows one of five tab roots
 * (duels, training, feed, notices, profile) or a nested screen stacked on top of one. Navigation
 * arrives as action objects from navigationSource. handleNavigationEvent turns each action into a
 * fragment change and checks the matching tab. dispatchFragmentNavigation runs the reverse mapping
 * on back-stack changes, so the checked tab follows the fragment on screen. initScreen wires up
 * the binding, the LandingViewModel, an optional push notification or deep link from the launching
 * intent, the unseen-notice badge and the connection toasts. A picked image goes to a crop screen,
 * and its result uploads an avatar.
 */
package com.oblezo.delivery.screens.landing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.LandingActivityBinding;
import app.ui.binding.RatingSendItemBinding;
import app.ui.binding.SendCommentSuccessBinding;

import app.training.cards.TrainingCardsFragment;

import app.ui.categories.ShortCategoriesFragment;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.common.android.DuelAlerts;
import com.oblezo.delivery.screens.duels.DuelsActiveFragment;
import com.oblezo.delivery.screens.duels.DuelsFragment;
import com.oblezo.delivery.screens.duels.DuelsStatFragment;
import com.oblezo.delivery.screens.favorites.FavoritesFragment;
import com.oblezo.delivery.screens.feed.FeedFragment;
import com.oblezo.delivery.screens.notifications.NotificationSource;
import com.oblezo.delivery.screens.profile.ProfileFragment;
import com.oblezo.delivery.screens.tasks.TaskListFragment;
import com.oblezo.delivery.screens.training.TrainingFragment;
import com.oblezo.delivery.screens.training.TrainingItemFragment;
import com.oblezo.domain.entity.Notification;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.engagement.AnalyticsTracker;
import app.engagement.NotificationInteractor;

import app.duel.exceptions.DeletedGameException;
import app.duel.exceptions.ExpiredGameException;
import app.duel.exceptions.NotInProgressException;

import events.Navigation;
import app.events.NoopAction;
import app.events.RefreshAction;
import events.ShowActiveDuelsEvent;
import events.ShowDuelsEvent;
import events.ShowDuelsStatEvent;
import events.ShowFavoritesEvent;
import events.ShowFeedEvent;
import events.ShowNoticesEvent;
import events.ShowProfileEvent;
import app.events.ShowScreenAction;
import app.events.MelmeVioEvent;
import app.events.TrainingItemAction;

import app.ui.helpers.DensityUtilsKt;

import images.ImageManager;

import media.ImagePickResult;

import notifications.NotificationsFragment;

import picker.ImagePickListener;

import app.melmevio.MelmeVioFragment;

import app.util.InstanceChain;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.oblezo.bmwstart.R;

public class LandingActivity extends BaseNavigationActivity implements ImagePickListener {

    /**
     * Inflated in initScreen; the tabs, no-internet view and toolbar are all reached through it,
     * so nothing that touches it may run before initScreen.
     */
    LandingActivityBinding binding;

    /**
     * Filled by the app component's inject call in the constructor, or by LandingActivityInjector,
     * so these are set before initScreen uses them.
     */
    @Inject
    NotificationInteractor appNotificationProcessor;

    @Inject
    AnalyticsTracker analytics;
    @Inject
    ImageManager imageManager;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Tab roots are built once in the constructor and reused on every later visit to their tab,
     * while nested screens get a new instance per navigation.
     */
    private final TrainingFragment trainingFragment;
    private final FeedFragment feedFragment;
    private final DuelsFragment duelsFragment;
    private final NotificationsFragment noticesFragment;
    private final ProfileFragment profileFragment;

    private LandingViewModel viewModel;

    /**
     * Built in setUpToasts, which must run before the offline and online subscriptions in
     * initScreen that show them.
     */
    private Toast firstToast;
    private Toast secondToast;
    /**
     * Time of the last accepted tab tap, shared by the selected and reselected handlers; it starts
     * at 0, so the first tap always passes the 1000 ms check.
     */
    private long lastNavigationTime = 0;

    /**
     * Runs before onCreate, so the tab fragments and injected fields already exist when initScreen
     * uses them.
     */
    public LandingActivity() {
        trainingFragment = TrainingFragment.newInstance();
        duelsFragment = DuelsFragment.newInstance();
        feedFragment = FeedFragment.newInstance();
        noticesFragment = NotificationsFragment.newInstance();
        profileFragment = ProfileFragment.newInstance();
        SkillcupApp.getAppComponent().inject(this);
    }

    /**
     * Success callback for the notification handling in initScreen; only failures need a reaction
     * there.
     */
    private static void noOp() {
    }

    /**
     * Turns duel failures from notification handling into alerts; the checks are separate ifs, so
     * an error that matches several types shows each matching alert, and any other throwable shows
     * nothing.
     */
    private void handleErrorDialogs(Throwable throwable) {
        if (throwable instanceof ExpiredGameException) {
            DuelAlerts.showDuelExpiredAlert(this);
        }
        if (throwable instanceof NotInProgressException) {
            DuelAlerts.showDuelDeletedAlert(this);
        }
        if (throwable instanceof DeletedGameException) {
            DuelAlerts.showDuelAlreadyDeletedAlert(this);
        }
    }

    /**
     * The badge's first call gets whether the count is above zero and the second gets the count
     * itself: 0 gives false then 0, and 3 gives true then 3.
     */
    private static void updateNoticeBadge(df.a_2 noticeBadge, Integer count) {
        noticeBadge.J(count > 0);
        noticeBadge.D(count);
    }

    /**
     * The emitted flag is not read, so each value from the offline stream shows the first toast.
     */
    private void showFirstToast(Boolean isOnline) {
        firstToast.show();
    }

    /**
     * As with the first toast, the flag is ignored and each value from the online stream shows the
     * second toast.
     */
    private void showSecondToast(Boolean isOnline) {
        secondToast.show();
    }

    /**
     * true shows the no-internet view and false hides it; the loading-state stream in initScreen
     * feeds it.
     */
    private void updateLoadingIndicator(Boolean visible) {
        if (!visible) {
            binding.viewNoInternet.hide();
        } else {
            binding.viewNoInternet.show();
        }
    }

    /**
     * Tab selection listener. A tap within 1000 ms of the last accepted one is refused by
     * returning false, which keeps the previous tab selected. For example, after an accepted tap
     * at 10000 ms, a tap at 10600 ms (600 < 1000) is refused and one at 11200 ms passes. An
     * accepted tap only asks navigationSource to show the tab; this method changes no fragment.
     */
    private boolean onBottomItemSelected(@NonNull MenuItem item) {
        if (System.currentTimeMillis() - lastNavigationTime < 1000) {
            return false;
        }
        lastNavigationTime = System.currentTimeMillis();
        int id = item.getItemId();
        timber.log.Timber.d("setUpBottomSelector: selected %s", item.getTitle());
        switch (id) {
            case R.id.select_duel:
                navigationSource.showDuels();
                break;
            case R.id.select_train:
                navigationSource.showTraining();
                break;
            case R.id.select_feed:
                navigationSource.showFeed();
                break;
            case R.id.select_notice:
                navigationSource.showNotices();
                break;
            case R.id.select_profile:
                navigationSource.showProfile();
                break;
            // A menu id outside the five tabs means the menu and this switch disagree, and it
            // throws.
            default:
                throw new IllegalArgumentException("No such item!");
        }
        return true;
    }

    /**
     * Shares the 1000 ms throttle and timestamp with selection. Only duels and feed react, by
     * asking navigationSource to refresh; training, notices, profile and unknown ids do nothing.
     */
    private void onBottomItemReselected(@NonNull MenuItem item) {
        if (System.currentTimeMillis() - lastNavigationTime < 1000) {
            return;
        }
        lastNavigationTime = System.currentTimeMillis();
        int id = item.getItemId();
        timber.log.Timber.d("setUpBottomSelector: reselected %s", item.getTitle());
        switch (id) {
            case R.id.select_train:
            case R.id.select_notice:
            case R.id.select_profile:
                break;
            case R.id.select_duel:
                navigationSource.refreshDuels();
                break;
            case R.id.select_feed:
                navigationSource.refreshFeed();
                break;
        }
    }

    /**
     * An empty container gives null and emits nothing, so subscribers only ever receive a non-null
     * fragment.
     */
    private void supplyCurrentFragment(@NonNull ik.o_2<Fragment> emitter) {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            emitter.d(fragment);
        }
    }

    private void observeFragmentContainer(@NonNull FragmentManager manager, @NonNull ik.o_2<Fragment> emitter) {
        // Fires only when the back stack changes, not on every fragment transaction.
        manager.addOnBackStackChangedListener(() -> supplyCurrentFragment(emitter));
    }

    private void onProfileFragmentShown(@NonNull ProfileFragment fragmentShown) {
        selectBottomItem(R.id.select_profile);
    }

    private void onDuelsStatFragmentShown(@NonNull DuelsStatFragment duelsAchievementFragmentShown) {
        selectBottomItem(R.id.select_duel);
    }

    private void onDuelsActiveFragmentShown(@NonNull DuelsActiveFragment duelsActiveFragment) {
        selectBottomItem(R.id.select_duel);
    }

    private void onFavoritesFragmentShown(@NonNull FavoritesFragment favoritesFragmentShown) {
        selectBottomItem(R.id.select_profile);
    }

    private void onTasksFragmentShown(@NonNull TaskListFragment tasksFragmentShown) {
        selectBottomItem(R.id.select_profile);
    }

    private void onTrainingListShown(@NonNull MelmeVioFragment categoryFragment) {
        selectBottomItem(R.id.select_train);
    }

    private void onTrainingItemFragmentShown(@NonNull TrainingItemFragment trainingItemFragment) {
        selectBottomItem(R.id.select_train);
    }

    private void onTrainingCardShown(@NonNull TrainingCardsFragment trainingCardsFragment) {
        selectBottomItem(R.id.select_train);
    }

    /**
     * The reverse of handleNavigationEvent: it checks the tab that owns the fragment now shown.
     * Nested screens map to their parent tab: DuelsStatFragment and DuelsActiveFragment to duels,
     * FavoritesFragment and TaskListFragment to profile, and MelmeVioFragment,
     * TrainingItemFragment and TrainingCardsFragment to training. A class with no entry here, such
     * as the ShortCategoriesFragment pushed by showMelmeVio, has no handler.
     */
    private void dispatchFragmentNavigation(@NonNull Fragment fragment) {
        new InstanceChain(fragment)
                .ifInstance(TrainingFragment.class, this::onTrainingShown)
                .ifInstance(DuelsFragment.class, this::onDuelsShown)
                .ifInstance(FeedFragment.class, this::onFeedShown)
                .ifInstance(NotificationsFragment.class, this::onNoticesShown)
                .ifInstance(ProfileFragment.class, this::onProfileFragmentShown)
                .ifInstance(DuelsStatFragment.class, this::onDuelsStatFragmentShown)
                .ifInstance(DuelsActiveFragment.class, this::onDuelsActiveFragmentShown)
                .ifInstance(FavoritesFragment.class, this::onFavoritesFragmentShown)
                .ifInstance(TaskListFragment.class, this::onTasksFragmentShown)
                .ifInstance(MelmeVioFragment.class, this::onTrainingListShown)
                .ifInstance(TrainingItemFragment.class, this::onTrainingItemFragmentShown)
                .ifInstance(TrainingCardsFragment.class, this::onTrainingCardShown);
    }

    private void onTrainingShown(TrainingFragment fragment) {
        selectBottomItem(R.id.select_train);
    }

    private void onDuelsShown(@NonNull DuelsFragment duelsFragment) {
        selectBottomItem(R.id.select_duel);
    }

    private void onFeedShown(@NonNull FeedFragment feedFragment) {
        selectBottomItem(R.id.select_feed);
    }

    private void onNoticesShown(@NonNull NotificationsFragment noticesFragment) {
        selectBottomItem(R.id.select_notice);
    }

    /**
     * After each back-stack change, the emitter handed to the lambda receives the fragment
     * currently in the container.
     */
    public ik.n_2<Fragment> createFragmentObservable() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        return ik.n_2.s(emitter -> observeFragmentContainer(fragmentManager, emitter));
    }

    private void logNavigationDisposed() {
        timber.log.Timber.d("subscribeForNavigationEvents() disposed on %s", getClass().getSimpleName());
    }

    private void logNavigationSubscribed(mk.c_2 d) {
        timber.log.Timber.d("subscribeForNavigationEvents() subscribed on %s", getClass().getSimpleName());
    }

    /**
     * Tab roots call popAllFragments first and pass false to setPendingFragment, while the nested
     * screens further down keep the stack and pass true. RefreshAction is the action that leads to
     * the training tab.
     */
    private void navigateToTraining(@NonNull RefreshAction event) {
        popAllFragments();
        setPendingFragment(R.id.fragment_container, trainingFragment, false);
        selectBottomItem(R.id.select_train);
    }

    private void navigateToDuels(@NonNull ShowDuelsEvent event) {
        popAllFragments();
        setPendingFragment(R.id.fragment_container, duelsFragment, false);
        selectBottomItem(R.id.select_duel);
    }

    private void navigateToFeed(@NonNull ShowFeedEvent event) {
        popAllFragments();
        setPendingFragment(R.id.fragment_container, feedFragment, false);
        selectBottomItem(R.id.select_feed);
    }

    private void navigateToNotices(@NonNull ShowNoticesEvent event) {
        popAllFragments();
        setPendingFragment(R.id.fragment_container, noticesFragment, false);
        selectBottomItem(R.id.select_notice);
    }

    private void navigateToProfile(@NonNull ShowProfileEvent event) {
        popAllFragments();
        setPendingFragment(R.id.fragment_container, profileFragment, false);
        selectBottomItem(R.id.select_profile);
    }

    /**
     * A new fragment instance is created on each call and the checked tab is its parent tab,
     * matching dispatchFragmentNavigation.
     */
    private void navigateToDuelsStats(@NonNull ShowDuelsStatEvent event) {
        setPendingFragment(R.id.fragment_container, DuelsStatFragment.newInstance(), true);
        selectBottomItem(R.id.select_duel);
    }

    private void navigateToActiveDuels(@NonNull ShowActiveDuelsEvent event) {
        setPendingFragment(R.id.fragment_container, DuelsActiveFragment.newInstance(), true);
        selectBottomItem(R.id.select_duel);
    }

    private void navigateToFavorites(@NonNull ShowFavoritesEvent event) {
        setPendingFragment(R.id.fragment_container, FavoritesFragment.newInstance(), true);
        selectBottomItem(R.id.select_profile);
    }

    private void navigateToTasks(@NonNull ShowScreenAction event) {
        // The action's screen value is passed to TaskListFragment, and the screen is listed under
        // the profile tab.
        setPendingFragment(R.id.fragment_container, TaskListFragment.newInstance(event.getScreen()), true);
        selectBottomItem(R.id.select_profile);
    }

    private void navigateToTrainingList(@NonNull MelmeVioEvent event) {
        setPendingFragment(R.id.fragment_container, MelmeVioFragment.createInstance(event.getCategory()), true);
        selectBottomItem(R.id.select_train);
    }

    private void navigateToTrainingCard(@NonNull TrainingItemAction event) {
        setPendingFragment(R.id.fragment_container, TrainingCardsFragment.newInstance(event.getName(), event.getItem()), true);
        selectBottomItem(R.id.select_train);
    }

    /**
     * NoopAction opens the category screen through showMelmeVio, which manages its own back-stack
     * entry instead of calling setPendingFragment.
     */
    private void navigateToMelmeVio(@NonNull NoopAction event) {
        showMelmeVio();
    }

    /**
     * Runs for each navigation action while the resume subscription is live. Before dispatching,
     * it hands the current fragment and its saved instance state to setFragmentTransition, so a
     * fragment must already be in the container. Each action class maps to one navigate method;
     * for example, a ShowFavoritesEvent pushes a new FavoritesFragment and checks the profile tab.
     */
    private void handleNavigationEvent(@NonNull Navigation.Action action) {
        timber.log.Timber.d("navigationEvents: %s", action);
        setFragmentTransition(currentFragment(), getSupportFragmentManager().saveFragmentInstanceState(currentFragment()));
        new InstanceChain(action)
                .ifInstance(RefreshAction.class, this::navigateToTraining)
                .ifInstance(ShowDuelsEvent.class, this::navigateToDuels)
                .ifInstance(ShowFeedEvent.class, this::navigateToFeed)
                .ifInstance(ShowNoticesEvent.class, this::navigateToNotices)
                .ifInstance(ShowProfileEvent.class, this::navigateToProfile)
                .ifInstance(ShowDuelsStatEvent.class, this::navigateToDuelsStats)
                .ifInstance(ShowActiveDuelsEvent.class, this::navigateToActiveDuels)
                .ifInstance(ShowFavoritesEvent.class, this::navigateToFavorites)
                .ifInstance(ShowScreenAction.class, this::navigateToTasks)
                .ifInstance(MelmeVioEvent.class, this::navigateToTrainingList)
                .ifInstance(TrainingItemAction.class, this::navigateToTrainingCard)
                .ifInstance(NoopAction.class, this::navigateToMelmeVio);
    }

    /**
     * The URI travels as intent data, and handleDeepLink picks it up during initScreen.
     */
    public static void startFromDeepLink(@NonNull Context context, @NonNull Uri data) {
        final Intent intent = new Intent(context, LandingActivity.class);
        intent.setData(data);
        context.startActivity(intent);
    }


    /**
     * NEW_TASK with CLEAR_TASK clears the existing task before starting, so initScreen runs with
     * no saved state and reads this extra back with getSerializableExtra under the same key.
     */
    public static void startFromNotification(@NonNull Context context, @NonNull Notification notification) {
        final Intent intent = new Intent(context, LandingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("ru.oblezo.extra_key_notification", notification);
        context.startActivity(intent);
    }

    /**
     * If a back-stack entry named MelmeVioFragment exists, it pops the entries above it and keeps
     * that one (flag 0). Otherwise it replaces the container with a ShortCategoriesFragment and
     * records the entry under that name.
     */
    private void showMelmeVio() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (!fragmentManager.popBackStackImmediate("MelmeVioFragment", 0)) {
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, ShortCategoriesFragment.newInstance(true))
                    .addToBackStack("MelmeVioFragment")
                    .commit();
        }
    }

    /**
     * Non-hierarchical URIs, such as mailto: ones, are ignored. The message stream is subscribed
     * before openDeepLink, so any reason it publishes reaches showReason.
     */
    private void handleDeepLink() {
        final Uri data = getIntent().getData();
        if (data == null || !data.isHierarchical()) {
            return;
        }
        final String uri = getIntent().getDataString();
        addDestroyDisposable(viewModel.getMessageStream()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(this::showReason)
        );
        viewModel.openDeepLink(uri);
        // Clearing the data keeps a later initScreen with the same intent from opening the link
        // again.
        getIntent().setData(null);
    }

    /**
     * Both listeners are in place before initScreen calls setSelectedItemId, so that first
     * selection also goes through onBottomItemSelected.
     */
    private void setUpBottomSelector() {
        binding.navBottom.setOnNavigationItemSelectedListener(this::onBottomItemSelected);
        binding.navBottom.setOnNavigationItemReselectedListener(this::onBottomItemReselected);
    }

    /**
     * The dialog has no OK action, and disablePushPrompt is called right after showing it, so the
     * push setting is set to false whatever the user chooses.
     */
    private void promptDisablePush() {
        if (viewModel.isPushEnabled()) {
            showConfirmDialog(R.string.disable_push_message, R.string.disable_push_ok_button, null);
            viewModel.disablePushPrompt();
        }
    }

    /**
     * Kept until destroy, unlike the navigation subscription, which is renewed on each resume.
     */
    private void subscribeToFragmentChanges() {
        addDestroyDisposable(createFragmentObservable()
                .H0(this::dispatchFragmentNavigation));
    }

    private void subscribeForNavigationEvents() {
        // The two log callbacks record when the subscription ends and starts for this activity.
        addResumeDisposable(navigationSource.observeNavigationEvents()
                .C(this::logNavigationDisposed)
                .I(this::logNavigationSubscribed)
                .u0(lk.a_2.a())
                .H0(this::handleNavigationEvent));
    }

    /**
     * Only marks the menu item checked, rather than calling setSelectedItemId, so no selection
     * listener or navigation request runs; findItem returns null for an id not in the menu.
     */
    private void selectBottomItem(int id) {
        binding.navBottom.getMenu().findItem(id).setChecked(true);
    }

    /**
     * A Toast built with its constructor has no view, so each one gets its inflated layout, the
     * comment-sent layout for the first and the rating layout for the second; both are centred and
     * short.
     */
    private void setUpToasts() {
        final SendCommentSuccessBinding firstToastLayout = SendCommentSuccessBinding.inflate(getLayoutInflater());
        firstToast = new Toast(this);
        firstToast.setGravity(Gravity.CENTER, 0, 0);
        firstToast.setDuration(Toast.LENGTH_SHORT);
        if (firstToast.getView() == null) {
            firstToast.setView(firstToastLayout.getRoot());
        }

        final RatingSendItemBinding secondToastLayout = RatingSendItemBinding.inflate(getLayoutInflater());
        secondToast = new Toast(this);
        secondToast.setGravity(Gravity.CENTER, 0, 0);
        secondToast.setDuration(Toast.LENGTH_SHORT);
        if (secondToast.getView() == null) {
            secondToast.setView(secondToastLayout.getRoot());
        }
    }

    /**
     * Null while the container is empty.
     */
    private Fragment currentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Override
    public void showErrorMessage(ImagePickResult error) {
        if (error.getError() != null) {
            Toast.makeText(this, error.getError().getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        yf.l_2.k(error.getUri());
        com.theartofdev.edmodo.cropper.d_2.a(error.getUri())
                .k(CropImageView.CropShape.OVAL)
                .l(true)
                .f(0x82939393)
                .h(0xffffffff)
                .i(4.0f)
                .g(0)
                .m(CropImageView.Guidelines.OFF)
                .e(false)
                .d(false)
                .j(getString(R.string.save))
                .c(Color.WHITE)
                .n(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        yf.l_2.k(analytics);
        // 203: result of the image crop screen
        if (requestCode == 203) {
            final CropImageView.CropResult result = com.theartofdev.edmodo.cropper.d_2.b(data);
            if (resultCode == RESULT_OK) {
                viewModel.uploadAvatar(result.getUri(), this);
                analytics.trackSimpleEvent("Changed Avatar");
            } else if (resultCode == 204) {
                final Exception error = result.getError();
                showToast(error.getMessage());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        subscribeForNavigationEvents();
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewModel.trackScreenView();
    }

    /**
     * Needs binding inflated first, since the toolbar comes from it.
     */
    public void applySystemBarStyle() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
        binding = LandingActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        yf.l_2.k(appNotificationProcessor);
        setUpBottomSelector();
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LandingViewModel.class);
        applySystemBarStyle();
        subscribeToFragmentChanges();
        // Only on a fresh start; with saved state, the container is restored by the fragment
        // manager and the intent's notification has already been handled.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, feedFragment)
                    .commit();
            // setSelectedItemId goes through onBottomItemSelected like a tap, and
            // lastNavigationTime is still 0 here, so the 1000 ms throttle lets it pass.
            binding.navBottom.setSelectedItemId(R.id.select_feed);

            // A notification from startFromNotification is handed to the notification interactor
            // as a push source; success needs nothing, and the duel errors become alerts in
            // handleErrorDialogs.
            if (getIntent().hasExtra("ru.oblezo.extra_key_notification")) {
                final Notification notification = (Notification) getIntent().getSerializableExtra("ru.oblezo.extra_key_notification");
                timber.log.Timber.d("Notification inside Landing activity -> %s", notification);
                addDestroyDisposable(appNotificationProcessor.handleNotification(notification, NotificationSource.PUSH)
                        .D(hl.a_2.c())
                        .v(lk.a_2.a())
                        .B(LandingActivity::noOp, this::handleErrorDialogs));
            }
        }
        // The notice-tab badge is placed 4 dp across and 6 dp down, coloured red and anchored
        // top-end.
        final df.a_2 noticeBadge = df.a_2.of(binding.navBottom.getOrCreateBadge(R.id.select_notice));
        int horizontalOffset = DensityUtilsKt.dpToPx(4, this);
        int verticalOffset = DensityUtilsKt.dpToPx(6, this);
        noticeBadge.z(horizontalOffset);
        noticeBadge.G(verticalOffset);
        noticeBadge.x(Color.RED);
        noticeBadge.y(Gravity.TOP | Gravity.END);
        noticeBadge.C(3);

        // Each unseen-count value from the view model updates the badge through updateNoticeBadge.
        addDestroyDisposable(viewModel.getBadgeCount()
                .P(hl.a_2.c())
                .D(lk.a_2.a())
                .K(integer -> updateNoticeBadge(noticeBadge, integer)));
        setUpToasts();
        // Offline and online values each show their own toast, which setUpToasts built just above;
        // errors are only printed.
        addDestroyDisposable(navigationSource.observeOfflineState()
                .t(500, TimeUnit.MILLISECONDS)
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .I0(this::showFirstToast, Throwable::printStackTrace));
        addDestroyDisposable(navigationSource.observeOnlineState()
                .t(500, TimeUnit.MILLISECONDS)
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .I0(this::showSecondToast, Throwable::printStackTrace));
        // The loading stream toggles the no-internet view.
        addDestroyDisposable(navigationSource.observeLoadingState()
                .T0(2, TimeUnit.SECONDS)
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .I0(this::updateLoadingIndicator, Throwable::printStackTrace));
        // Deep link and push prompt come last, once the view model and the view subscriptions
        // exist.
        handleDeepLink();
        promptDisablePush();
    }
}
