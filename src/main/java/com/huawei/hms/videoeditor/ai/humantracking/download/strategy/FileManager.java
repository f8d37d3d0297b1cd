/*
 * Builds the local folder and file names for downloaded models under the "videoeditorkit" prefix,
 * and marks every download as needing unpacking. Both getModelFilePath variants give
 * "videoeditorkit-<model>-<f16|f32>-<version>". One takes the version from the saved
 * configuration, the other from the download URL. Both call PhoneTypeDetector.getPhoneType, which
 * reads /proc/cpuinfo on each call.
 */
package com.huawei.hms.videoeditor.ai.humantracking.download.strategy;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelFileManagerStrategy;
import com.huawei.hms.videoeditor.ai.humantracking.download.utils.PhoneTypeDetector;

import java.io.File;
import java.util.Map;

/**
 * Model file management policies
 */
public class FileManager extends ModelFileManagerStrategy {

    @Override
    @KeepOriginal
    public String getModelFilePath(AIRemoteModel aiRemoteModel, Map<String, String> map) {
        // Example: model "track", phone type "f16" and saved version "4" give
        // "videoeditorkit-track-f16-4"; a missing version entry is concatenated as the text null.
        return "videoeditorkit-"
                + aiRemoteModel.getModelName()
                + "-"
                + PhoneTypeDetector.getPhoneType()
                + "-"
                + map.get(aiRemoteModel.getModelName() + "-model-version");
    }

    @Override
    @KeepOriginal
    public String getModelFolderPath(AIRemoteModel aiRemoteModel) {
        String modelName = aiRemoteModel.getModelName();
        if (modelName.split("-").length > 0) {
            return "videoeditorkit" + File.separator + modelName;
        }
        return "videoeditorkit";
    }

    @Override
    @KeepOriginal
    public String getModelFilePath(AIRemoteModel aiRemoteModel, String url) {
        SmartLog.i("FileManager", "getModelFilePath: " + url);
        String[] split = url.split("-");
        // The version is the text after the last hyphen. For example, "a-b-c-d-7.zip" splits into
        // five parts, and the last part "7.zip" is cut at ".zip" to "7". URLs with four or fewer
        // parts get the bare "videoeditorkit".
        if (split.length > 4) {
            String versionPart = split[split.length - 1];
            String filePath = "videoeditorkit-" + aiRemoteModel.getModelName()
                    + "-" + PhoneTypeDetector.getPhoneType()
                    + "-" + (versionPart.contains(".zip") ? versionPart.substring(0, versionPart.lastIndexOf(".zip")) : versionPart);
            SmartLog.i("FileManager", "filePath==" + filePath);
            return filePath;
        }
        return "videoeditorkit";
    }

    @Override
    @KeepOriginal
    public boolean isNeedUnCompress() {
        return true;
    }
}
