package com.huawei.hms.videoeditor.common.utils;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.lang.reflect.Method;

public class ReflectUtil {
    /**
     * The named public method of the named class, or null when either cannot be found.
     */
    public static Method getMethod(String className, String methodName, Class<?>[] paramTypes) {
        try {
            return Class.forName(className).getMethod(methodName, paramTypes);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            SmartLog.w("ReflectUtil", "getMethod failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Calls the method; null when the method is null or the call fails.
     */
    public static Object invoke(Method method, Object receiver, Object... args) {
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(receiver, args);
        } catch (Exception e) {
            SmartLog.w("ReflectUtil", "invoke failed: " + e.getMessage());
            return null;
        }
    }
}
