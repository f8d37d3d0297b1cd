/*
 * Names the folder and files of a remote model under a common "videoeditorkit" root, and
 * isNeedUnCompress always returns true. Both file path builders produce
 * "videoeditorkit-<name>-<f16|f32>-<version>". The version comes either from the stored
 * "-model-version" config item or from the download URL's last piece, and the precision tag comes
 * from PhoneTypeUtils.
 */
package com.huawei.hms.videoeditor.ai.sdk.imagetimelapse.download.strategy;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelFileManagerStrategy;
import com.huawei.hms.videoeditor.ai.sdk.imagetimelapse.download.utils.PhoneTypeUtils;

import java.io.File;
import java.util.Map;

public class FileManager extends ModelFileManagerStrategy {
    @KeepOriginal
    @Override
    public boolean isNeedUnCompress() {
        return true;
    }

    @KeepOriginal
    @Override
    public String getModelFolderPath(AIRemoteModel remoteModel) {
        String modelName = remoteModel.getModelName();
        // Splitting yields a zero-length array only when the name is made solely of '-'
        // characters. Every other name gets its own subfolder, for example "m" gives
        // "videoeditorkit/m" with a '/' separator.
        String[] split = modelName.split("-");
        if (split.length > 0) {
            return "videoeditorkit" + File.separator + modelName;
        }
        return "videoeditorkit";
    }

    @KeepOriginal
    @Override
    public String getModelFilePath(AIRemoteModel modelName, Map<String, String> configItem) {
        // A missing version key appends the text "null", and PhoneTypeUtils rereads the CPU file
        // on each call.
        return "videoeditorkit-" + modelName.getModelName() + "-" + PhoneTypeUtils.getPhoneType() +
                "-" + configItem.get(modelName.getModelName() + "-model-version");
    }

    @KeepOriginal
    @Override
    public String getModelFilePath(AIRemoteModel modelName, String downloadUrl) {
        SmartLog.i("FileManager", "getModelFilePath: " + downloadUrl);
        // Takes the last '-' piece, cut before its ".zip" if it has one. For example,
        // "a-b-c-d-v2.zip" gives "v2" and "videoeditorkit-<name>-f16-v2". URLs with fewer than
        // five pieces map to the bare root.
        String[] split = downloadUrl.split("-");
        if (split.length > 4) {
            String fileName = split[split.length - 1];
            int index = fileName.lastIndexOf(".zip");
            String filePath = "videoeditorkit-" + modelName.getModelName() + "-" + PhoneTypeUtils.getPhoneType() +
                    "-" + fileName.substring(0, index < 0 ? fileName.length() : index);
            SmartLog.i("FileManager", "filePath==" + filePath);
            return filePath;
        }
        return "videoeditorkit";
    }
}
