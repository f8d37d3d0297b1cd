/*
 * Finds the newest hair-dye model file on the device, stores its canonical folder in a static
 * path, and caches one analyzer per application key and setting. asyncAnalyseFrame checks its
 * inputs and that path, then runs a HairDyeAnalysisTask through Tasks.a. frame() turns an AIFrame
 * into a parcel for the engine, and convert() turns the engine's result parcels into AIHairDyeing
 * objects. mFolderPath is shared by all instances, so some create call must have found the model
 * before any analysis. stop destroys the HairDyeEngine singleton for every user of it.
 */
package com.huawei.hms.videoeditor.ai.sdk.hairdyeing;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.ai.common.AIException;
import com.huawei.hms.videoeditor.ai.common.AIFrame;
import com.huawei.hms.videoeditor.ai.common.AppSettingHolder;
import com.huawei.hms.videoeditor.ai.download.AILocalModelManager;
import com.huawei.hms.videoeditor.ai.hairdyeing.common.HairDyeFrameParcel;
import com.huawei.hms.videoeditor.ai.hairdyeing.common.HairDyeParcel;
import com.huawei.hms.videoeditor.ai.hairdyeing.engine.HairDyeEngine;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Dyes the hair in a picture or a video frame with the colour of a given bitmap. */
public class AIHairDyeAnalyzer {
    public static final String TAG = "AIHairDyeAnalyzer";
    public static final String MODEL_NAME = "hairdye-app";
    /**
     * The key is the application's unique key plus the setting. Reads and writes happen only
     * inside create, whose static synchronized modifier serialises them on the class lock.
     */
    public static Map<AppSettingHolder<AIHairDyeAnalyzerSetting>, AIHairDyeAnalyzer> appSettingHairDyeMap =
            new HashMap<>();
    /**
     * Empty until create finds a model file, and while it is empty asyncAnalyseFrame throws.
     */
    public static String mFolderPath = "";
    public final AIApplication app;
    public final AIHairDyeAnalyzerSetting setting;

    public AIHairDyeAnalyzer(AIApplication app, AIHairDyeAnalyzerSetting setting) {
        this.app = app;
        this.setting = setting;
    }

    /** The analyzer for the model on the device, or null when there is none. */
    public static synchronized AIHairDyeAnalyzer create(AIApplication application, AIHairDyeAnalyzerSetting setting) {
        AppSettingHolder<AIHairDyeAnalyzerSetting> holder = AppSettingHolder.create(application.getUniqueKey(), setting);
        // Looked up before the model check, so a call that finds no model file still returns an
        // analyzer cached by an earlier call, or null if there is none.
        AIHairDyeAnalyzer analyzer = appSettingHairDyeMap.get(holder);
        try {
            File modelFile = AILocalModelManager.getInstance()
                    .getSyncRecentModelFile(new AIDownloadModel.Factory(MODEL_NAME).create());
            // With no model file, no analyzer is created and mFolderPath keeps whatever value it
            // had before.
            if (modelFile == null) {
                return analyzer;
            }
            mFolderPath = modelFile.getCanonicalPath();
        } catch (AIException | IOException e) {
            SmartLog.e(TAG, "create error: " + e.getMessage());
            // Lookup and path errors are only logged and are rethrown as IllegalArgumentException,
            // so callers never see the original exception type.
            throw new IllegalArgumentException("Missing model.");
        }
        // The first call for a key and setting pair creates and caches the analyzer, and later
        // calls get that same instance.
        if (analyzer == null) {
            analyzer = new AIHairDyeAnalyzer(application, setting);
            appSettingHairDyeMap.put(holder, analyzer);
        }
        return analyzer;
    }

    /** Dyes the hair in the frame; mode 0 is a picture, 1 a video frame. */
    public Task<List<AIHairDyeing>> asyncAnalyseFrame(AIFrame frame, Bitmap colorBitmap, int mode,
            boolean changeColorBitmap) {
        if (frame == null || colorBitmap == null) {
            throw new IllegalArgumentException("Missing frame.");
        }
        // Rejects analysis before any create call has recorded the model folder.
        if (TextUtils.isEmpty(mFolderPath)) {
            throw new IllegalArgumentException("Missing model.");
        }
        return Tasks.a(new HairDyeAnalysisTask(this, colorBitmap, mode, changeColorBitmap, frame));
    }

    public void stop() {
        HairDyeEngine.getInstance().destroy();
    }

    HairDyeFrameParcel frame(AIFrame frame) {
        // Size, bitmap and bytes all come from this converted copy of the frame, not from the
        // frame that was passed in.
        AIFrame useFrame = frame.getFrame(false, true);
        AIFrame.Property property = useFrame.acquireProperty();
        HairDyeFrameParcel parcel = new HairDyeFrameParcel();
        parcel.width = property.getWidth();
        parcel.height = property.getHeight();
        parcel.bitmap = useFrame.readBitmap();
        ByteBuffer buffer = useFrame.getByteBuffer();
        if (buffer != null) {
            // array() hands over the whole backing array, whatever the buffer's position and
            // limit. When the frame has no buffer, bytes keeps the parcel's default.
            parcel.bytes = buffer.array();
        }
        return parcel;
    }

    static List<AIHairDyeing> convert(List<HairDyeParcel> results) {
        List<AIHairDyeing> list = new ArrayList<>();
        if (results != null) {
            for (HairDyeParcel parcel : results) {
                // Only each result's bitmap is kept. A null result list gives an empty list.
                list.add(new AIHairDyeing(parcel.bitmap));
            }
        }
        return list;
    }
}
