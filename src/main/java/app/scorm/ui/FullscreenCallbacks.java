/*
 * Host contract to show a full-screen WebChromeClient custom view and hide it.
 */
package app.scorm.ui;

import android.view.View;
import android.webkit.WebChromeClient;

public interface FullscreenCallbacks {
    void showCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void hideCustomView();
}
