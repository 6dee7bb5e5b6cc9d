/*
 * Shows one page in a WebView that fills the activity, with its title and URL taken from the
 * starting intent's extras.
 */
package com.tallara.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.pdragon.common.utils.DevicesUtils;

/**
 * A web page with the title of the extra "title": "onlineUrl", or "offlineUrl" when the device has no network.
 */
public class FeedBackAct extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // The network is checked only once, in onCreate, so the choice between the two URLs is
        // never made again while the page stays open.
        webView.loadUrl(getIntent().getStringExtra(DevicesUtils.isNetworkAvailable(this) ? "onlineUrl" : "offlineUrl"));
    }
}
