/*
 * Routes navigation inside the report WebView. Any URL starting with "http", which also matches
 * "https", is loaded in the same view and recorded in the fragment's currentUrl, and returning
 * true keeps the system from handling it elsewhere. Other URLs are left to BridgeWebViewClient's
 * own handling.
 */
package com.belrivan.corp.pear.fragment;

import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class AttendanceStatementFragment$MyBridgeWebViewClient extends BridgeWebViewClient {
    final  com.belrivan.corp.pear.fragment.AttendanceStatementFragment fragment;

    public AttendanceStatementFragment$MyBridgeWebViewClient(com.belrivan.corp.pear.fragment.AttendanceStatementFragment fragment, BridgeWebView webView) {
        super(webView);
        this.fragment = fragment;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(url.startsWith("http"))
        {
            fragment.currentUrl = url;
            view.loadUrl(url);
            return true;
        }
        else
        {
            boolean result=super.shouldOverrideUrlLoading(view,url);
            return  result;
        }
    }
}
