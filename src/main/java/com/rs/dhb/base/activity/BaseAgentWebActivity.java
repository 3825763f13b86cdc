/*
 * Adds a JavaScript-enabled WebView that fills the subclass's container, loads the subclass's URL
 * once, and destroys the WebView along with the screen. Because onPostCreate runs after the
 * subclass's onCreate, the layout that holds the container is already set when getWebContainer is
 * called.
 */
package com.rs.dhb.base.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** 网页页面: once the subclass has set its layout, a WebView in getWebContainer() loads getUrl(). */
public abstract class BaseAgentWebActivity extends DHBActivity {

    private WebView webView;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside it.
        webView.setWebViewClient(new WebViewClient());
        getWebContainer().addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.loadUrl(getUrl());
    }

    @NonNull
    protected abstract ViewGroup getWebContainer();

    protected abstract String getUrl();

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
