/*
 * Drives the second step of password recovery: the user enters an e-mail, a code and a new
 * password twice, and the save button hands all four to the view model's changePassword. The
 * e-mail may be prefilled from arguments written by Factory.newInstance. Each input clears its own
 * error marker when edited. The view model's state stream sets error markers, focus, messages and
 * the save button's enabled flag. On success the entered e-mail is returned to the calling
 * activity as its result, and the activity finishes. Every view access goes through
 * requireBinding, which works only between onCreateView and onDestroyView.
 */
package com.oblezo.delivery.screens.passwordrecovery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;

import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.RecoverPasswordBinding;
import app.ui.EditTextDrawableHelper;
import app.ui.helpers.SimpleTextWatcher;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.oblezo.bmwstart.R;

public final class PasswordResetFragment extends BaseFragment {

    /**
     * The single shared way to create instances, since Factory's constructor is private.
     */
    public static final Factory FACTORY = new Factory();
    /**
     * Assigned in onViewCreated; the click and state handlers that read it are registered only
     * after that assignment.
     */
    private PasswordRecoveryViewModel viewModel;
    private RecoverPasswordBinding binding;

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditTextDrawableHelper.setEndDrawable(getActivity(), requireBinding().editCode, R.drawable.ic_energy);
        EditTextDrawableHelper.setEndDrawable(getActivity(), requireBinding().editEmail, R.drawable.ic_mail);

        ViewModel obtained = this.obtainViewModel(PasswordRecoveryViewModel.class);
        // The cast throws ClassCastException if obtainViewModel returns another view model type.
        this.viewModel = (PasswordRecoveryViewModel) obtained;
        boolean hasEmail = false;
        Bundle arguments = this.getArguments();
        // Both checks are needed: arguments are null when the factory got no e-mail, and
        // requireArguments below would throw in that case.
        if (arguments != null && arguments.containsKey("ru.oblezo.extra_key_email")) {
            hasEmail = true;
        }

        if (hasEmail) {
            String email = this.requireArguments().getString("ru.oblezo.extra_key_email", "");
            this.requireBinding().editEmail.setText(email);
        }

        this.requireBinding().buttonSave.setOnClickListener(clicked -> onSubmitClicked(this, clicked));
        this.requireBinding().editEmail.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                if (PasswordResetFragment.this.requireBinding().layoutEmail.getError() != null) {
                    PasswordResetFragment.this.requireBinding().layoutEmail.setError(null);
                }

            }
        });
        this.requireBinding().editCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                // Same effect as the other watchers: layout becomes null when it shows no error,
                // so setError(null) runs only to clear an existing error.
                TextInputLayout layout = PasswordResetFragment.this.requireBinding().layoutCode;
                if ((layout.getError() != null ? 1 : 0) == 0) {
                    layout = null;
                }

                if (layout != null) {
                    layout.setError(null);
                }

            }
        });
        this.requireBinding().editPasswordNew.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                if (PasswordResetFragment.this.requireBinding().layoutPasswordNew.getError() != null) {
                    PasswordResetFragment.this.requireBinding().layoutPasswordNew.setError(null);
                }

            }
        });
        this.requireBinding().editPasswordRepeat.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                if (PasswordResetFragment.this.requireBinding().layoutPasswordRepeat.getError() != null) {
                    PasswordResetFragment.this.requireBinding().layoutPasswordRepeat.setError(null);
                }

            }
        });
        this.requireBinding().textViewAuthorization.setOnClickListener(clicked -> onCancelClicked(this, clicked));
        PasswordRecoveryViewModel recoveryViewModel = this.viewModel;

        // Subscribed last, after the prefill and every listener, so a state delivered right at
        // subscription finds fully wired views.
        this.addSubscription(recoveryViewModel.getStates().subscribe(state -> onRecoveryStateChanged(this, state)));
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = RecoverPasswordBinding.inflate(inflater, container, false);
        ConstraintLayout root = this.requireBinding().getRoot();
        return root;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, requireBinding throws.
        this.binding = null;
    }

    private final RecoverPasswordBinding requireBinding() {
        RecoverPasswordBinding current = this.binding;
        // Thrown whenever no view exists, for instance before onCreateView or after onDestroyView.
        if (current == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return current;
    }

    private static final void onSubmitClicked(PasswordResetFragment fragment, View view) {
        String code = fragment.requireBinding().editCode.getEditableText().toString();
        code = code.toUpperCase(Locale.ROOT);
        String email = fragment.requireBinding().editEmail.getEditableText().toString();
        email = email.toLowerCase(Locale.ROOT);
        String password = fragment.requireBinding().editPasswordNew.getEditableText().toString();
        String passwordRepeat = fragment.requireBinding().editPasswordRepeat.getEditableText().toString();
        PasswordRecoveryViewModel recoveryViewModel = fragment.viewModel;

        recoveryViewModel.changePassword(email, code, password, passwordRepeat);
    }

    private static final void onCancelClicked(PasswordResetFragment fragment, View view) {
        // getActivity() is null once the fragment is detached, and then the finish is skipped.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    // Hands the entered e-mail back to the calling activity and closes it.
    private final void returnRecoveredEmail() {
        // The e-mail is sent as typed, not lowercased, under the "recoverEmail" extra, and -1 is
        // Activity.RESULT_OK. With no attached activity, nothing happens.
        Activity activity = this.getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("recoverEmail", String.valueOf(this.requireBinding().editEmail.getText()));
            activity.setResult(-1, intent);
            activity.finish();
        }

    }

    private static final void onRecoveryStateChanged(PasswordResetFragment fragment, PasswordRecoveryViewModel.RecoveryState recoveryState) {
        SkillcupViewModel vm;
        // States missing from the switch, such as IN_PROGRESS, change nothing here and only reach
        // the button update below.
        switch (recoveryState) {
            case BAD_CODE:
                fragment.showMessage(R.string.sc_password_recovery_bad_code);
                fragment.requireBinding().editCode.requestFocus();
                // A single space switches the layout into its error state with no visible text;
                // the message itself comes from showMessage or a dialog.
                fragment.requireBinding().layoutCode.setError(" ");
                break;
            case BAD_EMAIL:
                fragment.showMessage(R.string.sc_password_recovery_bad_email);
                fragment.requireBinding().editEmail.requestFocus();
                fragment.requireBinding().layoutEmail.setError(" ");
                break;
            case BAD_PASSWORD:
                fragment.showMessage(R.string.sc_password_recovery_bad_password);
                fragment.requireBinding().editPasswordNew.requestFocus();
                fragment.requireBinding().layoutPasswordRepeat.setError(" ");
                break;
            case PASSWORD_DONT_MATCH:
                fragment.requireBinding().layoutPasswordRepeat.setError(" ");
                fragment.requireBinding().editPasswordRepeat.requestFocus();
                fragment.showMessage(R.string.sc_password_recovery_password_dont_match);
                break;
            case FAILED_CHANGE_PASSWORD:
                fragment.showMessage(R.string.sc_password_recovery_failed_recovery);
                break;
            case SUCCESS_CHANGE_PASSWORD:
                vm = fragment.viewModel;

                // Tracking and the message both happen before returnRecoveredEmail finishes the
                // activity.
                vm.trackScreen("Recovered Password");
                fragment.showMessage(R.string.sc_password_recovery_success);
                fragment.returnRecoveredEmail();
                break;
            case EXPIRED_CODE:
                fragment.showConfirmDialog(R.string.sc_password_recovery_expired_code, R.string.btn_user_confirm, null);
                fragment.requireBinding().editCode.requestFocus();
                fragment.requireBinding().layoutCode.setError(" ");
                break;
            case EMAIL_NOT_FOUND:
                fragment.showConfirmDialog(R.string.sc_password_recovery_not_found_email, R.string.btn_user_confirm, null);
                fragment.requireBinding().editEmail.requestFocus();
                fragment.requireBinding().layoutEmail.setError(" ");
        }

        // The save button is off only during IN_PROGRESS, and any other state turns it back on. On
        // success this still runs after finish(), which only schedules the activity's teardown, so
        // the binding is still present.
        fragment.requireBinding().buttonSave.setEnabled(recoveryState != PasswordRecoveryViewModel.RecoveryState.IN_PROGRESS);
    }

    /**
     * Gives other code the binding under the same rule as requireBinding: it throws when no view
     * exists.
     */
    public static final RecoverPasswordBinding bindingOf(PasswordResetFragment fragment) {
        return fragment.requireBinding();
    }

    public static final class Factory {
        private Factory() {
        }

        @NotNull
        public final PasswordResetFragment newInstance(@Nullable String email) {
            PasswordResetFragment result = new PasswordResetFragment();
            // The key written here is the one onViewCreated looks for; a null e-mail leaves no
            // arguments and so no prefill.
            if (email != null) {
                Bundle args = new Bundle();
                args.putString("ru.oblezo.extra_key_email", email);
                result.setArguments(args);
            }

            return result;
        }
    }
}
