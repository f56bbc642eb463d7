package com.oblezo.delivery.screens.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.widgets.CustomWebView;

/**
 * Shows one page (a web address or a bundled asset such as the "account blocked" notice) in a WebView inside the
 * app; links on the page open in the same view, Back goes back through the page history and then closes the screen.
 */
public class WebBrowserActivity extends AppCompatActivity {

    private static final String KEY_URL = "com.oblezo.key_browser_url";

    private WebView webView;

    public WebBrowserActivity() {
        SkillcupApp.getAppComponent().injectWebBrowserActivity(this);
    }

    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new CustomWebView(this, null);
        webView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        String url = getIntent().getStringExtra(KEY_URL);
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
