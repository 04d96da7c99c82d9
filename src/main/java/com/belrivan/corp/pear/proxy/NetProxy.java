/*
 * Builds the proxy chain from service to Call to Callback, and holds the state those handlers
 * share, keyed by apiId.
 */
package com.belrivan.corp.pear.proxy;

import com.belrivan.corp.pear.util.GoogleAnalyticsUtil;

import java.lang.reflect.Proxy;
import java.util.HashMap;

import retrofit.Call;
import retrofit.Callback;

/**
 * 把API调用的耗时和失败反馈给GA
 * 同一接口在请求返回前重复调用时直接回调失败
 */
public class NetProxy {

    /**
     * Last enqueue time in milliseconds per apiId, read by the callback handler to compute elapsed
     * time.
     */
    HashMap<String, Long> requestTimes = new HashMap<>();
    /**
     * True from enqueue until the first callback method for that apiId; while it is true, repeat
     * calls are refused.
     */
    HashMap<String, Boolean> requestInFlight = new HashMap<>();

    public <T> T createProxy(final T t, final Class<T> interfaceClass) {
        // interfaceClass has to be an interface for Proxy.newProxyInstance.
        return (T) Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class[]{interfaceClass}, new NetProxy$ServiceHandler(this, t));
    }

    <T> Call<T> wrapCall(final Call<T> call, final String apiId) {
        return (Call<T>) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class[]{Call.class}, new NetProxy$CallHandler(this, apiId, call));
    }

    boolean isOrganizationRequest(String apiId) {
        // Compared against NetApiId values, so this string has to match that annotation exactly
        // for the organization call to stay exempt from duplicate refusal.
        return "GET_v1/identity/corporation/{corporationId}/organization".equals(apiId);
    }

    <T> Callback<T> wrapCallback(final Callback<T> callback, final String apiId) {
        return (Callback<T>) Proxy.newProxyInstance(Callback.class.getClassLoader(),
                new Class[]{Callback.class}, new NetProxy$CallbackHandler(this, callback, apiId));
    }

    /**
     * 上报请求运行时间
     */
    void reportTiming(String apiId, long millis) {
        GoogleAnalyticsUtil.sendApiTiming(apiId, millis);
    }

    /**
     * 上报请求失败
     */
    final void reportEvent(String apiId) {
        GoogleAnalyticsUtil.sendApiFailure(apiId);
    }
}
