/*
 * Shows the user's profile screen. initViews gets the activity-scoped ProfileViewModel and
 * FavoriteViewModel and subscribes to their streams, which fill the name, info rows, avatar,
 * favorites count and task counters. It also wires taps to view-model navigation or to dialogs.
 * Tapping the avatar opens an upload-photo dialog kept in uploadDialog, whose three buttons
 * dismiss it. The support link sends an email with device and account details. onResume unlocks
 * the host's navigation lock; onPause dismisses any open dialog and then locks navigation again.
 */
package com.oblezo.delivery.screens.profile;

import android.os.Build;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.common.android.IntentHelper;
import com.oblezo.delivery.common.widgets.ProfileItemView;
import com.oblezo.delivery.common.widgets.TaskCounterView;
import com.oblezo.delivery.screens.favorites.FavoriteViewModel;
import com.oblezo.delivery.screens.tasks.TaskListFragment;
import com.oblezo.domain.entity.Profile;
import com.oblezo.domain.entity.task.TaskStateCounter;
import com.facebook.drawee.view.SimpleDraweeView;

import navigation.NavigationHost;

import logging.Logger;

import app.ui.helpers.StringUtils;
import app.ui.helpers.ViewInsetsKt;

import app.util.Maybe;

import content.InfoDialogContent;

import dialog.InfoDialog;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.oblezo.bmwstart.R;

public class ProfileFragment extends BaseFragment {

    /**
     * Assigned in initViews; every click handler and refreshProfile use it, so none of them may
     * run before initViews.
     */
    private ProfileViewModel profileViewModel;
    private FavoriteViewModel favoriteViewModel;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.image_view_avatar)
    SimpleDraweeView simpleDraweeAvatar;
    @BindView(R.id.text_view_user_name)
    TextView textViewName;
    @BindView(R.id.user_position)
    ProfileItemView userPosition;
    @BindView(R.id.user_department)
    ProfileItemView userDepartment;
    @BindView(R.id.user_location)
    ProfileItemView userLocation;
    @BindView(R.id.completed_task_view)
    TaskCounterView completedTaskView;
    @BindView(R.id.expired_task_view)
    TaskCounterView expiredTaskView;
    @BindView(R.id.in_progress_task_view)
    TaskCounterView inProgressTaskView;
    @BindView(R.id.text_view_favorites_count)
    TextView favoritesCount;
    @BindView(R.id.favoriteClickableView)
    View favoritesView;
    @BindView(R.id.contact_support)
    View textViewContactSupport;
    @BindView(R.id.preload_progress)
    ProgressBar preloadProgressBar;
    @BindView(R.id.user_info_layout)
    View userInfoView;
    @BindView(R.id.menu_button)
    AppCompatImageButton menuButton;

    /**
     * Null until the avatar is first tapped. Only onPause checks for null, because the other
     * dismiss calls come from that dialog's own buttons, after it has been created.
     */
    private AlertDialog uploadDialog;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    /**
     * The injection fills viewModelFactory, which initViews needs before it can create the view
     * models.
     */
    public ProfileFragment() {
        super(R.layout.al_fragment_profile);
        SkillcupApp.getAppComponent().inject(this);
        setHasOptionsMenu(true);
    }

    /**
     * An empty Maybe leaves every view unchanged, so whatever was shown before stays on screen.
     */
    private void showProfile(Maybe<Profile> profileOptional) {

        if (profileOptional.isPresent()) {

            Profile profile = profileOptional.get();
            // The format resource receives the last name first, then the first name.
            textViewName.setText(getString(R.string.profile_format_full_name, profile.getLastName(), profile.getFirstName()));

            final String position = profile.getPosition();
            final String location = profile.getLocation();
            final String department = profile.getDepartment();

            // The info block stays visible if any one of the three values is non-empty. Example:
            // position "", location null and department "Sales" give true, and then
            // bindProfileItem shows only the department row.
            final boolean isVisible = (position != null && !position.isEmpty())
                    || (location != null && !location.isEmpty())
                    || (department != null && !department.isEmpty());

            ViewInsetsKt.setVisibleOrGone(userInfoView, isVisible);

            bindProfileItem(userPosition, position);
            bindProfileItem(userLocation, location);
            bindProfileItem(userDepartment, department);

            simpleDraweeAvatar.setImageURI(profile.getAvatar());
        }
    }

    private void showInfoDialog() {
        final FragmentActivity activity = getActivity();

        if (activity != null) {

            InfoDialogContent content = new InfoDialogContent();
            InfoDialog.newInstance(content)
                    .show(activity);
        } else {
            Logger.debug("activity = %s", activity);
        }
    }

    /**
     * Avoids repeating the maker when the model already begins with it, ignoring case. With
     * manufacturer "google" and model "Pixel 5" the else branch runs and joins the capitalized
     * manufacturer, a space and the model.
     */
    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return StringUtils.capitalizeFirst(model);
        } else {
            return StringUtils.capitalizeFirst(manufacturer) + " " + model;
        }
    }

    /**
     * Does nothing unless the host activity implements NavigationHost and has a non-null lock.
     */
    private void unlockNavigation() {
        if (getActivity() instanceof NavigationHost) {
            NavigationHost navigationHost = (NavigationHost) getActivity();
            if (navigationHost.getNavigationLock() != null) {
                navigationHost.getNavigationLock().unlock();
            }
        }
    }

    /**
     * String.valueOf picks its Object overload for an Integer, so a null count is shown as the
     * text "null".
     */
    private void showFavoritesCount(Integer favoritesCount) {
        this.favoritesCount.setText(String.valueOf(favoritesCount));
    }

    /**
     * The click handlers in this group ignore the event value. Each opens the task list filtered
     * to one TaskType.
     */
    private void onOverdueClicked(Object ignored) {
        profileViewModel.openTask(TaskListFragment.TaskType.OVERDUE);
    }

    private void onInProgressClicked(Object ignored) {
        profileViewModel.openTask(TaskListFragment.TaskType.IN_PROGRESS);
    }

    private void onCompletedClicked(Object ignored) {
        profileViewModel.openTask(TaskListFragment.TaskType.COMPLETED);
    }

    private void onFavoritesClicked(Object ignored) {
        profileViewModel.openFavorites();
    }

    private void onChangeAvatarClicked(Object ignored) {
        profileViewModel.trackScreen("Clicked Change Avatar");
        showUploadPhotoDialog();
    }

    /**
     * Takes a View because it is attached as a plain OnClickListener in initViews, not through a
     * click subscription.
     */
    private void onBugReportClicked(View view) {
        profileViewModel.trackScreen("Clicked Bug Report");
        sendBugReport();
    }

    private void setProgressVisible(Boolean isVisible) {
        ViewInsetsKt.setVisibleOrGone(preloadProgressBar, isVisible);
    }

    /**
     * The counter's overdue count is shown in expiredTaskView.
     */
    private void showTaskCounts(TaskStateCounter counter) {
        completedTaskView.setCount(counter.getCompleted());
        inProgressTaskView.setCount(counter.getInProgress());
        expiredTaskView.setCount(counter.getOverdue());
    }

    private void onMenuClicked(View view) {
        profileViewModel.navigateBack();
    }

    private void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The info dialog opens before the upload dialog is dismissed.
     */
    private void onUploadPhotoClicked(Object ignored) {
        showInfoDialog();
        uploadDialog.dismiss();
    }

    private void dismissUploadDialog() {
        uploadDialog.dismiss();
    }

    /**
     * dismissUploadDialog is the first callback given to the getSyncStatus chain, and the second
     * callback only prints the Throwable's stack trace.
     */
    private void onDeletePhotoClicked(Object ignored) {
        addSubscription(profileViewModel.getSyncStatus()
                .D(hl.a_2.c())
                .v(lk.a_2.a())
                .B(this::dismissUploadDialog, Throwable::printStackTrace));
    }

    private void onCancelPhotoClicked(Object ignored) {
        uploadDialog.dismiss();
    }

    /**
     * The body starts with two newlines and a dashed line, so the details sit below the space left
     * for the user's own text. Then come the device name, Android release, app name with the
     * version label, login name, a sign-off and the user's email.
     */
    private String buildBugReportBody() {

        final String bugInfo =
                "\n\n" +
                        "-----------------------------\n" +
                        getDeviceName() + "\n" +
                        "Android " + android.os.Build.VERSION.RELEASE + "\n" +
                        getString(R.string.app_name) + " " + getString(R.string.sc_settings_version) + " 2.21.0(794)" + "\n" +
                        profileViewModel.getLoginName() + "\n" +
                        "\n" +
                        getString(R.string.sc_with_respect) + "\n" +
                        profileViewModel.getUserEmail();

        return bugInfo;
    }

    /**
     * Runs on each pull-to-refresh and once at the end of initViews. It turns the spinner on, and
     * only hideRefreshing, handed to k in the chain, turns it off again.
     */
    private void refreshProfile() {
        swipeRefreshLayout.setRefreshing(true);
        addSubscription(profileViewModel.getLogoutAction()
                .D(hl.a_2.c())
                .v(lk.a_2.a())
                .k(this::hideRefreshing)
                .z());
    }

    /**
     * The support address and subject come from string resources; the body is built fresh on each
     * tap.
     */
    private void sendBugReport() {
        IntentHelper.sendEmail(getContext(), getString(R.string.email_support), getString(R.string.sc_settings_email_subject), buildBugReportBody());
    }

    /**
     * A null or empty value hides the row; otherwise the row is shown with the value as its text.
     */
    private void bindProfileItem(ProfileItemView view, String value) {
        if (value != null && !value.isEmpty()) {
            ViewInsetsKt.setVisibleOrGone(view, true);

            view.setText(value);
        } else {
            ViewInsetsKt.setVisibleOrGone(view, false);
        }
    }

    /**
     * Mirrors unlockNavigation, and does nothing without a NavigationHost or its lock.
     */
    private void lockNavigation() {
        if (getActivity() instanceof NavigationHost) {
            NavigationHost navigationHost = (NavigationHost) getActivity();
            if (navigationHost.getNavigationLock() != null) {
                navigationHost.getNavigationLock().lock();
            }
        }
    }

    /**
     * Each call inflates a new layout and builds a new AlertDialog that replaces uploadDialog, and
     * it adds three new click subscriptions. Opening the dialog repeatedly therefore keeps adding
     * subscriptions.
     */
    private void showUploadPhotoDialog() {
        yf.l_2.k(getActivity());
        profileViewModel.trackEvent("Loaded Screen", new Pair<>("Loaded Screen - Title", "Upload Photo Dialog"));
        // Inflated with a null root because the dialog, not a parent view, hosts the layout.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.al_dialog_upload_photo, null);

        uploadDialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();

        addSubscription(ii.a_2.a(view.findViewById(R.id.text_view_upload))
                .t(500, TimeUnit.MILLISECONDS)
                .H0(this::onUploadPhotoClicked));

        addSubscription(ii.a_2.a(view.findViewById(R.id.text_view_delete))
                .H0(this::onDeletePhotoClicked));

        addSubscription(ii.a_2.a(view.findViewById(R.id.text_view_cancel))
                .H0(this::onCancelPhotoClicked));


        uploadDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        unlockNavigation();
    }

    /**
     * Dismissing here keeps the upload dialog from staying on screen while the fragment is paused.
     * Navigation is locked after super.onPause.
     */
    @Override
    public void onPause() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
        super.onPause();
        lockNavigation();
    }

    /**
     * The view models must be created first, because every subscription and handler set up below
     * reads them.
     */
    @Override
    public void initViews() {
        yf.l_2.k(getActivity());
        profileViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ProfileViewModel.class);
        favoriteViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(FavoriteViewModel.class);

        profileViewModel.trackEvent("Loaded Screen", new Pair<>("Loaded Screen - Title", "Profile"));
        profileViewModel.trackEvent("Open Section Screen", new Pair<>("Open Section Screen - Name", "Profile"));

        addSubscription(profileViewModel.getProfileStream()
                .u0(lk.a_2.a())
                .H0(this::showProfile));

        addSubscription(favoriteViewModel.getFavoriteCount()
                .G(hl.a_2.c())
                .x(lk.a_2.a())
                .D(this::showFavoritesCount));

        // Pull-to-refresh reuses the same refreshProfile that starts the first load further down.
        swipeRefreshLayout.setOnRefreshListener(this::refreshProfile);

        addSubscription(ii.a_2.a(expiredTaskView)
                .H0(this::onOverdueClicked));

        addSubscription(ii.a_2.a(inProgressTaskView)
                .H0(this::onInProgressClicked));

        addSubscription(ii.a_2.a(completedTaskView)
                .H0(this::onCompletedClicked));

        addSubscription(ii.a_2.a(favoritesView)
                .H0(this::onFavoritesClicked));

        addSubscription(ii.a_2.a(simpleDraweeAvatar)
                .H0(this::onChangeAvatarClicked));

        textViewContactSupport.setOnClickListener(this::onBugReportClicked);

        // The progress bar's visibility follows each Boolean this stream emits.
        addSubscription(profileViewModel.getPasswordChanged()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(this::setProgressVisible));

        // Called after the refresh listener and the subscriptions are in place, so the first load
        // starts when the screen is set up.
        refreshProfile();

        addSubscription(profileViewModel.getTaskStates()
                .G(hl.a_2.c())
                .x(lk.a_2.a())
                .D(this::showTaskCounts));

        // Like the support link, the menu button uses a plain listener, and its tap sends the view
        // model back.
        menuButton.setOnClickListener(this::onMenuClicked);
    }
}
