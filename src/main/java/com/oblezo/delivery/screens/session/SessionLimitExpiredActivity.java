package com.oblezo.delivery.screens.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.session2.AuthorizationTokenStore;
import app.session2.SessionLimitExpiredFragment;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.domain.entity.auth.AuthorizationToken;

import ru.oblezo.bmwstart.R;

/**
 * Hosts the "too many devices" flow after a sign-in hit the device limit: the notice
 * ({@link SessionLimitExpiredFragment}), the e-mail code check, the list of sessions to drop and the new
 * sign-in. Keeps the password typed on the login screen and the temporary token of the code check.
 */
public final class SessionLimitExpiredActivity extends BaseNavigationActivity implements AuthorizationTokenStore {

    private static final String EXTRA_SOURCE_TYPE = "com.oblezo.delivery.screens.session.VALIDATION_SOURCE_TYPE";
    private static final String EXTRA_SOURCE = "com.oblezo.delivery.screens.session.VALIDATION_SOURCE";
    private static final String EXTRA_AUTHORIZATION_CODE = "com.oblezo.delivery.screens.session.AUTHORIZATION_CODE";
    private static final String EXTRA_PASSWORD = "com.oblezo.delivery.screens.session.PASSWORD";

    public ViewModelProvider.Factory viewModelFactory;

    private SessionLimitExpiredViewModel viewModel;

    public SessionLimitExpiredActivity() {
        super(R.layout.al_activity_session_limit_expired);
        SkillcupApp.getAppComponent().injectSessionLimitExpiredActivity(this);
    }

    /**
     * @param sourceType what the code is sent to (the e-mail)
     * @param source     the address the code is sent to
     * @param authCode   the authorization code of the refused sign-in
     * @param password   the password typed on the login screen, for signing in again
     */
    public static void start(Context context, String sourceType, String source, String authCode, String password) {
        Intent intent = new Intent(context, SessionLimitExpiredActivity.class);
        intent.putExtra(EXTRA_SOURCE_TYPE, sourceType);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_AUTHORIZATION_CODE, authCode);
        intent.putExtra(EXTRA_PASSWORD, password);
        context.startActivity(intent);
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SessionLimitExpiredViewModel.class);
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, SessionLimitExpiredFragment.factory.create(
                            extra(EXTRA_SOURCE_TYPE), extra(EXTRA_SOURCE), extra(EXTRA_AUTHORIZATION_CODE)))
                    .commit();
        }
    }

    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value != null ? value : "";
    }

    @Override
    public String getCachedAuthCode() {
        return getIntent().getStringExtra(EXTRA_PASSWORD);
    }

    @Override
    public LiveData<AuthorizationToken> observeToken() {
        return viewModel.getToken();
    }

    @Override
    public void saveToken(AuthorizationToken authorizationToken) {
        viewModel.setToken(authorizationToken);
    }
}
