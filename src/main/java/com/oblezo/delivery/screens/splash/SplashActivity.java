/*
 * Launch screen that asks SplashViewModel where to go and then hands off to the router. Injection
 * runs in the constructor. initScreen subscribes to the view model's state before it passes the
 * launch Uri to resolveStartState. handleLoginState then opens the next screen and finishes the
 * splash.
 */
package com.oblezo.delivery.screens.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;

import navigation.Router;

import ru.oblezo.bmwstart.R;

public class SplashActivity extends BaseNavigationActivity {

    Router router;

    ViewModelProvider.Factory viewModelFactory;

    public SplashActivity() {
        super(R.layout.al_activity_authorization);
        // Injection must happen here so that router and viewModelFactory are set before initScreen
        // reads them.
        SkillcupApp.getAppComponent().inject(this);
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
        SplashViewModel viewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(SplashViewModel.class);
        // Observation is set up before resolveStartState is called, so the state it emits reaches
        // handleLoginState.
        viewModel.getState().observe(this, this::handleLoginState);

        Intent intent = getIntent();
        Uri data = intent.getData();
        viewModel.resolveStartState(data);
    }

    private void handleLoginState(LoginState loginState) {
        if (loginState != null) {
            switch (loginState) {
                case LOGGED:
                case DEEP_LINK_SWAP_USER:
                    Uri data = getIntent().getData();
                    router.openMain(this, data);
                    break;
                case NO_LOGIN:
                    router.openLogin(this);
                    break;
            }
            // Finishing after either route keeps the splash screen off the back stack; a null
            // state leaves it open.
            finish();
        }
    }
}
