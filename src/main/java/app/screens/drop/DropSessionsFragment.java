/*
 * Lists the user's active login sessions and lets them drop one or all. onViewCreated takes an
 * activity-scoped DropSessionsViewModel and observes its view state, next-button visibility and
 * session list, plus a token LiveData from the host activity. The view state drives the loading
 * overlay and the error dialogs. Row and header clicks come back through OnRemoveClickFunction and
 * RemoveAllFunction to static helpers: a single drop needs a confirming dialog, while remove-all
 * goes straight to the view model. The next button opens ReloginFragment, and its layout listener
 * keeps the list padded above it.
 */
package app.screens.drop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;

import adapters.HeaderAdapter;
import adapters.SessionsAdapter;

import app.session2.AuthorizationTokenStore;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.screens.session.drop.DropSessionsViewModel;
import com.oblezo.domain.entity.auth.AuthorizationToken;
import com.oblezo.domain.entity.session.HeaderInfo;
import com.oblezo.domain.entity.session.LoginSession;

import app.ui.binding.DropSessionFragmentBinding;

import java.util.Objects;

import logging.Logger;

import app.relogin.ReloginFragment;

import y0.g_2;

public final class DropSessionsFragment extends BaseFragment {
    /**
     * Public so DropSessionsInjector can set it; onViewCreated reads it to build the
     * ViewModelProvider.
     */
    public ViewModelProvider.Factory viewModelFactory;
    private DropSessionsViewModel viewModel;
    private DropSessionFragmentBinding binding;
    /**
     * Kept in a field so onDestroyView can remove the same listener instance it added.
     */
    private final View.OnLayoutChangeListener layoutChangeListener;
    // The first constructor argument is left at its default value.
    private final SessionsAdapter sessionsAdapter = new SessionsAdapter(null, new OnRemoveClickFunction(this), 1, null);
    /**
     * The header shows the active-sessions title and, through RemoveAllFunction, triggers dropping
     * every session.
     */
    private final HeaderAdapter headerAdapter = new HeaderAdapter(
            new HeaderInfo(ru.oblezo.bmwstart.R.string.header_active_sessions), new RemoveAllFunction(this));
    public static final Companion Companion = new Companion();

    public DropSessionsFragment() {
        layoutChangeListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                onNextButtonLayoutChange(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        // Injects dependencies at construction, ahead of any lifecycle callback that needs
        // viewModelFactory.
        SkillcupApp.getAppComponent().inject(this);
    }

    /**
     * Entry point used by OnRemoveClickFunction; it asks for confirmation rather than dropping at
     * once.
     */
    public static final void handleRemoveClick(DropSessionsFragment fragment, LoginSession session) {
        fragment.showDropConfirmation(session);
    }

    public static final void onRemoveAllRequested(DropSessionsFragment fragment) {
        fragment.removeAllSessions();
    }

    // Pads the list's bottom so its last items stay clear of the next button.
    private static final void onNextButtonLayoutChange(DropSessionsFragment fragment, View view, int left, int top,
            int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View recyclerView = fragment.getBinding().sessionRecyclerView;
        int bottomPadding = 0;
        // A zero height means the button is gone or not yet measured, so the padding resets to 0.
        // Otherwise the padding is the height plus twice the bottom margin: a 48px button with a
        // 16px margin gives 48 + 32 = 80px. LayoutParams without margins count as margin 0.
        if (view != null && view.getHeight() != 0) {
            int height = view.getHeight();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.MarginLayoutParams params;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                params = null;
            }
            if (params != null) {
                bottomPadding = params.bottomMargin;
            }
            bottomPadding = height + bottomPadding * 2;
        }
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(), bottomPadding);
    }

    /**
     * Throws IllegalArgumentException outside the onCreateView to onDestroyView window, when
     * binding is null.
     */
    private final DropSessionFragmentBinding getBinding() {
        DropSessionFragmentBinding binding = this.binding;
        if (binding == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return binding;
    }

    private final void navigateToNextSessions() {
        // Replaces whatever is in fragment_container with a new ReloginFragment and adds the
        // change to the back stack, so Back returns to this list.
        requireActivity().getSupportFragmentManager().beginTransaction().replace(ru.oblezo.bmwstart.R.id.fragment_container, ReloginFragment.companion.create())
                .addToBackStack(null).commit();
    }

    private final void showDropConfirmation(LoginSession session) {
        // The message is formatted with the session's name; only the positive button leads to a
        // drop.
        showMessageDialog(getResources().getString(ru.oblezo.bmwstart.R.string.drop_active_session_dialog_msg,
                        session.getName()),
                ru.oblezo.bmwstart.R.string.drop_active_session_dialog_positive_btn,
                (dialog, which) -> onDropConfirmationClick(this, session, dialog, which));
    }

    private static final void onDropConfirmationClick(DropSessionsFragment fragment, LoginSession session,
            DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment.viewModel.dropSession(session);
        }
    }

    /**
     * Idle changes nothing, not even the loading overlay. Loading and Dropping show the overlay,
     * and every other state hides it first. NoConnection offers retry or cancel, Success hands its
     * data back to the view model, and Failure shows an error dialog whose button closes the
     * activity.
     */
    private static final void onViewStateChanged(DropSessionsFragment fragment, DropSessionsViewModel.ViewState state) {
        if (!Objects.equals(state, DropSessionsViewModel.ViewState.Idle.INSTANCE)) {
            if (Objects.equals(state, DropSessionsViewModel.ViewState.Loading.INSTANCE)
                    || Objects.equals(state, DropSessionsViewModel.ViewState.Dropping.INSTANCE)) {
                View loadingView = fragment.getBinding().loadingView.getRoot();
                loadingView.setVisibility(View.VISIBLE);
            } else if (state instanceof DropSessionsViewModel.ViewState.NoConnection) {
                View loadingView = fragment.getBinding().loadingView.getRoot();
                loadingView.setVisibility(View.GONE);
                fragment.showFullDialog(ru.oblezo.bmwstart.R.string.sc_error,
                        ru.oblezo.bmwstart.R.string.alert_no_connection_body,
                        ru.oblezo.bmwstart.R.string.auth_alert_btn_retry,
                        ru.oblezo.bmwstart.R.string.cancel_btn,
                        (dialog, which) -> onRetryDialogClick(state, dialog, which));
            } else if (state instanceof DropSessionsViewModel.ViewState.Success) {
                View loadingView = fragment.getBinding().loadingView.getRoot();
                loadingView.setVisibility(View.GONE);
                // The Success data goes back into the view model through handleSuccess; the
                // fragment renders nothing from it here.
                fragment.viewModel.handleSuccess(((DropSessionsViewModel.ViewState.Success) state).getData());
            } else if (state instanceof DropSessionsViewModel.ViewState.Failure) {
                View loadingView = fragment.getBinding().loadingView.getRoot();
                loadingView.setVisibility(View.GONE);
                fragment.showConfirmDialog(ru.oblezo.bmwstart.R.string.sc_error, android.R.string.ok,
                        (dialog, which) -> onErrorDialogClick(fragment, dialog, which));
            } else {
                View loadingView = fragment.getBinding().loadingView.getRoot();
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Positive calls retry() on the NoConnection state captured when the dialog was shown; the
     * cast holds because only the NoConnection branch builds this listener. Any other button
     * dismisses the dialog.
     */
    private static final void onRetryDialogClick(DropSessionsViewModel.ViewState state, DialogInterface dialog,
            int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ((DropSessionsViewModel.ViewState.NoConnection) state).retry();
        } else if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Ignores which button was pressed: any click on the error dialog finishes the host activity.
     */
    private static final void onErrorDialogClick(DropSessionsFragment fragment, DialogInterface dialog, int which) {
        fragment.requireActivity().finish();
    }

    /**
     * Unboxes the Boolean, so a null value posted to the LiveData would throw
     * NullPointerException.
     */
    private static final void onNextButtonVisibilityChanged(DropSessionsFragment fragment, Boolean visible) {
        View nextButton = fragment.getBinding().buttonNextDropSessions;
        nextButton.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
    }

    private static final void onNextButtonClick(DropSessionsFragment fragment, View view) {
        fragment.navigateToNextSessions();
    }

    /**
     * A null token is only logged and never passed to the view model.
     */
    private static final void onTokenChanged(DropSessionsFragment fragment, AuthorizationToken token) {
        if (token != null) {
            fragment.viewModel.setAuthorizationToken(token);
        } else {
            Logger.log("onViewCreated: token is null");
        }
    }

    private static final void onSessionsChanged(DropSessionsFragment fragment, g_2 sessions) {
        // The header, with its remove-all action, shows only while at least one session is listed.
        fragment.headerAdapter.setVisible(!sessions.isEmpty());
        fragment.sessionsAdapter.submitList(sessions);
    }

    private final void removeAllSessions() {
        // Drops every session with no confirmation dialog, unlike removing a single row.
        viewModel.dropAllSessions();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // The ViewModel is scoped to the activity, so it survives this fragment's view being
        // rebuilt and is shared with any fragment of that activity that asks for
        // DropSessionsViewModel.
        ViewModel model = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(DropSessionsViewModel.class);
        this.viewModel = (DropSessionsViewModel) model;
        // The loading overlay starts visible, so the screen shows progress until the view state
        // moves past Idle.
        View loadingView = getBinding().loadingView.getRoot();
        loadingView.setVisibility(View.VISIBLE);
        viewModel.getViewState().observe(getViewLifecycleOwner(), state -> onViewStateChanged(this, state));
        View nextButton = getBinding().buttonNextDropSessions;
        nextButton.setVisibility(View.GONE);
        viewModel.getNextButtonVisible().observe(getViewLifecycleOwner(), visible -> onNextButtonVisibilityChanged(this, visible));
        getBinding().buttonNextDropSessions.addOnLayoutChangeListener(layoutChangeListener);
        getBinding().buttonNextDropSessions.setOnClickListener(clicked -> onNextButtonClick(this, clicked));
        FragmentActivity activity = getActivity();
        AuthorizationTokenStore tokenStore;
        // The host activity must implement AuthorizationTokenStore and return a non-null LiveData
        // from observeToken; otherwise the activity is finished and no token observer is set.
        if (activity instanceof AuthorizationTokenStore) {
            tokenStore = (AuthorizationTokenStore) activity;
        } else {
            tokenStore = null;
        }
        LiveData<AuthorizationToken> tokenData;
        if (tokenStore != null && (tokenData = tokenStore.observeToken()) != null) {
            tokenData.observe(getViewLifecycleOwner(), (Observer<AuthorizationToken>) token -> onTokenChanged(this, token));
        } else {
            requireActivity().finish();
        }
        // The header adapter comes first in the ConcatAdapter, so it sits above the session rows.
        getBinding().sessionRecyclerView.setAdapter(new ConcatAdapter(headerAdapter, sessionsAdapter));
        // 1 equals DividerItemDecoration.VERTICAL.
        getBinding().sessionRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        viewModel.getSessions().observe(getViewLifecycleOwner(), sessions -> onSessionsChanged(this, sessions));
    }

    @Override
    public void initViews() {
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is created here and cleared in onDestroyView; getBinding is valid only
        // between them.
        binding = DropSessionFragmentBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Must run before binding is set to null, since getBinding throws after that.
        getBinding().buttonNextDropSessions.removeOnLayoutChangeListener(layoutChangeListener);
        super.onDestroyView();
        binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home (Up) acts as Back; the call still falls through to super, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public static final class Companion {

        private Companion() {
        }

        public final DropSessionsFragment newInstance() {
            return new DropSessionsFragment();
        }
    }
}
