package com.huawei.hms.videoeditor.ai.imageedit.download.strategy;

/**
 * Image edit's file policy: the face-privacy one, which reads the version of a model named without a dash
 * ("imageedit") from videoeditorkit-imageedit-f32-3.zip.
 */
public class FileManager extends com.huawei.hms.videoeditor.ai.sdk.faceprivacy.download.strategy.FileManager {
}
