/*
 * Decides when a downloaded model's file or version is out of date, and which config entries to
 * write or delete for it. Each method that looks at the server answer parses the response body
 * with a new Gson into a ModelUrlQueryResponse and uses only the first entry of its data list.
 * Entries are keyed by the local model name: the name itself, name + "-model-version" and name +
 * "-hash". getAddConfigItem writes exactly these three keys and getDeleteConfigItem lists the same
 * three, so adding and removing stay in step.
 */
package com.huawei.hms.videoeditor.ai.sdk.faceprivacy.download.strategy;

import com.google.gson.Gson;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;
import com.huawei.hms.videoeditor.ai.download.impl.ModelResponse;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelConfigManagerStrategy;
import com.huawei.hms.videoeditor.ai.sdk.faceprivacy.download.data.ModelUrl;
import com.huawei.hms.videoeditor.ai.sdk.faceprivacy.download.data.ModelUrlQueryResponse;
import com.huawei.hms.videoeditor.ai.sdk.faceprivacy.download.utils.ModelLevelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 远端模型管理策略
 */
public class ConfigManager extends ModelConfigManagerStrategy {

    private static final String TAG = "ConfigManager";
    /**
     * The value is a constant, so every model shares one config file name whatever is passed in.
     */
    @KeepOriginal
    @Override
    public String getConfigFileName(AIRemoteModel aiLocalModel){
        return "videoeditorkit";
    }

    @KeepOriginal
    @Override
    public Map<String, String> getAddConfigItem(AIRemoteModel aiLocalModel, String sha256, ModelResponse apiResponse) {
        // An empty or missing data list yields an empty map, so no entries are written for that
        // response.
        ModelUrlQueryResponse modelUrlQueryResponse = new Gson().fromJson(apiResponse.getResponseBody(), ModelUrlQueryResponse.class);
        if (modelUrlQueryResponse.getData() == null || modelUrlQueryResponse.getData().isEmpty()) {
            return Collections.emptyMap();
        }
        ModelUrl remoteModel = modelUrlQueryResponse.getData().get(0);
        Map<String, String> addConfigs = new HashMap<>();
        addConfigs.put(aiLocalModel.getModelName() + "-model-version", remoteModel.getModelVersion());
        addConfigs.put(aiLocalModel.getModelName() + "-hash", sha256);
        // Example: local name "face", remote name "faceX", remote version "3" and sha256 "abc"
        // give face-model-version=3, face-hash=abc and face=faceX-3.
        addConfigs.put(aiLocalModel.getModelName(), remoteModel.getModelName() + "-" + remoteModel.getModelVersion());
        return addConfigs;
    }

    @KeepOriginal
    @Override
    public List<String> getDeleteConfigItem(AIRemoteModel aiLocalModel) {
        List<String> deleteItems = new ArrayList<>();
        deleteItems.add(aiLocalModel.getModelName());
        deleteItems.add(aiLocalModel.getModelName() + "-model-version");
        deleteItems.add(aiLocalModel.getModelName() + "-hash");
        return deleteItems;
    }

    @KeepOriginal
    @Override
    public String getOriginHash(AIRemoteModel aiLocalModel, ModelResponse apiResponse) {
        // Returns the SHA-256 reported by the server for the first entry, or null when the
        // response holds no entries.
        ModelUrlQueryResponse modelUrlQueryResponse = new Gson().fromJson(apiResponse.getResponseBody(), ModelUrlQueryResponse.class);
        if (modelUrlQueryResponse.getData() == null || modelUrlQueryResponse.getData().isEmpty()) {
            return null;
        }
        ModelUrl modelUrl = modelUrlQueryResponse.getData().get(0);
        return modelUrl.getContentSha256();
    }

    @KeepOriginal
    @Override
    public boolean isModelFileNeedUpdate(AIRemoteModel aiLocalModel, Map<String, String> configItem) {
        /* 1、文件Hash不一致，更新*/
        if (configItem == null || configItem.isEmpty()) {
            SmartLog.i(TAG, "isModelFileNeedUpdate configItem invalid");
            return true;
        }
        // getAddConfigItem never writes "currentHash", so the caller must put this entry into the
        // map before calling.
        String currentHash = configItem.get("currentHash");
        if (currentHash == null || currentHash.isEmpty()) {
            SmartLog.i(TAG, "isModelFileNeedUpdate currentHash invalid");
            return true;
        }
        String originHash = configItem.get(aiLocalModel.getModelName() + "-hash");
        if (originHash == null || originHash.isEmpty()) {
            SmartLog.i(TAG, "isModelFileNeedUpdate originHash invalid");
            return true;
        }
        if (!originHash.equals(currentHash)) {
            return true;
        }

        /* 2、本地模型版本低于当前模型级别，更新 */
        String localModelVersion = configItem.get(aiLocalModel.getModelName() + "-model-version");
        int currentModelLevel = ModelLevelUtils.getModelLevel();
        // A missing stored version forces an update; otherwise the stored version is parsed as a
        // decimal integer and compared with the device's current model level, e.g. stored "2"
        // against level 3 returns true and stored "3" against level 3 returns false. A non-numeric
        // stored version makes Integer.parseInt throw NumberFormatException.
        return localModelVersion == null || Integer.parseInt(localModelVersion) < currentModelLevel;
    }

    @KeepOriginal
    @Override
    public boolean isModelVersionNeedUpdated(AIRemoteModel aiLocalModel, ModelResponse apiResponse, Map<String, String> configItem) {
        // 判断版本是否更新
        if (configItem == null || configItem.isEmpty()) {
            SmartLog.i(TAG, "isModelVersionNeedUpdated configItem invalid");
            return true;
        }
        // An empty config map or a response without entries both count as needing an update.
        ModelUrlQueryResponse modelUrlQueryResponse = new Gson().fromJson(apiResponse.getResponseBody(), ModelUrlQueryResponse.class);
        if (modelUrlQueryResponse.getData() == null || modelUrlQueryResponse.getData().isEmpty()) {
            SmartLog.i(TAG, "isModelVersionNeedUpdated fromJson invalid");
            return true;
        }
        ModelUrl remoteModelUrl = modelUrlQueryResponse.getData().get(0);
        String remoteVersion = remoteModelUrl.getModelVersion();
        String localVersion = configItem.get(aiLocalModel.getModelName() + "-model-version");
        // This is plain string inequality, not an ordering: remote "2" against stored "3" still
        // returns true, and a missing stored version also returns true.
        return !remoteVersion.equals(localVersion);
    }
}
