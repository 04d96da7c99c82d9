// Stand-in for com.github.lzyzsd:jsbridge (JsBridge), which no registry serves: a WebView that
// passes messages between the app and the page's JavaScript. send() queues messages until the
// first page has loaded (BridgeWebViewClient.onPageFinished), then hands each to the page's handler
// set with WebViewJavascriptBridge.init(handler), by running
// WebViewJavascriptBridge._handleMessageFromNative(json). The page's messages and replies come back
// through handleMessageFromPage. getDeliveredMessages() lists what was handed to the page, in order
// (stand-in addition, for tests: Robolectric's WebView runs no JavaScript).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    /**
     * The bridge script is built into this stub and injected on page load; the library instead
     * loads its WebViewJavascriptBridge.js asset.
     */
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handler=null,queue=[],callbacks={},uid=1;"
            + "function post(m){var f=document.createElement('iframe');f.style.display='none';"
            + "f.src='" + BridgeWebViewClient.RETURN_PREFIX + "'+encodeURIComponent(JSON.stringify(m));"
            + "document.documentElement.appendChild(f);setTimeout(function(){f.parentNode.removeChild(f);},0);}"
            + "function dispatch(m){if(m.responseId){var cb=callbacks[m.responseId];"
            + "if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
            + "var reply=function(d){if(m.callbackId)post({responseId:m.callbackId,responseData:d});};"
            + "if(handler)handler(m.data,reply);}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){handler=h;var q=queue;queue=null;for(var i=0;i<q.length;i++)dispatch(q[i]);},"
            + "send:function(d,cb){var m={data:d};if(cb){m.callbackId='js_cb_'+(uid++);callbacks[m.callbackId]=cb;}post(m);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(queue&&!m.responseId)queue.push(m);else dispatch(m);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, CallBackFunction> callbacks = new HashMap<String, CallBackFunction>();
    private final List<String> delivered = new ArrayList<String>();
    private List<String> startupQueue = new ArrayList<String>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void send(String data, CallBackFunction responseCallback) {
        JSONObject message = new JSONObject();
        try {
            message.put("data", data);
            if (responseCallback != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                callbacks.put(callbackId, responseCallback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        queueOrDeliver(message.toString());
    }

    /** Messages handed to the page so far (JSON), oldest first. */
    public List<String> getDeliveredMessages() {
        return Collections.unmodifiableList(new ArrayList<String>(delivered));
    }

    /** A message from the page: a reply to a native send, or a message for the default handler. */
    public void handleMessageFromPage(String json) {
        final JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callback = callbacks.remove(responseId);
            if (callback != null) callback.onCallBack(message.optString("responseData", null));
            return;
        }
        // A handlerName in the page's message is not read here, so every message that is not a
        // reply goes to the default handler; the library passes a named message to the handler
        // registered under that name.
        final String callbackId = message.optString("callbackId", null);
        if (defaultHandler == null) return;
        defaultHandler.handler(message.optString("data", null), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId == null) return;
                JSONObject reply = new JSONObject();
                try {
                    reply.put("responseId", callbackId);
                    reply.put("responseData", data);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                queueOrDeliver(reply.toString());
            }
        });
    }

    void onPageLoaded() {
        runJavascript(BRIDGE_JS);
        List<String> queued = startupQueue;
        startupQueue = null;
        if (queued != null) {
            for (String message : queued) deliver(message);
        }
    }

    private void queueOrDeliver(String message) {
        if (startupQueue != null) startupQueue.add(message);
        else deliver(message);
    }

    private void deliver(String message) {
        delivered.add(message);
        runJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message) + ");");
    }

    private void runJavascript(String script) {
        if (Build.VERSION.SDK_INT >= 19) evaluateJavascript(script, null);
        else loadUrl("javascript:" + script);
    }
}
