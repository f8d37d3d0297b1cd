/*
 * An empty type that AIDownloadModel's constructor takes and its Factory passes as null.
 */
package com.huawei.hms.videoeditor.ai.sdk.faceprivacy;

public class DownloadModelHelper {
}
