package com.oblezo.delivery.screens.profile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.lifecycle.ViewModelProvider;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.audioservice.AudioPlayerService;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.videoservice.VideoService;
import com.oblezo.domain.entity.Profile;

import app.ui.binding.FragmentProfileSettingsBinding;

import app.util.Maybe;

import navigation.Navigator;

import ru.oblezo.bmwstart.R;

public class ProfileSettingsFragment extends BaseFragment {

    private FragmentProfileSettingsBinding binding = null;
    private ProfileSettingsViewModel viewModel;
    Navigator navigator;
    ViewModelProvider.Factory viewModelFactory;

    // Views of the ButterKnife binding of the earlier layout (ProfileSettingsFragment_ViewBinding); this
    // screen binds its views with FragmentProfileSettingsBinding, so these stay unset.
    View textViewChangePassword;
    View deviceView;
    View textViewPrivacyPolicy;
    View textViewTerms;
    View logoutBtn;
    TextView textViewBuildVersion;
    AppCompatTextView loginInfo;
    AppCompatImageView diagnosticButton;

    /**
     * Injection runs in the constructor, so navigator and viewModelFactory are set before
     * onViewCreated reads them.
     */
    public ProfileSettingsFragment() {
        SkillcupApp.getAppComponent().inject(this);
    }


    /**
     * Sends a destroy action to each media service through startService. The two services read
     * different extra keys, so keep each key paired with its own service.
     */
    private void stopMediaServices() {
        Activity activity = getActivity();
        Intent intent = new Intent(activity, AudioPlayerService.class);
        intent.putExtra("PLAYER_ACTION", "ru.skillcup.audioplayer.DESTROY_SERVICE");

        Intent videoIntent = new Intent(activity, VideoService.class);
        videoIntent.putExtra("com.oblezo.delivery.videoservice.PLAYER_ACTION",
                "com.oblezo.delivery.videoservice.DESTROY_SERVICE");
        activity.startService(intent);
        activity.startService(videoIntent);
    }

    /**
     * finishAffinity closes this activity and the ones below it in the task, so the login screen
     * opened just before is the only one left.
     */
    private void logoutAndExit() {
        navigator.openLogin(requireActivity());
        getActivity().finishAffinity();
    }

    /**
     * Assumes the host is ProfileSettingsActivity; any other host throws ClassCastException.
     */
    private void openPasswordFragment(Object ignored) {
        ((ProfileSettingsActivity) getActivity())
                .setPendingFragment(R.id.fragment_container,
                        ProfileSettingsPasswordFragment.newInstance(), true);
    }

    private void onPrivacyPolicyClicked(Object signal) {
        viewModel.trackScreen("Clicked Privacy Policy");
        openLink(LinkType.PRIVACY_POLICY);
    }

    private void onTermsClicked(Object signal) {
        viewModel.trackScreen("Clicked Terms of use");
        openLink(LinkType.TERM_OF_USE);
    }

    /**
     * Only the positive button logs out; any other button just closes the dialog.
     */
    private void onLogoutConfirmed(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE)
            performLogout();
    }

    private void onLogoutClicked(View view) {

        showFullDialog(null,
                R.string.logout_dialog_msg,
                R.string.logout_dialog_btn_ok,
                R.string.undo_btn,
                (dialogInterface, i) -> onLogoutConfirmed(dialogInterface, i));
    }

    /**
     * An empty profile leaves the login text unchanged.
     */
    private void showLoginInfo(Maybe<Profile> profile) {
        if (profile.isPresent()) {
            String text = getContext()
                    .getResources()
                    .getString(R.string.login_info_pattern, profile.get().getLoginName());
            binding.loginInfo.setText(Html.fromHtml(text));
        }
    }

    private void onHelpClicked(View view) {
        navigator.openHelp(requireActivity());
    }

    public static ProfileSettingsFragment newInstance() {
        return new ProfileSettingsFragment();
    }

    /**
     * The button is disabled so repeated taps cannot start a second logout. Media services are
     * stopped before the request, whatever its outcome.
     */
    private void performLogout() {
        viewModel.trackScreen("Log out");
        binding.logout.setEnabled(false);
        stopMediaServices();
        addSubscription(viewModel
                .logout()
                .D(hl.a_2.c())
                .v(lk.a_2.a())
                .B(
                        this::logoutAndExit,
                        throwable -> {
                            throwable.printStackTrace();
                            // The view may be destroyed by now, and onDestroyView nulls binding,
                            // so the button is re-enabled only while the binding exists.
                            if (binding != null) binding.logout.setEnabled(true);
                        }));
    }

    private void hideBanner() {
        binding.diagnosticButton.setVisibility(View.GONE);
    }


    private void openLink(LinkType linkType) {
        // Stays null only for a link type not handled below. Both current enum values set it.
        String uri = null;
        if (linkType == LinkType.TERM_OF_USE) {
            uri = getResources().getString(R.string.term_of_use_url);
        } else if (linkType == LinkType.PRIVACY_POLICY) {
            uri = getResources().getString(R.string.privacy_policy_url);
        }
        viewModel.recordAction(uri, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileSettingsBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding with the view, so late callbacks must check binding for null.
        binding = null;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so fragments of the same activity share this view model.
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ProfileSettingsViewModel.class);
        viewModel.trackScreen("Open Settings");
        viewModel.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Settings"));
        ((ProfileSettingsActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionBarTitleRes(R.string.settings, true);

        addSubscription(ii.a_2.a(binding.changePassword).H0(this::openPasswordFragment));
        addSubscription(ii.a_2.a(binding.privacy).H0(this::onPrivacyPolicyClicked));
        addSubscription(ii.a_2.a(binding.terms).H0(this::onTermsClicked));


        // The version name and code are literals here, not read from the package.
        binding.txtViewVersion.setText(
                getString(R.string.sc_settings_app_version,
                "2.21.0", 794));
        hideBanner();

        binding.logout.setOnClickListener(v -> onLogoutClicked(v));
        addSubscription(viewModel.observeProfile()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(this::showLoginInfo));
        binding.devices.setOnClickListener(v -> onHelpClicked(v));
    }

    private enum LinkType {
        TERM_OF_USE,
        PRIVACY_POLICY,
    }
}
