/*
 * Falls back to a model already on the device when the download fails. It asks the local model
 * manager whether the model exists and passes the answer to LocalModelExistListener, or a failed
 * check to LocalModelFailureListener; both listeners read the factory, setting and callback from
 * this handler.
 */
package com.huawei.hms.videoeditor.ai.sdk.hairdyeing;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.download.AILocalModelManager;

public class DownloadFailureHandler implements OnFailureListener {

    public final AIHairDyeAnalyzerFactory factory;
    public final AIHairDyeAnalyzerSetting setting;
    public final AIHairDyeAnalyzerFactory.AIDownloadCallback callback;

    public DownloadFailureHandler(AIHairDyeAnalyzerFactory factory, AIHairDyeAnalyzerSetting setting,
                                  AIHairDyeAnalyzerFactory.AIDownloadCallback callback) {
        this.factory = factory;
        this.setting = setting;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        SmartLog.e("AIHairDyeAnalyzerFactory", "download model fail, try to use local model");
        AILocalModelManager manager = AIHairDyeAnalyzerFactory.getLocalModelManager();
        // The manager and the model are factory statics that getImageSegAnalyzer sets before the
        // download starts.
        Task<Boolean> task = manager.isModelExist(AIHairDyeAnalyzerFactory.getDownloadModel());
        task.addOnSuccessListener(new LocalModelExistListener(this));
        task.addOnFailureListener(new LocalModelFailureListener(this));
    }
}
