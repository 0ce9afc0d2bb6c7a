/*
 * Creates a dynamic proxy that implements the given interface, using DynamicLoaderFallback's class
 * loader, and routes every call to one shared handler built with this object.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import unnamed.ProxyInvocationHandler;

public final class b {
    public Method a;
    public final ProxyInvocationHandler b = new ProxyInvocationHandler(this, 1);

    public final Object a(Class type) {
        return type.cast(Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{type}, this.b));
    }
}
