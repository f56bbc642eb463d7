/*
 * Runs the change-password form. initViews gets the activity-scoped ProfileViewModel and
 * subscribes to three streams from getErrorState: loading values enable or disable Save, errors
 * become field errors, dialogs or a success exit, and values finish the screen once the change
 * succeeds. Typing in a field clears only that field's error. Save passes the three texts to
 * changePassword as typed.
 */
package com.oblezo.delivery.screens.profile;

import android.text.Editable;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.helpers.SimpleTextWatcher;

import javax.inject.Inject;

import ru.oblezo.bmwstart.R;

public class ProfileSettingsPasswordFragment extends BaseFragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.edit_password_current)
    AppCompatEditText editPasswordCurrent;
    @BindView(R.id.edit_password_new)
    AppCompatEditText editPasswordNew;
    @BindView(R.id.edit_password_repeat)
    AppCompatEditText editPasswordRepeat;
    @BindView(R.id.layout_password_current)
    TextInputLayout layoutPasswordCurrent;
    @BindView(R.id.layout_password_new)
    TextInputLayout layoutPasswordNew;
    @BindView(R.id.layout_password_repeat)
    TextInputLayout layoutPasswordRepeat;

    @BindView(R.id.text_view_save)
    TextView textViewSave;

    public static ProfileSettingsPasswordFragment newInstance() {
        return new ProfileSettingsPasswordFragment();
    }

    public ProfileSettingsPasswordFragment() {
        super(R.layout.al_fragment_profile_settings_password);
        SkillcupApp.getAppComponent().inject(this);
    }

    /**
     * Empty fields, a mismatched repeat and a wrong current password become inline errors on their
     * own layouts. The short-password cases show a dialog whose text depends on whether the user
     * is a learner or an admin.
     */
    private void showPasswordError(ProfileViewModel.PasswordError error) {
        int messageResId = R.string.password_empty;

        switch (error) {
            case EMPTY_CURRENT_PASSWORD:
                layoutPasswordCurrent.setError(getResources().getString(R.string.password_empty));
                break;
            case EMPTY_NEW_PASSWORD:
                layoutPasswordNew.setError(getResources().getString(R.string.password_empty));
                break;
            case PASSWORD_DONT_MATCH:
                layoutPasswordRepeat.setError(getResources().getString(R.string.password_confirm_not_match));
                break;
            case SHORT_PASSWORD_USER:
                messageResId = R.string.sc_password_recovery_bad_password_learner;
                showActionDialog(messageResId, null);
                break;
            case SHORT_PASSWORD_ADMIN:
                messageResId = R.string.sc_password_recovery_bad_password_admin;
                showActionDialog(messageResId, null);
                break;
            case INVALID_CURRENT_PASSWORD:
                layoutPasswordCurrent.setError(getResources().getString(R.string.sc_change_password_input_wrong_current));
                break;
            // This path and onPasswordChanged(true) do the same thing. The null check covers a
            // fragment that is no longer attached.
            case SUCCESS:
                showMessage(R.string.toast_password_success);
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Fed by the loading stream, so a true value disables Save.
     */
    private void setSaveEnabled(Boolean hasErrors) {
        textViewSave.setEnabled(!hasErrors);
    }

    /**
     * A false value does nothing.
     */
    private void onPasswordChanged(Boolean passwordChanged) {
        if (passwordChanged) {
            showMessage(R.string.toast_password_success);
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Reads the fields at tap time and checks nothing here; results come back only through the
     * subscribed streams.
     */
    private void onSaveClicked(ProfileViewModel profileViewModel, View view) {
        profileViewModel.changePassword(
                editPasswordCurrent.getText().toString(),
                editPasswordNew.getText().toString(),
                editPasswordRepeat.getText().toString());
    }

    @Override
    public void initViews() {
        yf.l_2.k(getActivity());
        // Kept local because only the Save lambda below needs it after setup.
        ProfileViewModel profileViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ProfileViewModel.class);

        profileViewModel.trackScreen("Open Change Password");
        profileViewModel.trackEvent("Loaded Screen", new Pair<>("Loaded Screen - Title", "Change Password"));

        addSubscription(profileViewModel.getErrorState()
                .getLoading()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(this::setSaveEnabled));

        addSubscription(profileViewModel.getErrorState()
                .getErrors()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(this::showPasswordError));

        // Each watcher clears only its own layout's error, so a stale message goes away as soon as
        // the user edits that field.
        editPasswordCurrent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (layoutPasswordCurrent.getError() != null) {
                    layoutPasswordCurrent.setError(null);
                }
            }
        });

        editPasswordNew.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (layoutPasswordNew.getError() != null) {
                    layoutPasswordNew.setError(null);
                }
            }
        });

        editPasswordRepeat.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (layoutPasswordRepeat.getError() != null) {
                    layoutPasswordRepeat.setError(null);
                }
            }
        });
        addSubscription(profileViewModel.getErrorState()
                .getValues()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(this::onPasswordChanged));

        textViewSave.setOnClickListener(v -> onSaveClicked(profileViewModel, v));
    }
}
