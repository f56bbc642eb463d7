/*
 * Email-and-password login screen: it reads the two fields, hands them to
 * AuthentificationViewModel and reacts to each value the view model posts to its results stream.
 * initScreen wires the view model, the click listeners and the text watchers. onLoginStateChanged
 * toggles the loader and the login button, sends AuthStatus values to showAuthAlert and sends
 * SessionLimitEvent to the session-limit screen. A SUCCESS status runs scheduleRetry, which ends
 * in openAuthorization and closes the task. Field errors set by dialog callbacks stay until the
 * matching text watcher clears them on the next edit, and the password-recovery screen can prefill
 * the email when it returns.
 */
package com.oblezo.delivery.screens.authentify;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.common.android.KeyboardUtils;
import com.oblezo.delivery.screens.authorize.AuthorizationActivity;
import com.oblezo.delivery.screens.passwordrecovery.PasswordRecoveryActivity;
import com.oblezo.delivery.screens.session.SessionLimitExpiredActivity;
import com.oblezo.domain.entity.Notification;
import com.google.android.material.textfield.TextInputLayout;

import app.engagement.AnalyticsTracker;
import app.engagement.WorkspaceManager;
import app.engagement.ProfileInteractor;

import events.SessionLimitEvent;

import app.ui.helpers.SimpleTextWatcher;
import app.ui.helpers.ViewInsetsKt;

import javax.inject.Inject;

import ru.oblezo.bmwstart.R;

import app.ui.EditTextDrawableHelper;

public class AuthentificationActivity extends BaseNavigationActivity {

    @BindView(R.id.edit_mail)
    AppCompatEditText mailEditText;

    @BindView(R.id.edit_password)
    AppCompatEditText passwordEditText;

    @BindView(R.id.emailTextInput)
    TextInputLayout emailLayout;

    @BindView(R.id.passwordTextInput)
    TextInputLayout passwordLayout;

    @BindView(R.id.btn_enter)
    Button loginButton;

    @BindView(R.id.txt_forgot)
    TextView forgotText;

    @BindView(R.id.loadingView)
    View loadingView;

    @BindView(R.id.root_layout)
    View rootView;

    @Inject
    WorkspaceManager userRepository;

    @Inject
    ProfileInteractor authRepository;

    @Inject
    AnalyticsTracker settingsStore;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Null until initScreen assigns it; every listener that calls it is attached after that
     * assignment.
     */
    private AuthentificationViewModel viewModel;

    public AuthentificationActivity() {
        super(R.layout.al_activity_authentification);
        // Injection runs in the constructor, so all four @Inject fields are set before initScreen
        // reads them.
        SkillcupApp.getAppComponent().inject(this);
    }

    /**
     * Picks the reaction to a finished status. SUCCESS continues to scheduleRetry, and the
     * field-specific statuses show a retry dialog whose button marks the offending fields.
     * USER_IS_BLOCKED shows the blocked dialog, while FAILED and ATTEMPTS_EXCEEDED go through
     * showCounts. IN_PROGRESS matches no case and shows nothing.
     */
    private void showAuthAlert(AuthStatus status) {
        Integer positiveButtonTextId = R.string.auth_alert_btn_retry;
        Integer titleResId = R.string.auth_alert_title;
        switch (status) {
            case SUCCESS:
                scheduleRetry();
                break;
            case INVALID_CREDENTIALS:
                showTitledConfirmDialog(titleResId, R.string.auth_alert_invalid_credential, positiveButtonTextId, (dialog, which) -> AuthentificationActivity.this.onInvalidCredentialsClick(dialog, which));
                break;
            case USER_IS_BLOCKED:
                showUserBlockedDialog((dialog, which) -> AuthentificationActivity.this.onAttemptsExceededClick(dialog, which));
                break;
            case INVALID_PSWD:
                showTitledConfirmDialog(titleResId, R.string.auth_alert_invalid_pass, positiveButtonTextId, (dialog, which) -> AuthentificationActivity.this.onInvalidPasswordClick(dialog, which));
                break;
            case INVALID_LOGIN:
                showTitledConfirmDialog(titleResId, R.string.auth_alert_invalid_login, positiveButtonTextId, (dialog, which) -> AuthentificationActivity.this.onInvalidLoginClick(dialog, which));
                break;
            case INVALID_DATA:
                showTitledConfirmDialog(titleResId, R.string.auth_alert_empty_login, positiveButtonTextId, (dialog, which) -> AuthentificationActivity.this.onEmptyLoginClick(dialog, which));
                break;
            case FAILED:
                showCounts(R.string.auth_alert_title, R.string.auth_alert_msg, positiveButtonTextId);
                break;
            case ATTEMPTS_EXCEEDED:
                showCounts(R.string.auth_alert_user_attempts_exceeded_title, R.string.auth_alert_user_attempts_exceeded, android.R.string.ok);
                break;
        }
    }

    private void onInvalidCredentialsClick(DialogInterface dialog, int which) {
        // A single-space error puts the layout into its error state with no readable message;
        // getError is then non-null, so the text watchers in initScreen clear it on the next edit.
        emailLayout.setError(" ");
        passwordLayout.setError(" ");
        emailLayout.requestFocus();
    }

    private void onAttemptsExceededClick(DialogInterface dialog, int which) {
        // Positive closes the dialog and negative opens the block link; any other button does
        // nothing here.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
        }
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            openBlockDialogLink();
        }
    }

    private void onInvalidLoginClick(DialogInterface dialog, int which) {
        emailLayout.setError(" ");
        emailLayout.requestFocus();
    }

    private void onInvalidPasswordClick(DialogInterface dialog, int which) {
        passwordLayout.setError(" ");
        passwordLayout.requestFocus();
    }

    private void onEmptyLoginClick(DialogInterface dialog, int which) {
        emailLayout.setError(" ");
        emailLayout.requestFocus();
    }

    private void openAuthorization() {
        // A notification extra takes priority; otherwise the intent's data URI, possibly null, is
        // forwarded to the authorization screen.
        if (getIntent().hasExtra("ru.oblezo.extra_key_notification")) {
            AuthorizationActivity.launchWithNotification(this, (Notification) getIntent().getSerializableExtra("ru.oblezo.extra_key_notification"));
        } else {
            AuthorizationActivity.launchWithUri(this, getIntent().getData());
        }
        // Finishes every activity in this task, so back navigation from the authorization screen
        // cannot return to login.
        finishAffinity();
    }

    /**
     * Takes Object because the results stream carries both AuthStatus and SessionLimitEvent. For
     * example, IN_PROGRESS shows the loader, disables the button and matches no dialog case. Any
     * other value hides the loader and re-enables the button.
     */
    private void onLoginStateChanged(Object objStatus) {
        ViewInsetsKt.setVisibleOrGone(loadingView, objStatus == AuthStatus.IN_PROGRESS);
        loginButton.setEnabled(objStatus != AuthStatus.IN_PROGRESS);
        if (objStatus instanceof AuthStatus) {
            showAuthAlert((AuthStatus) objStatus);
        }
        if (objStatus instanceof SessionLimitEvent) {
            openSessionLimitExpired();
        }
    }

    private void onLoginClicked(View view) {
        KeyboardUtils.hideKeyboard(this);
        viewModel.login(mailEditText.getEditableText().toString().toLowerCase().trim(), passwordEditText.getEditableText().toString().trim());
    }

    private void onForgotClicked(View view) {
        // Request code 777 pairs with the check in onActivityResult; the current email text,
        // possibly empty, prefills the recovery screen.
        startActivityForResult(PasswordRecoveryActivity.intentFor(this, mailEditText.getText().toString()), 777);
    }

    private void onRootClicked(View view) {
        hideKeyboard();
    }

    private void openSessionLimitExpired() {
        // The email comes from the last attempt that passed validation, the token from the auth
        // service, and the password is read from the field again.
        SessionLimitExpiredActivity.start(this, "com.oblezo.delivery.screens.session.EMAIL", viewModel.getEmail(), viewModel.getAccessToken(), passwordEditText.getEditableText().toString().trim());
    }

    // Runs the post-login step and opens the authorization screen once it completes.
    private void scheduleRetry() {
        yf.l_2.k(authRepository);
        // Reached only from a SUCCESS status; the subscription goes to addDestroyDisposable, and
        // openAuthorization runs from the lambda given to the call.
        addDestroyDisposable(authRepository.prepareSession().A(() -> {
            AuthentificationActivity.this.openAuthorization();
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled result, another request code or null data leaves
        // the fields as they are.
        if (requestCode == 777 && resultCode == -1 && data != null) {
            // A result without recoverEmail clears the email field rather than keeping the old
            // text.
            mailEditText.setText(data.hasExtra("recoverEmail") ? data.getStringExtra("recoverEmail") : "");
            passwordEditText.requestFocus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
        yf.l_2.k(userRepository);
        yf.l_2.k(authRepository);
        yf.l_2.k(settingsStore);
        // Scoped to this activity, so the same view model and its pending login survive a
        // configuration change.
        viewModel = ViewModelProviders.of(AuthentificationActivity.this, viewModelFactory).get(AuthentificationViewModel.class);
        viewModel.getResults().observe(AuthentificationActivity.this, result -> onLoginStateChanged(result));
        mailEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clears only when an error is set, undoing the markers placed by the dialog
                // callbacks.
                if (emailLayout.getError() != null) {
                    emailLayout.setError(null);
                }
            }
        });
        passwordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (passwordLayout.getError() != null) {
                    passwordLayout.setError(null);
                }
            }
        });
        loginButton.setOnClickListener(view -> onLoginClicked(view));
        forgotText.setOnClickListener(view -> onForgotClicked(view));
        rootView.setOnClickListener(view -> onRootClicked(view));
        EditTextDrawableHelper.setEndDrawable(this, mailEditText, R.drawable.ic_mail);
    }
}
