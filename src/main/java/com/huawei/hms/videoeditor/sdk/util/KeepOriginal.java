package com.huawei.hms.videoeditor.sdk.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks classes and members whose names must survive shrinking (JSON beans, public entry points).
 */
@Retention(RetentionPolicy.CLASS)
public @interface KeepOriginal {
}
