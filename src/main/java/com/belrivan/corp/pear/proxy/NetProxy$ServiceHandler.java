/*
 * Sits in front of a retrofit service object. Each interface method is forwarded to the real
 * target, and a returned Call is wrapped by NetProxy.wrapCall under the id from the method's
 * NetApiId annotation.
 */
package com.belrivan.corp.pear.proxy;

import com.belrivan.corp.pear.annotation.NetApiId;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import retrofit.Call;

import timber.log.Timber;

/**
 * 把真实对象相关的操作代理出去。同时在这一层把其call对象用近一步装饰起来上报埋点数据
 */
class NetProxy$ServiceHandler implements InvocationHandler {
    final NetProxy proxy;
    final Object target;

    NetProxy$ServiceHandler(NetProxy proxy, Object target) {
        this.proxy = proxy;
        this.target = target;
    }

    @Override
    public Object invoke(Object invokedProxy, Method method, Object... args) throws Throwable {
        Object result = null;
        try {
            result = method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Timber.d(e.getTargetException().toString());
        }
        if (result instanceof Call) {
            // Without NetApiId the id is empty, and the wrapped Call then skips timing, failure
            // reporting and duplicate refusal.
            String apiId = method.isAnnotationPresent(NetApiId.class)?method.getAnnotation(NetApiId.class).value():"";
            return this.proxy.wrapCall((Call) result,apiId);
        }
        throw new RuntimeException("返回不是一个call<T>类型" + result.getClass().getCanonicalName());
    }
}
