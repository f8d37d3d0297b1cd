/*
 * Tells the download framework which configuration entries to keep for a model and when to fetch
 * it again. Each server response body is parsed with Gson into a ModelUrlQueryResponse, and only
 * its first entry is used. Three keys per model are used: the model name, the name plus
 * "-model-version" and the name plus "-hash". getAddConfigItem writes them, getDeleteConfigItem
 * lists the same three, and both update checks read them back, all from one configuration file
 * named "videoeditorkit".
 */
package com.huawei.hms.videoeditor.ai.humantracking.download.strategy;

import com.google.gson.Gson;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;
import com.huawei.hms.videoeditor.ai.download.impl.ModelResponse;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelConfigManagerStrategy;
import com.huawei.hms.videoeditor.ai.humantracking.download.data.ModelUrl;
import com.huawei.hms.videoeditor.ai.humantracking.download.data.ModelUrlQueryResponse;
import com.huawei.hms.videoeditor.ai.humantracking.download.utils.ModelLevelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model profile management policies
 */
public class ConfigManager extends ModelConfigManagerStrategy {
    @KeepOriginal
    @Override
    public Map<String, String> getAddConfigItem(AIRemoteModel aiRemoteModel, String hash, ModelResponse modelResponse) {
        ModelUrlQueryResponse modelUrlQueryResponse = new Gson().fromJson(modelResponse.getResponseBody(), ModelUrlQueryResponse.class);
        // A missing or empty data list yields an empty map, so nothing is written for this model.
        if (modelUrlQueryResponse.getData() == null || modelUrlQueryResponse.getData().isEmpty()) {
            return Collections.emptyMap();
        }
        ModelUrl modelUrl = modelUrlQueryResponse.getData().get(0);
        // Example: for a model named "track" whose first entry has name "track" and version "4",
        // this holds "track-model-version" -> "4", "track-hash" -> the given hash and "track" ->
        // "track-4". The last value uses the name from the response, not the one from
        // aiRemoteModel.
        HashMap hashMap = new HashMap();
        hashMap.put(aiRemoteModel.getModelName() + "-model-version", modelUrl.getModelVersion());
        hashMap.put(aiRemoteModel.getModelName() + "-hash", hash);
        hashMap.put(aiRemoteModel.getModelName(), modelUrl.getModelName() + "-" + modelUrl.getModelVersion());
        return hashMap;
    }

    @KeepOriginal
    @Override
    public List<String> getDeleteConfigItem(AIRemoteModel aiRemoteModel) {
        // Must list exactly the keys getAddConfigItem writes, or entries from an earlier download
        // remain after a delete.
        ArrayList arrayList = new ArrayList();
        arrayList.add(aiRemoteModel.getModelName());
        arrayList.add(aiRemoteModel.getModelName() + "-model-version");
        arrayList.add(aiRemoteModel.getModelName() + "-hash");
        return arrayList;
    }

    @KeepOriginal
    @Override
    public String getOriginHash(AIRemoteModel aiRemoteModel, ModelResponse modelResponse) {
        ModelUrlQueryResponse modelUrlQueryResponse = new Gson().fromJson(modelResponse.getResponseBody(), ModelUrlQueryResponse.class);
        // null here means the response gave no entry to take a hash from.
        if (modelUrlQueryResponse.getData() == null || modelUrlQueryResponse.getData().isEmpty()) {
            return null;
        }
        return modelUrlQueryResponse.getData().get(0).getContentSha256();
    }

    @KeepOriginal
    @Override
    public boolean isModelFileNeedUpdate(AIRemoteModel aiRemoteModel, Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            SmartLog.i("ConfigManager", "isModelFileNeedUpdate configItem invalid");
            return true;
        }
        // The caller must put the local file's hash under the literal key "currentHash"; without
        // it the file is always reported as needing an update.
        String currentHash = map.get("currentHash");
        if (currentHash == null || currentHash.isEmpty()) {
            SmartLog.i("ConfigManager", "isModelFileNeedUpdate currentHash invalid");
            return true;
        }
        // A saved hash that differs from the current one, or no saved hash at all, forces an
        // update. Example: equal hashes, saved version "2" and model level 3 give 2 < 3, so the
        // result is true.
        String originHash = map.get(aiRemoteModel.getModelName() + "-hash");
        if (originHash != null && !originHash.isEmpty()) {
            if (!originHash.equals(currentHash)) {
                return true;
            }
            // With equal hashes, this updates only when the saved version is missing or sorts below
            // the current model level, compared as numbers.
            String version = map.get(aiRemoteModel.getModelName() + "-model-version");
            return version == null || Integer.parseInt(version) < getModelLevel();
        }
        SmartLog.i("ConfigManager", "isModelFileNeedUpdate originHash invalid");
        return true;
    }

    @KeepOriginal
    @Override
    public boolean isModelVersionNeedUpdated(AIRemoteModel aiRemoteModel, ModelResponse modelResponse, Map<String, String> map) {
        // An empty or missing configuration means nothing was saved yet, so an update is reported
        // before the response is even parsed.
        if (map == null || map.isEmpty()) {
            SmartLog.i("ConfigManager", "isModelVersionNeedUpdated configItem invalid");
            return true;
        }
        ModelUrlQueryResponse modelUrlQueryResponse = new Gson().fromJson(modelResponse.getResponseBody(), ModelUrlQueryResponse.class);
        if (modelUrlQueryResponse.getData() == null || modelUrlQueryResponse.getData().isEmpty()) {
            SmartLog.i("ConfigManager", "isModelVersionNeedUpdated fromJson invalid");
            return true;
        }
        String modelVersion = modelUrlQueryResponse.getData().get(0).getModelVersion();
        String savedVersion = map.get(aiRemoteModel.getModelName() + "-model-version");
        // A missing saved version never equals the server version, so it also yields true; server
        // "5" against saved "4" yields true as well.
        return !modelVersion.equals(savedVersion);
    }

    @KeepOriginal
    @Override
    public String getConfigFileName(AIRemoteModel aiRemoteModel) {
        // Every model shares this one file name, so entries are kept apart only by their
        // model-name prefix.
        return "videoeditorkit";
    }

    /** The engine's model level; image edit's ConfigManager gives its own. */
    protected int getModelLevel() {
        return ModelLevelUtils.getModelLevel();
    }
}
