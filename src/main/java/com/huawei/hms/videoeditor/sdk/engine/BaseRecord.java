package com.huawei.hms.videoeditor.sdk.engine;

/** A record of a binary file that reads its fields from a reader. */
public abstract class BaseRecord {
    public abstract void readFrom(DataReader reader);
}
