/*
 * Wraps a caller's retrofit Callback for one apiId. On any callback method it clears the apiId's
 * in-flight flag; on onResponse it reports the time since enqueue; on onFailure it logs the error
 * and reports a failure event. It then forwards the call to the original callback.
 */
package com.belrivan.corp.pear.proxy;

import android.text.TextUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import retrofit.Callback;

import timber.log.Timber;

class NetProxy$CallbackHandler implements InvocationHandler {
    private Boolean inFlight;
    private Long endTime;
    private Long startTime;
    final NetProxy proxy;
    final Callback callback;
    final String apiId;

    NetProxy$CallbackHandler(NetProxy proxy, Callback callback, String apiId) {
        this.proxy = proxy;
        this.callback = callback;
        this.apiId = apiId;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
        if (this.callback != null) {
            if (!TextUtils.isEmpty(this.apiId)) {
                // The flag is cleared for every callback method, response or failure, so the next
                // enqueue of the same apiId is accepted.
                this.inFlight = (Boolean) this.proxy.requestInFlight.get(this.apiId);
                // 请求已返回，重置调用状态
                if (this.inFlight != null && this.inFlight) {
                    this.proxy.requestInFlight.put(this.apiId, false);
                }
                if ("onResponse".equals(method.getName())) {
                    this.startTime = (Long) this.proxy.requestTimes.get(this.apiId);
                    this.endTime = Long.valueOf(System.currentTimeMillis());
                    if (this.startTime != null) {
                        // Elapsed time is measured from the start stored at enqueue: a start of
                        // 1000 ms and an end of 1350 ms report 350.
                        this.proxy.reportTiming(this.apiId, this.endTime.longValue() - this.startTime.longValue());
                    }
                }
                if ("onFailure".equals(method.getName())) {
                    this.startTime = (Long) this.proxy.requestTimes.get(this.apiId);
                    this.endTime = Long.valueOf(System.currentTimeMillis());
                    if (args[0] instanceof Throwable) {
                        Throwable t = (Throwable) args[0];
                        Timber.d(this.apiId + ":" + t.toString());
                    }
                    this.proxy.reportEvent(this.apiId);
                }
            }
            try {
                // An exception thrown inside the caller's callback is logged and swallowed, and
                // null is returned.
                return method.invoke(this.callback, args);
            } catch (InvocationTargetException e) {
                Timber.d(e.getTargetException().toString());
            }
        }
        return null;
    }
}
