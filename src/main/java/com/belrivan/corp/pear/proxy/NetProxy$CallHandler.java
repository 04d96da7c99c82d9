/*
 * Intercepts each method of a wrapped retrofit Call for one apiId. enqueue refuses a repeat while
 * the same apiId is in flight, and otherwise records the start time and flag and passes a wrapped
 * callback. clone wraps the copy, and every other method passes through.
 */
package com.belrivan.corp.pear.proxy;

import android.text.TextUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import retrofit.Call;
import retrofit.Callback;

import timber.log.Timber;

class NetProxy$CallHandler implements InvocationHandler {
    final NetProxy proxy;
    final String apiId;
    final Call call;

    NetProxy$CallHandler(NetProxy proxy, String apiId, Call call) {
        this.proxy = proxy;
        this.apiId = apiId;
        this.call = call;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
        Object result = null;
        if ("enqueue".equals(method.getName())) {
            Callback callback = (Callback) args[0];
            Boolean inFlightRequest = this.proxy.requestInFlight.get(this.apiId);
            // The organization request is exempt. A refusal uses the caller's own callback, so no
            // failure is reported and the flag stays true. Enqueue X sets it true, a second X
            // fails at once, and after X's callback fires the next X proceeds.
            if (!this.proxy.isOrganizationRequest(this.apiId) && inFlightRequest != null && inFlightRequest) {
                // 请求未返回前重复调用同一接口，直接回调失败
                callback.onFailure(new Exception("重复调用同一个接口"));
            } else if (!TextUtils.isEmpty(this.apiId)) {
                this.proxy.requestTimes.put(this.apiId, System.currentTimeMillis());
                this.proxy.requestInFlight.put(this.apiId, true);
                try {
                    result = method.invoke(this.call, this.proxy.wrapCallback(callback, this.apiId));
                } catch (InvocationTargetException e) {
                    Timber.d(e.getTargetException().toString());
                    // If enqueue itself throws, no callback will arrive, so the flag is cleared
                    // here or later calls would keep being refused.
                    this.proxy.requestInFlight.put(this.apiId, false);
                }
            } else {
                try {
                    // An empty apiId gets no timing, no flag and no wrapped callback.
                    result = method.invoke(this.call, new Object[]{callback});
                } catch (InvocationTargetException e) {
                    Timber.d(e.getTargetException().toString());
                }
            }
        } else if ("clone".equals(method.getName())) {
            try {
                // Wrapping the clone keeps the copy under the same duplicate check and timing.
                result = this.proxy.wrapCall((Call) method.invoke(this.call, new Object[0]), this.apiId);
            } catch (InvocationTargetException e) {
                Timber.d(e.getTargetException().toString());
            }
        } else {
            try {
                result = method.invoke(this.call, args);
            } catch (InvocationTargetException e) {
                Timber.d(e.getTargetException().toString());
                // Other methods rethrow the Call's own exception instead of the reflection
                // wrapper.
                throw e.getTargetException();
            }
        }
        return result;
    }
}
