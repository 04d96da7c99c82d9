// Stand-in for com.github.lzyzsd:jsbridge (JsBridge), which no registry serves:
// when a page has loaded it injects the WebViewJavascriptBridge script and hands the page the
// messages sent before; it takes the page's messages (yy://return/<message JSON, URI-encoded>).
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BridgeWebViewClient extends WebViewClient {
    static final String RETURN_PREFIX = "yy://return/";
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || !url.startsWith("yy://")) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        if (url.startsWith(RETURN_PREFIX)) {
            try {
                webView.handleMessageFromPage(URLDecoder.decode(url.substring(RETURN_PREFIX.length()), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.onPageLoaded();
    }
}
