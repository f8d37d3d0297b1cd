/*
 * Empty public class with no fields or methods of its own.
 */
package com.huawei.hms.videoeditor.ai.sdk.interactiveseg;

public class InteractiveSegBase {
}
