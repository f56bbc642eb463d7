/*
 * Hosts the password-recovery flow. It builds the intent carrying an optional e-mail, shows the
 * entry fragment on first creation and turns each RecoveryState from its view model into a dialog,
 * a message or the next fragment. onCreate inflates the layout, obtains the view model from the
 * injected factory and subscribes to its states. Every state also sets the loading overlay, which
 * is shown only for IN_PROGRESS.
 */
package com.oblezo.delivery.screens.passwordrecovery;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.PasswordRecoveryBinding;
import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import xl.Intrinsics;
import ru.oblezo.bmwstart.R;

public final class PasswordRecoveryActivity extends BaseNavigationActivity {

    public static final Companion Companion = new Companion(null);

    public ViewModelProvider.Factory viewModelFactory;

    private PasswordRecoveryViewModel viewModel;

    private PasswordRecoveryBinding binding;

    /**
     * The factory is injected in the constructor, so it is available when onCreate asks for the
     * view model.
     */
    public PasswordRecoveryActivity() {
        SkillcupApp.getAppComponent().injectPasswordRecovery(this);
    }

    /**
     * Delegates to Companion.buildIntent; a null email produces an intent without the e-mail
     * extra, which the fragments then read as null.
     */
    public static final Intent intentFor(Context context, String str) {
        return Companion.buildIntent(context, str);
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.t("viewModelFactory");
        return null;
    }

    /**
     * Left empty; this screen does all its setup in onCreate.
     */
    @Override
    public void initScreen(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PasswordRecoveryBinding inflate = PasswordRecoveryBinding.inflate(getLayoutInflater());
        Intrinsics.f(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        PasswordRecoveryViewModel passwordRecoveryViewModel = null;
        if (inflate == null) {
            Intrinsics.t("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, getViewModelFactory());
        ViewModel viewModel = viewModelProvider.get(PasswordRecoveryViewModel.class);
        Intrinsics.f(viewModel, "ViewModelProvider(this, \u2026eryViewModel::class.java)");
        this.viewModel = (PasswordRecoveryViewModel) viewModel;
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            PasswordRecoveryFragment newInstance = PasswordRecoveryFragment.newInstance(getIntent().getStringExtra("ru.oblezo.extra_key_email"));
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, newInstance).commit();
        }
        PasswordRecoveryViewModel passwordRecoveryViewModel2 = this.viewModel;
        if (passwordRecoveryViewModel2 == null) {
            Intrinsics.t("viewModel");
        } else {
            passwordRecoveryViewModel = passwordRecoveryViewModel2;
        }
        // renderState renders each emitted state; the subscription is handed to
        // addDestroyDisposable.
        addDestroyDisposable(passwordRecoveryViewModel.getStates().M0(hl.a_2.c()).u0(lk.a_2.a()).H0(it -> renderState(this, it)));
    }

    private static final void renderState(PasswordRecoveryActivity passwordRecoveryActivity, PasswordRecoveryViewModel.RecoveryState state) {
        Intrinsics.g(passwordRecoveryActivity, "this$0");
        // A null state skips the switch but still hides the loading view below.
        if (state != null) {
            // States without a case here, such as BAD_CODE or BAD_EMAIL, produce no reaction from
            // this activity.
            switch (state) {
                case USER_IS_BLOCKED:
                    passwordRecoveryActivity.showFullDialog(null, R.string.sc_password_recovery_user_is_blocked, android.R.string.ok, R.string.auth_btn_clause, (dialog, which) -> onBlockedDialogClick(passwordRecoveryActivity, dialog, which));
                    break;
                case TOO_MANY_RECOVERY_ATTEMPTS_REQUEST_CODE:
                    passwordRecoveryActivity.showConfirmDialog(R.string.auth_alert_too_many_recovery_attempts_request_code, R.string.btn_user_confirm, PasswordRecoveryActivity::onRequestCodeLimitDialogClick);
                    break;
                case TOO_MANY_RECOVERY_ATTEMPTS_SUBMIT_PASSWORD:
                    passwordRecoveryActivity.showConfirmDialog(R.string.auth_alert_too_many_recovery_attempts_submit_password, R.string.btn_user_confirm, PasswordRecoveryActivity::onSubmitLimitDialogClick);
                    break;
                case NO_CONNECTION:
                    passwordRecoveryActivity.showCounts(R.string.alert_no_connection_title, R.string.alert_no_connection_body, R.string.btn_user_confirm);
                    break;
                case SUCCESS_EMAIL_SENT:
                    // SUCCESS_EMAIL_SENT moves on to the reset fragment with the same e-mail
                    // extra.
                    passwordRecoveryActivity.showEmailSentFragment();
                    break;
                case SHORT_PASSWORD_ADMIN:
                    passwordRecoveryActivity.showMessage(R.string.sc_password_recovery_bad_password_admin);
                    break;
                case SHORT_PASSWORD_USER:
                    passwordRecoveryActivity.showMessage(R.string.sc_password_recovery_bad_password_learner);
                    break;
                default:
                    break;
            }
        }
        PasswordRecoveryBinding passwordRecoveryBinding = passwordRecoveryActivity.binding;
        if (passwordRecoveryBinding == null) {
            Intrinsics.t("binding");
            passwordRecoveryBinding = null;
        }
        View root = passwordRecoveryBinding.loadingView.getRoot();
        Intrinsics.f(root, "binding.loadingView.root");
        // This runs for every state, so any state other than IN_PROGRESS hides the overlay; for
        // example, IN_PROGRESS followed by SUCCESS_EMAIL_SENT shows it and then hides it.
        root.setVisibility(state == PasswordRecoveryViewModel.RecoveryState.IN_PROGRESS ? View.VISIBLE : View.GONE);
    }

    private static final void onBlockedDialogClick(PasswordRecoveryActivity passwordRecoveryActivity, DialogInterface dialogInterface, int i) {
        Intrinsics.g(passwordRecoveryActivity, "this$0");
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE: the positive button
        // dismisses, the negative one opens the blocked-user link, and other values do nothing.
        if (i == -1) {
            dialogInterface.dismiss();
        }
        if (i == -2) {
            passwordRecoveryActivity.openBlockDialogLink();
        }
    }

    private final void showEmailSentFragment() {
        PasswordResetFragment newInstance = PasswordResetFragment.FACTORY.newInstance(getIntent().getStringExtra("ru.oblezo.extra_key_email"));
        // The fragment is added rather than replaced, so the first fragment stays in the container
        // beneath the new one.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, newInstance).commit();
    }

    private static final void onRequestCodeLimitDialogClick(DialogInterface dialogInterface, int i) {
    }

    private static final void onSubmitLimitDialogClick(DialogInterface dialogInterface, int i) {
    }

    /**
     * Holds the static intent builder, so it can be called through
     * PasswordRecoveryActivity.Companion as well as through intentFor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final Intent buildIntent(Context context, String email) {
            Intent intent = new Intent(context, PasswordRecoveryActivity.class);
            if (email != null) {
                intent.putExtra("ru.oblezo.extra_key_email", email);
            }
            return intent;
        }
    }
}
