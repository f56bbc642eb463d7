/*
 * Builds the sessions screen as one RecyclerView fed by a ConcatAdapter in a fixed order:
 * current-session header, current session list, active-sessions header, active sessions list. The
 * SessionViewModel comes from the injected factory. Its three LiveData streams drive the
 * swipe-refresh spinner and the two lists, and each header is made visible only while its list is
 * non-empty. Pull-to-refresh calls refresh on the view model. Selecting a session opens a
 * confirmation dialog, and its positive button asks the view model to drop that session.
 */
package com.oblezo.delivery.screens.sessionprofile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ConcatAdapter;

import adapters.ActiveSessionsAdapter;
import adapters.CurrentSessionsAdapter;
import adapters.HeaderAdapter;

import app.ui.binding.SessionFragmentBinding;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.domain.entity.session.HeaderInfo;
import com.oblezo.domain.entity.session.LoginSession;

import ru.oblezo.bmwstart.R;

import app.session.SessionSelectionListener;

import androidx.paging.PagedList;

/**
 * Screen that lists the current session and the other active sessions and lets the user drop one of them.
 */
public final class SessionActivity extends BaseNavigationActivity implements SessionSelectionListener {
    private SessionFragmentBinding binding;
    private SessionViewModel viewModel;

    public ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }
    /**
     * Expected to be filled by the inject call in the constructor; initScreen reads it through
     * getViewModelFactory to create the view model.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public SessionActivity() {
        // Injection runs at construction, before any lifecycle callback, so the factory is set by
        // the time initScreen needs it.
        SkillcupApp.getAppComponent().inject(this);
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
        binding = SessionFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        androidx.appcompat.app.ActionBar toolbar = getSupportActionBar();
        // The support action bar can be absent under some themes, hence the null check. When it is
        // present, its up arrow is handled in onOptionsItemSelected.
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);
        }

        // Scoped to this activity, so the same SessionViewModel and its paged lists survive
        // configuration changes such as rotation.
        viewModel = new ViewModelProvider(this, getViewModelFactory()).get(SessionViewModel.class);

        // Both list adapters are built with this activity, which implements
        // SessionSelectionListener.
        CurrentSessionsAdapter currentSessionAdapter = new CurrentSessionsAdapter(this);
        ActiveSessionsAdapter activeSessionsAdapter = new ActiveSessionsAdapter(this);
        HeaderAdapter headerActiveSessionsAdapter = HeaderAdapter.Companion.create(new HeaderInfo(R.string.header_active_sessions));
        HeaderAdapter headerCurrentSessionAdapter = HeaderAdapter.Companion.create(new HeaderInfo(R.string.header_current_session));

        // The adapter order here is the on-screen order. The divider decoration then applies
        // across all four sections because they share one RecyclerView.
        ConcatAdapter concatAdapter = new ConcatAdapter(
                headerCurrentSessionAdapter, currentSessionAdapter,
                headerActiveSessionsAdapter, activeSessionsAdapter
        );
        binding.sessionRecyclerView.setAdapter(concatAdapter);
        binding.sessionRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The full loading view stays hidden; progress is shown instead by the refresh layout's
        // spinner, driven by getLoadingState.
        binding.loadingView.getRoot().setVisibility(View.GONE);

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        viewModel.getLoadingState().observe(this, this::updateRefreshing);
        // Each observer captures its own header and list adapter pair from this method's locals,
        // so the two lists update independently.
        viewModel.getCurrentSessions().observe(this, sessions -> updateCurrentSessions(headerCurrentSessionAdapter, currentSessionAdapter, sessions));
        viewModel.getActiveSessions().observe(this, sessions -> updateActiveSessions(headerActiveSessionsAdapter, activeSessionsAdapter, sessions));
    }

    private void onRefresh() {
        viewModel.refresh();
    }

    private void updateRefreshing(Boolean refreshing) {
        binding.refreshLayout.setRefreshing(refreshing);
    }

    private void updateCurrentSessions(
            final HeaderAdapter headerCurrentSessionAdapter,
            final CurrentSessionsAdapter currentSessionAdapter,
            PagedList<LoginSession> sessions
    ) {
        // For example, an empty PagedList hides the header, so a user with no current session sees
        // no stray "current session" title.
        headerCurrentSessionAdapter.setHeaderVisible(!sessions.isEmpty());
        currentSessionAdapter.submitItems(sessions);
    }

    private void updateActiveSessions(
            final HeaderAdapter headerActiveSessionsAdapter,
            final ActiveSessionsAdapter activeSessionsAdapter,
            PagedList<LoginSession> sessions
    ) {
        headerActiveSessionsAdapter.setHeaderVisible(!sessions.isEmpty());
        activeSessionsAdapter.submitItems(sessions);
    }

    @Override
    public void onSessionSelected(LoginSession obj) {
        showMessageDialog(
                getResources().getString(R.string.drop_active_session_dialog_msg, obj.getName()),
                R.string.drop_active_session_dialog_positive_btn,
                (dialog, which) -> onDropConfirmed(obj, dialog, which));
    }

    private void onDropConfirmed(LoginSession obj, DialogInterface dialog, int which) {
        // Only the positive button drops the session; other buttons do nothing here.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            viewModel.dropSession(obj);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen, and the super call still runs for every menu item.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
