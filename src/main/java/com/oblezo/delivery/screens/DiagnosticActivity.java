/*
 * Hosts a diagnostic screen. It inflates its view binding, injects profile, workspace and
 * OneSignal interactors into its public fields, and shows an up arrow that closes the activity.
 */
package com.oblezo.delivery.screens;

import android.os.Bundle;
import android.view.MenuItem;

import com.oblezo.delivery.app.SkillcupApp;

import app.ui.binding.DiagnosticActivityBinding;

import app.engagement.ProfileInteractor;
import app.engagement.WorkspaceManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import push.OneSignalInteractor;

import xl.Intrinsics;

public final class DiagnosticActivity extends AppCompatActivity {

    public ProfileInteractor profileInteractor;
    public WorkspaceManager workspaceManager;
    public OneSignalInteractor oneSignalInteractor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DiagnosticActivityBinding binding = DiagnosticActivityBinding.inflate(getLayoutInflater());
        Intrinsics.f(binding, "inflate(layoutInflater)");
        setContentView(binding.getRoot());

        // Injection runs after setContentView, so the injected fields are still null while the
        // layout is inflated.
        SkillcupApp.getAppComponent().inject(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.g(item, "item");
        // The up arrow finishes the activity, but the call still falls through to the superclass,
        // whose result is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
