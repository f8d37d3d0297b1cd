package com.huawei.hms.videoeditor.sdk.engine;

/** A source of binary fields that records read themselves from. */
public interface DataReader {
}
