package com.huawei.hms.feature.dynamic;

/**
 * Stands in for the maker's dynamic-module kit (not served). Modules run in this process here, so the
 * wrapper only holds the object.
 */
public final class ObjectWrapper implements IObjectWrapper {
    private final Object object;

    private ObjectWrapper(Object object) {
        this.object = object;
    }

    public static IObjectWrapper wrap(Object object) {
        return new ObjectWrapper(object);
    }

    public static Object unwrap(IObjectWrapper wrapper) {
        return wrapper instanceof ObjectWrapper ? ((ObjectWrapper) wrapper).object : null;
    }
}
