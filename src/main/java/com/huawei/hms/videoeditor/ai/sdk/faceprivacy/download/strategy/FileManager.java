/*
 * Builds the names used to store and find downloaded model files. Both getModelFilePath overloads
 * produce "videoeditorkit-<model name>-<f16 or f32>-<version>", taking the precision from
 * PhoneTypeUtils, which reads /proc/cpuinfo on every call. One overload takes the version from the
 * "-model-version" entry that ConfigManager writes; the other parses it from the end of a
 * "-"-separated string. getModelFolderPath places each model under a folder named by the first
 * part of its name.
 */
package com.huawei.hms.videoeditor.ai.sdk.faceprivacy.download.strategy;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelFileManagerStrategy;
import com.huawei.hms.videoeditor.ai.sdk.faceprivacy.download.utils.PhoneTypeUtils;

import java.io.File;
import java.util.Map;

public class FileManager extends ModelFileManagerStrategy {

    @Override
    @KeepOriginal
    public String getModelFilePath(AIRemoteModel aiLocalModel, Map<String, String> configItem) {
        String modelVersionKey = aiLocalModel.getModelName() + "-model-version";
        // If the key is absent, string concatenation puts the text "null" in the version slot,
        // e.g. "videoeditorkit-face-f32-null".
        String modelVersion = configItem.get(modelVersionKey);
        return "videoeditorkit" + "-"
                + aiLocalModel.getModelName() + "-"
                + PhoneTypeUtils.getPhoneType() + "-"
                + modelVersion;
    }

    @KeepOriginal
    @Override
    public String getModelFolderPath(AIRemoteModel aiLocalModel) {
        // For example, "face-v2" gives "videoeditorkit/face" where File.separator is "/". The
        // plain fallback is reached only when split yields no parts, such as for a name made only
        // of "-" characters.
        String[] strings = aiLocalModel.getModelName().split("-");
        if (strings.length > 0) {
            return "videoeditorkit" + File.separator + strings[0];
        }
        return "videoeditorkit";
    }

    @KeepOriginal
    @Override
    public boolean isNeedUnCompress() {
        // Returns true for every model, whatever its name or configuration.
        return true;
    }

    @KeepOriginal
    @Override
    public String getModelFilePath(AIRemoteModel aiLocalModel, String configItem) {
        SmartLog.i("FileManager", "getModelFilePath: " + configItem);
        // At least four "-"-separated parts are expected. The last part, cut before its ".zip"
        // suffix if it has one, becomes the version, so "a-b-c-7.zip" and "a-b-c-d-7" give "7".
        // Fewer parts return plain "videoeditorkit".
        String[] strings = configItem.split("-");
        String remoteModelName;
        if (strings.length > 3) {
            remoteModelName = strings[strings.length - 1];
        } else {
            return "videoeditorkit";
        }
        String modelVersion = remoteModelName.contains(".zip") ? remoteModelName.substring(0, remoteModelName.lastIndexOf(".zip")) : remoteModelName;
        // Uses the same layout as the map-based overload, so both give the same name when the
        // parsed version equals the stored one.
        String filePath = "videoeditorkit" + "-" + aiLocalModel.getModelName() + "-" + PhoneTypeUtils.getPhoneType() + "-" + modelVersion;
        SmartLog.i("FileManager", "filePath==" + filePath);
        return filePath;
    }
}
