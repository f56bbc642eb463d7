package com.oblezo.delivery.screens;

import android.os.Bundle;
import android.view.MenuItem;

import com.oblezo.delivery.app.SkillcupApp;

import app.ui.binding.DiagnosticActivityBinding;

import app.engagement.ProfileInteractor;
import app.engagement.WorkspaceManager;

import g.a_2;
import g.b_2;

import push.OneSignalInteractor;

import xl.Intrinsics;

public final class DiagnosticActivity extends b_2 {

    public ProfileInteractor profileInteractor;
    public WorkspaceManager workspaceManager;
    public OneSignalInteractor oneSignalInteractor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DiagnosticActivityBinding binding = DiagnosticActivityBinding.inflate(getLayoutInflater());
        Intrinsics.f(binding, "inflate(layoutInflater)");
        setContentView(binding.getRootView());

        SkillcupApp.getAppComponent().inject(this);

        a_2 actionBar = n0();
        if (actionBar != null) {
            actionBar.t(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.g(item, "item");
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
