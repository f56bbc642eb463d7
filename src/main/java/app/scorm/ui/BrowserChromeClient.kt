/*
 * Routes a WebView's fullscreen and new-window events. Custom fullscreen views are passed to
 * FullscreenCallbacks, and new-window requests become calls to the link listener instead of real
 * popups.
 */
package app.scorm.ui

import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.cards.FeedCallbacks

/**
 * Перехватчик событий полноценного просмотра
 */
class BrowserChromeClient(private val customViewListener: FullscreenCallbacks,
                          private val openLinkListener: FeedCallbacks.LinkListener) : WebChromeClient() {


    override fun onHideCustomView() {
        customViewListener.hideCustomView()
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        customViewListener.showCustomView(view, callback)
    }

    /**
     * Anchor links with a known URL go straight to openLinkListener and then to the default
     * handling. For any other request, a throwaway WebView is handed to the transport message so
     * the page sees a window open, and popupClient forwards that window's navigations as links.
     */
    override fun onCreateWindow(view: WebView?,
                                isDialog: Boolean,
                                isUserGesture: Boolean,
                                resultMsg: Message?): Boolean {
        val hitTestResult = view?.hitTestResult
        val type = hitTestResult?.type
        val extra = hitTestResult?.extra

        // не ссылка с адресом: отдаём временный WebView, загрузки которого уходят в openLinkListener
        if (type != WebView.HitTestResult.SRC_ANCHOR_TYPE || extra == null) {
            if (view != null) {
                val window = WebView(view.context)
                (resultMsg!!.obj as WebView.WebViewTransport).webView = window
                // The message is sent only after the transport holds the new WebView, so the
                // platform loads the request into it.
                resultMsg.sendToTarget()
                window.webViewClient = popupClient
                return true
            }
        } else {
            openLinkListener.openLink(extra)
        }
        // Also reached when view is null, since no popup WebView can be built without its context.
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }


    /**
     * Both overloads cancel loading in the popup WebView and hand the URL to openLinkListener. The
     * string version serves older platform versions that call only the deprecated method.
     */
    private val popupClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            openLinkListener.openLink(request.url.toString())
            return true
        }

        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            openLinkListener.openLink(url)
            return true
        }
    }

}
