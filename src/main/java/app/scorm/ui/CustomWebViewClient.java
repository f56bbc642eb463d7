/*
 * Routes a WebView's link navigation out to a link listener and reports page start and finish to
 * optional page callbacks. Both shouldOverrideUrlLoading overloads return true, so the WebView
 * cancels the navigation itself even when no listener is set or the URL is null.
 */
package app.scorm.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.cards.FeedCallbacks;

/**
 * Hands every navigation to the link listener instead of loading it in the WebView.
 */
public final class CustomWebViewClient extends WebViewClient
{
    /**
     * May be null; clicked links are then dropped, since the navigation is still cancelled.
     */
    private final FeedCallbacks.LinkListener listener;
    /**
     * May be null; page start and finish events then reach only the superclass.
     */
    private final PageCallbacks pageCallbacks;

    public CustomWebViewClient(FeedCallbacks.LinkListener listener, PageCallbacks pageCallbacks) {
        this.listener = listener;
        this.pageCallbacks = pageCallbacks;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        PageCallbacks pageCallbacks = this.pageCallbacks;
        if (pageCallbacks != null) pageCallbacks.onPageLoaded(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        PageCallbacks pageCallbacks = this.pageCallbacks;
        if (pageCallbacks != null) pageCallbacks.onPageStarted(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (request != null) {
            Uri destination = request.getUrl();
            if (destination != null) {
                FeedCallbacks.LinkListener listener = this.listener;
                if (listener != null) listener.onLinkClick(destination.toString());
            }
        }
        return true;
    }

    /**
     * The older overload, which platforms that predate the WebResourceRequest variant call; it
     * behaves the same as the newer one.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(url != null) {
            FeedCallbacks.LinkListener listener = this.listener;
            if (listener != null) listener.onLinkClick(url);
        }
        return true;
    }

    public interface PageCallbacks {
        void onPageLoaded(String url);
        void onPageStarted(String url);
    }
}
