/*
 * Plays a SCORM package in a WebView for the card ids passed in the starting intent. initScreen
 * hands the ids to the view model, configures the WebView, and either loads the launch URL the
 * view model builds or restores the saved WebView state. Back navigation works in three steps: it
 * first closes a full-screen custom view, then goes back in the WebView history, and otherwise
 * asks the view model to terminate. The view model's termination stream then shows the loading
 * overlay and finally closes the screen. Custom views from the chrome client replace the WebView
 * and toolbar, and page callbacks toggle the loading overlay.
 */
package com.oblezo.delivery.screens.scorm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.lifecycle.ViewModelProvider;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.domain.entity.CompositeId;

import app.cards.FeedCallbacks;
import app.scorm.ui.BrowserChromeClient;
import app.scorm.ui.CustomWebViewClient;
import app.scorm.ui.FullscreenCallbacks;
import app.ui.binding.ScormPlayerActivityBinding;
import app.viewmodel.ViewModelFactory;

/**
 * Plays a SCORM package: the player page (its launch URL carries the user's tokens and the card's ids) in a
 * WebView, with full-screen video, links opened outside, and the completion report sent when the user leaves.
 */
public class ScormPlayerActivity extends BaseNavigationActivity
        implements FullscreenCallbacks, FeedCallbacks.LinkListener, CustomWebViewClient.PageCallbacks {

    /**
     * Carries the serializable CompositeId from start to initScreen.
     */
    private static final String KEY_CARD_IDS = "com.oblezo.key_scorm_card_ids";

    /**
     * Filled by the injection call in the constructor and needed when initScreen creates the view
     * model.
     */
    public ViewModelFactory viewModelFactory;

    private ScormPlayerActivityBinding binding;
    private ScormPlayerViewModel viewModel;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    public ScormPlayerActivity() {
        SkillcupApp.getAppComponent().injectScormPlayerActivity(this);
    }

    public static void start(Context context, CompositeId cardIds) {
        Intent intent = new Intent(context, ScormPlayerActivity.class);
        intent.putExtra(KEY_CARD_IDS, cardIds);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initScreen(Bundle savedInstanceState) {
        binding = ScormPlayerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.appBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        binding.appBar.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        viewModel = new ViewModelProvider(this, viewModelFactory).get(ScormPlayerViewModel.class);
        // Without ids there is nothing to play, so the screen closes at once.
        CompositeId cardIds = (CompositeId) getIntent().getSerializableExtra(KEY_CARD_IDS);
        if (cardIds == null) {
            finish();
            return;
        }
        viewModel.submitCompositeId(cardIds);

        WebSettings settings = binding.webView.getSettings();
        // Script and DOM storage are turned on for the player page. Media may play without a tap,
        // and multiple windows are supported so that new-window requests reach the chrome client.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setSupportMultipleWindows(true);
        // Both clients report back to this activity: full-screen views through one, page and link
        // events through the other.
        binding.webView.setWebChromeClient(new BrowserChromeClient(this, this));
        binding.webView.setWebViewClient(new CustomWebViewClient(this, this));

        // Termination states drive the overlay and the closing of the screen in
        // onTerminationState.
        addDestroyDisposable(viewModel.getTerminatingState()
                .u0(lk.a_2.a())
                .H0(this::onTerminationState));

        // Only a first start loads the launch URL. After recreation, the WebView's own saved
        // history is restored, so the package is not launched a second time.
        if (savedInstanceState == null) {
            binding.webView.loadUrl(viewModel.buildLaunchUrl(cardIds));
        } else {
            binding.webView.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (binding != null) {
            // Pairs with restoreState in initScreen. The binding is null if initScreen returned
            // early.
            binding.webView.saveState(outState);
        }
    }

    private void onTerminationState(ScormPlayerViewModel.TerminationState state) {
        switch (state) {
            case TERMINATING:
                // The overlay stays up until TERMINATED closes the screen.
                binding.loadingView.getRoot().setVisibility(View.VISIBLE);
                break;
            case TERMINATED:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A full-screen video is closed first, and back then does nothing else.
        if (customView != null) {
            hideCustomView();
            return;
        }
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }
        // the completion report goes out first; the screen closes when the view model says so
        viewModel.setTerminating(true);
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            // The WebView is destroyed before the superclass teardown, and only if it was created.
            binding.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one custom view is shown at a time. A second request is refused by reporting it
        // hidden straight away.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        // The custom view fills the root, and the hidden WebView and toolbar leave it the whole
        // screen.
        binding.getRoot().addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.webView.setVisibility(View.GONE);
        binding.appBar.toolbar.setVisibility(View.GONE);
    }

    @Override
    public void hideCustomView() {
        if (customView == null) {
            return;
        }
        binding.getRoot().removeView(customView);
        customView = null;
        binding.webView.setVisibility(View.VISIBLE);
        binding.appBar.toolbar.setVisibility(View.VISIBLE);
        // The callback is told once and then cleared, so a later call cannot report it again.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }

    @Override
    public void onLinkClicked(String url) {
        try {
            // With no app to open the link, the URL is shown in a toast instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (android.content.ActivityNotFoundException e) {
            showToast(url);
        }
    }

    @Override
    public void onPageStarted(String url) {
        binding.loadingView.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageLoaded(String url) {
        binding.loadingView.getRoot().setVisibility(View.GONE);
    }
}
