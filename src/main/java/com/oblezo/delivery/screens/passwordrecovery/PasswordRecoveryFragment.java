/*
 * Shows the first step of password recovery: the user enters an e-mail, which may be prefilled
 * from the fragment arguments, and the restore button sends it to a PasswordRecoveryViewModel
 * shared at activity scope. The view model's state stream is drawn back onto the form as error
 * markers, focus changes, toasts or dialogs, and the button's enabled flag. The click, text-change
 * and state streams are registered through addSubscription once the view exists. They all read the
 * binding, which is set only between onCreateView and onDestroyView.
 */
package com.oblezo.delivery.screens.passwordrecovery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;

import app.ui.binding.FragmentPasswordRecoveryBinding;

import rxview.ClickObservable;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding2.widget.RxTextView;

import com.google.common.base.Preconditions;

import java.util.Locale;

import ru.oblezo.bmwstart.R;

public class PasswordRecoveryFragment extends BaseFragment {

    private FragmentPasswordRecoveryBinding binding = null;

    /**
     * Package-private and never initialized here; PasswordRecoveryFragmentInjector writes it, and
     * it must be set before onViewCreated builds the ViewModelProvider with it.
     */
    ViewModelProvider.Factory viewModelFactory;

    public PasswordRecoveryFragment() {
        // Injection is requested as soon as the fragment object exists, ahead of every lifecycle
        // callback.
        SkillcupApp.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPasswordRecoveryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is scoped to requireActivity() rather than to this fragment. So the view
        // model outlives this fragment's view and is the same instance for any other fragment of
        // the activity that asks for this class. checkNotNull throws NullPointerException if
        // nothing came back.
        final PasswordRecoveryViewModel model = new ViewModelProvider(requireActivity(), viewModelFactory).get(PasswordRecoveryViewModel.class);
        Preconditions.checkNotNull(model);

        addSubscription(ClickObservable.clicks(binding.buttonRestore)
                                       .subscribe(v -> submitEmail(model, v)));

        // Arguments exist only when newInstance got a non-null e-mail, and the key must match the
        // one written there.
        if ((getArguments() != null) && getArguments().containsKey("ru.oblezo.extra_key_email")) {
            final String email = getArguments().getString("ru.oblezo.extra_key_email", "");
            binding.editEmail.setText(email);
        }

        addSubscription(ClickObservable.clicks(binding.textViewAuthorization)
                                       .subscribe(this::closeScreen));

        addSubscription(RxTextView.textChangeEvents(binding.editEmail)
                                  .subscribe(this::clearEmailError));

        addSubscription(model.getStates()
                             .subscribe(this::showRecoveryState));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void submitEmail(@NonNull PasswordRecoveryViewModel model, @NonNull Object clickEvent) {
        final String email = binding.editEmail.getEditableText().toString().toLowerCase(Locale.ROOT);
        model.requestCode(email);
    }

    private void closeScreen(@SuppressWarnings("unused") Object clickEvent) {
        requireActivity().finish();
    }

    private void clearEmailError(@SuppressWarnings("unused") TextViewTextChangeEvent changeEvent) {
        // The check skips setError when no error is shown, so typing into a field that is already
        // clear does nothing.
        if (binding.layoutEmail.getError() != null) {
            binding.layoutEmail.setError(null);
        }
    }

    private void showRecoveryState(@NonNull PasswordRecoveryViewModel.RecoveryState state) {
        switch (state) {
            case BAD_EMAIL:
                // A single space puts the layout into its error state without error text; the
                // actual message comes from the toast or the dialog.
                binding.layoutEmail.setError(" ");
                binding.editEmail.requestFocus();
                Toast.makeText(getActivity(), R.string.sc_password_recovery_bad_email, Toast.LENGTH_SHORT).show();
                break;
            case FAILED_EMAIL_SENT:
                binding.layoutEmail.setError(" ");
                binding.editEmail.requestFocus();
                showConfirmDialog(R.string.dialog_recovery_email_not_found, R.string.btn_user_confirm, null);
                break;
            case NO_CONNECTION:
                showCounts(R.string.alert_no_connection_title, R.string.alert_no_connection_body, R.string.btn_user_confirm);
                break;
        }
        // Runs for every state, including states the switch ignores: the button is disabled only
        // while IN_PROGRESS and is turned back on by any later state.
        binding.buttonRestore.setEnabled(state != PasswordRecoveryViewModel.RecoveryState.IN_PROGRESS);
    }

    public static PasswordRecoveryFragment newInstance(@Nullable String email) {
        final PasswordRecoveryFragment result = new PasswordRecoveryFragment();

        // A null e-mail leaves the fragment with no arguments, so nothing is prefilled.
        if (email != null) {
            final Bundle args = new Bundle();
            args.putString("ru.oblezo.extra_key_email", email);
            result.setArguments(args);
        }

        return result;
    }

}
