package app.navigation.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the privacy policy's links inside its WebView. */
public class PrivacyWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
