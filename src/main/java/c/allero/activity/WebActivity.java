/*
 * Builds a WebView in code and gives it a default WebViewClient, so links open inside the view and
 * not in another app, then loads the URL in the official_site string.
 */
package c.allero.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import c.allero.R;

/**
 * Shows the official website in a WebView.
 */
public class WebActivity extends BaseAppCompat {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getString(R.string.official_site));
    }
}
