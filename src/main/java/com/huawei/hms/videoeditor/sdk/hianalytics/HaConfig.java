package com.huawei.hms.videoeditor.sdk.hianalytics;

/**
 * ha config
 */
public class HaConfig {
}
