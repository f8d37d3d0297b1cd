/*
 * Turns the server's model-URL query response (JSON in the response body) into local config
 * entries and decides whether a model has to be downloaded again. Only the first entry of the
 * response's data list is used. For model name N it writes three keys: "N" holds "<server
 * name>-<version>", "N-model-version" the version, and "N-hash" the file hash. getDeleteConfigItem
 * returns the same three keys. Both update checks return true when the stored map or the parsed
 * response is empty, so missing state leads to an update.
 */
package com.huawei.hms.videoeditor.ai.sdk.hairdyeing.download.strategy;

import com.google.gson.Gson;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;
import com.huawei.hms.videoeditor.ai.download.impl.ModelResponse;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelConfigManagerStrategy;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.download.data.ModelUrl;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.download.data.ModelUrlQueryResponse;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.download.utils.ModelLevelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigManager extends ModelConfigManagerStrategy {

    @KeepOriginal
    @Override
    public Map<String, String> getAddConfigItem(AIRemoteModel model, String currentHash, ModelResponse networkResponse) {
        Gson gson = new Gson();
        ModelUrlQueryResponse response = gson.fromJson(networkResponse.getResponseBody(), ModelUrlQueryResponse.class);
        // A response without entries adds nothing, so the stored config stays as it was.
        if (response.getData() == null || response.getData().isEmpty()) {
            return Collections.emptyMap();
        }
        ModelUrl data = response.getData().get(0);
        Map<String, String> map = new HashMap<>();
        map.put(model.getModelName() + "-model-version", data.getModelVersion());
        map.put(model.getModelName() + "-hash", currentHash);
        // Example: model "hair" with a server entry named "seg" at version "3" gives
        // hair-model-version=3, hair-hash=currentHash and hair=seg-3.
        map.put(model.getModelName(), data.getModelName() + "-" + data.getModelVersion());
        return map;
    }

    @KeepOriginal
    @Override
    public List<String> getDeleteConfigItem(AIRemoteModel model) {
        // These are exactly the keys getAddConfigItem writes, so removing them clears every entry
        // for this model.
        List<String> deleteList = new ArrayList<>();
        deleteList.add(model.getModelName());
        deleteList.add(model.getModelName() + "-model-version");
        deleteList.add(model.getModelName() + "-hash");
        return deleteList;
    }


    @KeepOriginal
    @Override
    public String getOriginHash(AIRemoteModel modelEntity, ModelResponse networkResponse) {
        Gson gson = new Gson();
        ModelUrlQueryResponse response = gson.fromJson(networkResponse.getResponseBody(), ModelUrlQueryResponse.class);
        if (response.getData() == null || response.getData().isEmpty()) {
            return null;
        }
        // Returns the SHA-256 of the first server entry, or null when the response lists none.
        return response.getData().get(0).getContentSha256();
    }

    @KeepOriginal
    @Override
    public boolean isModelFileNeedUpdate(AIRemoteModel modelEntity, Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            SmartLog.i("ConfigManager", "isModelFileNeedUpdate configItem invalid");
            return true;
        }
        // The freshly computed hash is read from the fixed key "currentHash", while the stored one
        // sits under "<model>-hash".
        String currentHash = map.get("currentHash");
        if (currentHash == null || currentHash.isEmpty()) {
            SmartLog.i("ConfigManager", "isModelFileNeedUpdate currentHash invalid");
            return true;
        }
        String originHash = map.get(modelEntity.getModelName() + "-hash");
        if (originHash == null || originHash.isEmpty()) {
            SmartLog.i("ConfigManager", "isModelFileNeedUpdate originHash invalid");
            return true;
        }
        // A hash mismatch means the file differs from the recorded one, so the method asks for an
        // update without checking the version.
        if (!originHash.equals(currentHash)) {
            return true;
        }
        String currentVersion = map.get(modelEntity.getModelName() + "-model-version");
        // Versions compare as numbers against the level from ModelLevelUtils; a missing version
        // forces an update.
        if (currentVersion != null && Integer.parseInt(currentVersion) >= ModelLevelUtils.getModelLevel()) {
            // Example: a stored "3" against a level of 2 returns false, and against a level of 4
            // it falls through to true. A stored version that is not a number makes
            // Integer.parseInt throw NumberFormatException.
            return false;
        }
        return true;
    }

    @KeepOriginal
    @Override
    public boolean isModelVersionNeedUpdated(AIRemoteModel modelEntity, ModelResponse networkResponse, Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            SmartLog.i("ConfigManager", "isModelVersionNeedUpdated configItem invalid");
            return true;
        }
        Gson gson = new Gson();
        ModelUrlQueryResponse response = gson.fromJson(networkResponse.getResponseBody(), ModelUrlQueryResponse.class);
        if (response.getData() == null || response.getData().isEmpty()) {
            SmartLog.i("ConfigManager", "isModelVersionNeedUpdated fromJson invalid");
            return true;
        }
        // Example: server version "5" against a stored "4", or against no stored key, returns
        // true, and equal strings return false. The comparison is textual, so "05" and "5" count
        // as different versions.
        ModelUrl data = response.getData().get(0);
        String currentVersion = map.get(modelEntity.getModelName() + "-model-version");
        boolean isNewVersion = !data.getModelVersion().equals(currentVersion);
        return isNewVersion;
    }

    @KeepOriginal
    @Override
    public String getConfigFileName(AIRemoteModel modelEntity) {
        // Every model shares the same config file name, whichever modelEntity is passed.
        return "videoeditorkit";
    }
}
