/*
 * Records and checks, per remote model, the configuration entries that describe a downloaded model
 * and whether it must be fetched again. Each response-reading method parses the body with Gson
 * into a query response and uses only its first entry. Three keys per model are written and
 * deleted together: the model name itself, "<name>-model-version" and "<name>-hash". The update
 * checks read those keys back, and FileManager reads "<name>-model-version", so renaming a suffix
 * here must be matched everywhere.
 */
package com.huawei.hms.videoeditor.ai.sdk.imagetimelapse.download.strategy;

import com.google.gson.Gson;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;
import com.huawei.hms.videoeditor.ai.download.impl.ModelResponse;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelConfigManagerStrategy;
import com.huawei.hms.videoeditor.ai.sdk.imagetimelapse.download.data.ModelUrl;
import com.huawei.hms.videoeditor.ai.sdk.imagetimelapse.download.data.ModelUrlQueryResponse;
import com.huawei.hms.videoeditor.ai.sdk.imagetimelapse.download.utils.ModelLevelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigManager extends ModelConfigManagerStrategy {

    @KeepOriginal
    @Override
    public Map<String, String> getAddConfigItem(
            AIRemoteModel remoteModel, String fileHash, ModelResponse response) {
        ModelUrlQueryResponse queryResponse = new Gson().fromJson(response.getResponseBody(), ModelUrlQueryResponse.class);

        // A missing or empty list yields an empty map rather than null, leaving nothing to store.
        if (queryResponse.getData() == null || queryResponse.getData().isEmpty()) {
            return Collections.emptyMap();
        }
        ModelUrl modelData = queryResponse.getData().get(0);
        Map<String, String> configItem = new HashMap<>();
        configItem.put(remoteModel.getModelName() + "-model-version", modelData.getModelVersion());
        // The stored hash is the caller-supplied fileHash, not the entry's contentSha256.
        // isModelFileNeedUpdate later compares it with the "currentHash" item.
        configItem.put(remoteModel.getModelName() + "-hash", fileHash);
        // For example, an entry named "m" with version "3" stores the value "m-3" under the
        // model's name.
        configItem.put(remoteModel.getModelName(),
                modelData.getModelName()+"-"+modelData.getModelVersion());
        return configItem;
    }

    @KeepOriginal
    @Override
    public List<String> getDeleteConfigItem(AIRemoteModel remoteModel) {
        List<String> deleteConfigItems = new ArrayList<>();
        deleteConfigItems.add(remoteModel.getModelName());
        deleteConfigItems.add(remoteModel.getModelName() + "-model-version");
        deleteConfigItems.add(remoteModel.getModelName() + "-hash");
        return deleteConfigItems;
    }

    @KeepOriginal
    @Override
    public String getOriginHash(AIRemoteModel remoteModel, ModelResponse response) {
        ModelUrlQueryResponse fromJson = new Gson().fromJson(response.getResponseBody(), ModelUrlQueryResponse.class);
        // Null signals that there is no origin hash when the response lists no entries.
        if (fromJson.getData() == null || fromJson.getData().isEmpty()) {
            return null;
        }
        ModelUrl modelUrl = fromJson.getData().get(0);
        return modelUrl.getContentSha256();
    }

    @KeepOriginal
    @Override
    public boolean isModelFileNeedUpdate(AIRemoteModel modelName, Map<String, String> configItem) {
        // Any missing input counts as needing an update, so having no stored config leads to a
        // download.
        if (configItem == null || configItem.isEmpty()) {
            SmartLog.i("ConfigManager", "isModelFileNeedUpdate configItem invalid");
            return true;
        }
        String currentHash = configItem.get("currentHash");
        if (currentHash == null || currentHash.isEmpty()) {
            SmartLog.i("ConfigManager", "isModelFileNeedUpdate currentHash invalid");
            return true;
        }
        String originHash = configItem.get(modelName.getModelName() + "-hash");
        if (originHash == null || originHash.isEmpty()) {
            SmartLog.i("ConfigManager", "isModelFileNeedUpdate originHash invalid");
            return true;
        }
        // A hash mismatch means the local file differs from what was recorded.
        if (!originHash.equals(currentHash)) {
            return true;
        }
        // Versions are compared as numbers.
        String version = configItem.get(modelName.getModelName() + "-model-version");
        // For example, a stored version "2" against a level of 3 gives true, and a missing version
        // also gives true.
        return version == null || Integer.parseInt(version) < ModelLevelUtils.getModelLevel();
    }

    @KeepOriginal
    @Override
    public boolean isModelVersionNeedUpdated(
            AIRemoteModel modelName, ModelResponse response, Map<String, String> configItem) {
        if (configItem == null || configItem.isEmpty()) {
            SmartLog.i("ConfigManager", "isModelVersionNeedUpdated configItem invalid");
            return true;
        }
        ModelUrlQueryResponse fromJson = new Gson().fromJson(response.getResponseBody(), ModelUrlQueryResponse.class);
        if (fromJson.getData() == null || fromJson.getData().isEmpty()) {
            SmartLog.i("ConfigManager", "isModelVersionNeedUpdated fromJson invalid");
            return true;
        }
        String modelVersion = configItem.get(modelName.getModelName() + "-model-version");
        // Version strings are compared exactly, so "3" and "03" count as different and report an
        // update.
        return !fromJson.getData().get(0).getModelVersion().equals(modelVersion);
    }

    @KeepOriginal
    @Override
    public String getConfigFileName(AIRemoteModel remoteModel) {
        // Every model shares this one config file name, so each key carries the model name as a
        // prefix to stay distinct.
        return "videoeditorkit";
    }
}
