package com.huawei.hms.mlsdk.imageedit.remote;

import android.content.Context;

import com.huawei.hms.videoeditor.ai.common.AIFrame;
import com.huawei.hms.videoeditor.ai.imageedit.AIImageParameter;
import com.huawei.hms.videoeditor.ai.imageedit.common.ImageEditOptionsParcel;
import com.huawei.hms.videoeditor.ai.imageedit.common.ImageEditParcel;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for the maker's ML kit image-edit client and its engine (not served, no code of it here): the
 * engine cannot be initialised and every edit gives one unsuccessful result.
 */
public class RemoteOnDeviceImageEdit {
    public boolean initialized;

    public static final class SingletonHolder {
        public static final RemoteOnDeviceImageEdit INSTANCE = new RemoteOnDeviceImageEdit();
    }

    public void preloadModule(Context context) {
    }

    public int initialize(ImageEditOptionsParcel options) {
        return -1;
    }

    public void setImageParameter(AIImageParameter parameter) {
    }

    public List<ImageEditParcel> detect(Context context, AIFrame frame, ImageEditOptionsParcel options) {
        return Collections.singletonList(new ImageEditParcel());
    }

    public void destroy() {
    }
}
