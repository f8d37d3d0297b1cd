/*
 * A public class that declares no fields, constructors or methods.
 */
package com.huawei.hms.videoeditor.ai.sdk.videoselection;

public class EmptyMarker {
}
