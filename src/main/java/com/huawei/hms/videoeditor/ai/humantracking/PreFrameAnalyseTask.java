/*
 * Callable behind asyncAnalysePreFrame. When it runs, it builds the options parcel from the
 * analyzer's app bundle, the metadata pair and the shared static folder path. It then converts the
 * stored frame together with the stored points and calls preDetect, returning the converted
 * results in a new list.
 */
package com.huawei.hms.videoeditor.ai.humantracking;

import android.os.Bundle;

import com.huawei.hms.videoeditor.ai.common.AIFrame;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.humantracking.common.HumanTrackingOptionsParcel;
import com.huawei.hms.videoeditor.ai.humantracking.common.HumanTrackingParcel;
import com.huawei.hms.videoeditor.ai.humantracking.remote.RemoteOnDeviceHumanTracking;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PreFrameAnalyseTask implements Callable {
    public final AIHumanTrackingAnalyzer analyzer;

    public final AIFrame frame;

    /**
     * Raw list, passed unchanged into convert, which takes List<Point>; it may be null, which
     * gives a parcel with no points.
     */
    public final List points;

    public PreFrameAnalyseTask(AIHumanTrackingAnalyzer analyzer, AIFrame frame, List points) {
        this.analyzer = analyzer;
        this.frame = frame;
        this.points = points;
    }

    @Override
    public Object call() throws Exception {
        List<AIHumanTracking> resultList = new ArrayList<AIHumanTracking>();
        Bundle bundleReq = analyzer.app.toBundle();
        bundleReq.putString(AIHumanTrackingAnalyzer.METADATA_NAME, AIHumanTrackingAnalyzer.METADATA_VALUE);

        HumanTrackingOptionsParcel humanTrackingOptionsParcel = new HumanTrackingOptionsParcel(bundleReq, AIHumanTrackingAnalyzer.mFolderPath);

        List<HumanTrackingParcel> humanTrackingParcels =  RemoteOnDeviceHumanTracking.getInstance()
                .preDetect(analyzer.app.getAppContext(), analyzer.convert(this.frame, this.points),
                        humanTrackingOptionsParcel);

        List<AIHumanTracking> results = AIHumanTrackingAnalyzer.convert(humanTrackingParcels);
        if (results.isEmpty()) {
            SmartLog.e(AIHumanTrackingAnalyzer.TAG, "analyseFrame|results is empty!");
        }

        // Since index always equals the list's current size, add(index, ...) appends; two results
        // give add(0) then add(1), keeping service order.
        for (int index = 0; index < results.size(); index++) {
            resultList.add(index,results.get(index));
        }

        // Empty when the service returns nothing; that case is only logged, not reported as an
        // error.
        return resultList;
    }
}
