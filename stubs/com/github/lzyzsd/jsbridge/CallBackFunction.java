// Stand-in for com.github.lzyzsd:jsbridge (JsBridge), which no registry serves:
// receives the other side's reply to a message.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
