package com.huawei.hms.videoeditor.ai.interactiveseg.common;

/** Options of the interactive-segmentation engine: the model folder. */
public class InteractiveSegOptionsParcel {
    public String folderPath;
}
