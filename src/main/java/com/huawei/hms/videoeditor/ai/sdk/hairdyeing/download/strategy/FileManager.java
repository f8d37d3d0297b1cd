/*
 * Builds local names for downloaded models: a folder per model under "videoeditorkit" and file
 * names of the form "videoeditorkit-<model>-<f16|f32>-<version>". The version comes either from
 * the config map that ConfigManager writes or from the tail of the download URL. The precision tag
 * comes from PhoneTypeUtils, which reads /proc/cpuinfo on each call. isNeedUnCompress returns true
 * for every model.
 */
package com.huawei.hms.videoeditor.ai.sdk.hairdyeing.download.strategy;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelFileManagerStrategy;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.download.utils.PhoneTypeUtils;

import java.io.File;
import java.util.Map;

public class FileManager extends ModelFileManagerStrategy {

    @KeepOriginal
    @Override
    public String getModelFilePath(AIRemoteModel modelEntity, Map<String, String> configItem) {
        // If the map has no "<model>-model-version" entry, the name ends in "null".
        return "videoeditorkit-"
                + modelEntity.getModelName() + "-"
                + PhoneTypeUtils.getPhoneType() + "-"
                + configItem.get(modelEntity.getModelName() + "-model-version");
    }

    @KeepOriginal
    @Override
    public String getModelFolderPath(AIRemoteModel modelEntity) {
        String name = modelEntity.getModelName();
        String[] fields = name.split("-");
        if (fields.length > 0) {
            // Example: model "hair" gives "videoeditorkit/hair" where the file separator is "/".
            return "videoeditorkit" + File.separator + name;
        }
        return "videoeditorkit";
    }

    @KeepOriginal
    @Override
    public String getModelFilePath(AIRemoteModel modelEntity, String url) {
        SmartLog.i("FileManager", "getModelFilePath: " + url);
        String[] versions = url.split("-");
        // The version is the last dash-separated piece of the URL, cut before its last ".zip" if
        // it has one. For example "a-b-c-d-5.zip" gives "5". URLs with fewer than five pieces get
        // the bare folder name.
        if (versions.length > 4) {
            String versionParam = versions[versions.length - 1];
            // Example: model "hair" on an f16 device with a URL ending "-5.zip" gives
            // "videoeditorkit-hair-f16-5".
            String filePath = "videoeditorkit-"
                    + modelEntity.getModelName() + "-"
                    + PhoneTypeUtils.getPhoneType() + "-"
                    + (versionParam.contains(".zip") ? versionParam.substring(0, versionParam.lastIndexOf(".zip")) : versionParam);
            SmartLog.i("FileManager", "filePath==" + filePath);
            return filePath;
        }
        return "videoeditorkit";
    }

    @KeepOriginal
    @Override
    public boolean isNeedUnCompress() {
        // Reports that every downloaded model file must be decompressed after download.
        return true;
    }
}
