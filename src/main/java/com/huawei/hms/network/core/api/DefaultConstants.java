/*
 * Holds one shared constant, DEFAULT_VALUE, stored as a boxed Integer.
 */
package com.huawei.hms.network.core.api;

public final class DefaultConstants {
    public static final Integer DEFAULT_VALUE = 8;
}
