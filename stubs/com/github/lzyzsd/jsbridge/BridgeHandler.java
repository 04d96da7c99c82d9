// Stand-in for com.github.lzyzsd:jsbridge (JsBridge), which no registry serves:
// handles a message the page sent, replying through the function.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
