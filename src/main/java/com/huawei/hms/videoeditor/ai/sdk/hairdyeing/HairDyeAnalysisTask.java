/*
 * Runs one hair-dye analysis of a frame as a Callable. call() copies the bitmap, mode and flag
 * captured at construction into the analyzer's setting, packs that setting with the app bundle and
 * folder path into an options parcel, runs the engine and converts its output to AIHairDyeing
 * results.
 */
package com.huawei.hms.videoeditor.ai.sdk.hairdyeing;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.huawei.hms.videoeditor.ai.common.AIFrame;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.hairdyeing.common.HairDyeOptionsParcel;
import com.huawei.hms.videoeditor.ai.hairdyeing.engine.HairDyeEngine;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Analysis Task<br/>
 *
 */
public class HairDyeAnalysisTask implements Callable<List<AIHairDyeing>> {

    public final AIHairDyeAnalyzer analyzer;
    public final AIFrame frame;
    public final Bitmap colorBitmap;
    public final int mode;
    public final Boolean changeColorBitmap;

    public HairDyeAnalysisTask(AIHairDyeAnalyzer analyzer, Bitmap colorBitmap, int mode, Boolean changeColorBitmap, AIFrame frame) {
        this.analyzer = analyzer;
        this.colorBitmap = colorBitmap;
        this.mode = mode;
        this.changeColorBitmap = changeColorBitmap;
        this.frame = frame ;
    }

    @Override
    public List<AIHairDyeing> call() throws Exception {
        Bundle bundle = analyzer.app.toBundle();
        // Adds a fixed service-name entry to the bundle that is passed to the engine.
        bundle.putString("com.huawei.hms.client.service.name:video-editor-ai","video-editor-ai-Hairdyeing:1.3.0.300");

        // These writes change the analyzer's shared setting, so later readers see this task's
        // values; degree keeps the value it already had.
        analyzer.setting.setColorBitmap(colorBitmap);
        analyzer.setting.setMode(mode);
        analyzer.setting.setIsChangeColorBitmap(changeColorBitmap);

        HairDyeOptionsParcel optionsParcel = new HairDyeOptionsParcel(bundle, analyzer.setting.getDegree(), analyzer.setting.getColorBitmap(),
                analyzer.setting.getMode(), analyzer.setting.getIsChangeColorBitmap(), AIHairDyeAnalyzer.mFolderPath);
        List<AIHairDyeing> results = AIHairDyeAnalyzer.convert(
                HairDyeEngine.getInstance().analyse(analyzer.app.getAppContext(), analyzer.frame(frame), optionsParcel));
        // An empty result is only logged and is still returned, not raised as an error.
        if (results.isEmpty()) {
            SmartLog.e("ImageSeg_SDK_MLImageSegAnalyzer", "asyncAnalyseFrame|results is empty!");
        }
        return results;
    }
}
