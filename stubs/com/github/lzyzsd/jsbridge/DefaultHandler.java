// Stand-in for com.github.lzyzsd:jsbridge (JsBridge), which no registry serves:
// the native handler for the page's messages that name no handler.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
