/*
 * Callable behind asyncAnalyseFrame. When it runs, it builds the same options parcel as the
 * synchronous path from the analyzer's app and the shared static folder path, converts the stored
 * frame with no points, and calls detect. The caller has already initialized and derived the
 * frame, so this class only does the remote call and conversion.
 */
package com.huawei.hms.videoeditor.ai.humantracking;

import android.os.Bundle;

import com.huawei.hms.videoeditor.ai.common.AIFrame;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.humantracking.common.HumanTrackingOptionsParcel;
import com.huawei.hms.videoeditor.ai.humantracking.common.HumanTrackingParcel;
import com.huawei.hms.videoeditor.ai.humantracking.remote.RemoteOnDeviceHumanTracking;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs human tracking detection on a frame in the background
 *
 */
public class AsyncAnalyseFrameTask implements Callable {

    public final AIHumanTrackingAnalyzer analyser;

    public final AIFrame frame;

    public AsyncAnalyseFrameTask(AIHumanTrackingAnalyzer analyser, AIFrame frame) {
        this.analyser = analyser;
        this.frame = frame;
    }

    @Override
    public Object call() throws Exception {
        Bundle bundleReq = analyser.app.toBundle();
        bundleReq.putString(AIHumanTrackingAnalyzer.METADATA_NAME, AIHumanTrackingAnalyzer.METADATA_VALUE);

        // The folder path is read when call runs, not when the task is made, so a later create
        // that changes it affects pending tasks.
        HumanTrackingOptionsParcel humanTrackingOptionsParcel = new HumanTrackingOptionsParcel(bundleReq, AIHumanTrackingAnalyzer.mFolderPath);

        List<HumanTrackingParcel> humanTrackingParcels =  RemoteOnDeviceHumanTracking.getInstance()
                .detect(analyser.app.getAppContext(), analyser.convert(this.frame, null), humanTrackingOptionsParcel);

        List<AIHumanTracking> results = AIHumanTrackingAnalyzer.convert(humanTrackingParcels);
        if (results.isEmpty()) {
            SmartLog.e(AIHumanTrackingAnalyzer.TAG, "asyncAnalyseFrame|results is empty!");
        }

        // An empty list is logged but returned as a normal success, not as an error.
        return results;
    }
}
