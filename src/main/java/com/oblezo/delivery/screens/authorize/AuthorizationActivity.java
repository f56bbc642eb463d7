/*
 * Entry screen that runs authorization at launch and then forwards the user to LandingActivity.
 * initScreen injects dependencies, gets the view model, observes its results and login outcome,
 * and passes the intent's data URI to handleDeepLink. Login outcomes reach checkVersionAndProceed,
 * which either offers a store update or goes to landing together with any notification and
 * finishes the task. Error statuses become dialogs whose buttons retry with the deep link, log out
 * or close the task. userBack, set when the store is opened and kept across recreation, makes
 * onResume go on to landing once the user returns.
 */
package com.oblezo.delivery.screens.authorize;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.engagement.PushNotificationHandler;
import app.jobs.WorkScheduler;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.screens.authentify.AuthStatus;
import com.oblezo.delivery.screens.landing.LandingActivity;
import com.oblezo.domain.entity.Notification;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;

import failures.AuthErrors.FirebaseFailure;

import logging.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import logout.LogoutHelper;

import ru.oblezo.bmwstart.R;

public class AuthorizationActivity extends BaseNavigationActivity {

    /**
     * Bundle key under which userBack survives recreation, so a return from the store still
     * proceeds even if the activity was destroyed in between.
     */
    private static final String EXTRA_KEY_USER_BACK = "ru.oblezo.extra_key_user_back";
    /**
     * Extra holding a serialized Notification, put by both launch helpers; navigateToLanding
     * prefers it over raw push payload extras.
     */
    private static final String EXTRA_KEY_NOTIFICATION = "ru.oblezo.extra_key_notification";

    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject PushNotificationHandler notificationParser;
    @Inject LogoutHelper logoutHelper;
    @Inject WorkScheduler dialogHelper;

    private AuthorizationViewModel viewModel;

    /**
     * Null until openStore sets it; onResume treats any non-null value as a return from the store
     * and goes straight to landing.
     */
    private Boolean userBack;

    public AuthorizationActivity() {
        super(R.layout.al_activity_authorization);
    }

    /**
     * The session-expired dialog has a single confirm button, so any click clears the local
     * session and closes the whole task.
     */
    private void onTokenExpiredDialogClick(DialogInterface dialog, int button) {
        logoutHelper.clear(this);
        finishAffinity();
    }

    /**
     * Later goes to landing without updating; the store button leaves this screen open with
     * userBack set, so onResume continues once the user is back.
     */
    private void onNewVersionDialogClick(DialogInterface dialog, int button) {
        dialog.dismiss();
        switch (button) {
            case DialogInterface.BUTTON_NEGATIVE:
                navigateToLanding();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                openStore();
                break;
        }
    }

    private void onUserBlockedDialogClick(DialogInterface dialog, int button) {
        logoutAndFinish();
    }

    /**
     * Retry reruns handleDeepLink with the intent's current data, which clearIntentData may
     * already have set to null, leaving only the session flow to run.
     */
    private void onFirebaseErrorDialogClick(DialogInterface dialog, int button) {
        dialog.dismiss();
        switch (button) {
            case DialogInterface.BUTTON_NEGATIVE:
                viewModel.logout();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                viewModel.handleDeepLink(getIntent().getData());
                break;
        }
    }

    /**
     * Handles the generic dialog that handleAuthState shows for any result it does not match by
     * name or type.
     */
    private void onAuthFailedDialogClick(DialogInterface dialog, int button) {
        dialog.dismiss();
        switch (button) {
            case DialogInterface.BUTTON_NEGATIVE:
                viewModel.logout();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                viewModel.handleDeepLink(getIntent().getData());
                break;
        }
    }

    /**
     * Starts in the caller's task with the URI as intent data, which initScreen then hands to
     * handleDeepLink.
     */
    public static void launchWithUri(Context context, Uri uri) {
        Intent intent = new Intent(context, AuthorizationActivity.class);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Clears the existing task and starts a new one, so this screen becomes its root before
     * forwarding the notification.
     */
    public static void launchWithNotification(Context context, Notification notification) {
        Intent intent = new Intent(context, AuthorizationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(EXTRA_KEY_NOTIFICATION, notification);
        context.startActivity(intent);
    }

    public static PendingIntent createNotificationIntent(Context context, Notification notification) {
        Intent intent = new Intent(context, AuthorizationActivity.class);
        intent.putExtra(EXTRA_KEY_NOTIFICATION, notification);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_IMMUTABLE is only available from API 23 (M), so older releases get
        // FLAG_UPDATE_CURRENT alone.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        // The request code from getUnique keeps PendingIntents for different notifications apart;
        // for a matching one, FLAG_UPDATE_CURRENT replaces its extras.
        return PendingIntent.getActivity(context, notification.getUnique(), intent, flag);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restored only if it was saved, so userBack stays null when the store was never opened.
        if (savedInstanceState.containsKey(EXTRA_KEY_USER_BACK)) {
            userBack = savedInstanceState.getBoolean(EXTRA_KEY_USER_BACK, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (userBack != null) {
            checkVersionAndProceed(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // putBoolean takes a primitive, so a null userBack is skipped rather than unboxed.
        if (userBack != null) {
            outState.putBoolean(EXTRA_KEY_USER_BACK, userBack);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
        // Injection has to come before the ViewModelProvider call, which needs viewModelFactory.
        SkillcupApp.getAppComponent().inject(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AuthorizationViewModel.class);
        viewModel.getResults().observe(this, this::handleAuthState);
        // authState only ever emits true and then completes, so this clears the link once link
        // authorization has gone through.
        addDestroyDisposable(viewModel.getAuthState().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::clearIntentData));
        viewModel.handleDeepLink(getIntent().getData());
        // The login result is the version-outdated flag from the session flow: true opens the
        // update dialog and false goes to landing.
        viewModel.getLoginResult().observe(this, this::checkVersionAndProceed);
    }

    private void handleAuthState(Object result) {
        if (result == null) {
            return;
        }
        Logger.log(result.toString());
        // With no connection the screen still goes to landing, skipping the update offer.
        if (result == AuthStatus.NO_CONNECTION) {
            checkVersionAndProceed(false);
        } else if (result == AuthStatus.USER_IS_BLOCKED) {
            showUserBlockedDialog(this::onUserBlockedDialogClick);
        } else if (result == AuthStatus.TOKEN_EXPIRED) {
            showTitledConfirmDialog(R.string.dialog_session_expired_title, R.string.dialog_session_expired_msg,
                    R.string.btn_user_confirm, this::onTokenExpiredDialogClick);
        } else if (result == AuthStatus.LOGOUT_COMPLETE) {
            logoutAndFinish();
        } else if (result == AuthStatus.REFRESH_TOKEN_ALREADY_USED) {
            // A reused refresh token forces a logout; its completion comes back here as
            // LOGOUT_COMPLETE and then closes the task.
            viewModel.logout();
        } else if (result instanceof FirebaseFailure) {
            String message = ((FirebaseFailure) result).getMessage();
            String defaultMessage = getResources().getString(R.string.dialog_auth_firebase_message);
            // Example: a message of "timeout" turns the text into the default string followed by "
            // (timeout)"; a null or empty message leaves it unchanged.
            if (message != null && !message.isEmpty()) {
                defaultMessage += " (" + message + ")";
            }
            DialogInterface.OnClickListener dialogClick = this::onFirebaseErrorDialogClick;
            // Not cancelable, so the user has to choose retry or the negative button.
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_auth_title)
                    .setCancelable(false)
                    .setMessage(defaultMessage)
                    .setPositiveButton(R.string.sc_error_retry, dialogClick)
                    .setNegativeButton(R.string.dialog_auth_negative_button, dialogClick);
            builder.show();
        } else {
            showFullDialog(R.string.dialog_auth_title, R.string.dialog_auth_message,
                    R.string.dialog_auth_positive_button, R.string.dialog_auth_negative_button,
                    this::onAuthFailedDialogClick);
        }
    }

    private void clearIntentData(Boolean isAuthorized) {
        // Setting the data URI to null stops a later handleDeepLink call from a retry button from
        // running the same link authorization again.
        if (isAuthorized) {
            getIntent().setData(null);
        }
    }

    private void navigateToLanding() {
        Notification notification;
        // Without the serialized notification, the raw push payload extras are checked instead.
        // All five keys must be present; post_id is read without being required, and user_id is
        // required but not passed on.
        if (!getIntent().hasExtra(EXTRA_KEY_NOTIFICATION)) {
            Bundle data = getIntent().getExtras();
            if (data != null &&
                    getIntent().hasExtra("click_action") &&
                    getIntent().hasExtra("push_id") &&
                    getIntent().hasExtra("user_id") &&
                    getIntent().hasExtra("body") &&
                    getIntent().hasExtra("card_id")) {
                String pushId = getIntent().getStringExtra("push_id");
                String postId = getIntent().getStringExtra("post_id");
                String cardId = getIntent().getStringExtra("card_id");
                String body = getIntent().getStringExtra("body");
                String clickAction = getIntent().getStringExtra("click_action");
                Logger.log("Authorization Notification handle params");
                // The second argument is passed as null; if the handler returns no notification,
                // the deep link path is used instead.
                notification = notificationParser.createNotification(clickAction, null, body, cardId, postId, pushId);
                if (notification != null) {
                    LandingActivity.startFromNotification(this, notification);
                } else {
                    LandingActivity.startFromDeepLink(this, getIntent().getData());
                }
            } else {
                LandingActivity.startFromDeepLink(this, getIntent().getData());
            }
        } else {
            notification = (Notification) getIntent().getSerializableExtra(EXTRA_KEY_NOTIFICATION);
            LandingActivity.startFromNotification(this, notification);
        }

        // finishAffinity closes this activity and those below it in the task, so Back does not
        // return to authorization.
        finishAffinity();
    }

    private void openStore() {
        // Set before the store starts so that the next onResume proceeds to landing.
        userBack = true;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ru.oblezo.bmwstart"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ru.oblezo.bmwstart"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private void checkVersionAndProceed(Boolean isNewVersionAvailable) {
        // Launch analytics are reported on every call, before either branch runs.
        viewModel.reportLaunchState(this);
        if (isNewVersionAvailable) {
            showFullDialog(null, R.string.dialog_new_version_available, R.string.dialog_btn_go_store, R.string.dialog_btn_later, this::onNewVersionDialogClick);
        } else {
            navigateToLanding();
        }
    }

    private void logoutAndFinish() {
        logoutHelper.clear(this);
        finishAffinity();
    }
}
