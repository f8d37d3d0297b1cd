package com.huawei.hms.videoeditor.ai.sdk.faceprivacy.engine;

import android.content.Context;

import com.huawei.hms.videoeditor.ai.faceprivacy.common.FacePrivacyFrameParcel;
import com.huawei.hms.videoeditor.ai.faceprivacy.common.FacePrivacyOptionsParcel;
import com.huawei.hms.videoeditor.ai.faceprivacy.common.FacePrivacyParcel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the face-privacy engine (its native face detector cannot be had, and no code of it is
 * here): it cannot be initialised and finds no face, so it collects none.
 */
public final class FacePrivacyEngine {
    private static final FacePrivacyEngine INSTANCE = new FacePrivacyEngine();

    private FacePrivacyEngine() {
    }

    public static FacePrivacyEngine getInstance() {
        return INSTANCE;
    }

    public void prepare(Context context) {
    }

    public int init(FacePrivacyOptionsParcel options) {
        return -1;
    }

    public List<FacePrivacyParcel> detect(Context context, FacePrivacyFrameParcel frame,
            FacePrivacyOptionsParcel options) {
        return new ArrayList<>();
    }

    public List<FacePrivacyParcel> getAllFaceTemplates() {
        return new ArrayList<>();
    }

    public Map<String, ArrayList<FacePrivacyParcel>> getBackAddFaces() {
        return new HashMap<>();
    }

    public void clear() {
    }

    public void stop(Context context) {
    }
}
