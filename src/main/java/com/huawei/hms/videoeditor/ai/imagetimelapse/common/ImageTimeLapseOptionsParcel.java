package com.huawei.hms.videoeditor.ai.imagetimelapse.common;

import android.os.Bundle;

/** Options of a time-lapse call: the model folder and how sky and water move. */
public class ImageTimeLapseOptionsParcel {
    public Bundle bundle;
    public String folderPath;
    public int motionType;
    public int circleNum;
    public float skySpeed;
    public float skyAngle;
    public float waterSpeed;
    public float waterAngle;
}
